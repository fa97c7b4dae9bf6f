package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * The main screen needs no view callbacks or model calls beyond the base interfaces.
 */
public interface MainContract {
    interface View extends IView {

    }

    interface Model extends IModel {}

}
