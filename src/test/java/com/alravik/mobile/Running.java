package com.alravik.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alravik.mobile.activity.MainActivity;
import com.alravik.mobile.utility.Utility;
import com.alravik.stub.NewsServer;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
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

    private static final List<String> answered = new ArrayList<>();

    /** Until the test ends, the server answers the requests whose path starts with /api/{path} with body. */
    public static void answer(String path, String body) {
        HttpServer http = ReflectionHelpers.getField(server, "http");
        http.createContext("/api/" + path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        answered.add("/api/" + path);
    }

    /** The launcher's start of the app; returns once MainActivity holds its twelve tabs and the two video pages. */
    public static ActivityController<MainActivity> startApp() throws Exception {
        server();
        // the installer grants the manifest's normal permissions
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.alravik.mobile");
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, launch).setup();
        opened.add(app);
        until(() -> fragments(app.get().getSupportFragmentManager()) == 14);
        return app;
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen with the intent that the app built for it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Closes every screen a test opened, as leaving the app does, so that work still arriving
     * from the libraries' threads finds no window to lay out in the next test.
     */
    public static void end() {
        // requests still under way are dropped, not delivered to the closed screens
        RequestQueue requests = ReflectionHelpers.getStaticField(Utility.class, "queue");
        if (requests != null) {
            requests.cancelAll(request -> true);
        }
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = opened.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
        for (String path : answered) {
            ((HttpServer) ReflectionHelpers.getField(server, "http")).removeContext(path);
        }
        answered.clear();
    }

    private static int fragments(FragmentManager manager) {
        int count = 0;
        for (Fragment fragment : manager.getFragments()) {
            count += 1 + (fragment.isAdded() ? fragments(fragment.getChildFragmentManager()) : 0);
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    /** Turns the main looper until every request the app made has been answered and handed to it. */
    public static void settled() throws InterruptedException {
        RequestQueue requests = ReflectionHelpers.getStaticField(Utility.class, "queue");
        // requests an earlier test dropped stay in the queue's set
        until(() -> ((Set<Request<?>>) ReflectionHelpers.getField(requests, "mCurrentRequests")).stream().allMatch(Request::isCanceled));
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
