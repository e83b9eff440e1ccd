package int_.try_.if_.log;

/**
 * 日志打印
 * 
 */
public interface LogPrinter {

	/**
	 * @param tag 日志标签
	 * @param msg 日志信息
	 */
	void print(String tag, String msg);

}
