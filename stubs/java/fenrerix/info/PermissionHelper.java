/* Stand-in for the Alipay security SDK's permission check that NetworkInfoCollector calls (not served): asks the context. */
package fenrerix.info;

import android.content.Context;
import android.content.pm.PackageManager;

final class PermissionHelper {

    static boolean hasPermission(Context context, String permission) {
        return isPermissionGranted(context, permission);
    }

    static boolean isPermissionGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
