/*
 * Holds the item list behind a list or grid view and answers count, item and id from it;
 * subclasses supply getView.
 */
package com.bc.ritao.base.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: 持有数据列表, 子类只实现 getView
 */
public abstract class AppBaseAdapter<T> extends BaseAdapter {

    private Context context;

    private List<T> list = new ArrayList<>();

    public AppBaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // The given list is kept, not copied, so later changes by the caller show here. Null
        // becomes an empty list, and getCount is then 0.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public void setListAndRefresh(List<T> list) {
        setList(list);
        notifyDataSetChanged();
    }

    public void addListAndRefresh(List<T> list) {
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * addItem and clearList do not notify the view; call refresh afterwards.
     */
    public void addItem(T item) {
        list.add(item);
    }

    public void clearList() {
        list.clear();
    }

    public void clearListAndRefresh() {
        list.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }
}
