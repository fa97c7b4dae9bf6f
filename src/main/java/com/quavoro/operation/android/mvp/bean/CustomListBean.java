package com.quavoro.operation.android.mvp.bean;

import com.quavoro.operation.lib_res.base.BaseResponse;
import java.util.List;

/**
 * Answer of the dictionary lookup by type code: code, msg and the entries as data.
 */
public class CustomListBean extends BaseResponse<List<CustomBean>> {
}
