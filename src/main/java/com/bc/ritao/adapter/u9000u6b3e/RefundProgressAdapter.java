/*
 * Shows refund progress rows with no data bound into them, choosing only between two layouts by
 * position.
 */
package com.bc.ritao.adapter.u9000u6b3e;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bc.model.TestModel;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

public class RefundProgressAdapter extends AppBaseAdapter<TestModel> {

    public RefundProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;

        // Row 0 is inflated from the "now" layout and every later row from the "normal" one. No
        // model field is read, so the row count alone decides what appears.
        if(position==0){
            holder= ViewHolder.get(getContext(),convertView,parent,R.layout.item_refund_progress_now,position);
        }else {
            holder= ViewHolder.get(getContext(),convertView,parent,R.layout.item_refund_progress_normal,position);
        }
        return holder.getConvertView();
    }
}
