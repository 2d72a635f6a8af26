/*
 * Binds each product comment to a list row: avatar, nickname, time and text, plus a nested picture
 * grid. The row's CommunityListHolder is created once, when the row is inflated, and stored as the
 * view's tag. It is read back when Android passes the row in again for another comment.
 */
package com.bc.ritao.adapter.u8bc4u8bba;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.ProductDetail.SaleProductCommentPicture;
import com.bc.ritao.R;
import com.bc.ritao.adapter.holder.CommunityListHolder;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;

import java.util.List;

/**
 * 商品评论列表: 头像, 昵称, 时间, 内容和评论图片
 */
public class CommunityListAdapter extends AppBaseAdapter<SaleProductComment> {

    public CommunityListAdapter(Context context, List<SaleProductComment> comments) {
        super(context);
        setList(comments);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityListHolder holder;
        if (convertView == null) {
            convertView = BaseApplication.getLayoutInflater().inflate(R.layout.item_community_list, parent, false);
            holder = new CommunityListHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommunityListHolder) convertView.getTag();
        }
        SaleProductComment comment = getItem(position);
        ImageLoad.loadURL(holder.getIvPortrait(), comment.getMemberAvatar());
        holder.getTvName().setText(comment.getMemberNickName());
        holder.getTvTime().setText(comment.getCommentDateTime());
        holder.getTvContent().setText(comment.getContent());
        List<SaleProductCommentPicture> pictures = comment.getPictureCollection();
        // A recycled row may still show the previous comment's grid. So the grid is hidden when
        // this comment has null or no pictures, and otherwise gets a fresh CommunityGridPicAdapter
        // over this comment's list.
        if (pictures == null || pictures.isEmpty()) {
            holder.getGvPic().setVisibility(View.GONE);
        } else {
            holder.getGvPic().setVisibility(View.VISIBLE);
            holder.getGvPic().setAdapter(new CommunityGridPicAdapter(getContext(), pictures));
        }
        return convertView;
    }
}
