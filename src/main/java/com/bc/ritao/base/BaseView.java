package com.bc.ritao.base;

/**
 * 各页面 View 接口的基类
 */
public interface BaseView {

    void showToast(String message);

    void delayFinish(int delayMillis);
}
