/*
 * Base for tab pages, like BaseActivity: onCreate builds the presenter and sets its view to this
 * fragment, and clicks go to OnClick. mContext is set only in onAttach, so toasts need the
 * fragment attached.
 */
package com.bc.ritao.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Fragment 基类: 创建 Presenter, 点击事件交给 OnClick, 显示时由宿主调用 Reload 加载数据
 */
public abstract class BaseFragment<V, P extends BasePresenter> extends Fragment implements View.OnClickListener, BaseView {

    protected Context mContext;

    public P mPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // Unchecked cast: a subclass must implement V.
            mPresenter.mView = (V) this;
        }
    }

    public abstract P initPresenter();

    public abstract void OnClick(View v);

    @Override
    public void onClick(View v) {
        OnClick(v);
    }

    /**
     * 重新加载数据, 子类覆盖
     */
    public void Reload() {
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delayFinish(int delayMillis) {
        // The activity is read once, now. With none attached nothing is scheduled; otherwise that
        // activity is finished on the main thread after delayMillis.
        final Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            }, delayMillis);
        }
    }
}
