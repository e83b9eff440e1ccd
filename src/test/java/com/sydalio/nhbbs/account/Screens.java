package com.sydalio.nhbbs.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.Places;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.FastCityInfoActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.personal_info.PersonalInfoActivity;
import com.sydalio.nhbbs.backend.BackendStandIn;
import com.sydalio.nhbbs.session.AppPrefs;
import com.sydalio.nhbbs.views.flexboxlayout.widget.TagFlowLayout;

import org.robolectric.RuntimeEnvironment;

/** How the account tests reach their screens (the shared steps are in Flow). */
final class Screens {
    private Screens() {
    }

    /** The launcher's first run: the splash screen starts the city service, which stores the city list. */
    static void launch() throws Exception {
        Flow.splash();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the splash starts the city service", service);
        Flow.storeCities(service);
    }

    /** A new account logs in through the login screen; returns the main screen the login opens. */
    static MainActivity loggedIn(BackendStandIn backend, String phone, String password, int type, String name) throws Exception {
        Flow.account(backend, phone, password, type, name);
        return Flow.open(Flow.logIn(phone, password), MainActivity.class);
    }

    /** Main ▸ Mine tab, once its account data has arrived. */
    static void mine(MainActivity main) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        Flow.await(() -> AppPrefs.getMyCenter(main) != null);
    }

    /** Main ▸ Mine ▸ the profile header: the profile screen, once its account has loaded (it shows the user's name). */
    static PersonalInfoActivity profile(MainActivity main) throws Exception {
        mine(main);
        Flow.click(main, R.id.rl_personal_info);
        PersonalInfoActivity info = Flow.follow(main, PersonalInfoActivity.class);
        Flow.await(() -> AppPrefs.getLogin(info).getName().equals(Flow.text(info, R.id.tv_name)));
        return info;
    }

    /** With the photo dialog up: 从相册选择, tap the device's (only) image, hand it back to the screen. */
    static void pickFromAlbum(Activity screen) {
        Flow.tapDialog("从相册选择");
        ImageGridActivity grid = Flow.follow(screen, ImageGridActivity.class);
        GridView cells = Flow.first(grid.getWindow().getDecorView(), GridView.class);
        int last = cells.getCount() - 1; // the camera cell comes first
        cells.performItemClick(cells.getAdapter().getView(last, null, cells), last, last);
        Flow.back(screen, grid);
    }

    /** Taps the address row, then picks 河南省 郑州市 金水区 文化路街道 through the address pickers it opens. */
    static void pickAddress(Activity screen, int addressRow) {
        Flow.click(screen, addressRow);
        FastCityInfoActivity info = Flow.follow(screen, FastCityInfoActivity.class);
        Flow.pickPlace(info, "郑州市", "金水区", "文化路街道");
        Places.add("河南省郑州市金水区文化路街道", 34.78, 113.68);
        Flow.click(info, R.id.tb_finish);
        assertTrue(info.isFinishing());
        Flow.back(screen, info);
    }

    /** Taps the tag showing this text in a tag-flow row (the city list's hot and history cities). */
    static void tapTag(Activity screen, String text) {
        Flow.layOut(screen);
        View tag = Flow.find(screen.getWindow().getDecorView(),
                x -> x.getParent() instanceof TagFlowLayout && text.equals(((TextView) x).getText().toString()));
        assertNotNull("no tag shows " + text, tag);
        Flow.click(tag);
    }
}
