/*
 * Dagger component for HomeFragment under fragment scope. HomeModule and the bindings AppComponent
 * exposes supply the fields that inject(fragment) sets, and the view is bound through the builder.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quavoro.operation.android.di.module.HomeModule;
import com.quavoro.operation.android.mvp.contract.HomeContract;
import com.quavoro.operation.android.mvp.ui.fragment.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        /**
         * Required: build() throws IllegalStateException when this or view was never called.
         */
        HomeComponent.Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
