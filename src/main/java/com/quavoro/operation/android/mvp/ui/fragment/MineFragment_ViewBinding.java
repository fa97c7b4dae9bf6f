/*
 * Binds the views of a MineFragment layout to the fragment's fields and sends taps on the logout
 * button to the fragment's onViewClicked. The constructor does every lookup at once, and unbind
 * undoes them. The two share the target and button references, so unbind must come after
 * construction and can run only once.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.operation.android.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View btnLogout;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing or the view has another
    // type, so a layout change fails here and not later.
    target.mineRv = Utils.findRequiredViewAsType(source, R.id.mine_rv_bottom, "field 'mineRv'", RecyclerView.class);
    target.tvCompleteToday = Utils.findRequiredViewAsType(source, R.id.tv_complete_today, "field 'tvCompleteToday'", TextView.class);
    target.tvCompleteMonth = Utils.findRequiredViewAsType(source, R.id.tv_complete_month, "field 'tvCompleteMonth'", TextView.class);
    target.tvCompleteLastmonth = Utils.findRequiredViewAsType(source, R.id.tv_complete_lastmonth, "field 'tvCompleteLastmonth'", TextView.class);
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineNameNum = Utils.findRequiredViewAsType(source, R.id.mine_name_num, "field 'mineNameNum'", TextView.class);
    target.mineOrderLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_layout, "field 'mineOrderLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogout = view;
    // Debounced so that a burst of taps does not call onViewClicked once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineRv = null;
    target.tvCompleteToday = null;
    target.tvCompleteMonth = null;
    target.tvCompleteLastmonth = null;
    target.mineName = null;
    target.mineNameNum = null;
    target.mineOrderLayout = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it reachable.
    btnLogout.setOnClickListener(null);
    btnLogout = null;
  }
}
