/*
 * Gson-mapped response envelope holding a code, message, data element and vote flag, plus static
 * helpers that pull the data member out of org.json objects.
 */
package com.sydalio.nhbbs.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sydalio.nhbbs.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIResult {

    /**
     * Starts at -1, and Gson keeps it when the key is absent, so a response lacking code is never
     * treated as success by isSuccess.
     */
    private int code = -1;
    private String msg;
    private JsonElement data;
    private int is_can_vote;

    private static final int RESULT_CODE_SUCCESS = 200;

    public APIResult() {

    };

    public boolean DataEmpty() {
        return this.data == null;
    }

    public boolean DataNotEmpty() {
        return this.data != null;
    }

    public JsonElement getData() {
        return data;
    }

    public String getDebugMsg() {
        return msg;
    }

    /**
     * A null argument throws NullPointerException from toString before parsing; the text is logged
     * first.
     */
    public static APIResult getResult(String jsonString) {
        LogUtil.log(jsonString.toString());
        return new Gson().fromJson(jsonString.toString(), APIResult.class);
    }
    /**
     * Returns null both when data is missing and when it is not an array, so callers cannot tell
     * these apart.
     */
    public static JSONArray getJSONArrayData(JSONObject jsonString) {
        try {
            return jsonString.getJSONArray("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
    public static JSONObject getJSONObjectData(JSONObject jsonString) {
        try {
            return jsonString.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    public int getCode() {
        return code;
    }
    public int getis_can_vote (){
        return is_can_vote;
    }

    public boolean isSuccess() {
        return code == RESULT_CODE_SUCCESS;
    }




}
