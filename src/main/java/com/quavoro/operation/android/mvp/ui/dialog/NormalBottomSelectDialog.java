/*
 * Shows a bottom sheet holding a vertical list of CustomBean items. Tapping a row passes that item
 * to the supplied OnSimpleClickListener and closes the sheet. The constructor only stores the
 * context, list and listener. The list view and adapter are built in onCreate, after the popup has
 * inflated the layout named by getImplLayoutId, and getMaxHeight caps how tall the sheet may grow.
 */
package com.quavoro.operation.android.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.app.listener.OnSimpleClickListener;
import com.quavoro.operation.android.mvp.bean.CustomBean;
import com.quavoro.operation.android.mvp.ui.adapter.InitiateWorkAdapter;
import com.quavoro.operation.lib_res.widget.GridItemDecoration;

import java.util.List;

public class NormalBottomSelectDialog extends BottomPopupView {

    private RecyclerView initiateWorkRv;
    private InitiateWorkAdapter initiateWorkAdapter;
    private Context context;
    private List<CustomBean> items;
    private OnSimpleClickListener onSimpleClickListener;

    public NormalBottomSelectDialog(@NonNull Context context, List<CustomBean> items,
                                    OnSimpleClickListener onSimpleClickListener) {
        super(context);
        this.context = context;
        this.items = items;
        this.onSimpleClickListener = onSimpleClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {

        initiateWorkRv = findViewById(R.id.rv_initiate_work);
        // The adapter starts with no data; the stored items are attached only after the click
        // listener is in place.
        initiateWorkAdapter = new InitiateWorkAdapter(context,null);
        initiateWorkRv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        initiateWorkRv.addItemDecoration(new GridItemDecoration(context, LinearLayoutManager.VERTICAL));
        initiateWorkRv.setAdapter(initiateWorkAdapter);

        initiateWorkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null item is not passed on, yet dismiss still runs, so any tapped row closes
                // the sheet.
                if(adapter.getItem(position) !=null){
                    onSimpleClickListener.onClick((CustomBean) adapter.getItem(position));
                }
                dismiss();
            }
        });
        // Hands the list from the constructor to the adapter, then asks for a full redraw of the
        // rows.
        initiateWorkAdapter.setNewInstance(items);
        initiateWorkAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the window height; for example a 2000-pixel window gives 1600
        // pixels, and the int cast drops any fraction.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_initiate_work;
    }

    @Override
    protected void onDismiss() {
    }
}
