/*
 * Paged-list view callbacks that receive the list itself; each defaults to empty, so a view
 * implements only the states it shows.
 */
package com.quavoro.operation.lib_res.base;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface IListView<T> extends IView {
    default void onRefreshSuccess(List<T> list) {}

    default void onRefreshNoData() {}

    default void onRefreshError(String msg) {}

    default void onLoadMoreSuccess(List<T> list) {}

    default void onLoadMoreNoData() {}

    default void onLoadMoreError(String msg) {}
}
