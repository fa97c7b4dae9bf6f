/*
 * Assembles InitiateWorkerActivity's dependencies. The builder's view and AppComponent, plus
 * InitiateWorkerModule's providers, form one graph, and its inject call fills the activity's
 * @Inject fields.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.quavoro.operation.android.di.module.InitiateWorkerModule;
import com.quavoro.operation.android.mvp.contract.InitiateWorkerContract;
import com.quavoro.operation.android.mvp.ui.activity.InitiateWorkerActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Scoped bindings are made once per built component, so an activity that builds its own component
 * gets fresh instances.
 */
@ActivityScope
@Component(modules = InitiateWorkerModule.class, dependencies = AppComponent.class)
public interface InitiateWorkerComponent {
    void inject(InitiateWorkerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        InitiateWorkerComponent.Builder view(InitiateWorkerContract.View view);

        InitiateWorkerComponent.Builder appComponent(AppComponent appComponent);

        InitiateWorkerComponent build();
    }
}
