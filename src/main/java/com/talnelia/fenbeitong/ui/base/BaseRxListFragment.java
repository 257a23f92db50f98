/*
 * List fragment base that loads data from an Observable supplied by the subclass; sendRequest is
 * left empty. loadData ties the request to the fragment lifecycle and shows the refresh indicator
 * only for refresh loads. It passes each result to handleSuccess, or the error with a numeric type
 * to handleFailure.
 */
package com.talnelia.fenbeitong.ui.base;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 定义RxJava支持
 * 继承自BaseListFragment
 */

public abstract class BaseRxListFragment<T> extends BaseListFragment<T> {

    /**
     * 该方法不处理异步请求
     *
     * @param url url
     */
    @Override
    protected void sendRequest(String url) {
    }

    /**
     * 处理结果
     * 可以在实现该类时对T做转化
     *
     * @param data    T
     * @param refresh 是否刷新
     */
    @Override
    public void handleSuccess(T data, boolean refresh) {
        super.handleSuccess(data, refresh);
    }

    /**
     * 请在继承该类的类中实现该方法即可
     *
     * @param url 连接
     */
    protected abstract Observable<T> getObservable(String url);

    /**
     * 抽象了刷新数据的方法 用于加载对应数据
     *
     * @param url     URL 请求链接
     * @param refresh 是否刷新
     */
    @Override
    protected void loadData(String url, boolean refresh) {
        // doFinally runs on success, error or disposal, so stopRefresh is called even when the
        // lifecycle binding cancels the request.
        getObservable(url)
                .compose(bindToLifecycle())
                .doOnSubscribe((Disposable disposable) -> {
                    if (refresh)
                        startRefresh();
                })
                .doFinally(() -> stopRefresh())
                .subscribe((o) -> {
                    handleSuccess(o, refresh);
                }, (Throwable e) -> {
                    long errorType = 1;//默认错误类型为1即请求失败
                    // Messages are matched exactly. A null or unlisted message keeps type 1, while
                    // "500 服务器错误" maps to -1.
                    String error = e.getMessage();
                    if ("网络连接不可用".equals(error))
                        errorType = -2;//网络连接失败
                    else if ("未知错误".equals(error))
                        errorType = -5;//未知错误
                    else if ("404 网络错误".equals(error) || "500 服务器错误".equals(error) || "网络错误".equals(error))
                        errorType = -1;//网络错误
                    handleFailure(e.getMessage(), refresh, errorType);
                });

    }
}
