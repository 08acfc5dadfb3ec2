/*
 * Holds the server base URLs and every API endpoint as string constants. Private host names and a
 * scheme feed two public base URLs, and HttpURL appends one path to the API base for each
 * endpoint, so the host and scheme are set in one place.
 */
package com.cyvatix.common.util;

public class Constans {
    /**
     * The host constants are private, so other code reaches them only through the two public base
     * URLs.
     */
    private static final String TEST_REALM_API_NAME = "203.0.113.10:8086";
    private static final String TEST_REALM_IMAGE_NAME = "image.test-carapp.example";
    private static final String FORMAL_REALM_API_NAME = "api.carapp.example";
    private static final String FORMAL_REALM_IMAGE_NAME = "image.carapp.example";
    /**
     * Used only by REQUEST_API_URL; the image base URL writes its scheme out literally.
     */
    private static final String PROTOCOL = "https";

    /**
     * Every part is a compile-time constant, so this and each HttpURL value is a constant
     * expression that javac inlines into calling classes; callers in other modules must be
     * recompiled to see a changed host.
     */
    public static final String REQUEST_API_URL = PROTOCOL + "://" + FORMAL_REALM_API_NAME;
    /**
     * Pairs the formal image host with a literal http scheme, so changing PROTOCOL leaves image
     * URLs untouched.
     */
    public static final String REQUEST_IMAGE_URL = "http://" + FORMAL_REALM_IMAGE_NAME;

    /**
     * An inner class used only as a namespace; its fields are constant expressions, which Java
     * allows in inner classes, so callers read Constans.HttpURL.LOGIN with no instance.
     */
    public class HttpURL {

        /**
         * Each value is the API base followed by a path; LOGIN, for example, is PROTOCOL, "://",
         * the formal API host and then "/login/index".
         */
        public static final String LOGIN = REQUEST_API_URL +"/login/index";
        public static final String SEND_SMS = REQUEST_API_URL + "/login/sendsms";
        public static final String MAIN_BRAND = REQUEST_API_URL + "/index/brandlist";
        public static final String CITY_LIST = REQUEST_API_URL + "/index/city";
        public static final String MAIN_BANNER = REQUEST_API_URL + "/index/ad";
        public static final String MAIN_NEWS_LIST = REQUEST_API_URL + "/index/newslist";
        public static final String MAIN_NEW_CAR_LIST = REQUEST_API_URL + "/car/list";
        /**
         * UPDATE_APK further down resolves to this same URL.
         */
        public static final String CHECK_VERSION = REQUEST_API_URL + "/index/version";
        public static final String GET_PATTENER_URL = REQUEST_API_URL + "/user/share";
        public static final String MESSAGE_LIST = REQUEST_API_URL + "/user/message";
        public static final String COMMIT_PHONE = REQUEST_API_URL + "/commit/phone";
        public static final String GET_BRAND_LIST = REQUEST_API_URL + "/car/brandlist";
        public static final String GET_ORDER = REQUEST_API_URL + "/user/orders";
        public static final String GET_DATA = REQUEST_API_URL + "/user/my";


        /**
         * The three profile-edit endpoints each target a single user field under /user.
         */
        public static final String EDIT_NAME = REQUEST_API_URL + "/user/nickname";
        public static final String EDIT_SEX = REQUEST_API_URL + "/user/sex";
        public static final String EDIT_BRITHDAY = REQUEST_API_URL + "/user/birthday";

        public static final String BUY_CAR_PLAN = REQUEST_API_URL + "/car/carplan";

        public static final String APPOINTMENT_CAR = REQUEST_API_URL + "/user/reservations";

        public static final String WEIZHANG = REQUEST_API_URL + "/user/weizhang";

        public static final String LIKE_CAR = REQUEST_API_URL + "/user/cars";

        public static final String LIKE_AND_CANCEL = REQUEST_API_URL + "/user/attention";

        public static final String UPDATE_EDITMSG = REQUEST_API_URL + "/user/editmsg";


        /**
         * The maintenance paths share the /carmaintenance prefix; the car-wash group below mirrors
         * them with list, detail, setdetail, cancel and add under /carwash.
         */
        public static final String BAOYANG_LIST = REQUEST_API_URL + "/carmaintenance/list";

        public static final String YUYUE_BAOYANG_DETAIL = REQUEST_API_URL + "/carmaintenance/detail";

        public static final String CANCEL_BAOYANG = REQUEST_API_URL + "/carmaintenance/cancel";

        public static final String COMMIT_BAOYANG = REQUEST_API_URL + "/carmaintenance/add";

        public static final String BAOYANG_INFO = REQUEST_API_URL + "/carmaintenance/setdetail";

        /**
         * The contact-info group uses add, list and edit under /contactinfos.
         */
        public static final String PERSON_ADD = REQUEST_API_URL + "/contactinfos/add";

        public static final String PERSON_LIST = REQUEST_API_URL + "/contactinfos/list";

        public static final String PERSON_SET = REQUEST_API_URL + "/contactinfos/edit";

        /**
         * The /mycar group is list, add, del and setdefault; setdefault is defined at the end of
         * the class.
         */
        public static final String MINE_CAR = REQUEST_API_URL + "/mycar/list";

        public static final String CAR_BIND = REQUEST_API_URL + "/mycar/add";

        public static final String SUBMIT_FEEDBACK = REQUEST_API_URL + "/user/feedback";

        /**
         * This path sits under /login, not under /car.
         */
        public static final String CAR_CONSULT = REQUEST_API_URL + "/login/reserve";

        public static final String CAR_DELECTED = REQUEST_API_URL + "/mycar/del";

        public static final String SPACE_LIST = REQUEST_API_URL + "/store/list";

        /**
         * The four CAR_*_TAG endpoints all sit under /car.
         */
        public static final String CAR_TYPE_TAG = REQUEST_API_URL + "/car/carmodel";

        public static final String CAR_PRICE_TAG = REQUEST_API_URL + "/car/pricemodel";

        public static final String CAR_FIRST_PRICE_TAG = REQUEST_API_URL + "/car/downpaymentlist";

        public static final String CAR_MONTH_PRICE_TAG = REQUEST_API_URL + "/car/monthlyrepayment";

        public static final String UPDATE_APK = REQUEST_API_URL + "/index/version";

        public static final String XIEYI = REQUEST_API_URL + "/index/publicinformation";


        public static final String CAR_INFO = REQUEST_API_URL + "/car/carinfo";

        public static final String INTRODUCE = REQUEST_API_URL + "/index/introduce";

        public static final String CHEXIAN = REQUEST_API_URL + "/insurance/adinsurance";

        public static final String RUSH_LIST = REQUEST_API_URL + "/carwash/list";

        public static final String RUSH_INFO = REQUEST_API_URL + "/carwash/setdetail";

        public static final String CANCEL_RUSH = REQUEST_API_URL + "/carwash/cancel";

        public static final String COMMIT_RUSH = REQUEST_API_URL + "/carwash/add";

        public static final String YUYUE_RUSH_DETAIL = REQUEST_API_URL + "/carwash/detail";

        public static final String SETCAR_NORMAL = REQUEST_API_URL + "/mycar/setdefault";

    }
}
