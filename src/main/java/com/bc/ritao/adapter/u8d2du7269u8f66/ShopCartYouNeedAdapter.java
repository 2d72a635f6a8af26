/*
 * Fills a grid of recommended MasterSaleProduct items and lets each one be added to the shopping
 * cart. getView sets the sold-out overlay, the goods-type badge, the price, the optional delivery
 * and coupon tags, and the optional market price. It then attaches an AddToCartImpl bound to the
 * row's position. A tap goes through addToCart, which either opens LoginActivity or sends an
 * add-to-cart request. A successful request stores the new cart total in SP and tells MainActivity
 * to refresh its badge and play the cart animation.
 */
package com.bc.ritao.adapter.u8d2du7269u8f66;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bc.model.FieldError;
import com.bc.model.Money;
import com.bc.model.request.u8d2du7269u8f66.AddToShopCartRequest;
import com.bc.model.response.u8d2du7269u8f66.AddToShopCartResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.MainActivity;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShopCartYouNeedAdapter extends AppBaseAdapter<MasterSaleProduct> {

    public ShopCartYouNeedAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MasterSaleProduct model=getItem(position);

        ViewHolder holder=ViewHolder.get(getContext(),convertView,parent,R.layout.item_gv_shopcart_you_need,position);

        //缺货
        RelativeLayout rlSaleOut=holder.getView(R.id.saleOut);

        // The overlay is hidden with GONE when stock exists, so recycled rows don't keep a stale
        // sold-out mark.
        if(model.isNoStock()){
            rlSaleOut.setVisibility(View.VISIBLE);
        }else {
            rlSaleOut.setVisibility(View.GONE);
        }

        //Logo
        SimpleDraweeView ivProductLogo=holder.getView(R.id.ivProductLogo);
        ImageLoad.loadURL(ivProductLogo,model.getPicture());

        //标志
        LinearLayout llBackground=holder.getView(R.id.llBackground);
        // This colour is the default for every row. Cases 1 and 2 then replace it with a resource
        // colour.
        llBackground.setBackgroundColor(Color.parseColor("#E15868"));
        // Type 1 and type 2 set the badge text and a colour, and make the badge visible. Type 3
        // sets its text but hides the badge with INVISIBLE, which keeps its space. Any other value
        // matches no case, so the text and visibility stay as the reused row last had them, on the
        // default colour.
        switch (model.getSaleOrderGoodsType()){

            //海外直邮
            case 1:
                TextView textView=holder.getView(R.id.tvIndicator);
                textView.setText("海外直邮");

                llBackground=holder.getView(R.id.llBackground);
                llBackground.setBackgroundColor(getContext().getResources().getColor(R.color.blue));

                llBackground=holder.getView(R.id.llBackground);
                llBackground.setVisibility(View.VISIBLE);

                break;

            //保税商品
            case 2:
                textView=holder.getView(R.id.tvIndicator);
                textView.setText("保税商品");

                llBackground=holder.getView(R.id.llBackground);
                llBackground.setBackgroundColor(getContext().getResources().getColor(R.color.pink));

                llBackground=holder.getView(R.id.llBackground);
                llBackground.setVisibility(View.VISIBLE);

                break;

            case 3:
                textView=holder.getView(R.id.tvIndicator);
                textView.setText("完税商品");

                llBackground=holder.getView(R.id.llBackground);
                llBackground.setVisibility(View.INVISIBLE);

                break;
        }

        //产品名
        TextView tvProductDescription=holder.getView(R.id.tvProductDescription);
        tvProductDescription.setText(model.getDescription());

        //售价
        Money price=model.getPrice();
        TextView tvSymbol=holder.getView(R.id.tvMoneySymbol);
        tvSymbol.setText(price.getMoneySymbol());

        TextView tvMoney=holder.getView(R.id.tvMoney);
        // Only getIntValue() is shown here, not RiTaoMoneyFormatter, and the symbol sits in its
        // own view.
        tvMoney.setText(String.valueOf(price.getIntValue()));

        //派送信息
        if(!TextUtils.isEmpty(model.getDeliveryTag())){
            TextView tvDeliveryTag=holder.getView(R.id.tvDeliveryTag);
            tvDeliveryTag.setText(model.getDeliveryTag());
            holder.getView(R.id.tvDeliveryTag).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvDeliveryTag).setVisibility(View.GONE);
        }

        //优惠券信息
        if(!TextUtils.isEmpty(model.getCouponTag())){
            TextView tvDeliveryTag=holder.getView(R.id.tvCouponTag);
            tvDeliveryTag.setText(model.getCouponTag());
            holder.getView(R.id.tvCouponTag).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvCouponTag).setVisibility(View.GONE);
        }

        //市价
        Money marketPrice=model.getMarketPrice();
        // Without a market price, both old-price views are set to GONE. The non-null branch sets
        // their text and makes them visible.
        if(marketPrice!=null){
            tvSymbol=holder.getView(R.id.tvMoneySymbolOld);
            tvSymbol.setText(marketPrice.getMoneySymbol());
            tvSymbol.setVisibility(View.VISIBLE);

            tvMoney=holder.getView(R.id.tvMoneyOld);
            tvMoney.setText(String.valueOf(marketPrice.getIntValue()));
            tvMoney.setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvMoneySymbolOld).setVisibility(View.GONE);
            holder.getView(R.id.tvMoneyOld).setVisibility(View.GONE);
        }


        //加入购物车
        holder.getView(R.id.ivAddToCart).setOnClickListener(new AddToCartImpl(position));
        return holder.getConvertView();
    }

    /**
     * A memberId equal to StringUtil.EmptyGuid is treated as "no member", and the login screen
     * opens instead of a request. memberId must be non-null, since compareTo is called on it.
     */
    void addToCart(String productID, String memberId, int quantity){
        if(memberId.compareTo(StringUtil.EmptyGuid)==0){
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }else {
            // The request is wrapped by HttpResponseHelper.getData() and run through a
            // ProgressSubscribe bound to this adapter's context. _onNext receives the unwrapped
            // response, and _onFail receives a FieldError.
            BCHttpRequest2.getProductInterface().addToShopCart(new AddToShopCartRequest(productID,memberId,quantity))
                    .compose(HttpResponseHelper.<AddToShopCartResponse>getData())
                    .subscribe(new ProgressSubscribe<AddToShopCartResponse>(getContext()) {
                        @Override
                        protected void _onNext(AddToShopCartResponse response) {
                            // The new total is saved to SP before MainActivity is told to update,
                            // so the badge update can read the stored value.
                            SP.getInstance(getContext()).saveTotalQuantityInShopCart(response.getTotalQuantityInShopCart());
                            MainActivity.updateTotalQuantityInShopCart();
                            MainActivity.showShopCartAnimation();
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // On failure only the server's message is shown as a short toast, and
                            // nothing in SP changes.
                            Toast.makeText(getContext(),error.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Click handler for a row's add-to-cart icon. It adds exactly one unit of the product at its
     * stored position.
     */
    private class AddToCartImpl implements View.OnClickListener{
        private int position;

        public AddToCartImpl(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The product is looked up at click time rather than captured at bind time. Its guid,
            // the member id currently stored in SP, and a quantity of 1 are passed to addToCart.
            MasterSaleProduct model=getItem(position);
            addToCart(model.getGuid(),SP.getInstance(getContext()).getMemberId(),1);
        }
    }
}
