/*
 * Accepts a TLS peer only when the hostname being checked exactly equals the single host given at
 * construction; the SSL session is never inspected.
 */
package for_.if_.byte_;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class HostVerifier implements HostnameVerifier
{
	public String expectedHost = null;

	public HostVerifier(String expectedHost)
	{
		this.expectedHost = expectedHost;
	}

	@Override
	public boolean verify(String hostname, SSLSession session)
	{
		// Null or empty hostnames are rejected first, so a null expectedHost cannot match a null
		// hostname through TextUtils.equals.
		if (TextUtils.isEmpty(hostname)) {
			return false;
		}

		String expectedHost = this.expectedHost;
		
		// The comparison is exact and case-sensitive.
		if (TextUtils.equals(expectedHost , hostname)) {
			return true;
		}
      	return false;
	}
	
}
