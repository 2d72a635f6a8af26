/*
 * Base for screens: onCreate builds the presenter from initPresenter and points its view at this
 * activity, so each subclass must implement the view type V. Clicks registered with this as
 * listener arrive in OnClick. Shared helpers show toasts, finish after a delay and hide the
 * keyboard.
 */
package com.bc.ritao.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Activity 基类: 创建 Presenter, 点击事件交给 OnClick
 */
public abstract class BaseActivity<V, P extends BasePresenter> extends FragmentActivity implements View.OnClickListener, BaseView {

    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mPresenter = initPresenter();
        if (mPresenter != null) {
            // The cast to V is unchecked, so a subclass that does not implement V fails only when
            // the presenter uses mView.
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
     * 标题栏的返回
     */
    public void finishX(View view) {
        finish();
    }

    /**
     * 没有文字 (如微信成功回调的 errStr) 时不提示: 文字为 null 的 Toast 在 show 时抛出异常
     */
    @Override
    public void showToast(String message) {
        if (message == null) return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delayFinish(int delayMillis) {
        // Posting on the decor view runs finish on the main thread after delayMillis.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, delayMillis);
    }

    public void hideInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
