/* Stand-in for the Pgyer update SDK's AppBean (not served here): a published build's download url. */
package com.pgyersdk.update.javabean;

public class AppBean {
    private String downloadURL;

    public AppBean(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
