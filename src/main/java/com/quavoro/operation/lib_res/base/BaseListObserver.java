/*
 * Routes a paged response to the refresh or load-more callbacks of IBaseListObserver, choosing by
 * the page number given at construction: page 1 is a refresh, and any other page is a load more.
 */
package com.quavoro.operation.lib_res.base;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public abstract class BaseListObserver<T> extends ErrorHandleSubscriber<T> implements IBaseListObserver<T> {
    private int mPage;

    public BaseListObserver(RxErrorHandler rxErrorHandler, int page) {
        super(rxErrorHandler);
        mPage = page;
    }

    @Override
    public void onNext(T t) {
        // A value that is not a BaseResponse triggers no callback at all.
        if (t instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) t;

            List list = null;
            // Only a ListItem payload yields a list; any other data leaves it null, which counts
            // as no data.
            if (baseResponse.getData() instanceof ListItem) {
                list = ((ListItem) baseResponse.getData()).getList();
            }

            if (baseResponse.getCode() == 200) {
                if (list == null || list.isEmpty()) {
                    if (mPage == 1) {
                        onRefreshNoData();
                    } else {
                        onLoadMoreNoData();
                    }
                } else {
                    if (mPage == 1) {
                        onRefreshSuccess(t);
                    } else {
                        onLoadMoreSuccess(t);
                    }
                }
            } else {
                // A non-200 code goes through onError, so the server's message is replaced by the
                // generic network text.
                onError(new Throwable(baseResponse.getMsg()));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        if (mPage == 1) {
            onRefreshError("网络异常");
        } else {
            onLoadMoreError("网络异常");
        }
    }
}
