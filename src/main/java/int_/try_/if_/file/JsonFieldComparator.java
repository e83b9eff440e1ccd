/*
 * Orders JSONObjects in ascending order by a long field whose name is set with setKey before
 * sorting. If either object lacks a readable long value for that key, the pair compares as equal.
 */
package int_.try_.if_.file;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonFieldComparator — compares JSON objects by a named long field.
 */
public class JsonFieldComparator implements Comparator<JSONObject> {
    private String key;

    public void setKey(String k) {
        key = k;
    }

    @Override
    public int compare(JSONObject obj1, JSONObject obj2) {
        try {
            long v1 = obj1.getLong(key);
            long v2 = obj2.getLong(key);
            return Long.compare(v1, v2);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return 0;
        }
    }
}
