/* Stand-in for the obfuscated RxPermissions-like library (not served): asks the Activity for runtime permissions through a headless Fragment. */
package int_.int_.if_;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class if__2 {
    private final Activity activity;

    public if__2(Activity activity) {
        this.activity = activity;
    }

    /** isGranted */
    public boolean do__10(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** request: nothing is asked until char__7 subscribes. */
    public Request int__4(final String... permissions) {
        return new Request(this, permissions);
    }

    public interface Callback {
        void call(Boolean granted);
    }

    /** The pending request; char__7 (subscribe) asks and delivers true only when all are granted. */
    public static class Request {
        private final if__2 owner;
        private final String[] permissions;

        Request(if__2 owner, String[] permissions) {
            this.owner = owner;
            this.permissions = permissions;
        }

        public void char__7(Callback callback) {
            boolean all = true;
            for (String p : permissions) all &= owner.do__10(p);
            if (all || Build.VERSION.SDK_INT < 23) {
                callback.call(all);
                return;
            }
            AskFragment f = new AskFragment();
            f.permissions = permissions;
            f.callback = callback;
            owner.activity.getFragmentManager().beginTransaction().add(f, "if__2").commitAllowingStateLoss();
        }
    }

    /** Headless fragment that receives the system's answer. */
    public static class AskFragment extends Fragment {
        String[] permissions;
        Callback callback;

        @Override
        public void onCreate(android.os.Bundle state) {
            super.onCreate(state);
            if (callback == null) finish(); // recreated after the process/activity went away
            else requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] perms, int[] results) {
            boolean all = results.length > 0;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            Callback cb = callback;
            finish();
            if (cb != null) cb.call(all);
        }

        private void finish() {
            callback = null;
            if (getFragmentManager() != null) getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
