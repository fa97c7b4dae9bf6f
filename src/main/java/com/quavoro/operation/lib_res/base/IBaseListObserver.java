/*
 * Outcome callbacks chosen by BaseListObserver; each defaults to doing nothing, so an observer
 * overrides only the cases it handles.
 */
package com.quavoro.operation.lib_res.base;

public interface IBaseListObserver<T> {
    default void onRefreshSuccess(T t) {}

    default void onRefreshNoData() {}

    default void onRefreshError(String msg) {}

    default void onLoadMoreSuccess(T t) {}

    default void onLoadMoreNoData() {}

    default void onLoadMoreError(String msg) {}
}
