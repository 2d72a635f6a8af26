/*
 * Renders each Topic as a shortcut grid cell, with its display picture loaded from a URL and its
 * second name as the label. It uses the same cell layout as HomePageHotCategoryAdapter but binds
 * Topic fields, and it sets no default image when the picture is empty.
 */
package com.bc.ritao.adapter.u9996u9875;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.Topic;
import com.bc.ritao.R;
import com.bc.ritao.annotation.UseLayoutResources;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页 快捷链接
 */
@UseLayoutResources(R.layout.item_home_recommend_gv_short_cut)
public class HomePageShortCutLinkAdapter extends AppBaseAdapter<Topic> {

	public HomePageShortCutLinkAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Topic topic = getItem(position);
		// The layout passed here matches the one given in the UseLayoutResources annotation on the
		// class.
		ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_home_recommend_gv_short_cut, position);

		ImageLoad.loadURL((SimpleDraweeView) holder.getView(R.id.ivShortCut), topic.getDisplayPicture()) ;
		((TextView) holder.getView(R.id.tvShortCut)).setText(topic.getSecondName());

		return holder.getConvertView();
	}
}
