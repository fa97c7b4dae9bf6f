/*
 * ButterKnife binding for WorkOrderCompleteActivity: the constructor finds each required view,
 * assigns the activity's fields and wires both click targets to onViewClicked, and unbind clears
 * them once.
 */
package com.quavoro.operation.android.mvp.ui.activity.workorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavoro.operation.android.R;

public class WorkOrderCompleteActivity_ViewBinding implements Unbinder {
  private WorkOrderCompleteActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f080136;

  /**
   * Kept so unbind can detach the confirm button's listener.
   */
  private View view7f08008a;

  public WorkOrderCompleteActivity_ViewBinding(WorkOrderCompleteActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderCompleteActivity_ViewBinding(final WorkOrderCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails at once with a message naming the field if the layout lacks the
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f080136 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.editReasonDetail = Utils.findRequiredViewAsType(source, R.id.edit_reason_detail, "field 'editReasonDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btnComfirm' and method 'onViewClicked'");
    target.btnComfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btnComfirm'", Button.class);
    view7f08008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkOrderCompleteActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.rvImage = null;
    target.editReasonDetail = null;
    target.btnComfirm = null;

    // Detaches the listeners so the views stop holding the activity.
    view7f080136.setOnClickListener(null);
    view7f080136 = null;
    view7f08008a.setOnClickListener(null);
    view7f08008a = null;
  }
}
