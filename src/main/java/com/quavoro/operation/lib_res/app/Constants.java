/*
 * String constants shared across the module: keys for stored values and extras, plus header names;
 * TOKEN is both the storage key and the request header name in GlobalConfiguration.
 */
package com.quavoro.operation.lib_res.app;

public class Constants {
    public static final String DES_KEY = "YOUR_DES_KEY";
    public static final String DATA = "data_html";
    public static final String TITLE = "title";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String TOKEN = "token";
    public static final String USER_ACCOUNT = "account";
    public static final String USER_PASSWORD = "password";
    //是否为首次进入app同意隐私弹框页面
    public static final String ISFirstAGREEPROTOCOL = "is_first_agree_protocol";
    public static final String ISURL = "is_url";//是否为URL链接
    public static final String WEBURL = "webUrl";//网络链接
}
