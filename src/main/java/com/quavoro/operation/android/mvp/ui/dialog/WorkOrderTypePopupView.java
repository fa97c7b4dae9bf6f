/*
 * Shows a shared type adapter in a drop-down popup; the adapter comes in through the constructor
 * and is attached to the list once the popup builds its views.
 */
package com.quavoro.operation.android.mvp.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.mvp.ui.adapter.WorkOrderTypeAdapter;

/**
 * The work order types, dropped down under the type filter; the adapter's owner handles taps.
 */
public class WorkOrderTypePopupView extends PartShadowPopupView {
    private final WorkOrderTypeAdapter typeAdapter;

    public WorkOrderTypePopupView(@NonNull Context context, WorkOrderTypeAdapter typeAdapter) {
        super(context);
        this.typeAdapter = typeAdapter;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_workorder_type;
    }

    @Override
    protected void onCreate() {
        // The adapter is attached here, after super.onCreate, because the popup's views can be
        // looked up only from onCreate on.
        super.onCreate();
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setAdapter(typeAdapter);
    }
}
