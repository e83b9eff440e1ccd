/*
 * Reads the last battery-change broadcast once and copies its level, scale, status, voltage and
 * temperature extras into a new BatteryInfo, remapping the status code on the way; any throwable
 * yields null instead of a partial result.
 */
package app.device.exec;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class BatteryReader {

    public static BatteryInfo readBatteryInfo(Context context) {
        BatteryInfo info = new BatteryInfo();
        try {
            int i;
            // Registering a null receiver does not listen for updates; it only returns the last
            // sticky broadcast for the filter, or null if there is none, in which case every field
            // stays -1.
            Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            if (batteryStatus != null) {
                info.level = batteryStatus.getIntExtra("level", -1);
                info.scale = batteryStatus.getIntExtra("scale", -1);
                int statusInt = batteryStatus.getIntExtra("status", -1);
                // Status is remapped: 1 becomes 0, 2 stays 2, 3 and 4 both become 1, 5 becomes 3;
                // any other value, including the -1 default, leaves status at -1.
                switch (statusInt) {
                    case 1:
                        info.status = 0;
                        break;
                    case 2:
                        info.status = 2;
                        break;
                    case 3:
                        i = 1;
                        info.status = i;
                        break;
                    case 4:
                        i = 1;
                        info.status = i;
                        break;
                    case 5:
                        i = 3;
                        info.status = i;
                        break;
                    default:
                        break;
                }
                info.voltage = batteryStatus.getIntExtra("voltage", -1);
                info.temperature = batteryStatus.getIntExtra("temperature", -1);
            }
        } catch (Throwable e) {
            // Callers must handle null here, which is distinct from the all -1 object returned
            // when no broadcast exists.
            return null;
        }
        return info;
    }
}
