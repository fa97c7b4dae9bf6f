/*
 * Shows the profile screen: name and worker id, work-order completion counts, a one-entry menu and
 * a logout button. Each onResume asks MinePresenter for statistics and profile info. The answers
 * come back in onGetStatisticsBean and onGetMineInfo, which fill the bound views. The menu is
 * built once in initData. Logout, after confirmation, removes the stored account, password and
 * token from MMKV, opens the login screen and finishes the current activity.
 */
package com.quavoro.operation.android.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.di.component.DaggerMineComponent;
import com.quavoro.operation.android.mvp.bean.MineBean;
import com.quavoro.operation.android.mvp.bean.NormalMenuBean;
import com.quavoro.operation.android.mvp.bean.StatisticsBean;
import com.quavoro.operation.android.mvp.contract.MineContract;
import com.quavoro.operation.android.mvp.presenter.MinePresenter;
import com.quavoro.operation.android.mvp.ui.activity.AboutActivity;
import com.quavoro.operation.android.mvp.ui.activity.login.LoginActivity;
import com.quavoro.operation.android.mvp.ui.adapter.MineMenuAdapter;
import com.quavoro.operation.lib_res.utils.MmkvHelper;
import com.quavoro.operation.lib_res.utils.RuleUtil;
import com.quavoro.operation.lib_res.utils.toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.tv_complete_today)
    TextView tvCompleteToday;
    @BindView(R.id.tv_complete_month)
    TextView tvCompleteMonth;
    @BindView(R.id.tv_complete_lastmonth)
    TextView tvCompleteLastmonth;
    @BindView(R.id.mine_rv_bottom)
    RecyclerView mineRv;
    @BindView(R.id.mine_order_layout)
    LinearLayout mineOrderLayout;
    @BindView(R.id.mine_name)
    TextView mineName;
    @BindView(R.id.mine_name_num)
    TextView mineNameNum;
    /**
     * Menu rows, their adapter and a one-column grid manager, all set up in initBottomMenuAdapter.
     */
    private MineMenuAdapter<NormalMenuBean> bottomMenuAdapter;
    private List<NormalMenuBean> bottomMenuBeans;
    private GridLayoutManager mLayoutManager;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBottomMenuAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests go out on every resume, so the counts and profile refresh after returning
        // from another screen; their answers are handled separately and may arrive in either
        // order.
        mPresenter.statisticalWorkOrder();
        mPresenter.getMineInfo();
    }

    /**
     * 底部按钮栏适配器
     */
    private void initBottomMenuAdapter() {
        // The list has one entry, so position 0 in the click handler below is always this about
        // item.
        bottomMenuBeans = new ArrayList<>();
        bottomMenuBeans.add(new NormalMenuBean(R.mipmap.mine_change_pas_icon,
                getResources().getString(R.string.mine_about), 0));
        bottomMenuAdapter = new MineMenuAdapter<>(mContext, R.layout.item_mine_bottom_menu, bottomMenuBeans);
        // A span count of 1 lays the menu out as a single column.
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mineRv.setLayoutManager(mLayoutManager);
        bottomMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Only position 0 has an action, opening AboutActivity; a new menu entry needs its
                // own branch here.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), AboutActivity.class);
                    startActivity(intent);
                }
            }
        });

        mineRv.setAdapter(bottomMenuAdapter);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtil.normal(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        // Drag-to-dismiss is off and the popup is destroyed on dismiss; nothing is cleared unless
        // the user confirms.
        new XPopup.Builder(getActivity())
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asConfirm(getResources().getString(R.string.mine_exit_title), getResources().getString(R.string.mine_exit_content),
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The three keys are removed before leaving, so no later read of
                                // them finds the old session.
                                MmkvHelper.getInstance().getMmkv().remove("account");
                                MmkvHelper.getInstance().getMmkv().remove("password");
                                MmkvHelper.getInstance().getMmkv().remove("token");
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                launchActivity(intent);
                                // Finishes whichever activity AppManager tracks as current after
                                // starting LoginActivity; the null check covers none being
                                // tracked.
                                if (AppManager.getAppManager().getCurrentActivity() != null) {
                                    AppManager.getAppManager().getCurrentActivity().finish();
                                }

                            }
                        }).show();
    }

    @Override
    public void onGetStatisticsBean(StatisticsBean statisticsBean) {
        if (statisticsBean != null) {
            // Counts are shown only for the member type "repairMan"; any other type hides the
            // whole block, and a null bean changes nothing.
            if ("repairMan".equals(statisticsBean.getMemberType())) {
                mineOrderLayout.setVisibility(View.VISIBLE);
                // Concatenating with "" turns each count into a String; if a getter returns an
                // int, setText(int) would instead treat it as a string resource id.
                tvCompleteToday.setText("" + statisticsBean.getDayOfCount());
                tvCompleteMonth.setText("" + statisticsBean.getMonthOfCount());
                tvCompleteLastmonth.setText("" + statisticsBean.getLastMonthOfCount());
            } else {
                mineOrderLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetMineInfo(MineBean mineBean) {
        // mineBean must not be null here; the name passes through RuleUtil.pNickNameNew before
        // display, while the worker id is shown as is.
        mineName.setText(RuleUtil.pNickNameNew(mineBean.getName()));
        mineNameNum.setText(mineBean.getWorkerId());
    }
}
