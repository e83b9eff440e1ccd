package com.sydalio.nhbbs.grab;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.fristpage.GrabOrderListActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.services.CityService;
import com.sydalio.nhbbs.utils.Md5Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** How the grab-order tests reach their screens: the app's start, a place to be, a helper logged in. */
final class App {
    private App() {
    }

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** The city list the launcher's CityService builds from the app's assets (3 cities). */
    static void cities() throws Exception {
        Robolectric.buildService(CityService.class).create().startCommand(0, 1);
        PerClassDao<City, Integer> dao = new PerClassDao<>(ctx(), "db_CITY_name_bs_6_8", City.class);
        Flow.await(() -> dao.count() == 3);
    }

    /** The device is at this point, which the geocoder knows by this province, city and district. */
    static void at(double lat, double lng, String province, String city, String district) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Places.add(lat, lng, province, city, district);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** A helper account; flag 3 = identity verified. */
    static Account helper(BackendStandIn b, String phone, int flag) {
        Account a = b.accounts.create(phone, Md5Util.md5("secret1"), 1, "王师傅");
        a.flag = flag;
        return a;
    }

    /** Logs in through the login screen, reached from the main screen's tab guard. */
    static void logIn(String phone) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        LoginActivity login = Flow.follow(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText("secret1");
        login.findViewById(R.id.tb_login).performClick();
        Flow.await(login::isFinishing);
    }

    /** Main ▸ Home ▸ 我要抢单, once the home screen has located the device; waits for the first page. */
    static GrabOrderListActivity list() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.await(() -> com.sydalio.nhbbs.session.AppPrefs.getAmapLocation(ctx()) != null);
        RecyclerView home = main.findViewById(R.id.rv_home);
        home.getChildAt(1).performClick();
        GrabOrderListActivity list = Flow.follow(main, GrabOrderListActivity.class);
        Flow.await(() -> !list.findViewById(R.id.view_loading).isShown());
        return list;
    }

    /** The order list of a screen holding a PullToLoadView (null before the first answer). */
    static RecyclerView.Adapter<?> rows(android.app.Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
        return rv.getAdapter();
    }

    /** The row view at a position, laid out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** A tap, then the main looper runs (ButterKnife takes one tap per frame). */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the dialog button with this label on the newest dialog. */
    static void tapDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View button = find(d.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
    }

    /** The message line of the newest dialog if it is showing. */
    static boolean dialogShows(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), message) != null;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    /** One farmer's order for the seed. */
    static String order(long id, String city, String district, String jobType, double lat, double lng) {
        return "{\"id\":" + id + ",\"province\":\"河南省\",\"city\":\"" + city + "\",\"district\":\"" + district
                + "\",\"street\":\"\",\"address\":\"" + id + "号地\",\"latitude\":" + lat + ",\"longitude\":" + lng
                + ",\"jobType\":\"" + jobType + "\",\"cropsType\":\"小麦\",\"area\":20,\"price\":10,\"totalPrice\":" + (200 + id)
                + ",\"expectDate\":\"2024-06-01\",\"contactName\":\"李农\",\"contactPhone\":\"13700000000\",\"orderNo\":\"NO" + id
                + "\",\"createTime\":\"2024-05-20 08:00:00\",\"farmer\":{\"name\":\"农户" + id + "\",\"judge\":4.5,\"flag\":3}}";
    }
}
