/*
 * Covers two update paths. On the main screen, a build offered through PgyUpdateManager raises a
 * dialog; accepting it asks for storage, then the download goes to the installer. In Settings, the
 * version row asks for storage first, then installs an offered build. answerStorage() plays the
 * system's side of a runtime permission request and replies to the RxPermissions fragment.
 * assertInstallerGets() waits for the install intent and compares the downloaded file with the
 * published bytes. Each grant pairs grantPermissions on the application shadow with an answer to
 * the pending request.
 */
package com.sydalio.nhbbs.more;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pgyersdk.update.PgyUpdateManager;
import com.sydalio.nhbbs.BackendRule;
import com.sydalio.nhbbs.Flow;
import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.mine.SettingActivity;
import com.sydalio.nhbbs.backend.Help;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The main screen's update check (offered build: decline, or accept → storage → download → installer) and Settings ▸ 检查更新 (storage, then an offered build goes to the installer). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule
    public BackendRule rule = new BackendRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's main screen, which checks for an update. */
    private MainActivity started() {
        return Flow.mainScreen();
    }

    /** The screen asked for storage (its request is the system's permission screen) and gets this answer. */
    private static void answerStorage(android.app.Activity screen, int result) {
        // On Android a permission request starts an activity with the REQUEST_PERMISSIONS action
        // and the permission names. The asserts pin that only WRITE_EXTERNAL_STORAGE is asked.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked);
        // The answer goes straight to the fragment tagged RxPermissions, with one result per asked
        // permission. result must be a PackageManager PERMISSION_ value.
        screen.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, asked, new int[]{result});
    }

    @Test
    public void decliningAnOfferedUpdateLeavesTheAppAsItIs() {
        // Declining means nothing is downloaded, so the published content does not matter here.
        PgyUpdateManager.offer(Help.of(rule.backend).publish("apk".getBytes(StandardCharsets.UTF_8)));
        MainActivity main = started();
        assertTrue(Flow.dialogShows("发现新版本，是否更新？"));
        Flow.tapDialog("取消");
        assertFalse(Flow.dialogShows("发现新版本，是否更新？"));
        // Nothing is started at all, not even the permission screen.
        assertNull("no storage asked, nothing started", shadowOf(app).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }

    @Test
    public void acceptingAsksForStorageAndHandsTheDownloadedBuildToTheInstaller() throws Exception {
        byte[] build = "a newer build".getBytes(StandardCharsets.UTF_8);
        PgyUpdateManager.offer(Help.of(rule.backend).publish(build));
        MainActivity main = started();
        Flow.tapDialog("确定");
        // The grant on the shadow makes the permission held. answerStorage then delivers the
        // result the fragment is waiting for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerStorage(main, PackageManager.PERMISSION_GRANTED);
        // This toast confirms the download began after storage was granted.
        assertEquals("后台下载中，下载完成后自动安装", Flow.toast());
        assertInstallerGets(build);
    }

    /** The downloaded build is handed to the system's package installer. */
    private void assertInstallerGets(byte[] build) throws Exception {
        // A one-element array lets the lambda store the intent it finds, because a lambda can only
        // capture effectively final locals.
        Intent[] install = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the await keeps the first
        // non-null one instead of losing it.
        Flow.await(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The intent's data is a file path. Reading that file proves the downloaded bytes are
        // exactly the published ones.
        assertArrayEquals(build, Files.readAllBytes(new File(install[0].getData().getPath()).toPath()));
    }

    @Test
    public void settingsVersionRowAsksForStorageThenInstallsAnOfferedBuild() throws Exception {
        MainActivity main = App.loggedIn(rule.backend);
        App.mine(main);
        Flow.click(main, R.id.tv_setting);
        SettingActivity settings = Flow.follow(main, SettingActivity.class);
        Flow.click(settings, R.id.rl_version);
        // On the first tap no build is offered yet and storage is denied, so the screen answers
        // with its refusal toast.
        answerStorage(settings, PackageManager.PERMISSION_DENIED);
        assertEquals("禁止后该功能无法使用", Flow.toast());

        byte[] build = "a newer build".getBytes(StandardCharsets.UTF_8);
        // The second tap has a build offered and storage granted, so it goes through to the
        // installer.
        PgyUpdateManager.offer(Help.of(rule.backend).publish(build));
        Flow.click(settings, R.id.rl_version);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerStorage(settings, PackageManager.PERMISSION_GRANTED);
        assertInstallerGets(build);
    }
}
