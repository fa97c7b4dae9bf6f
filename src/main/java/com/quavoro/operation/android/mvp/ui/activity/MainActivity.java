/*
 * Hosts the four main tabs. initData creates the four fragments once, builds the bottom-bar
 * entries from parallel arrays of titles and icons, and shows the first tab. Switching tabs goes
 * through showFragment. It adds a fragment on first use and after that only shows or hides it. A
 * fragment is therefore not recreated on a switch and keeps its state.
 */
package com.quavoro.operation.android.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerMainComponent;
import com.quavoro.operation.android.mvp.bean.TabEntity;
import com.quavoro.operation.android.mvp.contract.MainContract;
import com.quavoro.operation.android.mvp.presenter.MainPresenter;
import com.quavoro.operation.android.mvp.ui.fragment.HomeFragment;
import com.quavoro.operation.android.mvp.ui.fragment.MessageFragment;
import com.quavoro.operation.android.mvp.ui.fragment.MineFragment;
import com.quavoro.operation.android.mvp.ui.fragment.WorkOrderFragment;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.ArrayList;

/**
 * des: 首页: the four tabs, each a fragment, switched with the bottom bar.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.tab_main)
    CommonTabLayout tabMain;

    /**
     * The titles, the two icon arrays and fragments are parallel by index. Tab i of the bar must
     * match entry i of each, so adding a tab means extending all four together.
     */
    private final String[] titles = {"首页", "工单", "消息", "我的"};
    private final int[] selectedIcons = {R.mipmap.tab_home_selected, R.mipmap.tab_workorder_selected,
            R.mipmap.tab_message_selected, R.mipmap.tab_mine_selected};
    private final int[] unselectedIcons = {R.mipmap.tab_home_unselected, R.mipmap.tab_workorder_unselected,
            R.mipmap.tab_message_unselected, R.mipmap.tab_mine_unselected};
    /**
     * Filled in initData. showFragment indexes it by tab position, so it must be set before the
     * first switch.
     */
    private Fragment[] fragments;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.public_white).statusBarDarkFont(true).init();
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This order is the tab order: 0 home, 1 work orders, 2 messages, 3 mine.
        fragments = new Fragment[]{HomeFragment.newInstance(), WorkOrderFragment.newInstance(),
                MessageFragment.newInstance(), MineFragment.newInstance()};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // The loop runs over the title count, so both icon arrays must be at least as long as
        // titles.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
        }
        tabMain.setTabData(tabEntities);
        // Selecting a tab switches fragments; reselecting the current tab does nothing.
        tabMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Only showFragment adds fragments, so without this call the container stays empty until a
        // tab is tapped.
        showFragment(0);
    }

    /**
     * Adds the tab's fragment the first time it is chosen and hides the others, so each keeps its
     * list and filters.
     */
    private void showFragment(int position) {
        // One transaction per switch, so the add, the show and the hides are applied together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                // isAdded prevents adding a fragment twice. For example, choosing tab 2, then tab
                // 0, then tab 2 again adds fragment 2 only the first time.
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fl_container, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commit schedules the transaction on the main thread rather than running it at once, so
        // the fragments change state shortly after this returns.
        transaction.commit();
    }

    /**
     * This screen sends no requests, so the loading hooks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages appear as toasts.
        ToastUtil.normal(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
