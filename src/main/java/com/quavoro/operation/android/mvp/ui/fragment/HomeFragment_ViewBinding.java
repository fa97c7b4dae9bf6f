/*
 * Connects HomeFragment's bound fields to the inflated layout. The constructor looks up the
 * recycler view and refresh layout by id and assigns them. unbind clears them and the stored
 * target, so it may run only once; a second call throws IllegalStateException.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavoro.operation.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRvWorkorder = Utils.findRequiredViewAsType(source, R.id.rv_workorder, "field 'mRvWorkorder'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWorkorder = null;
    target.mRefresh = null;
  }
}
