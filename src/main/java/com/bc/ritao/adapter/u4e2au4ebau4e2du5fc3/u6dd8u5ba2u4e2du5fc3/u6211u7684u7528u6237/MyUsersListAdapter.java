/*
 * Binds each row of the subordinate-users list from a MySubordinates item: the photo is loaded by
 * URL into sdvPhoto, and the nickname and telephone are set as plain text in the item_my_users
 * row.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6dd8u5ba2u4e2du5fc3.u6211u7684u7528u6237;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.u6dd8u5ba2u4e2du5fc3.MySubordinates;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

/**
 * 我的用户列表: 头像, 昵称和手机号
 */
public class MyUsersListAdapter extends AppBaseAdapter<MySubordinates> {

    public MyUsersListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_my_users, position);
        MySubordinates user = getItem(position);
        ImageLoad.loadURL(holder.getView(R.id.sdvPhoto), user.getPhoto());
        ((TextView) holder.getView(R.id.tvNickName)).setText(user.getNickName());
        ((TextView) holder.getView(R.id.tvTelephone)).setText(user.getTelephone());
        return holder.getConvertView();
    }
}
