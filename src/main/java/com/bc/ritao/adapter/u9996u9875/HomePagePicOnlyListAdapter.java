/*
 * Shows each Topic as a single image row, loading its display picture from a URL into the layout
 * named both in the UseLayoutResources annotation and in the ViewHolder.get call.
 */
package com.bc.ritao.adapter.u9996u9875;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bc.model.Topic;
import com.bc.ritao.R;
import com.bc.ritao.annotation.UseLayoutResources;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 专题 图片列表
 */
@UseLayoutResources(R.layout.item_home_recommend_active1)
public class HomePagePicOnlyListAdapter extends AppBaseAdapter<Topic> {

	public HomePagePicOnlyListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Topic item = getItem(position);
		ViewHolder holder = ViewHolder.get(getContext(), convertView, parent,
				R.layout.item_home_recommend_active1, position);
		// No fallback image is chosen here; whatever getDisplayPicture returns goes straight to
		// ImageLoad.loadURL.
		ImageLoad.loadURL((SimpleDraweeView)holder.getView(R.id.ivListActive1), item.getDisplayPicture()) ;
		return holder.getConvertView();
	}
}
