package com.evratix.baseproject.config;

import com.evratix.common.config.ApplicationConfig;

/**
 * Server addresses of the app. The domain is the setting "api.base.url" (as in HttpClientModule),
 * else ApplicationConfig.cur_path; the paths are named after their members.
 */
public class ApiConfig {

    /** The app's server, ending with "/". */
    public static final String APP_DOMAIN = domain();

    private static String domain() {
        String url = System.getProperty("api.base.url", ApplicationConfig.cur_path);
        return url.endsWith("/") ? url : url + "/";
    }

    /** Upload address of the diagnosis logs. */
    public static final String AUTO_UPLOAD_FEEDBACK = APP_DOMAIN + "auto_upload_feedback";

    /** Address of a personal photo, followed by its storage id. */
    public static final String PERSONAL_IMG_PATH_V2 = APP_DOMAIN + "personal_img_path_v2/";

    /* Patterns of the advert links that open a detail page: group 1 is the id (group 2 the post id). */
    public static final String ADVERT_DYNAMIC = "advert_dynamic/(\\d+)";
    public static final String ADVERT_INFO = "advert_info/(\\d+)";
    public static final String ADVERT_CIRCLE = "advert_circle/(\\d+)";
    public static final String ADVERT_POST = "advert_post/(\\d+)/(\\d+)";
    public static final String ADVERT_QUESTION = "advert_question/(\\d+)";
    public static final String ADVERT_QUESTION_TOPIC = "advert_question_topic/(\\d+)";
    public static final String ADVERT_ANSWER = "advert_answer/(\\d+)";
    public static final String ADVERT_TOPIC = "advert_topic/(\\d+)";

    /** Web pages (H5) of the app's server. */
    public static class H5ApiConfig {
        public static final String USER_AGREEMENT = APP_DOMAIN + "user_agreement";
        public static final String SERVICE_AGREEMENT = APP_DOMAIN + "service_agreement";
        public static final String PRIVACY_POLICY = APP_DOMAIN + "privacy_policy";
        public static final String FAQ = APP_DOMAIN + "faq";
        public static final String FIND_SN = APP_DOMAIN + "find_sn";
        public static final String INVITE_FRIENDS = APP_DOMAIN + "invite_friends";
        public static final String NEW_POINT = APP_DOMAIN + "new_point";
        public static final String NEW_POINT_ = APP_DOMAIN + "new_point_";
        /** Followed by the user id. */
        public static final String POINT_LIST = APP_DOMAIN + "point_list?uid=";
        /** Followed by the language. */
        public static final String HOW_TO_INSTALL = APP_DOMAIN + "how_to_install?lang=";
        /** Followed by the user name, "/uid/", the user id, "/rcode/" and the share code. */
        public static final String REWARDS = APP_DOMAIN + "rewards/";
        /** Followed by "/lang/". */
        public static final String APP_PATH_THIRD_SHAREURL = APP_DOMAIN + "app_path_third_shareurl";
    }
}
