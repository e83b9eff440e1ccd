/*
 * Renders a throwable and its cause chain into one string for logging.
 */
package int_.try_.if_.config.trace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class StackTraces {

	public static String stackTraceToString(Throwable th) {
		String exceptionStack = null;
		// Null input returns null without creating any writers.
		if (th == null) {
			return exceptionStack;
		}
		try {
			Writer stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			th.printStackTrace(printWriter);

			Throwable t = th.getCause();
			// After the top-level trace, each cause in the chain is printed again as its own
			// trace.
			while (t != null) {
				t.printStackTrace(printWriter);
				t = t.getCause();
			}
			// The text is captured before the writers close. If an exception happens earlier, the
			// method returns null.
			exceptionStack = stringWriter.toString();
			printWriter.close();
			stringWriter.close();
		} catch (Exception ex) {
			// 忽略，返回已得到的结果
		}
		return exceptionStack;
	}

}
