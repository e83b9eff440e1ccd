/*
 * Runs one HttpRequest off the UI thread: doInBackground passes the first request and the stored
 * Context to NetworkHelper.performRequest and returns its result, or null when no requests are
 * given. Any requests after the first are ignored, and both hooks are empty, so the callback is
 * stored but never invoked.
 */
package for_.if_.byte_;

import android.content.Context;
import android.os.AsyncTask;

final class RequestTask extends AsyncTask {
    private Callback callback;
    private Context context;

    public RequestTask(Context context, Callback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        HttpRequest[] requests = (HttpRequest[]) params;
        if (requests != null && requests.length != 0) {
            return NetworkHelper.performRequest(context,requests[0]);
        } else {
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object s) {
    }
}
