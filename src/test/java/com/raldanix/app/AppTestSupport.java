package com.raldanix.app;

import static org.junit.Assert.fail;

import com.raldanix.app.audiostreamer.AudioStreamingManager;
import com.raldanix.app.loaders.AdLoader;
import com.raldanix.app.loaders.BoiUpdater;
import com.raldanix.app.loaders.ParshaUpdater;
import com.raldanix.app.loaders.SeriesUpdater;
import com.raldanix.app.loaders.ShmuzUpdater;
import com.raldanix.app.room.DatabaseLab;
import com.raldanix.stubs.ApiRouting;
import com.raldanix.stubs.LecturesApi;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the API stand-in with the sample catalogue, a clean process (the app's
 * singletons and once-per-process flags outlive a Robolectric test), and waiting for background work.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static String catalogue() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/catalogue.json")), "UTF-8");
    }

    /** Starts the stand-in on the sample catalogue, routes the app's hosts to it, and resets the app. */
    public static LecturesApi startApi() throws Exception {
        resetProcess();
        LecturesApi api = LecturesApi.start(catalogue());
        ApiRouting.install(api.port());
        return api;
    }

    /** What a new process of the app would start with. */
    public static void resetProcess() throws Exception {
        setStatic(DatabaseLab.class, "mDatabaseLab", null);
        setStatic(PreferenceLab.class, "mLab", null);
        setStatic(AudioStreamingManager.class, "mInstance", null);
        setStatic(ShmuzUpdater.class, "updated", false);
        setStatic(ParshaUpdater.class, "updated", false);
        setStatic(BoiUpdater.class, "updated", false);
        setStatic(SeriesUpdater.class, "mUpdated", false);
        setStatic(AdLoader.class, "updated", false);
    }

    /** Runs the main looper until the condition holds, while background threads work; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out waiting");
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
