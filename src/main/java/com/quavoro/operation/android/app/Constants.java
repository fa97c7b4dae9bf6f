/*
 * Gathers app-wide constants: mostly string keys whose literal values all differ from one another,
 * three integer login-source codes, and one mutable static int. The static final String and int
 * fields are compile-time constants, so Java copies their values into each class that reads them.
 * Changing one of those values therefore means recompiling every class that uses it, while
 * loginOrShare is read live.
 */
package com.quavoro.operation.android.app;

/**
 * ================================================
 * 这里存放一些与整个应用程序相关的常量
 * <p>
 */
public class Constants {
    //    确认授权   隐私政策、用户协议
    public static final String ISFirstAGREEPROTOCOL = "agree_protocol";
    //    登录成功
    public static final String LOGIN = "login";
    //    要登录的手机号码
    public static final String LOGINMOBILE = "login_mobile";
    //    要登录的密码
    public static final String LOGINPWD = "login_pwd";
    //    记住密码
    public static final String REMEMBERPWD = "remember_pwd";
    /**
     * Token key kept apart from TOKEN below; the two values differ, so they never name the same
     * entry.
     */
    public static final String MALLTOKEN ="mall_token";
    //  用户信息key
    public static final String USERINFO = "user_info";
    public static final String REMEMBER_SCORE = "remember_score";
    /**
     * The login-source codes 0, 1 and 2 are distinct, so code comparing against them can tell
     * splash, login and register apart; LOGIN_FROM is the key the comment names as login source.
     */
    public static final int LOGIN_FROM_SPLASH = 0;
    public static final int LOGIN_FROM_LOGIN = 1;
    public static final int LOGIN_FROM_REGISTER = 2;
    public static final String TOKEN = "token";
    public static final String USER_TYPE = "user_type";
    public static final String VERIFY_DRIVER = "verify_driver";
    public static final String VERIFY_MANAGE = "verify_manage";
    //登录来源
    public static final String LOGIN_FROM = "login_from";
    /**
     * The registration keys share the register_ prefix in their values, which keeps them apart
     * from login keys such as LOGINPWD.
     */
    public static final String REGISTER_PHONE_NUM = "register_phone_num";
    public static final String REGISTER_FLAG = "register_flag";
    public static final String REGISTER_PASSWORD = "register_password";
    public static final String REGISTER_CAPTCHA = "register_captcha";
    public static final String REGISTER_ID_CARD = "register_id_card";
    public static final String CAR_TYPE = "car_type";
    public static final String ADDRESS = "address";
    public static final String ADDTYPE = "add_type";
    public static final String CITYCODE = "city_code";
    public static final String TYPE = "type";
    public static final String EXFINISH = "ex_finish";
    public static final String STATIONID = "station_id";
    public static final String CAR_NO = "car_no";
    public static final String CAR_MODEL_NAME = "car_model_name";
    public static final String CAR_MODEL_ID = "car_model_id";
    public static final String ISURL = "is_url";
    public final static String DATA = "data_html";
    /**
     * Values in this class mix styles: WEBURL is camelCase while most others are snake_case, so
     * code that retypes a key by hand must match the exact literal; using the constant avoids a
     * mismatch.
     */
    public static final String WEBURL = "webUrl";
    public static final String TITLE = "title";
    public static final String LON = "lon";
    public static final String LAT = "lat";
    public static final String CITY = "city";
    public static final String IS_USE_CHOOSE_LOCATION = "is_use_choose_location";
    public static final String MINE_PERSON_ELECTRICITY = "mine_person_electricity";
    public static final String SCAN_RULE = "SCHEME://app.example/HD";//二维码识别规则
    public static final String SCAN_CONTENT = "scanString";
    public static final String HAS_CAPTURE = "has_capture";
    public static final String FOUR_SHOP_NAME = "four_shoo_name";
    public static final String FOUR_SHOP_ID = "four_shop_id";
    public static final String VERIFY_STATUS = "verify_status";
    public static final String VERIFY_LICENSE = "verify_license";
    public static final String VERIFY_SUCCESS = "verify_success";
    public static final String HISTORY_CITY = "history_city";
    public static final String HISTORY = "history";
    public static final String DES_KEY = "YOUR_DES_KEY";
    /**
     * Not final, so this is shared mutable state starting at 1: any class can reassign it, and
     * every reader sees the current value rather than a compiled-in copy.
     */
    public static int loginOrShare = 1;
    /**
     * Same text as the Domain-Name header value on every LuZServices method; DOMAIN2 has no
     * matching header in that interface.
     */
    public static final String DOMAIN = "domain";
    public static final String DOMAIN2 = "domain_2";
    public static final String USERID = "userId";
    public static final String STATUS = "status";
    public static final String INDEX = "index";
    public static final String PREFIX = "prefix";
    public static final String OPERATIONTYPE = "operationType";
    public static final String SOURCETYPE = "sourceType";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String HANDOVERID = "handoverId";
    public static final String TCPHOST = "tcpHost";
    public static final String OUTTRADENO = "out_trade_no";
    public static final String AMOUNT = "amount";
    public static final String PARAMS = "params";
    public static final String ISIdCardExpired = "isIdCardExpired";
    public static final String ORDERTYPE = "orderType";
    public static final String SESSIONKEY = "sessionKey";
    public static final String FROM = "from";


}
