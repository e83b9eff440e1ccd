/* Stand-in for the Pgyer update SDK's UpdateManagerListener (not served here): update-check callbacks. */
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);

    void onNoUpdateAvailable();
}
