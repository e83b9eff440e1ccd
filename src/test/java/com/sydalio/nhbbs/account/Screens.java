package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.FastCityInfoActivity;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.SplashActivity;
import com.sydalio.nhbbs.activities.mine.FastCityActivity;
import com.sydalio.nhbbs.activities.mine.FastDistructActivity;
import com.sydalio.nhbbs.activities.mine.FastStreetActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.services.CityService;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.Md5Util;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** How the account tests reach their screens and read what the user is shown. */
final class Screens {
    private Screens() {
    }

    /** The launcher's first run: the splash screen starts the city service, which stores the city list. */
    static void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("the splash starts the city service", service);
        Robolectric.buildService(CityService.class, service).create().startCommand(0, 1);
        Flow.await(() -> AppPrefs.getQuickCity(app) != null);
    }

    /** The launcher's main screen. */
    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A logged-out user taps the Orders tab and gets the login screen. */
    static LoginActivity login() {
        MainActivity main = main();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        return Flow.follow(main, LoginActivity.class);
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An existing helper logs in through the login screen; returns the main screen the login opens. */
    static MainActivity loggedIn(BackendStandIn backend, String phone, String password, int type, String name) throws Exception {
        backend.accounts.create(phone, Md5Util.md5(password), type, name);
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        click(login, R.id.tb_login);
        Flow.await(login::isFinishing);
        return Flow.follow(login, MainActivity.class);
    }

    /** Main ▸ Mine tab, once its account data has arrived. */
    static void mine(MainActivity main) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Flow.await(() -> AppPrefs.getMyCenter(main) != null);
    }

    /** Main ▸ Mine ▸ the profile header: the profile screen, once its account has loaded. */
    static PersonalInfoActivity profile(MainActivity main) throws Exception {
        mine(main);
        click(main, R.id.rl_personal_info);
        PersonalInfoActivity info = Flow.follow(main, PersonalInfoActivity.class);
        Flow.await(() -> ((TextView) info.findViewById(R.id.tv_name)).getText().length() > 0);
        return info;
    }

    /** An image file in the device's storage, listed by the media store as the picker reads it. */
    static String deviceImage(String name) throws Exception {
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

    /** With the photo dialog up: 从相册选择, tap the device's (only) image, hand it back to the screen. */
    static void pickFromAlbum(Activity screen) {
        confirm("从相册选择");
        ImageGridActivity grid = Flow.follow(screen, ImageGridActivity.class);
        GridView cells = find(grid.getWindow().getDecorView(), GridView.class);
        int last = cells.getCount() - 1; // the camera cell comes first
        cells.performItemClick(cells.getAdapter().getView(last, null, cells), last, last);
        back(screen, grid);
    }

    static <T extends View> T find(View v, Class<T> type) {
        return type.cast(find(v, type::isInstance));
    }

    /** Taps the address row, then picks 河南省 郑州市 金水区 文化路街道 through the address pickers it opens. */
    static void pickAddress(Activity screen, int addressRow) {
        click(screen, addressRow);
        FastCityInfoActivity info = Flow.follow(screen, FastCityInfoActivity.class);
        click(info, R.id.ll_city);
        FastCityActivity cities = Flow.follow(info, FastCityActivity.class);
        tap(cities, "郑州市");
        back(info, cities);
        click(info, R.id.ll_distrct);
        FastDistructActivity districts = Flow.follow(info, FastDistructActivity.class);
        tap(districts, "金水区");
        back(info, districts);
        click(info, R.id.ll_street);
        FastStreetActivity streets = Flow.follow(info, FastStreetActivity.class);
        tap(streets, "文化路街道");
        back(info, streets);
        Places.put("河南省郑州市金水区文化路街道", 34.78, 113.68);
        click(info, R.id.tb_finish);
        assertTrue(info.isFinishing());
        back(screen, info);
    }

    /** Hands the result the finished picker set back to the screen that started it for a result. */
    static void back(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the text view showing exactly this text: its first clickable ancestor, or its row in a list. */
    static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps the tag showing this text in a tag-flow row (the city list's hot and history cities). */
    static void tapTag(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        layOut(root);
        View tag = find(root, x -> x.getParent() instanceof TagFlowLayout && text.equals(((TextView) x).getText().toString()));
        assertNotNull("no tag shows " + text, tag);
        tag.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the confirming button of the dialog on top. */
    static void confirm(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Measures and lays the screen out (lists and pagers make their rows then). */
    static void layOut(Activity screen) {
        layOut(screen.getWindow().getDecorView());
    }

    private static void layOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    static void tap(View root, String text) {
        layOut(root);
        View v = find(root, text);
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
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        return find(v, x -> x instanceof TextView && x.isShown() && text.equals(((TextView) x).getText().toString()));
    }

    private static View find(View v, Predicate<View> wanted) {
        if (wanted.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), wanted);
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

    /** The text of the bottom warning popup, or null if none is showing. */
    static String popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : ((TextView) p.getContentView().findViewById(R.id.tv_content)).getText().toString();
    }
}
