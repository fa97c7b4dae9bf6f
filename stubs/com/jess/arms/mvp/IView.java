/*
 * Stand-in for MVPArms (com.jess.arms), which no registry here serves: only the members this
 * project calls, written from its calls.
 */
package com.jess.arms.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

/** What every screen offers its presenter. */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(@NonNull String message);

    void launchActivity(@NonNull Intent intent);

    void killMyself();
}
