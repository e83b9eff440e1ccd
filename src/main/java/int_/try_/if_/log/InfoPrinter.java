/*
 * A LogPrinter that sends each message to Android's info-level log.
 */
package int_.try_.if_.log;

import android.util.Log;

public class InfoPrinter implements LogPrinter {

	@Override
	public void print(String tag, String msg) {
		Log.i(tag, msg);
	}

}
