/* Stand-in for the (unidentified) vendor HTTP helper that HttpRequest, RequestTask and UrlTask call (not served): sends nothing. */
package for_.if_.byte_;

import android.content.Context;

import java.util.Map;

final class NetworkHelper {

    static String encodeParams(Map<String, String> params) {
        return null;
    }

    static Object performRequest(Context context, HttpRequest request) {
        return null;
    }

    static Object fetchUrl(Context context, String url) {
        return null;
    }
}
