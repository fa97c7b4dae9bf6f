package com.quavoro.operation.lib_res.utils;

import com.tencent.mmkv.MMKV;

/**
 * The app's one MMKV store; usable once GlobalConfiguration has initialized MMKV.
 */
public class MmkvHelper {
    private static final MmkvHelper INSTANCE = new MmkvHelper();

    private MmkvHelper() {
    }

    public static MmkvHelper getInstance() {
        return INSTANCE;
    }

    public MMKV getMmkv() {
        // Looked up on each call; the helper keeps no MMKV reference of its own.
        return MMKV.defaultMMKV();
    }
}
