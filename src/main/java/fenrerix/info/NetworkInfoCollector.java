package fenrerix.info;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Base64;

import fenrerix.info.location.LocationUpdateListener;
import app.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects information about Network.
 */
public class NetworkInfoCollector {
	/**
	 * Minimum time between location updates, in milliseconds.
	 */
	public final static long locationUpdateIntervalMs = 5 * 60 * 1000;

	private String cid;
	private String lac;
	private String mnc;
	private String mcc;

	/**
	 * Volatile because the listener callback may write it from a different thread than the
	 * readers.
	 */
	private volatile int signalStrength = 0;

	private Context context;

	private String latitude;
	private String longitude;

	private String ssid;
	private String bssid;

	private String networkConnected;
	private String rssi;

	/**
	 * Creates a collector and gathers cell, location and WiFi details from the given context.
	 * 
	 * @param context
	 *            the context used to reach the system services
	 * @return the collector
	 */
	public static NetworkInfoCollector create(final Context context) {
		// Each block below runs on its own and swallows its failures, so any field may stay null.
		// The collector is returned even when nothing could be read.
		final NetworkInfoCollector result = new NetworkInfoCollector();
		result.context = context;

		if (PermissionHelper.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
			try {
				final TelephonyManager localtionManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// Every phone type other than CDMA, including none, is read as GSM.
				int phoneType = localtionManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA ? TelephonyManager.PHONE_TYPE_CDMA : TelephonyManager.PHONE_TYPE_GSM;

				// These start empty, so a missing cell location or a failed read still stores
				// empty strings rather than null.
				String mcc = "", mnc = "", lac = "", cid = "";
				if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
					try {
						final CdmaCellLocation location = (CdmaCellLocation) localtionManager.getCellLocation();
						if (location != null) {
							// For CDMA the network id is stored as cid, the system id as mnc and
							// the base station id as lac.
							cid = String.valueOf(location.getNetworkId());
							final String operator = localtionManager.getNetworkOperator();
							// The first three digits of the operator code are the MCC. A null or
							// empty operator leaves it empty.
							mcc = operator != null
									&& !operator.equals("") ? operator.substring(
									0, 3) : "";
							mnc = String.valueOf(location.getSystemId());
							lac = String.valueOf(location.getBaseStationId());
						}
					} catch (final Exception ex) {
						ex.fillInStackTrace();
					}
				} else {
					try {
						// A cell location of another kind throws here and is caught, leaving all
						// four values empty.
						final GsmCellLocation location = (GsmCellLocation) localtionManager.getCellLocation();
						if (location != null) {
							final String operator = localtionManager.getNetworkOperator();
							if ((operator != null) && (!operator.equals(""))) {
								// For operator "26201" mcc becomes "262" and mnc "01". A code
								// shorter than five characters throws after mcc may already be
								// set, and lac and cid then stay empty.
								mcc = localtionManager.getNetworkOperator().substring(0, 3);
								mnc = localtionManager.getNetworkOperator().substring(3, 5);
							}
							// the GSM cell id is stored as lac and the location area code as cid
							lac = String.valueOf(location.getCid());
							cid = String.valueOf(location.getLac());
						}
					} catch (final Exception ex) {
						ex.fillInStackTrace();
					}
				}
				result.setMcc(mcc);
				result.setMnc(mnc);
				result.setLac(lac);
				result.setCid(cid);
			} catch (final Throwable th) {
			}
		}

		if (PermissionHelper.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
			try {
				boolean locationFound = false;

				final LocationManager locationManager = (LocationManager) context
						.getSystemService(Context.LOCATION_SERVICE);
				if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
					final LocationUpdateListener locationListener;

					// The listener is removed right after registering, so the position comes only
					// from the last known network fix below.
					locationManager.requestLocationUpdates(
							LocationManager.NETWORK_PROVIDER, locationUpdateIntervalMs, 0f, locationListener = new LocationUpdateListener(),
							Looper.getMainLooper());
					locationManager.removeUpdates(locationListener);
					
					final Location loc;
					if ((loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)) != null) {
						result.setLatitude(loc.getLatitude() + "");
						result.setLongitude(loc.getLongitude() + "");
						locationFound = true;
					}
				}

