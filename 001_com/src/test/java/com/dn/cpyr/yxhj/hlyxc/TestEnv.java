package com.dn.cpyr.yxhj.hlyxc;

import android.provider.Settings;

import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.junit.Assert.fail;

/**
 * What the tests need of their host: the server stand-in on the port that the app's SERVER_URL
 * setting names (one per JVM), a fresh device (so guestLogin makes a new guest), and waiting for
 * replies that arrive from other threads onto the main looper.
 */
public final class TestEnv {

    private TestEnv() {
    }

    public static void startServer() {
        String url = AppUtils.getMetaData(RuntimeEnvironment.getApplication(), "SERVER_URL");
        try {
            StubServer.start(URI.create(url).getPort());
        } catch (IllegalStateException alreadyServed) {
            // Started by an earlier sandbox of this JVM.
        }
    }

    public static void newDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    }

    /**
     * Runs the main looper, its clock 50 ms on each round (delays, frames), until the condition
     * holds; fails after 30 s (the first start in a JVM is slow).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
