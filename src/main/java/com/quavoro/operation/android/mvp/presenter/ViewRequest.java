package com.quavoro.operation.android.mvp.presenter;

import com.jess.arms.mvp.IView;
import com.quavoro.operation.lib_res.base.BaseErrorSubscriber;
import com.quavoro.operation.lib_res.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sends a request while the view shows its loading dialog: the answer of a success goes to
 * onSuccess, the message of any failure to the view's showMessage.
 */
final class ViewRequest {
    private ViewRequest() {
    }

    /**
     * Typed by the exact response class the call returns, so each lambda can read its own data
     * without a cast.
     */
    interface OnSuccess<R> {
        void accept(R response);
    }

    /**
     * showLoading runs first, on the calling thread. Each outcome calls hideLoading before handing
     * on, so the dialog is gone before the view reacts.
     */
    static <R extends BaseResponse<?>> void send(IView view, RxErrorHandler errorHandler, Observable<R> call, OnSuccess<R> onSuccess) {
        view.showLoading();
        // The request runs on the io scheduler. Both callbacks run on the main thread, so they may
        // touch views.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseErrorSubscriber<R>(errorHandler) {
                    @Override
                    public void onNextX(R response) {
                        view.hideLoading();
                        onSuccess.accept(response);
                    }

                    @Override
                    public void onErrorX(int code, String error, Throwable e) {
                        view.hideLoading();
                        view.showMessage(error);
                    }
                });
    }
}
