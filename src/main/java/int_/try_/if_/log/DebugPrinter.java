/*
 * A LogPrinter that writes each message at Android debug level.
 */
package int_.try_.if_.log;

import android.util.Log;

public class DebugPrinter implements LogPrinter {

	@Override
	public void print(String tag, String msg) {
		Log.d(tag, msg);
	}

}
