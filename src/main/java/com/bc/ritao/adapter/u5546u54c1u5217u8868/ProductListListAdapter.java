/*
 * Product-list grid cell that binds a MasterSaleProduct to the item_home_recommend_we_like layout.
 * It shows the sold-out marker, picture, description, coupon and delivery tags, price, market
 * price and a type band. The buy button gets a ToBuy listener unless the product has no stock, and
 * ToBuy calls addToCart with quantity 1 and the member id stored in SP. addToCart opens login for
 * an id equal to StringUtil.EmptyGuid. Otherwise it sends an add-to-cart request; on success it
 * stores the new cart total in SP, updates MainActivity and ProductListActivity and plays the cart
 * animation, and on failure it shows a toast.
 */
package com.bc.ritao.adapter.u5546u54c1u5217u8868;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 商品列表的商品格子: 图片, 名称, 标签, 价格, 加入购物车 (与首页"大家的选择"同一格子布局)
 */
public class ProductListListAdapter extends AppBaseAdapter<MasterSaleProduct> {

    public ProductListListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_home_recommend_we_like, position);
        MasterSaleProduct product = getItem(position);

        // 售罄
        holder.getView(R.id.saleOut).setVisibility(product.isNoStock() ? View.VISIBLE : View.GONE);
        ImageLoad.loadURL((SimpleDraweeView) holder.getView(R.id.ivProductLogo), product.getPicture());
        ((TextView) holder.getView(R.id.tvProductName)).setText(product.getDescription());

        // 优惠标签, 运费标签
        setTag((TextView) holder.getView(R.id.couponTag), product.getCouponTag());
        setTag((TextView) holder.getView(R.id.deliveryTag), product.getDeliveryTag());

        // 价格, 原价
        Money money = product.getPrice();
        // Without a price, both the symbol and the number are cleared, so a reused cell cannot
        // show another product's price; the market price below follows the same rule.
        if (money != null) {
            ((TextView) holder.getView(R.id.tvPriceSymbol)).setText(money.getMoneySymbol());
            ((TextView) holder.getView(R.id.tvPrice)).setText(RiTaoMoneyFormatter.format(money.getValue()));
        } else {
            ((TextView) holder.getView(R.id.tvPriceSymbol)).setText("");
            ((TextView) holder.getView(R.id.tvPrice)).setText("");
        }
        Money oldMoney = product.getMarketPrice();
        if (oldMoney != null) {
            ((TextView) holder.getView(R.id.tvOldPriceSymbol)).setText(oldMoney.getMoneySymbol());
            ((TextView) holder.getView(R.id.tvOldPrice)).setText(RiTaoMoneyFormatter.format(oldMoney.getValue()));
        } else {
            ((TextView) holder.getView(R.id.tvOldPriceSymbol)).setText("");
            ((TextView) holder.getView(R.id.tvOldPrice)).setText("");
        }

        // 商品类型
        TextView tvIndicator = holder.getView(R.id.tvIndicator);
        View llBackground = holder.getView(R.id.llBackground);
        // Types 1 and 2 each get their own label and band colour, blue and pink; any other value
        // hides the band with INVISIBLE, which keeps its layout space.
        switch (product.getSaleOrderGoodsType()) {
            case 1:
                tvIndicator.setText("海外直邮");
                llBackground.setBackgroundColor(getContext().getResources().getColor(R.color.blue));
                llBackground.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvIndicator.setText("保税商品");
                llBackground.setBackgroundColor(getContext().getResources().getColor(R.color.pink));
                llBackground.setVisibility(View.VISIBLE);
                break;
            default:
                llBackground.setVisibility(View.INVISIBLE);
                break;
        }

        // 售罄的商品不能加入购物车
        holder.getView(R.id.ivBuy).setOnClickListener(product.isNoStock() ? null : new ToBuy(position));
        return holder.getConvertView();
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so a product with no tag hides the
     * view instead of showing an empty badge; visibility is set both ways for reused cells.
     */
    private void setTag(TextView tvTag, String tag) {
        tvTag.setText(tag);
        tvTag.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
    }

    /**
     * 添加到购物车, 未登录时去登录
     */
    public void addToCart(String productGuid, String memberId, int quantity) {
        // An id equal to StringUtil.EmptyGuid counts as not logged in, so only the login screen
        // opens and no request is sent; memberId must not be null for compareTo.
        if (memberId.compareTo(StringUtil.EmptyGuid) == 0) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            BCHttpRequest2.getProductInterface().addToShopCart(new AddToShopCartRequest(productGuid, memberId, quantity))
                    .compose(HttpResponseHelper.<AddToShopCartResponse>getData())
                    .subscribe(new ProgressSubscribe<AddToShopCartResponse>(getContext()) {
                        @Override
                        protected void _onNext(AddToShopCartResponse t) {
                            // The server's new cart total is saved first, then the two static
                            // updates and the animation run, all only after a successful add.
                            SP.getInstance(getContext()).saveTotalQuantityInShopCart(t.getTotalQuantityInShopCart());
                            MainActivity.updateTotalQuantityInShopCart();
                            ProductListActivity.updateTotalQuantityInShopCart();
                            ProductListActivity.showShopCartAnimation();
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // On failure the server's FieldError message is shown as a short
                            // toast, and nothing else changes.
                            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 去购买
     */
    private class ToBuy implements View.OnClickListener {
        /**
         * The adapter position captured at bind time; onClick looks the item up again by this
         * index when tapped.
         */
        int index;

        public ToBuy(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Always adds one unit, using whatever member id SP holds at the moment of the tap.
            addToCart(getItem(index).getGuid(), SP.getInstance(getContext()).getMemberId(), 1);
        }
    }
}
