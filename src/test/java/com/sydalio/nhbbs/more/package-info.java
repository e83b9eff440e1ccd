/**
 * The app's tests. OkHttp 3.8 reads the trust manager out of the app's pinned SSLSocketFactory by
 * reflection, which works on the JDK's TLS (with sun.security.ssl opened in surefire's argLine) but
 * not on Robolectric's default Conscrypt provider.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.sydalio.nhbbs.more;

import org.robolectric.annotation.ConscryptMode;
