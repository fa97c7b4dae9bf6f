/*
 * Holds fixed web page addresses as public constants: the privacy policy, a service privacy
 * agreement and the user service agreement, for H5 views to open.
 */
package com.quavoro.operation.android.mvp.ui.dsbridge;

public class H5PagePath {
    /**
     * 隐私政策
     */
    public static final String H5PAGE_PRIVATE_POLICE = "http://portal.example:8688/h5/index.html#/pages/operations-privacyPolicy/operations-privacyPolicy";
    public static final String H5PAGE_SERVICE_PRIVATE_POLICE = "https://docs.example/pvcloud/html/jcagreement.html";
    /**
     * 用户服务协议
     */
    public static final String H5PAGE_USER_SERVICE_POLICE = "http://portal.example:8688/h5/index.html#/pages/operations-userAgreement/operations-userAgreement";
}
