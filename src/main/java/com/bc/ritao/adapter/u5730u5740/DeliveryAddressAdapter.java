/*
 * Lists the member's delivery addresses and lets the user edit one, make one the default or delete
 * one. getView binds each row: name and address come from the address's ID card info, and the
 * phone comes from the address itself. The default marker and the delete view get click listeners
 * that call setToDefaultAddress or deleteAddress with the item at the row index. Those methods
 * send a request with the address guid and, on success, show a toast and call the host activity's
 * onRefresh to reload the list. The host activity is kept in a field and supplies the action mode,
 * toasts, navigation and refresh.
 */
package com.bc.ritao.adapter.u5730u5740;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.address.DeleteMemberAddressRequest;
import com.bc.model.request.address.SetMemberDefaultAddressRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.address.MemberAddress;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.me.AddAddressActivity;
import com.bc.ritao.ui.me.DeliveryAddressActivity;
import com.google.gson.Gson;

/**
 * 收货地址展示列表
 */
public class DeliveryAddressAdapter extends AppBaseAdapter<MemberAddress> {

    /**
     * The host screen, used for its public action field, showToast, startActivity and onRefresh.
     */
    private DeliveryAddressActivity activity;

    public DeliveryAddressAdapter(Context context, DeliveryAddressActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_delivery_address_list, position);
        MemberAddress memberAddress = getItem(position);
        LinearLayout llItem = holder.getView(R.id.llItem);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        TextView tvAddress = holder.getView(R.id.tvAddress);
        // tvName and tvAddress read from getiDCardInfo(), so an address whose ID card info is null
        // cannot be bound here.
        tvName.setText(memberAddress.getiDCardInfo().getName());
        tvPhone.setText(memberAddress.getMobilePhone());
        tvAddress.setText(memberAddress.getiDCardInfo().getAddress());
        // Rows open the edit screen only while the host's action equals "edit". The null check
        // comes first because equals is called on action.
        if (activity.action != null && activity.action.equals("edit")) {
            llItem.setOnClickListener(new OnEditClickListener(memberAddress));
        }
        TextView tvIsDefault = holder.getView(R.id.tvIsDefault);
        // Both branches set the icon, the label and the colour together, so a row always shows
        // either the selected "默认地址" look or the normal "设为默认地址" look.
        if (memberAddress.isDefault()) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_checkbox_selected);
            // setCompoundDrawables draws only within the drawable's bounds, so the bounds are set
            // to its minimum size first. Without them the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvIsDefault.setText("默认地址");
            tvIsDefault.setTextColor(Color.parseColor("#e7454d"));
            tvIsDefault.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.btn_checkbox_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvIsDefault.setText("设为默认地址");
            tvIsDefault.setTextColor(Color.parseColor("#999999"));
            tvIsDefault.setCompoundDrawables(drawable, null, null, null);
        }
        // The default and delete listeners keep only the position and call getItem when clicked.
        // The edit listener, by contrast, keeps the MemberAddress object itself.
        tvIsDefault.setOnClickListener(new OnToDefaultAddressClick(position));
        ((LinearLayout)holder.getView(R.id.llDelete)).setOnClickListener(new OnDeleteClickListener(position));

        return holder.getConvertView();
    }

    /**
     * 编辑地址监听
     */
    private class OnEditClickListener implements View.OnClickListener {
        /**
         * The address as it was when the row was bound. It is serialized when the row is clicked.
         */
        private MemberAddress addr;

        public OnEditClickListener(MemberAddress addr) {
            this.addr = addr;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), AddAddressActivity.class);
            Gson gson = new Gson();
            // The address goes to AddAddressActivity as a Gson JSON string under the "addr" extra,
            // so the receiving screen has to parse it back with matching field names.
            intent.putExtra("addr", gson.toJson(addr));
            activity.startActivity(intent);
        }
    }

    /**
     * 设置当前地址为默认地址
     */
    private void setToDefaultAddress(MemberAddress address){
        // The server is told which address to use by its guid alone. HttpResponseHelper.getData()
        // is applied before BaseSubscribe receives the result, and failures arrive as a FieldError
        // whose message is shown to the user.
        BCHttpRequest2.getAddressInterface().setMemberDefaultAddress(new SetMemberDefaultAddressRequest(address.getGuid()))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<AppBaseResponse>(getContext()) {
                    @Override
                    protected void _onNext(AppBaseResponse appBaseResponse) {
                        activity.showToast("设置默认收货地址成功");
                        // After success the list is not changed here. Calling onRefresh on the
                        // activity is what makes the new default show up.
                        activity.onRefresh();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        activity.showToast(error.getMessage());
                    }
                });
    }

    /**
     * 删除当前地址
     */
    private void deleteAddress(MemberAddress address){
        BCHttpRequest2.getAddressInterface().deleteMemberAddress(new DeleteMemberAddressRequest(address.getGuid()))
                .compose(HttpResponseHelper.getData())
                .subscribe(new BaseSubscribe<AppBaseResponse>(getContext()) {
                    @Override
                    protected void _onNext(AppBaseResponse appBaseResponse) {
                        // Like the default flow, a successful delete shows a toast and then relies
                        // on onRefresh to remove the row from the list.
                        activity.showToast("\u522a\u9664\u6210\u529f");
                        activity.onRefresh();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        activity.showToast(error.getMessage());
                    }
                });
    }

    /**
     * 设置当前地址为默认地址监听
     */
    private class OnToDefaultAddressClick implements View.OnClickListener {
        private int index;

        public OnToDefaultAddressClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // getItem runs at click time with the stored index, so the request uses whatever
            // address is at that position in the data when the tap happens.
            setToDefaultAddress(getItem(index));
        }
    }

    /**
     * 删除当前地址监听
     */
    private class OnDeleteClickListener implements View.OnClickListener {
        private int index;

        public OnDeleteClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Deletes whatever address is at the stored position when clicked.
            deleteAddress(getItem(index));
        }
    }
}
