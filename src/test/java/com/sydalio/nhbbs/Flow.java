package com.sydalio.nhbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.SplashActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.FastDistructActivity;
import com.sydalio.nhbbs.activities.mine.FastStreetActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.beans.City;
import com.sydalio.nhbbs.database.PerClassDao;
import com.sydalio.nhbbs.services.CityService;
import com.sydalio.nhbbs.utils.Md5Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** Follows the app from screen to screen as a user would: logs in, taps, reads what is shown, waits for the backend. */
public final class Flow {
    private Flow() {
    }

    /** Runs the main looper until the condition holds: backend answers arrive on it. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The screen that {@code from} started next, which must be {@code expected}, brought up with its intent. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return open(shadowOf(from).getNextStartedActivity(), expected);
    }

    /** The screen an intent starts, which must be {@code expected}, brought up with it. */
    public static <T extends Activity> T open(Intent intent, Class<T> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the result the finished picker set back to the screen that started it for a result. */
    public static void back(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The launcher's splash screen, location allowed, once its 1.5 s delay has passed. */
    public static SplashActivity splash() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return splash;
    }

    /** The launcher's main screen. */
    public static MainActivity mainScreen() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A logged-out user taps the Orders tab of the main screen and gets the login screen. */
    public static LoginActivity loginScreen() {
        MainActivity main = mainScreen();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        return follow(main, LoginActivity.class);
    }

    /** An account at the stand-in with this password; type 1 personal, 2 team owner or company, 3 team member. */
    public static Account account(BackendStandIn backend, String phone, String password, int type, String name) {
        return backend.accounts.create(phone, Md5Util.md5(password), type, name);
    }

    /** A helper account whose identity is verified (flag 3), password secret1. */
    public static Account helper(BackendStandIn backend, String phone, int type, String name) {
        Account a = account(backend, phone, "secret1", type, name);
        a.flag = 3;
        return a;
    }

    /** Logs in through the login screen; returns the intent of the screen the login opens, taken off the started list. */
    public static Intent logIn(String phone, String password) throws Exception {
        LoginActivity login = loginScreen();
        fill(login, R.id.edit_phone, phone);
        fill(login, R.id.edit_password, password);
        click(login, R.id.tb_login);
        await(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The launcher's city service (started by this intent, or by none) stores the city list of the app's assets: 3 cities. */
    public static void storeCities(Intent service) throws Exception {
        Robolectric.buildService(CityService.class, service).create().startCommand(0, 1);
        PerClassDao<City, Integer> dao = new PerClassDao<>(RuntimeEnvironment.getApplication(), "db_CITY_name_bs_6_8", City.class);
        await(() -> dao.count() == 3);
    }

    /** The device may be located and is at this point, which the geocoder (Places) knows by this province, city and district. */
    public static void deviceAt(double latitude, double longitude, String province, String city, String district) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Places.add(latitude, longitude, province, city, district);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** An image file in the device's storage, the only one the media store lists to the image picker. */
    public static String deviceImage(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        DeviceMedia.IMAGES.clear();
        DeviceMedia.IMAGES.add(file.getAbsolutePath());
        Robolectric.setupContentProvider(DeviceMedia.class, MediaStore.AUTHORITY);
        return file.getAbsolutePath();
    }

    /** On an address screen (its city, district and street rows), picks a place through the pickers the rows open. */
    public static void pickPlace(Activity screen, String city, String district, String street) {
        click(screen, R.id.ll_city);
        FastCityActivity cities = follow(screen, FastCityActivity.class);
        tap(cities, city);
        back(screen, cities);
        click(screen, R.id.ll_distrct);
        FastDistructActivity districts = follow(screen, FastDistructActivity.class);
        tap(districts, district);
        back(screen, districts);
        click(screen, R.id.ll_street);
        FastStreetActivity streets = follow(screen, FastStreetActivity.class);
        tap(streets, street);
        back(screen, streets);
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Picks a row of a drop-down menu, which closes itself 300 ms later. */
    public static void choose(View row) {
        click(row);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Types the text into a field of the screen. */
    public static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the shown text view with exactly this text: its first clickable ancestor, or its row in a list. */
    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        layOut(root);
        View v = find(root, x -> x instanceof TextView && x.isShown() && text.equals(((TextView) x).getText().toString()));
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Taps the button (or list row) with this label on the newest dialog. */
    public static void tapDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        tap(d.getWindow().getDecorView(), label);
    }

    /** Whether the newest dialog is showing with this text. */
    public static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view with this label in the newest popup window. */
    public static void tapPopup(String label) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        tap(p.getContentView(), label);
    }

    /** Whether the view with this id in the newest popup window is visible. */
    public static boolean popupShows(int id) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView().findViewById(id).isShown();
    }

    /** The text of the bottom warning popup, or null if none is showing. */
    public static String popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : ((TextView) p.getContentView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first text view under {@code root} with exactly this text, shown or not. */
    public static View find(View root, String text) {
        return find(root, x -> x instanceof TextView && text.equals(((TextView) x).getText().toString()));
    }

    /** The first view under {@code root} of this type. */
    public static <T extends View> T first(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first view under {@code root}, depth first, that is wanted. */
    public static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), wanted);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Measures and lays the screen out (lists and pagers make their rows then). */
    public static void layOut(Activity screen) {
        layOut(screen.getWindow().getDecorView());
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The list of a screen holding a PullToLoadView. */
    public static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
    }

    /** Lays the list out as a phone screen and scrolls it to its end, which asks a PullToLoadView for the next page. */
    public static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 600);
        rv.scrollBy(0, 100);
        rv.scrollBy(0, 20000);
    }

    /** Lays the list out and returns the row at a position. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }
}
