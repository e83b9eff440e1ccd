/*
 * Maps a bank name to two resources: a logo drawable and a card background drawable that is blue,
 * green or red. A static initializer fills both maps from the same sixteen name constants, so a
 * name has either both entries or neither. bankIconId and bankBackGroundId each scan their map for
 * an equal key and fall back to a default when nothing matches. getBankNameList builds a fresh
 * sixteen-entry name list on each call.
 */
package com.sydalio.nhbbs.utils;

import com.sydalio.nhbbs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BankIconUtils {


    private static final String bank2 = "";
    private static final String bank1 = "";
    private static final String bank4 = "";
    private static final String bank3 = "";
    private static final String bank6 = "";
    /**
     * Background paired with bank1; each porcessN is the background for bankN, and several banks
     * share the same blue, green or red card.
     */
    private static final int porcess1 = R.drawable.pic_bankcard_blue;
    private static final int porcess2 = R.drawable.pic_bankcard_green;
    private static final String bank5 = "";
    private static final int porcess3 = R.drawable.pic_bankcard_red;
    private static final String bank8 = "";
    private static final int porcess4 = R.drawable.pic_bankcard_blue;
    private static final int porcess5 = R.drawable.pic_bankcard_red;
    private static final String bank7 = "";
    private static final String bank12 = "";
    private static final String bank10 = "";
    private static final int porcess6 = R.drawable.pic_bankcard_blue;
    private static final String bank11 = "";
    private static final String bank14 = "";
    private static final int porcess7 = R.drawable.pic_bankcard_green;
    private static final String bank13 = "";
    private static final int porcess8 = R.drawable.pic_bankcard_blue;
    private static final int porcess9 = R.drawable.pic_bankcard_blue;
    private static final int porcess10 = R.drawable.pic_bankcard_red;
    private static final int porcess11 = R.drawable.pic_bankcard_green;
    private static final int porcess12 = R.drawable.pic_bankcard_red;
    private static final int porcess13 = R.drawable.pic_bankcard_red;
    private static final String bank16 = "";
    private static final int porcess14 = R.drawable.pic_bankcard_red;
    private static final int porcess15 = R.drawable.pic_bankcard_red;
    private static final String bank9 = "";
    private static final String bank15 = "";
    private static final int porcess16 = R.drawable.pic_bankcard_blue;
    /**
     * Name to logo drawable; filled once in the static block and only read afterwards.
     */
    private static final Map<String,Integer> bankHashMap = new HashMap<>();
    /**
     * Name to card background drawable, keyed by the same constants as bankHashMap.
     */
    private static final Map<String,Integer> porcessHashMap = new HashMap<>();

    static {
        // HashMap.put replaces the value on an equal key, so if any two name constants are equal,
        // the later put wins in both maps.
        porcessHashMap.put(bank1, porcess1);
        porcessHashMap.put(bank2, porcess2);
        porcessHashMap.put(bank3, porcess3);
        porcessHashMap.put(bank4, porcess4);
        porcessHashMap.put(bank5, porcess5);
        porcessHashMap.put(bank6, porcess6);
        porcessHashMap.put(bank7, porcess7);
        porcessHashMap.put(bank8, porcess8);
        porcessHashMap.put(bank9, porcess9);
        porcessHashMap.put(bank10, porcess10);
        porcessHashMap.put(bank11, porcess11);
        porcessHashMap.put(bank12, porcess12);
        porcessHashMap.put(bank13, porcess13);
        porcessHashMap.put(bank14, porcess14);
        porcessHashMap.put(bank15, porcess15);
        porcessHashMap.put(bank16, porcess16);
        bankHashMap.put(bank1, R.drawable.bank1);
        bankHashMap.put(bank2, R.drawable.bank2);
        bankHashMap.put(bank3, R.drawable.bank3);
        bankHashMap.put(bank4, R.drawable.bank4);
        bankHashMap.put(bank5, R.drawable.bank5);
        bankHashMap.put(bank6, R.drawable.bank6);
        bankHashMap.put(bank7, R.drawable.bank7);
        bankHashMap.put(bank8, R.drawable.bank8);
        bankHashMap.put(bank9, R.drawable.bank9);
        bankHashMap.put(bank10, R.drawable.bank10);
        bankHashMap.put(bank11, R.drawable.bank11);
        bankHashMap.put(bank12, R.drawable.bank12);
        bankHashMap.put(bank13, R.drawable.bank13);
        bankHashMap.put(bank14, R.drawable.bank14);
        bankHashMap.put(bank15, R.drawable.bank15);
        // bank16 is given the bank99 logo, the same drawable that bankIconId returns for an
        // unknown name.
        bankHashMap.put(bank16, R.drawable.bank99);
    }

    /**
     * 取得银行图标
     */
    public static int bankIconId(String name) {
        // Walks every entry comparing with key.equals(name), so a null name matches nothing and
        // reaches the default instead of throwing; the scan covers at most sixteen entries.
        for (Map.Entry<String, Integer> stringIntegerEntry : bankHashMap.entrySet()) {
            if (stringIntegerEntry.getKey().equals(name)) {
                return stringIntegerEntry.getValue();
            }
        }
        // Default logo for a name not in the map.
        return R.drawable.bank99;
    }

    /**
     * 取得银行背景颜色
     */
    public static int bankBackGroundId(String name) {
        // Same linear scan as bankIconId, over the background map.
        for (Map.Entry<String, Integer> stringIntegerEntry : porcessHashMap.entrySet()) {
            if (stringIntegerEntry.getKey().equals(name)) {
                return stringIntegerEntry.getValue();
            }
        }
        // The fallback is a color resource while matched entries are drawables, so a caller may
        // receive either kind of id.
        return R.color.bank99;
    }

    /**
     * 取得银行名称
     *
     * @return ：银行名称
     */
    public static ArrayList<String> getBankNameList() {
        // A new list is built on every call, so callers can change it without affecting later
        // calls or the maps.
        ArrayList<String> bankNameList = new ArrayList<>();
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        bankNameList.add("");
        return bankNameList;
    }
}
