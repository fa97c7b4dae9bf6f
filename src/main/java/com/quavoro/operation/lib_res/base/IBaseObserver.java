/*
 * Hooks that BaseErrorSubscriber calls after its own handling; all are no-ops unless overridden.
 */
package com.quavoro.operation.lib_res.base;

import io.reactivex.disposables.Disposable;

public interface IBaseObserver<T> {
    default void onSubscribeX(Disposable d) {
    }

    default void onCompleteX() {
    }

    default void onNextX(T t) {
    }

    default void onErrorX(int code, String error, Throwable e) {
    }
}
