/*
 * Hands each Topic to a RecyclerViewComboLayout cell and turns clicks inside it into navigation.
 * Clicks on the topic's top picture and on a see-more product entry both go through
 * jumpToTopicDetailActivity, which passes the whole Topic as a Serializable extra. Any other
 * product click opens ProductDetailActivity with that product's sale GUID under the "productGuid"
 * extra.
 */
package com.bc.ritao.adapter.u9996u9875;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bc.model.Topic;
import com.bc.model.TopicProduct;
import com.bc.ritao.R;
import com.bc.ritao.annotation.UseLayoutResources;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.widget.RecyclerViewComboLayout;

/**
 * 首页 专题组合布局
 */
@UseLayoutResources(R.layout.item_home_recommend_active)
public class HomePageRecyclerViewComboLayoutAdapter extends AppBaseAdapter<Topic> {

	public HomePageRecyclerViewComboLayoutAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Topic item = getItem(position);
		ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_home_recommend_active, position);

		// New listener objects are attached on every bind, replacing the ones a recycled view held
		// for an earlier position.
		RecyclerViewComboLayout threeGoodView = holder.getView(R.id.comboLayout);
		threeGoodView.setData(item);
		threeGoodView.setTopicTopPicClickListener(new OnTopicPicClickImpl(position));
		threeGoodView.setTopicProductItemClickListener(new OnTopicProductClickImpl(position));

		return holder.getConvertView();
	}

	/**
	 * TopicProduct被点击
	 */
	private class OnTopicProductClickImpl implements RecyclerViewComboLayout.TopicProductItemClickListener {
		int index;

		public OnTopicProductClickImpl(int index) {
			this.index = index;
		}

		@Override
		public void onTopicProductItemClick(View v, Topic topic, TopicProduct topicProduct) {

			// A TopicProduct whose topic ID equals the literal "查看更多" acts as the see-more entry;
			// a null ID or any other value falls through to product detail.
			if (topicProduct.getTopicID() != null && topicProduct.getTopicID().equals("查看更多")) {
				/* 跳转到专题详情 */
				jumpToTopicDetailActivity(topic);
			} else {
				/* 跳转到商品详情 */
				getContext().startActivity(
						new Intent(getContext(), ProductDetailActivity.class)
								.putExtra("productGuid", topicProduct.getSaleProductGuid()));
			}
		}
	}

	private class OnTopicPicClickImpl implements RecyclerViewComboLayout.TopicTopPicClickListener {

		int index;

		public OnTopicPicClickImpl(int index) {
			this.index = index;
		}

		@Override
		public void onTopicTopPicClick(Topic topic) {
			jumpToTopicDetailActivity(topic);
		}
	}

	/**
	 * The Topic is serialized under the key "Topic", so TopicDetailActivity has to read it with
	 * that key and Topic has to stay Serializable.
	 */
	private void jumpToTopicDetailActivity(Topic topic) {
		/* 传送专题对象 */
		Intent intent = new Intent(getContext(), TopicDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("Topic", topic);
		intent.putExtras(bundle);

		getContext().startActivity(intent);
	}
}
