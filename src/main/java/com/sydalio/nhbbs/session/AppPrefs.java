/*
 * Stores and reads the app's saved session and settings values through the one PublicPrefs store,
 * with one fixed key per value. Plain strings, numbers and flags go straight to the store. Bean
 * objects such as Login, InitData or Statistic are turned into JSON text with Gson when written
 * and parsed back into a new object when read. Object getters return null when nothing is stored
 * under their key, flag getters return false and number getters return 0. Object setters ignore a
 * null argument, so a stored object is removed only through its clear method. Every write and
 * removal is committed before the call returns.
 */
package com.sydalio.nhbbs.session;

import android.content.Context;

import com.google.gson.Gson;
import com.sydalio.nhbbs.beans.InitData;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.beans.MallTrade;
import com.sydalio.nhbbs.beans.MyCenter;
import com.sydalio.nhbbs.beans.NowLoc;
import com.sydalio.nhbbs.beans.QuickCity;
import com.sydalio.nhbbs.beans.Statistic;

public class AppPrefs {

    /**
     * These strings are the keys in the shared file, so changing one leaves values saved under the
     * old string unreachable. Statistic and chart statistic use separate keys, and so do the
     * location and the search city, even though each pair holds the same type.
     */
    private static final String AMAP_LOCATION_KEY = "AMAP_LOCATION_BS_5_5";
    private static final String APP_TOKEN_KEY = "app_token";
    private static final String CHART_STATISTIC_KEY = "CHART4_BS_6_21";
    private static final String CITY_KEY = "CITY_BS_5_15";
    private static final String CROP_TYPE_KEY = "crop_type";
    private static final String FIRST_PAGE_SELECT_KEY = "frist_page_selet_bs";
    private static final String HELPER_FLAG_KEY = "helperFlag";
    private static final String INIT_DATA_KEY = "INITDATA_BS_5_25";
    private static final String IS_FIRST_KEY = "IS_FIRST_BS_6_13";
    private static final String IS_LOGIN_KEY = "IS_LOGIN_BS_USER_6_13";
    private static final String IS_MARK_KEY = "is_mark_bs_5_2";
    private static final String IS_ONE_KEY = "IS_ONE_BS_6_13";
    private static final String MALL_ORDER_KEY = "mallorder";
    private static final String MAPPING_NAME_KEY = "mapping_name";
    private static final String MAPPING_PHONE_KEY = "mapping_phone";
    private static final String MY_CENTER_KEY = "mycenter";
    private static final String NAME_KEY = "NAME_BS_5_2";
    private static final String ORDER_ID_KEY = "order_id";
    private static final String PHONE_KEY = "phone";
    private static final String QUICK_CITY_KEY = "QUICK_CITY_BS_5_22";
    private static final String REGISTER_KEY = "register_7_20";
    private static final String SEARCH_CITY_KEY = "SEARCH_CITY";
    private static final String SPELL_NAME_KEY = "spell_name";
    private static final String STATISTIC_KEY = "STATISTIC_BS_6_21";
    private static final String USER_KEY = "USER_BS_2017_5_2";

    /**
     * Removes only the stored Login JSON. The flag read by isLogin is left as it was and is reset
     * on its own through setLoginFlag.
     */
    public static void clearUser(Context context) {
        PublicPrefs.getInstance(context).remove(USER_KEY);
    }

    public static QuickCity getQuickCity(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        // getString gives null when the key was never written or has been cleared, so the method
        // returns null without calling Gson. Stored text that Gson cannot parse as a QuickCity
        // makes fromJson throw instead.
        if (null != publicPrefs.getString(QUICK_CITY_KEY))
            return new Gson().fromJson(publicPrefs.getString(QUICK_CITY_KEY), QuickCity.class);
        return null;
    }

    public static void setPhone(Context context, String phone) {
        PublicPrefs.getInstance(context).putString(PHONE_KEY, phone);
    }

    public static MallTrade getMallTrade(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        // Same pattern as the other object getters: null when nothing is stored, otherwise a new
        // MallTrade parsed from the saved JSON.
        if (null != publicPrefs.getString(MALL_ORDER_KEY)) {
            return new Gson().fromJson(publicPrefs.getString(MALL_ORDER_KEY), MallTrade.class);
        }
        return null;
    }

    /**
     * Reads REGISTER_KEY, the key written by setRegister, and not the key written by
     * setFirstPageSelect, which getFirstPageSelectValue reads.
     */
    public static String getFirstPageSelect(Context context) {
        return PublicPrefs.getInstance(context).getString(REGISTER_KEY);
    }

    public static String getMappingName(Context context) {
        return PublicPrefs.getInstance(context).getString(MAPPING_NAME_KEY);
    }

