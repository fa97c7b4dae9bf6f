/*
 * Connects MessageFragment's bound fields to its inflated layout. The constructor looks up the
 * list, the refresh layout and the three no-data views by id. unbind nulls them, and the no-data
 * views and refresh layout then cannot be used.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavoro.operation.android.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or holds another
    // view type.
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.smrList = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smrList'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoDataDesc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tvNoDataDesc'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.rvMessage = null;
    target.smrList = null;
    target.ivNoData = null;
    target.tvNoDataDesc = null;
    target.rlNoData = null;
  }
}
