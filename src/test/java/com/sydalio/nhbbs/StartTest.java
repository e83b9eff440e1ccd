/*
 * Drives the launcher and the main screen under Robolectric, with BackendRule applied around each
 * test. The first test runs three splash launches in order: the first shows the guide pager and
 * its start button opens Main; the second hides the pager and starts Main by itself; the third is
 * left during its delay, so nothing starts. The other tests deny the location permission on the
 * splash, and switch Main's tabs while no one is logged in.
 */
package com.sydalio.nhbbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sydalio.nhbbs.activities.LoginActivity;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


/** The launcher's guide, its start button, and the tab guard of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Applied around every test; the three splash launches share one test method, so the second
     * launch sees what the first left behind.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void firstLaunchShowsTheGuideWhoseButtonOpensMainAndASecondLaunchSkipsIt() throws Exception {
        // On a first launch, Flow.splash yields a splash screen whose guide pager is visible and
        // whose start button is gone.
        SplashActivity first = Flow.splash();
        ViewPager pager = first.findViewById(R.id.splash_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        View start = first.findViewById(R.id.splash_btn);
        assertEquals(View.GONE, start.getVisibility());
        // Index 3 is the fourth page, and the asserts before and after show the start button turns
        // visible only once the pager reaches it.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Start opens Main through an explicit intent, checked by the class name of its component.
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // A second launch hides the pager and starts Main with no click.
        SplashActivity second = Flow.splash();
        assertEquals(View.GONE, second.findViewById(R.id.splash_viewpager).getVisibility());
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The second launch also started a service on the application, and that intent is handed
        // to Flow.storeCities before Main is opened.
        Flow.storeCities(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        Flow.deviceAt(34.75, 113.66, "河南省", null, null); // a fix for which the geocoder knows no city
        // Main is opened from the exact intent the splash started, with the fix set on the line
        // above.
        Flow.open(next, MainActivity.class);

        // Built with its controller kept so the activity can be paused, stopped and destroyed by
        // hand.
        ActivityController<SplashActivity> third = Robolectric.buildActivity(SplashActivity.class).setup();
        third.get().onBackPressed(); // the user leaves within the 1.5 s delay
        third.pause().stop().destroy();
        // Advancing the main looper by the full delay after destroy would run any pending launch;
        // the null below shows it was dropped.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(third.get()).getNextStartedActivity());
    }

    @Test
    public void deniedLocationOpensTheAppSettingsAndClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The permission prompt lives in a fragment tagged RxPermissions, and a denial for fine
        // location is delivered straight to it.
        android.app.Fragment ask = splash.getFragmentManager().findFragmentByTag("RxPermissions");
        ask.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // A denial opens this app's details page in the system settings and finishes the splash.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherTabsWhileLoggedOutOpenLoginAndFallBackToHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tabs 1 to 3 are each tried in turn; every one starts login and the host returns to tab
        // 0, so each pass begins again from home.
        for (int tab = 1; tab <= 3; tab++) {
            tabs.setCurrentTab(tab);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(0, tabs.getCurrentTab());
        }
    }
}