    /**
     * Reads SEARCH_CITY_KEY, which is kept apart from the NowLoc saved by setAmapLocation, so the
     * two locations can differ.
     */
    public static NowLoc getSearchCity(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != publicPrefs.getString(SEARCH_CITY_KEY))
            return new Gson().fromJson(publicPrefs.getString(SEARCH_CITY_KEY), NowLoc.class);
        return null;
    }

    public static String getSpellName(Context context) {
        return PublicPrefs.getInstance(context).getString(SPELL_NAME_KEY);
    }

    public static void clearChart(Context context) {
        PublicPrefs.getInstance(context).remove(CHART_STATISTIC_KEY);
    }

    /**
     * Stored as a long. getOrderId returns 0 when nothing was saved, so an id of 0 reads the same
     * as no id.
     */
    public static void setOrderId(Context context, long id) {
        PublicPrefs.getInstance(context).putLong(ORDER_ID_KEY, id);
    }

    public static void clearAmapLocation(Context context) {
        PublicPrefs.getInstance(context).remove(AMAP_LOCATION_KEY);
    }

    public static String getMappingPhone(Context context) {
        return PublicPrefs.getInstance(context).getString(MAPPING_PHONE_KEY);
    }

    public static void clearStatistic(Context context) {
        PublicPrefs.getInstance(context).remove(STATISTIC_KEY);
    }

    /**
     * Parses the copy saved by setStatistic. The chart copy under CHART_STATISTIC_KEY is read by
     * getChartStatistic and is not affected by this one.
     */
    public static Statistic getStatistic(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != publicPrefs.getString(STATISTIC_KEY))
            return new Gson().fromJson(publicPrefs.getString(STATISTIC_KEY), Statistic.class);
        return null;
    }

    /**
     * Returns a new Login built from the JSON saved by setLogin, or null after clearUser or before
     * any login was saved.
     */
    public static Login getLogin(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != publicPrefs.getString(USER_KEY))
            return new Gson().fromJson(publicPrefs.getString(USER_KEY), Login.class);
        return null;
    }

    public static void setAppToken(Context context, String token) {
        PublicPrefs.getInstance(context).putString(APP_TOKEN_KEY, token);
    }

    public static MyCenter getMyCenter(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != publicPrefs.getString(MY_CENTER_KEY))
            return new Gson().fromJson(publicPrefs.getString(MY_CENTER_KEY), MyCenter.class);
        return null;
    }

    public static void setMappingPhone(Context context, String mappingPhone) {
        PublicPrefs.getInstance(context).putString(MAPPING_PHONE_KEY, mappingPhone);
    }

    public static void clearFirstPageSelect(Context context) {
        PublicPrefs.getInstance(context).remove(FIRST_PAGE_SELECT_KEY);
    }

    public static void setOneFlag(Context context, boolean isOne) {
        PublicPrefs.getInstance(context).putBoolean(IS_ONE_KEY, isOne);
    }

    public static String getName(Context context) {
        return PublicPrefs.getInstance(context).getString(NAME_KEY);
    }

    public static void clearInitData(Context context) {
        PublicPrefs.getInstance(context).remove(INIT_DATA_KEY);
    }

    /**
     * Reads the value written by setFirstPageSelect and removed by clearFirstPageSelect.
     */
    public static String getFirstPageSelectValue(Context context) {
        return PublicPrefs.getInstance(context).getString(FIRST_PAGE_SELECT_KEY);
    }

    public static void setFirstPageSelect(Context context, String firstPageSelect) {
        PublicPrefs.getInstance(context).putString(FIRST_PAGE_SELECT_KEY, firstPageSelect);
    }

    public static void clearMappingName(Context context) {
        PublicPrefs.getInstance(context).remove(MAPPING_NAME_KEY);
    }

    public static void clearMappingPhone(Context context) {
        PublicPrefs.getInstance(context).remove(MAPPING_PHONE_KEY);
    }

    /**
     * Defaults to false, so on a fresh install this reads false until setFirst(context, true) has
     * been stored.
     */
    public static boolean isFirst(Context context) {
        return PublicPrefs.getInstance(context).getBooleanOrDefault(IS_FIRST_KEY, false);
    }

    public static void clearMyCenter(Context context) {
        PublicPrefs.getInstance(context).remove(MY_CENTER_KEY);
    }

    /**
     * Reads only the boolean flag, which is set by setLoginFlag on its own and is not derived from
     * whether a Login object is stored.
     */
    public static boolean isLogin(Context context) {
        return PublicPrefs.getInstance(context).getBooleanOrDefault(IS_LOGIN_KEY, false);
    }

    public static void clearQuickCity(Context context) {
        PublicPrefs.getInstance(context).remove(QUICK_CITY_KEY);
    }

    public static long getOrderId(Context context) {
        return PublicPrefs.getInstance(context).getLong(ORDER_ID_KEY);
    }

    public static boolean isMark(Context context) {
        return PublicPrefs.getInstance(context).getBooleanOrDefault(IS_MARK_KEY, false);
    }

    public static void clearSearchCity(Context context) {
        PublicPrefs.getInstance(context).remove(SEARCH_CITY_KEY);
    }

    public static void setName(Context context, String name) {
        PublicPrefs.getInstance(context).putString(NAME_KEY, name);
    }

    public static String getPhone(Context context) {
        return PublicPrefs.getInstance(context).getString(PHONE_KEY);
    }

    public static boolean isOne(Context context) {
        return PublicPrefs.getInstance(context).getBooleanOrDefault(IS_ONE_KEY, false);
    }

    public static InitData getInitData(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != publicPrefs.getString(INIT_DATA_KEY)) {
            return new Gson().fromJson(publicPrefs.getString(INIT_DATA_KEY), InitData.class);
        }
        return null;
    }

    public static void setSpellName(Context context, String spellName) {
        PublicPrefs.getInstance(context).putString(SPELL_NAME_KEY, spellName);
    }

    /**
     * A null mallTrade writes nothing, so the previously saved order stays in place.
     */
    public static void setMallTrade(Context context, MallTrade mallTrade) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != mallTrade) {
            publicPrefs.putString(MALL_ORDER_KEY, new Gson().toJson(mallTrade));
        }
    }

    public static void setMark(Context context, boolean isMark) {
        PublicPrefs.getInstance(context).putBoolean(IS_MARK_KEY, isMark);
    }

    public static String getAppToken(Context context) {
        return PublicPrefs.getInstance(context).getString(APP_TOKEN_KEY);
    }

    public static String getCropType(Context context) {
        return PublicPrefs.getInstance(context).getString(CROP_TYPE_KEY);
    }

    public static void setCropType(Context context, String cropType) {
        PublicPrefs.getInstance(context).putString(CROP_TYPE_KEY, cropType);
    }

    /**
     * Returns 0 when the key is absent. For example, after setHelperFlag(context, 3) this returns
     * 3; before any call, or after the key is removed, it returns 0.
     */
    public static int getHelperFlag(Context context) {
        return PublicPrefs.getInstance(context).getInt(HELPER_FLAG_KEY);
    }

    public static void setRegister(Context context, String register) {
        PublicPrefs.getInstance(context).putString(REGISTER_KEY, register);
    }

    public static void setMappingName(Context context, String mappingName) {
        PublicPrefs.getInstance(context).putString(MAPPING_NAME_KEY, mappingName);
    }

    /**
     * Same as getStatistic but reads the separate chart copy saved by setChartStatistic.
     */
    public static Statistic getChartStatistic(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != publicPrefs.getString(CHART_STATISTIC_KEY)) {
            return new Gson().fromJson(publicPrefs.getString(CHART_STATISTIC_KEY), Statistic.class);
        }
        return null;
    }

    public static void setLoginFlag(Context context, boolean isLogin) {
        PublicPrefs.getInstance(context).putBoolean(IS_LOGIN_KEY, isLogin);
    }

    public static void setFirst(Context context, boolean isFirst) {
        PublicPrefs.getInstance(context).putBoolean(IS_FIRST_KEY, isFirst);
    }

    /**
     * The object is stored as JSON text, so a later getStatistic returns a new, equal object
     * rather than this instance. A null statistic writes nothing.
     */
    public static void setStatistic(Context context, Statistic statistic) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != statistic) {
            publicPrefs.putString(STATISTIC_KEY, new Gson().toJson(statistic));
        }
    }

    public static void setAmapLocation(Context context, NowLoc amapLocation) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != amapLocation) {
            publicPrefs.putString(AMAP_LOCATION_KEY, new Gson().toJson(amapLocation));
        }
    }

    public static void setSearchCity(Context context, NowLoc city) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != city) {
            publicPrefs.putString(SEARCH_CITY_KEY, new Gson().toJson(city));
        }
    }

    public static NowLoc getAmapLocation(Context context) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != publicPrefs.getString(AMAP_LOCATION_KEY)) {
            return new Gson().fromJson(publicPrefs.getString(AMAP_LOCATION_KEY), NowLoc.class);
        }
        return null;
    }

    public static void setHelperFlag(Context context, int HelperFlag) {
        PublicPrefs.getInstance(context).putInt(HELPER_FLAG_KEY, HelperFlag);
    }

    /**
     * Saves the whole Login as JSON under USER_KEY. A null login leaves the old one stored, and
     * the login flag is not changed here.
     */
    public static void setLogin(Context context, Login login) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != login) {
            publicPrefs.putString(USER_KEY, new Gson().toJson(login));
        }
    }

    public static void setMyCenter(Context context, MyCenter myCenter) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != myCenter) {
            publicPrefs.putString(MY_CENTER_KEY, new Gson().toJson(myCenter));
        }

    }

    public static void setQuickCity(Context context, QuickCity quickCity) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != quickCity) {
            publicPrefs.putString(QUICK_CITY_KEY, new Gson().toJson(quickCity));
        }
    }

    /**
     * A null initData writes nothing. To drop the saved data, clearInitData removes the key.
     */
    public static void setInitData(Context context, InitData initData) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != initData) {
            publicPrefs.putString(INIT_DATA_KEY, new Gson().toJson(initData));
        }
    }

    public static void setChartStatistic(Context context, Statistic statistic) {
        PublicPrefs publicPrefs = PublicPrefs.getInstance(context);
        if (null != statistic) {
            publicPrefs.putString(CHART_STATISTIC_KEY, new Gson().toJson(statistic));
        }
    }
}
