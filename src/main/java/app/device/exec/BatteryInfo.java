/*
 * Holds one battery snapshot as five integers, each starting at -1 to mean not read, and renders
 * it either as a JSON object or as a readable debug string.
 */
package app.device.exec;

import org.json.JSONException;
import org.json.JSONObject;

public final class BatteryInfo {
    /**
     * These fields are package-private so BatteryReader, in the same package, fills them directly.
     */
    int level;
    int scale;
    int status;
    int voltage;
    int temperature;

    public BatteryInfo() {
        this.level = -1;
        this.scale = -1;
        this.status = -1;
        this.voltage = -1;
        this.temperature = -1;
    }

    public final JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        // If a put throws, the entries already added stay, and the partly filled object is still
        // returned.
        try {
            jsonObj.put("level", this.level);
            jsonObj.put("scale", this.scale);
            jsonObj.put("status", this.status);
            jsonObj.put("voltage", this.voltage);
            jsonObj.put("temperature", this.temperature);
        } catch (JSONException ignored) {
        }
        return jsonObj;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BatteryInfo{");
        sb.append("level=").append(this.level);
        sb.append(", scale=").append(this.scale);
        sb.append(", status=").append(this.status);
        sb.append(", voltage=").append(this.voltage);
        sb.append(", temperature=").append(this.temperature);
        sb.append("}");
        return sb.toString();
    }
}
