package com.alravik.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.utility.Utility;
import com.android.volley.RequestQueue;
import com.alravik.stub.NewsServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.BindException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user does: the stand-in news server on this machine, the app started through
 * its launcher intent, and the main looper turned until what the test waits for has arrived.
 */
public final class Running {

    private Running() {
    }

    private static NewsServer server;
    private static boolean down;

    public static void server() throws Exception {
        for (int tries = 0; ; tries++) {
            try {
                server = NewsServer.start(Integer.getInteger("news.port"));
                down = false;
                return;
            } catch (BindException inUse) {
                // started by an earlier test of this run, or its port not yet free after serverDown
                if (!down || tries == 50) {
                    return;
                }
                Thread.sleep(100);
            }
        }
    }

    /** Takes the server away, as a lost connection does, until the next server(). */
    public static void serverDown() {
        server.stop();
        down = true;
    }

    /** The launcher's start of the app; returns once MainActivity holds its twelve tabs and the two video pages. */
    public static ActivityController<MainActivity> startApp() throws Exception {
        server();
        // an earlier test's requests still under way are dropped, not delivered to this app
        RequestQueue earlier = ReflectionHelpers.getStaticField(Utility.class, "queue");
        if (earlier != null) {
            earlier.cancelAll(request -> true);
        }
        // the installer grants the manifest's normal permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alravik.mobile");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, launch).setup();
        until(() -> fragments(app.get().getSupportFragmentManager()) == 14);
        return app;
    }

    private static int fragments(FragmentManager manager) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            count += 1 + (fragment.isAdded() ? fragments(fragment.getChildFragmentManager()) : 0);
        }
        return count;
    }

    /** Turns the main looper, its clock moving with real time, until done holds, for at most 20 seconds. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("not reached within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
