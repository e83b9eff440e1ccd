/*
 * Takes the first signal-strength callback from the telephony service, stores its GSM signal
 * strength on the collector passed to the constructor, and then stops listening.
 */
package fenrerix.info;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

@SuppressWarnings("deprecation")
final class SignalStrengthListener extends PhoneStateListener {
	final NetworkInfoCollector outerCollector;
	final TelephonyManager telephonyManager;

	SignalStrengthListener(NetworkInfoCollector worker, TelephonyManager telephonyManager) {
		this.outerCollector = worker;
		this.telephonyManager = telephonyManager;
	}

	@Override
	public final void onSignalStrengthsChanged(final SignalStrength signalStrength) {
		super.onSignalStrengthsChanged(signalStrength);
		if (signalStrength != null) {
			outerCollector.setSignalStrength(signalStrength.getGsmSignalStrength());
		}
		// Unregistering with LISTEN_NONE on the first callback, even when the reading is null,
		// means each registration yields at most one stored value.
		this.telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
	}
}
