/*
 * Binds MasterSaleProduct items to the home page featured-goods rows and lets the user add an
 * in-stock item to the shopping cart. getView fills each recycled row with the sold-out overlay,
 * image, description, optional coupon and delivery tags, current and struck-through market price,
 * sold count, and a buy-button listener. A buy click reaches ToBuy, which reads the item at its
 * stored position and the member id from SP, then calls addToCart with a quantity of one.
 * addToCart either opens the login screen or sends the add-to-cart request and, on success, stores
 * the new cart total and refreshes MainActivity's cart display.
 */
package com.bc.ritao.adapter.u9996u9875;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.DelLineTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页 精品商品adapter
 */
public class HomePageNiceGoodsAdapter extends AppBaseAdapter<MasterSaleProduct> {

	public HomePageNiceGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_home_recommend_nice_product, position);

		MasterSaleProduct product = getItem(position);

		// Every visibility and text below is set in both branches because ViewHolder may hand back
		// a row that last showed a different product.
		if (product.isNoStock()) {
			((RelativeLayout) holder.getView(R.id.saleOut)).setVisibility(View.VISIBLE);
		} else {
			((RelativeLayout) holder.getView(R.id.saleOut)).setVisibility(View.GONE);
		}

		/*
		 * 设置图片
		 */
		ImageLoad.loadURL((SimpleDraweeView) holder.getView(R.id.ivProductLogo), product.getPicture()) ;

		/*
		 * 设置名称
		 */
		((TextView) holder.getView(R.id.tvProductName)).setText(product.getDescription());

		/**
		 * 设置优惠标签
		 */
		if (!TextUtils.isEmpty(product.getCouponTag())) {
			((TextView) holder.getView(R.id.couponTag)).setText(product.getCouponTag());
			// The tag is hidden when null or empty, so a recycled row never keeps the previous
			// product's coupon text.
			holder.getView(R.id.couponTag).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.couponTag).setVisibility(View.GONE);
		}

		/**
		 * 设置运费标签
		 */
		if (!TextUtils.isEmpty(product.getDeliveryTag())) {
			((TextView) holder.getView(R.id.deliveryTag)).setText(product.getDeliveryTag());
			holder.getView(R.id.deliveryTag).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.deliveryTag).setVisibility(View.GONE);
		}

		/**
		 * 设置价格
		 */
		Money money = product.getPrice();
		// The price and its currency symbol are written when the product carries a Money
		// value, and cleared otherwise.
		if (money != null) {
			((TextView) holder.getView(R.id.tvPriceSymbol)).setText(money.getMoneySymbol());
			((TextView) holder.getView(R.id.tvPrice)).setText(RiTaoMoneyFormatter.format(money.getValue()));
		} else {
			((TextView) holder.getView(R.id.tvPriceSymbol)).setText("");
			((TextView) holder.getView(R.id.tvPrice)).setText("");
		}

		/**
		 * 设置老价格
		 */
		Money oldmoney = product.getMarketPrice();
		// The market price goes into DelLineTextView fields and is cleared, like the current
		// price, when it is missing.
		if (oldmoney != null) {
			((DelLineTextView) holder.getView(R.id.tvOldPriceSymbol)).setText(oldmoney.getMoneySymbol());
			((DelLineTextView) holder.getView(R.id.tvOldPrice)).setText(RiTaoMoneyFormatter.format(oldmoney.getValue()));
		} else {
			((DelLineTextView) holder.getView(R.id.tvOldPriceSymbol)).setText("");
			((DelLineTextView) holder.getView(R.id.tvOldPrice)).setText("");
		}

		/**
		 * 设置点击购买事件
		 */
		if (!product.isNoStock()) {
			// Sold-out rows get a null listener, so a reused view drops the ToBuy it held for an
			// in-stock product.
			holder.getView(R.id.ivBuy).setOnClickListener(new ToBuy(position));
		} else {
			holder.getView(R.id.ivBuy).setOnClickListener(null);
		}

		/**
		 * 设置购买人数
		 */
		((TextView) holder.getView(R.id.tvBuyPeopleCount)).setText(Integer.toString(product.getSoldCount()));

		return holder.getConvertView();
	}

	/**
	 * 添加到购物车
	 * 
	 * @param productGuid
	 * @param memberId
	 * @param quantity
	 */
	public void addToCart(String productGuid, final String memberId, int quantity) {
		// memberId must not be null, since compareTo is called on it; a value equal to
		// StringUtil.EmptyGuid starts LoginActivity and no request is sent.
		if (memberId.compareTo(StringUtil.EmptyGuid) == 0) {
			getContext().startActivity(new Intent(getContext(), LoginActivity.class));
		} else {
			// The response is unwrapped by HttpResponseHelper.getData and handled by a
			// ProgressSubscribe created with this adapter's Context, whose _onNext and _onFail
			// overrides deal with the outcome.
			BCHttpRequest2.getProductInterface().addToShopCart(new AddToShopCartRequest(productGuid, memberId, quantity))
					.compose(HttpResponseHelper.<AddToShopCartResponse>getData())
					.subscribe(new ProgressSubscribe<AddToShopCartResponse>(getContext()) {
						@Override
						protected void _onNext(AddToShopCartResponse t) {
							// The server's new cart total is saved in SP before MainActivity's
							// static methods refresh the cart count and play the cart animation.
							SP.getInstance(HomePageNiceGoodsAdapter.this.getContext()).saveTotalQuantityInShopCart(t.getTotalQuantityInShopCart());
							MainActivity.updateTotalQuantityInShopCart();
							MainActivity.showShopCartAnimation();
						}

						@Override
						protected void _onFail(FieldError error) {
							Toast.makeText(HomePageNiceGoodsAdapter.this.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * 去购买
	 */
	private class ToBuy implements View.OnClickListener {
		/**
		 * Adapter position captured at bind time; the product is looked up only when the button is
		 * clicked.
		 */
		int index;

		public ToBuy(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			MasterSaleProduct product = getItem(index);
			addToCart(product.getGuid(), SP.getInstance(getContext()).getMemberId(), 1);
		}
	}
}