				final TelephonyManager localtionManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// The CDMA base station position is used only when the network provider gave no
				// fix.
				if (!locationFound && localtionManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
					final CdmaCellLocation cdma = (CdmaCellLocation) localtionManager.getCellLocation();
					if (cdma != null) {
						if (StringUtils.isBlank(result.getLatitude()) && StringUtils.isBlank(result.getLongitude())) {

							final int latitude = cdma.getBaseStationLatitude();
							final int longitude = cdma.getBaseStationLongitude();
							// Integer.MAX_VALUE marks an unknown coordinate and is never stored.
							if (Integer.MAX_VALUE != latitude && Integer.MAX_VALUE != longitude) {
								// Base station coordinates are in quarter seconds, 14400 per
								// degree, so 720000 gives 50.0.
								result.setLatitude((latitude / 14400.0) + "");
								result.setLongitude((longitude / 14400.0) + "");
							}
						}
					}
				}
			} catch (final Exception ex) {
				ex.fillInStackTrace();
			}
		}

		try {
			// One try covers both lookups, so an exception while reading the connection state also
			// skips the WiFi details.
			if (PermissionHelper.isPermissionGranted(context, "android.permission.ACCESS_NETWORK_STATE")) {
				final ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				// Stored as the text "true" or "false". It is left null without the permission.
				result.setNetworkConnected(conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected() + "");
			}
			if (PermissionHelper.isPermissionGranted(context, "android.permission.ACCESS_WIFI_STATE")) {
				final WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
				if (wm.isWifiEnabled()) {
					final WifiInfo d = wm.getConnectionInfo();
					result.setBssid(d.getBSSID());
					// The SSID bytes are Base64 encoded with the URL-safe alphabet. Without
					// NO_WRAP the text ends in a newline.
					result.setSsid(Base64.encodeToString(d.getSSID().getBytes(), Base64.URL_SAFE));
					result.setRssi(d.getRssi() + "");
				}
			}
		} catch (final Exception ex) {
			ex.fillInStackTrace();
		}

		try {
			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				// The listener fills in the signal strength later from its callback, so it may
				// still be 0 when this method returns.
				tm.listen(new SignalStrengthListener(result, tm), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
			}
		} catch (final Throwable th) {
		}

		return result;
	}

	/**
	 * Cannot be instantiated.
	 */
	private NetworkInfoCollector() {
	}

	/**
	 * Gets the cid
	 * 
	 * @return the cid
	 */
	public String getCid() {
		return cid;
	}

	/**
	 * Gets the latitude
	 * 
	 * @return the latitude
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * Sets the mcc
	 * 
	 * @param mcc
	 *            the mcc to set
	 */
	public void setMcc(final String mcc) {
		this.mcc = mcc;
	}

	/**
	 * Gets the bssid
	 * 
	 * @return the bssid
	 */
	public String getBssid() {
		return bssid;
	}

	/**
	 * Sets the mnc
	 * 
	 * @param mnc
	 *            the mnc to set
	 */
	public void setMnc(final String mnc) {
		this.mnc = mnc;
	}

	/**
	 * Gets the ssid
	 * 
	 * @return the ssid
	 */
	public String getSsid() {
		return ssid;
	}

	/**
	 * Sets the lac
	 * 
	 * @param lac
	 *            the lac to set
	 */
	public void setLac(final String lac) {
		this.lac = lac;
	}

	/**
	 * Gets the IP Address of the WiFi connection
	 * 
	 * @return the IP address, or an empty string if unavailable
	 */
	public String getIpAddress2(final Context context) {
		WifiManager wifiManag;
		try {
			wifiManag = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			if (wifiManag != null && wifiManag.isWifiEnabled()) {
				final int ip = wifiManag.getConnectionInfo().getIpAddress();
				return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
			}
		} catch (final Exception e) {
		}

		// Also returned when WiFi is off, the manager is missing or the lookup throws.
		return "";
	}

	/**
	 * @param signalStrength
	 *            the signalStrength to set
	 */
	public void setSignalStrength(final int signalStrength) {
		this.signalStrength = signalStrength;
	}

	/**
	 * Sets the longitude
	 * 
	 * @param longitude
	 *            the longitude to set
	 */
	public void setLongitude(final String longitude) {
		this.longitude = longitude;
	}

	/**
	 * @return the hasSignalStrength
	 */
	public boolean hasSignalStrength() {
		// Zero means no reading has arrived yet.
		return signalStrength != 0;
	}

	/**
	 * Gets the networkConnected
	 * 
	 * @return the networkConnected
	 */
	public String getNetworkConnected() {
		return networkConnected;
	}

	/**
	 * Sets the cid
	 * 
	 * @param cid
	 *            the cid to set
	 */
	public void setCid(final String cid) {
		this.cid = cid;
	}

	/**
	 * @return WiFi details, empty if unavailable
	 */
	public List<Map<String, String>> getWifiScanResults() {
		// Never returns null. Each entry maps wifiMac (empty if the BSSID is null), ssid (may be
		// null) and rssi as text.
		final List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		if (context == null) {
			return result;
		}
		final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			return result;
		}

		final List<ScanResult> scanResults = wifiManager.getScanResults();
		if (scanResults == null) {
			return result;
		}

		for (final ScanResult scanResult : scanResults) {
			final Map<String, String> scanResultMap = new HashMap<String, String>();
			scanResultMap.put("wifiMac", scanResult.BSSID != null ? scanResult.BSSID : "");
			scanResultMap.put("ssid", scanResult.SSID);
			scanResultMap.put("rssi", scanResult.level + "");
			result.add(scanResultMap);
		}
		return result;
	}

	/**
	 * Sets the bssid
	 * 
	 * @param bssid
	 *            the bssid to set
	 */
	public void setBssid(final String bssid) {
		this.bssid = bssid;
	}

	/**
	 * Gets the rssi
	 * 
	 * @return the rssi
	 */
	public String getRssi() {
		return rssi;
	}

	/**
	 * Gets the signalStrength
	 * 
	 * @return the signalStrength
	 */
	public double getSignalStrength() {
		return signalStrength;
	}

	/**
	 * Sets the latitude
	 * 
	 * @param latitude
	 *            the latitude to set
	 */
	public void setLatitude(final String latitude) {
		this.latitude = latitude;
	}

	/**
	 * Sets the ssid
	 * 
	 * @param ssid
	 *            the ssid to set
	 */
	public void setSsid(final String ssid) {
		this.ssid = ssid;
	}

	public boolean isGpsEnabled() {
		if (context == null) {
			return false;
		}
		final LocationManager locManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (locManager == null) {
			return false;
		}
		return locManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/**
	 * Gets the mcc
	 * 
	 * @return the mcc
	 */
	public String getMcc() {
		return mcc;
	}

	/**
	 * Sets the networkConnected
	 * 
	 * @param networkConnected
	 *            the networkConnected to set
	 */
	public void setNetworkConnected(final String networkConnected) {
		this.networkConnected = networkConnected;
	}

	/**
	 * 
	 * @return <code>true</code> if the wifi is enabled and the wifi network secured, <code>false</code> otherwise.
	 */
	public boolean isNetworkSecured() {
		if (context == null) {
			return false;
		}
		final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager == null) {
			return false;
		}
		WifiInfo connectedWifi = null;
		connectedWifi = wifiManager.getConnectionInfo();
		if (connectedWifi == null) {
			return false;
		}
		// Finds the saved configuration whose SSID equals the connected one exactly, quotes
		// included. No match counts as not secured.
		WifiConfiguration wifiConfiguration = null;
		{
			final Context con = context;
			final String targetSsid = connectedWifi.getSSID();
			if (con != null && targetSsid != null) {
				final WifiManager wifiManager1 = (WifiManager) con.getSystemService(Context.WIFI_SERVICE);
				if (wifiManager1 != null) {
					final List<WifiConfiguration> wifiConfigurations = wifiManager1.getConfiguredNetworks();
					if (wifiConfigurations != null) {
						for (final WifiConfiguration wifiConfig : wifiConfigurations) {
							if (wifiConfig.SSID.equals(targetSsid)) {
								wifiConfiguration = wifiConfig;
								break;
							}
						}
					}
				}
			}
		}

		if (wifiConfiguration == null) {
			return false;
		}

		// Levels are 2 for WPA-PSK, 3 for WPA-EAP or 802.1X, 1 for a WEP key in slot 0 and 0 for
		// open. Only zero versus nonzero affects the result.
		int security = 0;
		if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
			security = 2;
		} else if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
				|| wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
			security = 3;
		} else {
			security = (wifiConfiguration.wepKeys[0] != null) ? 1 : 0;
		}
		return security != 0;
	}

	/**
	 * Gets the mnc
	 * 
	 * @return the mnc
	 */
	public String getMnc() {
		return mnc;
	}

	/**
	 * Gets the longitude
	 * 
	 * @return the longitude
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * Sets the rssi
	 * 
	 * @param rssi
	 *            the rssi to set
	 */
	public void setRssi(final String rssi) {
		this.rssi = rssi;
	}

	/**
	 * Gets the lac
	 * 
	 * @return the lac
	 */
	public String getLac() {
		return lac;
	}

}
