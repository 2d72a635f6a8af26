/*
 * Renders topic products as grid cards and lets the user add one unit of a product to the shopping
 * cart from its card. getView fills in the stock overlay, picture, type badge, name, current and
 * original prices, and the optional delivery and coupon tags, and it attaches a fresh
 * AddToCartImpl bound to that card's product. A tap runs addToCart: a member id equal to the empty
 * GUID opens LoginActivity, and any other id sends an addToShopCart request. On success the
 * response stores the cart total and triggers the count and animation updates through static calls
 * on MainActivity and TopicDetailActivity; on failure the server's message is shown as a toast.
 */
package com.bc.ritao.adapter.u4e13u9898u8be6u60c5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import com.bc.model.FieldError;
import com.bc.model.TopicProduct;
import com.bc.model.request.u8d2du7269u8f66.AddToShopCartRequest;
import com.bc.model.response.u8d2du7269u8f66.AddToShopCartResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.util.ScreenUtils;
import com.bc.util.StringUtil;
import com.bc.widget.RedCornerTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public class TopicDetailGridAdapter extends AppBaseAdapter<TopicProduct> {

    public TopicDetailGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_gv_shopcart_you_need, position);
        TopicProduct item = getItem(position);
        RelativeLayout saleout = holder.getView(R.id.saleOut);
        // The overlay is set on every bind, in both directions, so a recycled card never keeps the
        // previous product's stock state.
        if (item.isNoStock()) {
            saleout.setVisibility(View.VISIBLE);
        } else {
            saleout.setVisibility(View.GONE);
        }
        ImageLoad.loadURL((SimpleDraweeView) holder.getView(R.id.ivProductLogo), item.getPicture());//商品图片
        ((LinearLayout) holder.getView(R.id.llBackground)).setBackgroundColor(Color.parseColor("#E15868"));
        // Type codes: 1 is overseas direct mail, 2 is bonded, and 3 is duty-paid with the badge
        // hidden. Any other value changes neither the badge text nor its visibility.
        switch (item.getProductType()) {
            case 1:
                ((TextView) holder.getView(R.id.tvIndicator)).setText("海外直邮");
                ((LinearLayout) holder.getView(R.id.llBackground)).setBackgroundColor(getContext().getResources().getColor(R.color.blue));
                ((LinearLayout) holder.getView(R.id.llBackground)).setVisibility(View.VISIBLE);
                break;
            case 2:
                ((TextView) holder.getView(R.id.tvIndicator)).setText("保税商品");
                ((LinearLayout) holder.getView(R.id.llBackground)).setBackgroundColor(getContext().getResources().getColor(R.color.pink));
                ((LinearLayout) holder.getView(R.id.llBackground)).setVisibility(View.VISIBLE);
                break;
            case 3:
                ((TextView) holder.getView(R.id.tvIndicator)).setText("完税商品");
                ((LinearLayout) holder.getView(R.id.llBackground)).setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        ((TextView) holder.getView(R.id.tvProductDescription)).setText(item.getName());
        ((TextView) holder.getView(R.id.tvMoneySymbol)).setVisibility(View.GONE);
        // The price string's first character is used as the currency symbol and the rest is
        // formatted. For example, "¥12.5" is shown as "¥" plus format("12.5"). For this reason the
        // price must be non-null and non-empty, and the separate symbol view is hidden.
        String strValue = RiTaoMoneyFormatter.format(item.getPrice().substring(1));

        ((TextView) holder.getView(R.id.tvMoney)).setText(item.getPrice().substring(0, 1) + strValue);
        ((TextView) holder.getView(R.id.tvMoneySymbolOld)).setVisibility(View.GONE);
        // The original price follows the same rule: the first character is the symbol and the
        // remainder is formatted.
        String srtOrignalPrice = RiTaoMoneyFormatter.format(item.getOrignalPrice().substring(1));
        ((TextView) holder.getView(R.id.tvMoneyOld)).setText(item.getOrignalPrice().substring(0, 1) + srtOrignalPrice);//原价
        LinearLayout llLabelContent = holder.getView(R.id.llLabelContent);
        // A non-empty tag sets the text and makes its view visible; this code never hides the view
        // again.
        if (!TextUtils.isEmpty(item.getDeliveryTag())) {
            ((TextView) holder.getView(R.id.tvDeliveryTag)).setText(item.getDeliveryTag());
            holder.getView(R.id.tvDeliveryTag).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getCouponTag())) {
            ((TextView) holder.getView(R.id.tvCouponTag)).setText(item.getCouponTag());
            holder.getView(R.id.tvCouponTag).setVisibility(View.VISIBLE);
        }
        // A new listener is created on each bind, so a recycled card always adds the product it
        // currently shows.
        holder.getView(R.id.ivAddToCart).setOnClickListener(new AddToCartImpl(item));
        return holder.getConvertView();
    }

    /**
     * For a non-empty string, appends a 5dp spacer and then a red-cornered 12sp label to
     * container; a null or empty string adds nothing.
     */
    private void addView(LinearLayout container, String str) {
        if (!TextUtils.isEmpty(str)) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 5), LinearLayout.LayoutParams.WRAP_CONTENT);
            Space space = new Space(getContext());
            space.setLayoutParams(lp);
            container.addView(space);
            RedCornerTextView ts = new RedCornerTextView(getContext());
            ts.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ts.setText(str);
            ts.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ts.setTextColor(Color.parseColor("#E15868"));
            container.addView(ts);
        }
    }


    /**
     * Captures the product at bind time so the tap targets that product.
     */
    private class AddToCartImpl implements View.OnClickListener {
        private TopicProduct item;

        public AddToCartImpl(TopicProduct item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            // Always adds a quantity of 1, using the member id stored in SP.
            addToCart(item.getSaleProductGuid(), SP.getInstance(getContext()).getMemberId(), 1);
        }
    }

    public void addToCart(String saleProductGuid, final String memberId, int quantity) {
        // The member id must be non-null, and an exact match with the empty GUID means no one is
        // logged in.
        if (memberId.compareTo(StringUtil.EmptyGuid) == 0) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            // Builds the add request, and getData unwraps the response body before it reaches the
            // subscriber.
            BCHttpRequest2.getProductInterface()
                    .addToShopCart(new AddToShopCartRequest(saleProductGuid, memberId, quantity))
                    .compose(HttpResponseHelper.<AddToShopCartResponse>getData())
                    .subscribe(new ProgressSubscribe<AddToShopCartResponse>(getContext()) {

                        @Override
                        protected void _onNext(AddToShopCartResponse addToShopCartResponse) {
                            // Stores the server's cart total first, then refreshes the main
                            // screen's count and plays the cart animation on both screens.
                            SP.getInstance(getContext()).saveTotalQuantityInShopCart(addToShopCartResponse.getTotalQuantityInShopCart());
                            MainActivity.updateTotalQuantityInShopCart();
                            MainActivity.showShopCartAnimation();
                            TopicDetailActivity.showShopCartAnimation();
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // On failure the message returned in the error is shown as a short
                            // toast, and the cart state is left unchanged.
                            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
