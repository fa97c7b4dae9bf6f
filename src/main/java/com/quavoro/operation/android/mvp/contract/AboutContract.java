/*
 * Empty MVP contract whose View and Model add nothing to IView and IModel.
 */
package com.quavoro.operation.android.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AboutContract {
    interface View extends IView {

    }

    interface Model extends IModel {}

}
