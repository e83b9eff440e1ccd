/* Stand-in for the app's backend: one helper account as the stand-in keeps it in memory. */
package com.sydalio.nhbbs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Account {
    public final long id;
    public String phone;
    /** Kept exactly as register/reset sent it (the app sends an MD5 hex). */
    public String password;
    public String name;
    public String headImg;
    /** 1 personal, 2 company / team owner, 3 team member. */
    public int type;
    /** Audit state: 1 not submitted, 2 under review, 3 approved, 4 rejected (checkResult says why). */
    public int flag = 1;
    public String checkResult;
    public boolean nhbAuth;
    public boolean infoCompleted;
    public int mallUserType;
    public double mallCommission;
    public boolean equipmentRepaired;
    public String idCardNo, idCardPic1, idCardPic2, orgCode, businessLicensePic, company;
    public String province, city, district, street, address;
    public Double longitude, latitude;
    public String deviceToken;
    /** Mall products (as seeded JSON text) already seen when the mall order list was last opened. */
    public final Set<String> seenProducts = new HashSet<>();
    private final Map<String, List<JsonObject>> records = new HashMap<>();

    Account(long id) {
        this.id = id;
    }

    /** The account's saved records of one kind ("services", "equipments", ...), in saving order. */
    public List<JsonObject> records(String kind) {
        List<JsonObject> list = records.get(kind);
        if (list == null) records.put(kind, list = new ArrayList<>());
        return list;
    }

    /** The account as the app's beans.Helper reads it; a text not set yet comes as "", as the app reads texts. */
    public JsonObject helper() {
        JsonObject h = new JsonObject();
        h.addProperty("id", id);
        h.addProperty("name", name);
        h.addProperty("phone", phone);
        h.addProperty("headImg", headImg);
        h.addProperty("type", type);
        h.addProperty("flag", flag);
        h.addProperty("checkResult", checkResult);
        h.addProperty("nhbAuth", nhbAuth);
        h.addProperty("mallUserType", mallUserType);
        h.addProperty("mallCommission", mallCommission);
        h.addProperty("equipmentRepaired", equipmentRepaired);
        h.addProperty("idCardNo", idCardNo);
        h.addProperty("idCardPic1", idCardPic1);
        h.addProperty("idCardPic2", idCardPic2);
        h.addProperty("orgCode", orgCode);
        h.addProperty("businessLicensePic", businessLicensePic);
        h.addProperty("province", province);
        h.addProperty("city", city);
        h.addProperty("district", district);
        h.addProperty("street", street);
        h.addProperty("address", address);
        for (Map.Entry<String, JsonElement> e : h.entrySet()) if (e.getValue().isJsonNull()) e.setValue(new JsonPrimitive(""));
        return h;
    }
}
