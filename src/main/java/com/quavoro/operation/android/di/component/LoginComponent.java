/*
 * Dagger graph for LoginActivity. LoginModule and AppComponent provide the activity's
 * dependencies, and the view handed to the builder is what any binding asking for
 * LoginContract.View receives.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.LoginModule;
import com.quavoro.operation.android.mvp.contract.LoginContract;
import com.quavoro.operation.android.mvp.ui.activity.login.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LoginComponent.Builder view(LoginContract.View view);

        /**
         * Without this call, build() fails with IllegalStateException.
         */
        LoginComponent.Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
