/*
 * Works like RequestTask but for a URL string: doInBackground hands the first string and the
 * Context to NetworkHelper.fetchUrl and returns its result, or null with no arguments. The empty
 * hooks leave the stored callback unused.
 */
package for_.if_.byte_;

import android.content.Context;
import android.os.AsyncTask;

final class UrlTask extends AsyncTask {
	private Callback callback;
	private Context context;

	public UrlTask(Callback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		String[] requests = (String[]) params;
		if (requests != null && requests.length != 0) {
			return NetworkHelper.fetchUrl(context, requests[0]);
		} else {
			return null;
		}
	}

	@Override
	protected final void onPreExecute() {

	}

	@Override
	protected final void onPostExecute(Object s) {

	}
}
