/*
 * Fragment-scoped Dagger graph for MessageFragment that combines MessageModule with AppComponent.
 * The builder takes the view and app component, and inject(fragment) sets the fragment's @Inject
 * fields.
 */
package com.quavoro.operation.android.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.quavoro.operation.android.di.module.MessageModule;
import com.quavoro.operation.android.mvp.contract.MessageContract;
import com.quavoro.operation.android.mvp.ui.fragment.MessageFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Objects marked FragmentScope live as long as this component instance, so there is one set per
 * build() call.
 */
@FragmentScope
@Component(modules = MessageModule.class, dependencies = AppComponent.class)
public interface MessageComponent {
    void inject(MessageFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MessageComponent.Builder view(MessageContract.View view);

        MessageComponent.Builder appComponent(AppComponent appComponent);

        MessageComponent build();
    }
}
