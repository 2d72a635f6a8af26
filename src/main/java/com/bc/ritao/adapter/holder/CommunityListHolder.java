/*
 * Holds the views of a community list row so that an adapter can reach them through getters
 * instead of repeated findViewById calls. The constructor binds seven views by id: portrait, name,
 * space, time, content, picture grid and vLayout. The holder keeps no data of its own and only
 * exposes these view references.
 */
package com.bc.ritao.adapter.holder;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.ritao.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CommunityListHolder {

    private SimpleDraweeView ivPortrait;
    private TextView tvName;
    private TextView tvSpace;
    private TextView tvTime;
    private ImageView ivLike;
    private TextView tvLikeNum;
    private TextView tvContent;
    private GridView gvPic;
    private ImageView ivComment;
    private TextView tvCommentNum;//底部布局:评论 和 赞
    private LinearLayout llShareArticle;
    private SimpleDraweeView ivArticlePic;
    private TextView tvArticle;//分享文章

    private TextView vLayout;


    /**
     * itemView must be the inflated row containing these ids; findViewById returns null for any id
     * the layout lacks.
     */
    public CommunityListHolder(View itemView) {
        ivPortrait = itemView.findViewById(R.id.ivPortrait);
        tvName = itemView.findViewById(R.id.tvName);
        tvSpace = itemView.findViewById(R.id.tvSpace);
        tvTime = itemView.findViewById(R.id.tvTime);
        tvContent = itemView.findViewById(R.id.tvContent);
        gvPic = itemView.findViewById(R.id.gvPic);
        vLayout = itemView.findViewById(R.id.vLayout);

    }

    public SimpleDraweeView getIvPortrait() {
        return ivPortrait;
    }

    public TextView getTvName() {
        return tvName;
    }

    public ImageView getIvLike() {
        return ivLike;
    }

    public TextView getTvLikeNum() {
        return tvLikeNum;
    }

    public ImageView getIvComment() {
        return ivComment;
    }

    public TextView getTvCommentNum() {
        return tvCommentNum;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public GridView getGvPic() {
        return gvPic;
    }


    public LinearLayout getLlShareArticle() {
        return llShareArticle;
    }

    public SimpleDraweeView getIvArticlePic() {
        return ivArticlePic;
    }

    public TextView getTvArticle() {
        return tvArticle;
    }
    public TextView getVLayout() {
        return vLayout;
    }

    public TextView getTvSpace() {
        return tvSpace;
    }
}
