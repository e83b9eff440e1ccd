package com.sydalio.nhbbs.orders;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.ordermanage.OrderDetailActivity;
import com.sydalio.nhbbs.backend.Account;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.backend.GrabOrders;
import com.sydalio.nhbbs.backend.Orders;
import com.sydalio.nhbbs.services.CityService;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.utils.Md5Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** How the order tests reach their screens: helpers logged in, their orders, the Orders tab and the detail. */
final class App {
    private App() {
    }

    /** A verified helper account of the type (1 personal, 2 team owner, 3 team member), password secret1. */
    static Account helper(BackendStandIn b, String phone, int type, String name) {
        Account a = b.accounts.create(phone, Md5Util.md5("secret1"), type, name);
        a.flag = 3;
        return a;
    }

    /** The device is at a known place (run with Here as the geocoder), fixed by the home tab once the launcher's city list is stored. */
    static void located() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.75);
        here.setLongitude(113.62);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Robolectric.buildService(CityService.class).create().startCommand(0, 1);
        Flow.await(() -> AppPrefs.getQuickCity(app) != null);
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
        shadowOf(login).clearNextStartedActivities();
    }

    /** Seeds farmers' orders 1..n (spraying 10 mu at 8 yuan, farmer 7); extra fields go into order 1. */
    static void seed(BackendStandIn b, int n, String extra) {
        StringBuilder s = new StringBuilder("{\"orders\":[");
        for (int id = 1; id <= n; id++) {
            s.append(id > 1 ? "," : "").append("{\"id\":").append(id).append(",\"orderNo\":\"NO").append(id)
                    .append("\",\"farmerId\":7,\"farmer\":{\"id\":7,\"name\":\"李农\",\"phone\":\"13700000007\",\"judge\":4.5,\"flag\":3,"
                            + "\"latitude\":34.7,\"longitude\":113.6,\"province\":\"河南省\",\"city\":\"郑州市\"},"
                            + "\"province\":\"河南省\",\"city\":\"郑州市\",\"district\":\"中原区\",\"street\":\"\",\"address\":\"")
                    .append(id).append("号地\",\"latitude\":34.7,\"longitude\":113.6,\"jobType\":\"打药\",\"cropsType\":\"小麦\","
                            + "\"area\":10,\"price\":8,\"totalPrice\":80,\"expectDate\":\"2024-06-01\",\"contactName\":\"李农\","
                            + "\"contactPhone\":\"13700000007\",\"createTime\":\"2024-05-20 08:00:00\"")
                    .append(id == 1 && extra != null ? "," + extra : "").append("}");
        }
        b.seed(s.append("]}").toString());
    }

    /** The order as the helper's earlier steps left it: taken by the helper, in this state. */
    static GrabOrders.Order at(BackendStandIn b, long id, Account helper, int state) {
        GrabOrders.Order o = GrabOrders.of(b).order(id);
        o.helperId = helper.id;
        o.state = state;
        return o;
    }

    static Orders orders(BackendStandIn b) {
        return Orders.of(b);
    }

    /** Main ▸ Orders tab, once its first answer has come. */
    static MainActivity ordersTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        Flow.await(() -> list(main).getAdapter() != null || !main.findViewById(R.id.view_loading).isShown());
        return main;
    }

    /** The list of a screen holding a PullToLoadView. */
    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.pullToLoadView).findViewById(R.id.recyclerView);
    }

    /** The detail screen of an order, as a row's tap (or a message) opens it, loaded. */
    static OrderDetailActivity detail(long orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", orderId);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Flow.await(() -> !text(d, R.id.tv_station).isEmpty() || d.findViewById(R.id.ll_btn_control).isShown());
        return d;
    }

    /** Lays the list out and returns the row at a position. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the button with this label on the newest dialog. */
    static void tapDialog(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        View button = find(d.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        click(button);
    }

    /** Whether the newest dialog is showing with this text. */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view with this text in the newest popup window. */
    static void tapPopup(String label) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        View v = find(p.getContentView(), label);
        assertNotNull(label, v);
        click(v);
    }

    /** Whether the view with this id in the newest popup window is visible. */
    static boolean popupShows(int id) {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView().findViewById(id).isShown();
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

    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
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
}
