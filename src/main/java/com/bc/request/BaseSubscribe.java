/*
 * Base subscriber that turns every failure into one FieldError message and then runs
 * onDealtComplete. Under the Rx contract only one of onCompleted and onError is called, so
 * onDealtComplete runs once per request.
 */
package com.bc.request;

import android.content.Context;

import com.bc.model.FieldError;
import com.bc.util.BCL;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import rx.Subscriber;

/**
 * 请求的订阅者: 成功 -> _onNext, 失败(服务器拒绝, 网络错误, 数据有误) -> _onFail; 两种情况最后都调用 onDealtComplete
 */
public abstract class BaseSubscribe<T> extends Subscriber<T> {

    public BaseSubscribe(Context context) {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onCompleted() {
        onDealtComplete();
    }

    @Override
    public void onError(Throwable e) {
        BCL.e(e);
        String message;
        // The order of checks matters: MalformedJsonException is itself an IOException, so
        // excluding it sends bad JSON to the data-error text rather than the network text.
        if (e instanceof HttpResponseHelper.ResultException) {
            message = e.getMessage();
        } else if (e instanceof IOException && !(e instanceof MalformedJsonException)) {
            message = "网络连接失败";
        } else {
            message = "服务器返回数据有误";
        }
        _onFail(new FieldError(message));
        onDealtComplete();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onFail(FieldError error);

    /**
     * 请求处理完毕(成功或失败)
     */
    public void onDealtComplete() {
    }
}
