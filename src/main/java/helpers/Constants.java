/*
 * Holds shared constants: action strings for intents, a default coordinate pair, paging values,
 * and view-type codes for a list that mixes items, ads and a loading row.
 */
package helpers;

public class Constants {

    /**
     * Every action string shares one package-style prefix followed by its own constant name, so
     * each action stays distinct.
     */
    public static final String INTENT_CLOSE_APP = "com.dolemlabs.pleplem.INTENT_CLOSE_APP";
    public static final String INTENT_SIGNED_IN = "com.dolemlabs.pleplem.INTENT_SIGNED_IN";
    public static final String INTENT_SIGNED_OUT = "com.dolemlabs.pleplem.INTENT_SIGNED_OUT";
    public static final String INTENT_SIGNED_OUT_ERR = "com.dolemlabs.pleplem.INTENT_SIGNED_OUT_ERR";
    public static final String INTENT_LAUNCH_SCANNER = "com.dolemlabs.pleplem.INTENT_LAUNCH_SCANNER";
    public static final String INTENT_SCAN_ADDED = "com.dolemlabs.pleplem.INTENT_SCAN_ADDED";
    public static final String INTENT_CLEAN_SCAN = "com.dolemlabs.pleplem.INTENT_CLEAN_SCAN";
    public static final String INTENT_FIREBASE_CM_TOKEN_REFRESHED = "com.dolemlabs.pleplem.INTENT_FIREBASE_CM_TOKEN_REFRESHED";
    public static final String INTENT_NEEDS_CLEAN = "com.dolemlabs.pleplem.INTENT_NEEDS_CLEAN";


    public static final String AUTH_TOKEN = "YOUR_AUTH_TOKEN";

    /**
     * Boxed Double rather than double, so these auto-unbox wherever a primitive is needed.
     */
    public static final Double DEFAULT_LAT = -31.39296;
    public static final Double DEFAULT_LNG = -58.02089;

    /**
     * Page numbering starts at 1, not 0; PER_PAGE_NEWS sets how many news items one page holds.
     */
    public static final int FIRST_PAGE = 1;
    public static final int PER_PAGE_NEWS = 10;
    /**
     * The three item-type codes are distinct ints from 0 to 2, so code can switch on them.
     */
    public static final int ITEM_TYPE_ITEM = 0;
    public static final int ITEM_TYPE_AD = 1;
    public static final int ITEM_TYPE_LOADING = 2;
}
