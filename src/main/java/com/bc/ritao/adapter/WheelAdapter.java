/*
 * Backs a wheel with a list of strings. setData keeps the caller's list itself and turns null into
 * an empty list, so getItemsCount is never reached with null.
 */
package com.bc.ritao.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 省市区滚轮的文字适配器
 */
public class WheelAdapter extends AbstractWheelTextAdapter {

    private List<String> data = new ArrayList<>();

    public WheelAdapter(Context context) {
        super(context);
    }

    /**
     * Does not notify the wheel; the wheel must be redrawn before it shows the new data.
     */
    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
    }

    @Override
    public int getItemsCount() {
        return data.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return data.get(index);
    }
}
