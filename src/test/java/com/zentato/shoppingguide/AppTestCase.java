/*
 * Base class for the app's Robolectric tests. Before each test it copies the data file to a temp
 * file, starts ApiServer on that copy, and stores the server's address under KEY_BASE_URL, so
 * every ApiClient request goes there. After each test it resets Glide's singletons, stops the
 * server and deletes the copy. The helpers start the main activity, switch bottom tabs, run the
 * main looper until a condition holds, and collect visible texts.
 */
package com.zentato.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.stub.ApiServer;
import com.zentato.shoppingguide.ui.activity.MainActivity;
import com.zentato.shoppingguide.util.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the API server stand-in, on a copy of its data file.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * A copy made for each test, so editing or moving it never touches the original data file.
     */
    protected Path data;
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempFile("api-data", ".txt");
        Files.copy(Paths.get("stubs/server/api-data.txt"), data, StandardCopyOption.REPLACE_EXISTING);
        server = new ApiServer(0, data);
        // commit, not apply, so the address is written before the activity starts and reads
        // baseUrl.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiClient.KEY_BASE_URL, server.getBaseUrl()).commit();
    }

    /**
     * Glide, its disk cache and its request manager are singletons that would keep the first test's
     * cache directory, while each test has its own.
     */
    @After
    public void stopServer() throws Exception {
        // All three resets reach private members by name through reflection. If a name is missing,
        // the reflective lookup throws and the test fails in teardown.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        Field diskCache = DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        diskCache.setAccessible(true);
        diskCache.set(null, null);
        Field requestManager = RequestManagerRetriever.class.getDeclaredField("applicationManager");
        requestManager.setAccessible(true);
        requestManager.set(RequestManagerRetriever.get(), null);
        server.stop();
        Files.deleteIfExists(data);
    }

    /**
     * Runs the main thread's tasks (and what the app's threads post there) until condition holds; a
     * condition that throws doesn't hold yet.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // 500 rounds of 10 ms looper time plus a 10 ms sleep, at least five seconds of real time,
        // before it fails.
        for (int i = 0; i < 500; i++) {
            // Moves the main looper on by 10 ms and runs the tasks that are due, including answers
            // posted by ApiClient's threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException | AssertionError notYet) {
                // checked again on the next round
            }
            try {
                // The real sleep gives background threads time to finish, since idling the looper
                // does not wait for them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    protected static MainActivity startApp() {
        // setup creates, starts, resumes and shows the activity; answers to its first requests
        // still need waitUntil.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected static void showTab(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.linear_main_tab_bar)).getChildAt(index).performClick();
        // Runs what the click posted; answers from the server still need a wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the TextViews under root that are on screen, in layout order. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        // A TextView with text is a leaf. Empty ones add nothing, and so do hidden subtrees,
        // because isShown also checks ancestors.
        if (root.isShown() && root instanceof TextView && ((TextView) root).length() > 0) {
            texts.add(((TextView) root).getText().toString());
        } else if (root.isShown() && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order, so the texts come out in the order the views were
                // added.
                texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
