/*
 * Drives SplashActivity under Robolectric against VideoServer and checks where the splash goes
 * next. Each case sets VideoServer's config entries before it launches, and tearDown clears them
 * afterwards. With no status set, the splash asks for the storage permissions and, once they are
 * granted, starts MainActivity and finishes. A 501 status shows an Error dialog that finishes the
 * splash, a 502 status with version 99.0 shows an Update dialog that opens the store page, and no
 * active network shows a No Internet Connection dialog. The helpers launch a fresh activity, poll
 * while running the main looper, and click a dialog button.
 */
package com.pelnerex.full.screen.video.status.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VideoServer;

/** The start: the config's status and the network decide where SplashActivity goes. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    // Lets background tasks finish and the main looper's clock run on until done holds.
    static void await(BooleanSupplier done) throws InterruptedException {
        // Real time bounds it: the config task also waits on a store lookup that may time out.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            // Each pass moves the looper's fake clock 20 ms while only 10 ms of real time passes,
            // so delayed main-thread work runs ahead of wall time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the case if the 30 s ran out before the condition held.
        assertTrue(done.getAsBoolean());
    }

    static SplashActivity launch() {
        // Clears the dialog record, so getLatestAlertDialog can only return a dialog from this
        // launch and not one left by an earlier launch in the same case.
        ShadowAlertDialog.reset();
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static AlertDialog awaitDialog(String title) throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The shadow gives the title as a CharSequence, so it is turned into a String before the
        // compare.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    // Also lets the splash's 2 s check pass, so it shows nothing over the next case.
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Before
    public void setUp() throws Exception {
        VideoServer.start();
    }

    @After
    public void tearDown() {
        // Resets both entries to null, so a status or version set by one case cannot carry into
        // the next.
        VideoServer.setConfig("status", null);
        VideoServer.setConfig("version", null);
    }

    @Test
    public void config503AndGrantedStorageOpenTheMainScreen() throws Exception {
        SplashActivity splash = launch();
        // The request is not there right after setup, so the test polls for it.
        await(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // assertArrayEquals also checks order, so the request must list the activity's
        // storagePermissions in the same order.
        assertArrayEquals(splash.storagePermissions, request.requestedPermissions);
        // Robolectric does not answer a permission request by itself, so the test grants the
        // permissions on the shadow app and then delivers the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // No looper time passes after the result, so the start and finish checked here must happen
        // inside onRequestPermissionsResult.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverErrorNewVersionAndNoNetworkEachShowTheirDialog() throws Exception {
        VideoServer.setConfig("status", "501");
        SplashActivity failed = launch();
        click(awaitDialog("Error"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(failed.isFinishing());

        VideoServer.setConfig("status", "502");
        // With status 502 and version 99.0, the splash shows Update rather than Error.
        VideoServer.setConfig("version", "99.0");
        SplashActivity splash = launch();
        click(awaitDialog("Update"), DialogInterface.BUTTON_POSITIVE);
        // The positive button opens a market URI for the app's own package.
        assertEquals("market://details?id=" + splash.getPackageName(),
                shadowOf(splash).getNextStartedActivity().getDataString());

        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the splash see no connection. Shadows reset between
        // tests but not within one, so this is done last in the case.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity offline = launch();
        click(awaitDialog("No Internet Connection"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(offline.isFinishing());
    }
}
