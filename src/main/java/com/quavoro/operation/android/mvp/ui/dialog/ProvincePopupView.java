/*
 * Runs a three-level area picker in a bottom sheet, with province, city and street lists each
 * backed by a NormalAdapter. Tapping a province or city only reports its id to the OnClickListener
 * at level 0 or 1. The next level's list arrives solely through an AddressEvent handled by
 * onEvent, which is registered with EventBus between onShow and onDismiss. Tapping a street builds
 * slash-joined names and codes from the three remembered positions, reports them at level 2 and
 * dismisses the sheet.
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
import com.quavoro.operation.android.R;
import com.quavoro.operation.android.app.event.AddressEvent;
import com.quavoro.operation.android.mvp.bean.AddressBean;
import com.quavoro.operation.android.mvp.ui.adapter.NormalAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 选择地区
 */
public class ProvincePopupView extends BottomPopupView {

    private RecyclerView rvProvince;
    private RecyclerView rvCity;
    private RecyclerView rvStreet;
    private NormalAdapter provinceAdapter;
    private NormalAdapter cityAdapter;
    private NormalAdapter streetAdapter;
    private List<AddressBean> provinces;
    /**
     * cities and streets stay null until the matching AddressEvent arrives, so their lists can
     * only be tapped after that.
     */
    private List<AddressBean> cities;
    private List<AddressBean> streets;

    /**
     * Positions of the last tap at each level, read together when a street is picked to build the
     * full path.
     */
    private int provinceIndex;
    private int cityIndex;
    private int streetIndex;
    private View viewCity;
    private View viewStreet;
    private OnClickListener onClickListener;

    public ProvincePopupView(@NonNull Context context, List<AddressBean> provinces, OnClickListener onClickListener) {
        super(context);
        this.provinces = provinces;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        rvProvince = findViewById(R.id.rv_province);
        rvCity = findViewById(R.id.rv_city);
        rvStreet = findViewById(R.id.rv_street);

        viewCity = findViewById(R.id.v_city);
        viewStreet = findViewById(R.id.v_street);

        provinceAdapter = new NormalAdapter(R.layout.item_work_address, 0, provinces);
        rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProvince.setAdapter(provinceAdapter);

        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                provinceIndex = position;
                // Level 0 carries empty names and codes; only the province id is known at this
                // stage.
                onClickListener.onClick(0, provinces.get(provinceIndex).getId(), "", "");
            }
        });

        // City and street adapters start empty and are filled by onEvent.
        cityAdapter = new NormalAdapter(R.layout.item_work_address, 1, null);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCity.setAdapter(cityAdapter);

        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                cityIndex = position;
                onClickListener.onClick(1, cities.get(cityIndex).getId(), "", "");
            }
        });

        streetAdapter = new NormalAdapter(R.layout.item_work_address, 2, null);
        rvStreet.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStreet.setAdapter(streetAdapter);

        streetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                streetIndex = position;
                // Example: province "A", city "B" and street "C" with codes 11, 1101 and 110101
                // give names "A/B/C" and codes "11/1101/110101".
                String areaNames = provinces.get(provinceIndex).getAreaName() +
                        "/" + cities.get(cityIndex).getAreaName() +
                        "/" + streets.get(streetIndex).getAreaName();

                String areaCodes = provinces.get(provinceIndex).getAreaCode() +
                        "/" + cities.get(cityIndex).getAreaCode() +
                        "/" + streets.get(streetIndex).getAreaCode();

                onClickListener.onClick(2, streets.get(streetIndex).getId(), areaNames, areaCodes);
                // Closes the sheet only after the full selection has been reported.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Registration happens on each show and is undone in onDismiss, so area events posted
        // while the sheet is hidden are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEvent(Object event) {
        if (event instanceof AddressEvent) {
            AddressEvent addressEvent = (AddressEvent) event;
            if (addressEvent.addressType == 0) {
                // cities holds the same list the adapter shows, so a tapped position maps straight
                // to its entry.
                cities = addressEvent.addressBean;
                cityAdapter.setNewInstance(addressEvent.addressBean);
                cityAdapter.notifyDataSetChanged();

                rvCity.setVisibility(View.VISIBLE);
                // A new province hides the street level; INVISIBLE keeps the list's space, while
                // the street divider is removed with GONE. Old street data stays in its adapter
                // until the next type-1 event.
                rvStreet.setVisibility(View.INVISIBLE);

                viewCity.setVisibility(View.VISIBLE);
                viewStreet.setVisibility(View.GONE);
            } else if (addressEvent.addressType == 1) {
                streets = addressEvent.addressBean;
                streetAdapter.setNewInstance(addressEvent.addressBean);
                streetAdapter.notifyDataSetChanged();

                rvStreet.setVisibility(View.VISIBLE);
                viewStreet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * addressType is the level tapped (0 province, 1 city, 2 street); areaNames and areaCodes are
     * filled only at level 2.
     */
    public interface OnClickListener {
        void onClick(int addressType, String areaId, String areaNames, String areaCodes);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_province;
    }
}
