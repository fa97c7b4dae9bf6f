package com.quavoro.operation.android.app.event;

import com.quavoro.operation.android.mvp.bean.AddressBean;

import java.util.List;

/**
 * The next level of areas for the open address picker: addressType 0 carries the cities of the
 * chosen province, 1 the districts of the chosen city.
 */
public class AddressEvent {
    public int addressType;
    public List<AddressBean> addressBean;

    /**
     * The list is stored as passed, not copied, so later changes to it show through here.
     */
    public AddressEvent(int addressType, List<AddressBean> addressBean) {
        this.addressType = addressType;
        this.addressBean = addressBean;
    }
}
