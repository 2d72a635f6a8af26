/*
 * Shows a comment's pictures as a grid, one image per item, each loaded from its picture URL with
 * ImageLoad. Tapping an image opens ViewBigPhotoActivity with that URL in the "url" extra. Items
 * are built through ViewHolder, so a recycled item keeps its inflated layout.
 */
package com.bc.ritao.adapter.u8bc4u8bba;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bc.model.ProductDetail.SaleProductCommentPicture;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.util.ViewBigPhotoActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 评论的图片格子, 点图片全屏查看
 */
public class CommunityGridPicAdapter extends AppBaseAdapter<SaleProductCommentPicture> {

    public CommunityGridPicAdapter(Context context, List<SaleProductCommentPicture> pictures) {
        super(context);
        setList(pictures);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_product_detail_pic, position);
        final String url = getItem(position).getPicture();
        SimpleDraweeView img = holder.getView(R.id.img);
        ImageLoad.loadURL(img, url);
        // The listener is set again on each bind, so a recycled item opens the URL of the picture
        // it shows now, not the one it showed before.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), ViewBigPhotoActivity.class).putExtra("url", url));
            }
        });
        return holder.getConvertView();
    }
}
