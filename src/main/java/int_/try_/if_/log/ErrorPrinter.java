/*
 * A LogPrinter that sends each message to Android's error-level log.
 */
package int_.try_.if_.log;

import android.util.Log;

/**
 * error打印
 * 
 */
public class ErrorPrinter implements LogPrinter {

	@Override
	public void print(String tag, String msg) {
		Log.e(tag, msg);
	}

}
