package com.bc.ritao.base;

import android.content.Context;

/**
 * Presenter 基类: mView 由 BaseActivity/BaseFragment 在创建时设置
 */
public abstract class BasePresenter<V> {

    protected V mView;

    protected Context mContext;

    public BasePresenter(Context mContext) {
        this.mContext = mContext;
    }
}
