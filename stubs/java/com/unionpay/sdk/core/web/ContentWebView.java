/* Stand-in for the UnionPay plug-in's web content view (not served): only the members its callers use. Loads nothing. */
package com.unionpay.sdk.core.web;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public class ContentWebView extends View {
    public ContentWebView(Context context, PageLoadListener listener) {
        super(context);
    }

    public void addUrlPrefix(String prefix) {
    }

    public void loadContent(String content) {
    }

    public interface PageLoadListener {
        void showLoading();

        void showWebContent();
    }

    public interface PageEventListener {
        void onResultJson(JSONObject json);

        void openDownloadUrl(String url);
    }
}
