/*
 * A LogPrinter that sends each message to Android's warning-level log.
 */
package int_.try_.if_.log;

import android.util.Log;

/**
 * warn打印
 * 
 */
public class WarnPrinter implements LogPrinter {

	@Override
	public void print(String tag, String msg) {
		Log.w(tag, msg);
	}

}
