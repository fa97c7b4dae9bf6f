/*
 * Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry here serves: only
 * the members this project calls, written from its calls.
 */
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** An observer that reports every error to the application's {@link RxErrorHandler}. */
public abstract class ErrorHandleSubscriber<T> implements Observer<T> {
    private final RxErrorHandler rxErrorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.rxErrorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        rxErrorHandler.handleError(t);
    }
}
