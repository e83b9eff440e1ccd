/* Stand-in for the Umeng common SDK's send-block store sdk.internal.core.stats.diagnostics.OpenRulesView (not served): never blocked. */
package sdk.internal.core.stats.diagnostics;

import android.content.Context;

public class OpenRulesView {
    public static OpenRulesView create(Context context) {
        return new OpenRulesView();
    }

    public boolean isBlocked() {
        return false;
    }
}
