/*
 * Fills a grid cell for each Category in the home page's hot-category section, using the shared
 * shortcut-cell layout. AppBaseAdapter supplies the items and Context, and ViewHolder.get recycles
 * or inflates the row before the image and name are set.
 */
package com.bc.ritao.adapter.u9996u9875;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.Category;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomePageHotCategoryAdapter extends AppBaseAdapter<Category> {

	public HomePageHotCategoryAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Category category = getItem(position);
		ViewHolder holder = ViewHolder.get(getContext(), convertView, parent,
				R.layout.item_home_recommend_gv_short_cut, position);

		// TextUtils.isEmpty treats null and "" alike, so either one falls back to the bundled
		// brand_default drawable instead of a URL load.
		if (!TextUtils.isEmpty(category.getHomePicture())) {
			ImageLoad.loadURL((SimpleDraweeView) holder.getView(R.id.ivShortCut), category.getHomePicture());
		} else {
			ImageLoad.loadRes((SimpleDraweeView) holder.getView(R.id.ivShortCut), R.drawable.brand_default) ;
		}
		((TextView) holder.getView(R.id.tvShortCut)).setText(category.getName());

		return holder.getConvertView();
	}
}
