/* Stand-in for RxPermissions (not served): asks the Activity for runtime permissions through a headless Fragment. */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Nothing is asked until subscribe. */
    public Request request(final String... permissions) {
        return new Request(this, permissions);
    }

    public interface Callback {
        void call(Boolean granted);
    }

    /** The pending request; subscribe asks and delivers true only when all are granted. */
    public static class Request {
        private final RxPermissions owner;
        private final String[] permissions;

        Request(RxPermissions owner, String[] permissions) {
            this.owner = owner;
            this.permissions = permissions;
        }

        public void subscribe(Callback callback) {
            boolean all = true;
            for (String p : permissions) all &= owner.isGranted(p);
            // Below API 23 this stub delivers what checkSelfPermission reports, which is false for
            // a permission the manifest does not declare, while the library reports every
            // permission as granted there.
            if (all || Build.VERSION.SDK_INT < 23) {
                callback.call(all);
                return;
            }
            AskFragment f = new AskFragment();
            f.permissions = permissions;
            f.callback = callback;
            owner.activity.getFragmentManager().beginTransaction().add(f, "RxPermissions").commitAllowingStateLoss();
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
