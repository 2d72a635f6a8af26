/*
 * Builds each row of the waiting-for-comment goods list and sends its comment button to
 * CommentActivity. getView takes the item's nested WfxSaleOrderGoodsDetail for the picture, name,
 * model, price and quantity. The click handler serialises the whole outer WfxOrderGoodsDetail to
 * JSON. The FragmentActivity given to the constructor serves both as the adapter's context and as
 * the activity that starts the comment screen.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u8ba2u5355;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.response.userorder.WfxOrderGoodsDetail;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.comment.CommentActivity;
import com.bc.util.RiTaoMoneyFormatter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

/**
 * 待评价商品列表, 每行的"评价"打开评论页
 */
public class MyOrderWaitingForCommentAdapter_V2 extends AppBaseAdapter<WfxOrderGoodsDetail> {

    /**
     * Kept apart from the base context because the click listener calls startActivity on it.
     */
    private FragmentActivity activity;

    public MyOrderWaitingForCommentAdapter_V2(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_wait_comment, position);
        final WfxOrderGoodsDetail goods = getItem(position);
        WfxSaleOrderGoodsDetail detail = goods.getDetail();

        SimpleDraweeView sdv = holder.getView(R.id.sdvAllOrder);
        ImageLoad.loadURL(sdv, detail.getSaleProductPicture());
        ((TextView) holder.getView(R.id.tvProductName)).setText(detail.getGoodsName());
        ((TextView) holder.getView(R.id.tvModel)).setText(detail.getSaleProductModel());
        // A missing price sets empty text rather than skipping the view, so a reused row cannot
        // keep the previous item's price.
        if (detail.getSalePrice() != null) {
            ((TextView) holder.getView(R.id.tvProductPrice)).setText(detail.getSalePrice().getMoneySymbol()
                    + RiTaoMoneyFormatter.format(detail.getSalePrice().getValue()));
        } else {
            ((TextView) holder.getView(R.id.tvProductPrice)).setText("");
        }
        ((TextView) holder.getView(R.id.tvNum)).setText("x" + detail.getQuantity());

        //评价: 评论页从 waitCommentGoods 读回这个 WfxOrderGoodsDetail 的 JSON
        holder.getView(R.id.tvComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CommentActivity.class);
                // Sends the outer goods object, nested detail included, captured through the final
                // local of this row; each click builds a new Gson.
                intent.putExtra("waitCommentGoods", new Gson().toJson(goods));
                activity.startActivity(intent);
            }
        });
        return holder.getConvertView();
    }
}
