package com.quasanex.footienews;

import android.os.Looper;

import com.quasanex.footienews.lib.ApiClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: points the app at the backend stand-in and runs the main looper until the
 * background loaders have delivered.
 */
public final class Screens {

    private Screens() {}

    /** The first call fixes the endpoint for the process, as in the app. */
    public static void useBackendStub() throws Exception {
        ApiClient.QuasaNexApiClient(BackendStub.start());
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
