/*
 * Supplies a Transformer that callers add with compose() to any Retrofit Observable of an
 * AppBaseResponse subtype. It checks the result flag, runs the request off the main thread and
 * delivers the outcome on the main thread.
 */
package com.bc.request;

import com.bc.model.response.AppBaseResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 请求在 io 线程执行, 结果回到主线程; Result 为 false 的返回交给订阅者的 _onFail
 */
public class HttpResponseHelper {

    public static <T extends AppBaseResponse> Observable.Transformer<T, T> getData() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .map(new Func1<T, T>() {
                            @Override
                            public T call(T response) {
                                // Throwing inside map makes RxJava call onError with this
                                // exception, and BaseSubscribe then shows its message as it
                                // stands.
                                if (!response.isResult()) {
                                    throw new ResultException(response.getErrorMessage());
                                }
                                return response;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 服务器拒绝了请求, message 是它的 ErrorMessage
     */
    public static class ResultException extends RuntimeException {
        public ResultException(String message) {
            super(message);
        }
    }
}
