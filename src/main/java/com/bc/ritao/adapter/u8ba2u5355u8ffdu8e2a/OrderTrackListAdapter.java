/*
 * Draws a vertical logistics timeline in which each LogisticsSheetDetail row shows its content
 * text and refresh time. The row's position decides the decoration. The first row is highlighted,
 * and the connector lines are trimmed at the top of the first row and the bottom of the last.
 */
package com.bc.ritao.adapter.u8ba2u5355u8ffdu8e2a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.model.u7269u6d41u4fe1u606f.LogisticsSheetDetail;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

public class OrderTrackListAdapter extends AppBaseAdapter<LogisticsSheetDetail> {

    public OrderTrackListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogisticsSheetDetail model=getItem(position);
        ViewHolder holder=ViewHolder.get(getContext(),convertView,parent,R.layout.item_order_track,position);

        //物流信息
        TextView tvTrack=holder.getView(R.id.tvTrack);
        tvTrack.setText(model.getContent());

        //时间
        TextView tvTrackTime=holder.getView(R.id.tvTrackTime);
        tvTrackTime.setText(model.getRefreshTime());

        // Both branches set the icon, the text colour and vLine1, so a reused row never keeps the
        // previous row's state. Row 0 gets the checked icon and black text, and its upper line is
        // made INVISIBLE, which keeps its space.
        if(position==0){
            ImageView ivPoint=holder.getView(R.id.ivPoint);
            ivPoint.setImageResource(R.drawable.ic_check_track);

            tvTrack=holder.getView(R.id.tvTrack);
            tvTrack.setTextColor(getContext().getResources().getColor(R.color.bc_black));

            holder.getView(R.id.vLine1).setVisibility(View.INVISIBLE);

        }else {
            ImageView ivPoint=holder.getView(R.id.ivPoint);
            ivPoint.setImageResource(R.drawable.ic_uncheck_track);

            tvTrack=holder.getView(R.id.tvTrack);
            tvTrack.setTextColor(getContext().getResources().getColor(R.color.search_text_grey));

            holder.getView(R.id.vLine1).setVisibility(View.VISIBLE);

        }

        // The last row drops its lower line with GONE. With a single item, position 0 is also
        // getCount()-1, so both connector lines are hidden.
        if(position==getCount()-1){
            holder.getView(R.id.vLine2).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.vLine2).setVisibility(View.VISIBLE);
        }
        return holder.getConvertView();
    }
}
