package app.ui.view;

import java.util.List;

/**
 * App-wide configuration. The backend address is a setting: System property "app.base.url", read at
 * each use (default: the backend stand-in on this machine). Every other address the app names (web
 * pages, IM) is built from it, so all traffic stays on this machine.
 */
public final class AdConfig {

    public static final boolean DEBUG = false;

    public static final String WECHAT_APP_ID = "wx0000000000000000";
    public static final String WeChatAppId = WECHAT_APP_ID;
    public static final String QQ_APP_ID = "0";
    public static final String AUTH_SDK_INFO = "";
    public static final String CSJ_APP_ID = "0";
    public static final String CSJ_AD_ID = "0";
    public static final int CSJ_WEIGHT = 0;
    public static final String GDT_APP_ID = "0";
    public static final String TENCENT_AD_ID = "0";
    public static final int GDT_WEIGHT = 0;
    public static final String CONTACT_EMAIL = "support@localhost";

    public static final String IM_API_ADDRESS = getBaseUrl() + "im/api";
    public static final String IM_WS_ADDRESS = getBaseUrl().replaceFirst("^http", "ws") + "im/ws";

    public static final String USER_AGREEMENT = page("agreement");
    public static final String USER_AGREEMENT_URL = USER_AGREEMENT;
    public static final String PRIVACY_POLICY = page("privacy");
    public static final String PRIVACY_POLICY_URL = PRIVACY_POLICY;
    public static final String deregisterAgreementRoute = page("deregister-agreement");
    public static final String VIP_ORDER = page("vip-order");
    public static final String VIP_SERVICE_AGREEMENT = page("vip-agreement");
    public static final String VIP_RENEWAL_SERVICE_AGREEMENT = page("vip-renewal-agreement");
    public static final String RECHARGE = page("recharge");
    public static final String RECOVERY_ORDER = page("recovery-order");
    public static final String PET_MALL = page("pet-mall");
    public static final String PET_REVIVE_HELP = page("pet-revive-help");
    public static final String LOVE_SIGN = page("love-sign");
    public static final String LOVE_CIRCLE_HELP = page("love-circle-help");
    public static final String LOVE_CIRCLE_TERMS = page("love-circle-terms");
    public static final String LOVE_CIRCLE_STICK_ON_TOP_ORDER = page("love-circle-top-order");
    public static final String RANKING_GIFT_HELP = page("ranking-gift-help");
    public static final String HELP_URL = page("ranking-help");
    public static final String TRANSPIC_HELP_URL = page("desktop-image-help");
    public static final String qrContent = page("download");

    /** Words the chat warns about; none until the server hands a list over. */
    public static List<String> chatRiskWords;

    private AdConfig() {
    }

    /** The backend's base URL, ending in "/", as set now. */
    public static String getBaseUrl() {
        String url = System.getProperty("app.base.url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    private static String page(String route) {
        return getBaseUrl() + "h5/" + route;
    }

    public static String getAppKey() {
        return "0";
    }

    public static String getChannel() {
        return DEBUG ? "debug" : "release";
    }

    /** The realtime channel uses TLS and the standard ports only where the backend setting is served over TLS. */
    public static boolean isProductionEnv() {
        return !DEBUG && getBaseUrl().startsWith("https:");
    }

    public static boolean isStagingEnv() {
        return false;
    }

    public static boolean isFirstStyle() {
        return true;
    }

    public static boolean isSecondStyle() {
        return false;
    }
}
