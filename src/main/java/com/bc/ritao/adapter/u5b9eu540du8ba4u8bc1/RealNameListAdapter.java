/*
 * Lists the member's real-name ID cards, marks one row as the default and offers delete and
 * set-default actions per row. setDefaultID turns a guid into defaultItemPosition, and getView
 * compares each row's position with that field to choose the checkbox icon. Both actions send
 * requests that carry the member id from SP. On success they show a toast and call the activity's
 * onRefresh. A response that arrives but reports failure shows its own message, and a FieldError
 * failure shows the error message.
 */
package com.bc.ritao.adapter.u5b9eu540du8ba4u8bc1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.IDCard;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.DeleteMemberCustomClearRequest;
import com.bc.model.request.u5b9eu540du8ba4u8bc1.UpdateMemberCustomClearRequest;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.DeleteMemberCustomClearResponse;
import com.bc.model.response.u5b9eu540du8ba4u8bc1.UpdateMemberCustomClearResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.me.RealNameActivity;
import com.bc.util.SP;

/**
 * 实名认证列表展示
 */
public class RealNameListAdapter extends AppBaseAdapter<IDCard> {
    /**
     * Row index that gets the selected icon. It starts at 0 and changes only when setDefaultID
     * finds a matching guid.
     */
    private int defaultItemPosition;
    private RealNameActivity activity;

    public RealNameListAdapter(Context context,RealNameActivity activity){
        super(context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // card is final so the anonymous delete and set-default listeners below can capture this
        // row's IDCard.
        final IDCard card = getItem(position);
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_real_name_list, position);
        ((TextView) holder.getView(R.id.tvRealName)).setText(card.getName());
        ((TextView) holder.getView(R.id.tvId)).setText("身份证 " + card.getID());
        // Example: with items whose guids are [a, b, c] and setDefaultID("b") called,
        // defaultItemPosition is 1. Row 1 then shows btn_checkbox_selected and rows 0 and 2 show
        // btn_checkbox_normal.
        if (position == defaultItemPosition) {
            ((ImageView) holder.getView(R.id.ivDefault)).setImageResource(R.drawable.btn_checkbox_selected);
        } else {
            ((ImageView) holder.getView(R.id.ivDefault)).setImageResource(R.drawable.btn_checkbox_normal);
        }
        LinearLayout llDelete = holder.getView(R.id.llDelete);
        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete action passes card.getID() as the guid argument of
                // deleteMemberCustomClear.
                deleteMemberCustomClear(card.getID());
            }
        });
        LinearLayout llIsDefault = holder.getView(R.id.llIsDefault);
        llIsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marking a card as default is done by updating the whole card record, not by a
                // separate set-default call.
                updateMemberCustomClear(card);
            }
        });
        return holder.getConvertView();
    }

    /**
     * 根据guid标记默认实名认证
     */
    public void setDefaultID(String guid) {
        // Scans items in order and stops at the first guid match. If nothing matches,
        // defaultItemPosition keeps its previous value.
        for (int i = 0; i < getCount(); i++) {
            // guid is the argument of equals, so a null guid simply never matches.
            // getItem(i).getGuid() must not be null, though.
            if (getItem(i).getGuid().equals(guid)) {
                defaultItemPosition = i;
                break;
            }
        }
    }

    /**
     * 更新实名认证信息，用作设置默认实名认证
     */
    public void updateMemberCustomClear(IDCard card){
        // Re-sends the card's back and front photos, ID and name with the literal true and the
        // member id read from SP. Every field of the card is needed even though only the default
        // setting is meant to change.
        BCHttpRequest2.getMemberInterface()
                .updateMemberCustomClear(new UpdateMemberCustomClearRequest(card.getIDCardBackPhoto(),card.getIDCardFrontPhoto(),
                card.getID(),true,SP.getInstance(getContext()).getMemberId(),card.getName()))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<UpdateMemberCustomClearResponse>(getContext()) {
                    @Override
                    protected void _onNext(UpdateMemberCustomClearResponse response) {
                        // The response is checked twice: getData() hands over a response, and
                        // isSuccessful() on it decides between the success toast with a refresh
                        // and showing the server's message.
                        if (response.isSuccessful()){
                            activity.showToast("设置默认实名认证成功");
                            activity.onRefresh();
                        }else{
                            activity.showToast(response.getMessage());
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        activity.showToast(error.getMessage());
                    }
                });
    }

    /**
     * 删除实名认证信息
     */
    public void deleteMemberCustomClear(String guid){
        // The delete request pairs the stored member id with the given guid, and the server
        // identifies the record from these two values.
        BCHttpRequest2.getMemberInterface()
                .deleteMemberCustomClear(new DeleteMemberCustomClearRequest(SP.getInstance(getContext()).getMemberId(),guid))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<DeleteMemberCustomClearResponse>(getContext()) {
                    @Override
                    protected void _onNext(DeleteMemberCustomClearResponse response) {
                        // The list is refreshed only when the server reports success. On a
                        // reported failure, the rows stay as they are and the response message is
                        // shown.
                        if (response.isSuccessful()){
                            activity.showToast("删除实名认证成功");
                            activity.onRefresh();
                        }else{
                            activity.showToast(response.getMessage());
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        activity.showToast(error.getMessage());
                    }
                });
    }
}
