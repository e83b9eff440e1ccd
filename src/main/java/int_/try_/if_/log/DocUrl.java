/*
 * Builds a documentation link by inserting the given package name before a fixed channel query.
 */
package int_.try_.if_.log;

public class DocUrl {

	public static String getDocUrl(String packageOfImpl) {
		return "https://developer.sdkvendor.example/docs/66632/detail/" + packageOfImpl + "?um_channel=sdk";
	}

}
