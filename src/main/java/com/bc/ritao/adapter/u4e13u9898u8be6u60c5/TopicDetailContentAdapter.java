/*
 * Each row shows a product group's title above a non-scrolling grid of its products. getView
 * builds a new TopicDetailGridAdapter for the row's group every time, and a click on a grid cell
 * resolves the product through that same grid adapter and hands it to the OnProductItemClick
 * passed in at construction.
 */
package com.bc.ritao.adapter.u4e13u9898u8be6u60c5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bc.model.MyTopicProductGroup;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.widget.MyGridView;

/**
 * 专题详情: 每行一个标签的商品组, 标题下是该组的商品格子; 第 n 行对应第 n 个标签
 */
public class TopicDetailContentAdapter extends AppBaseAdapter<MyTopicProductGroup> {

    /**
     * Called for every product click in every row.
     */
    private TopicDetailActivity.OnProductItemClick onProductItemClick;

    public TopicDetailContentAdapter(Context context, TopicDetailActivity.OnProductItemClick onProductItemClick) {
        super(context);
        this.onProductItemClick = onProductItemClick;
    }

    /**
     * 按顺序添加多个商品组
     */
    public void addItem(MyTopicProductGroup[] groups) {
        // Groups go through AppBaseAdapter.addItem one at a time, so the array order becomes the
        // row order.
        for (MyTopicProductGroup group : groups) {
            addItem(group);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_topic_detail_content, position);
        MyTopicProductGroup group = getItem(position);
        ((TextView) holder.getView(R.id.tvGroupName)).setText(group.getGroupName());

        // Built again on every call, even for a recycled row, so the grid always shows this row's
        // group and never the previous one's.
        final TopicDetailGridAdapter gridAdapter = new TopicDetailGridAdapter(getContext());
        gridAdapter.setList(group.getList());
        MyGridView gvProduct = holder.getView(R.id.gvProduct);
        gvProduct.setAdapter(gridAdapter);
        gvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts within this row's grid, and it is resolved against the
                // gridAdapter captured for this row.
                onProductItemClick.onProductItemClick(gridAdapter.getItem(position));
            }
        });
        return holder.getConvertView();
    }
}
