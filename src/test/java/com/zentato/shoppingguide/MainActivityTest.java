/*
 * Drives MainActivity under Robolectric through the AppTestCase helpers: startApp opens it,
 * showTab switches its bottom tabs by index, and waitUntil polls a condition. The tests check
 * several behaviours of the app. Each tab's fragment is added the first time that tab is shown,
 * and only that fragment is visible. A recreated activity comes back on the same tab without
 * duplicating fragments. The back key finishes the activity from the tabs other than home and
 * cart. Glide fills its disk cache. Closed screens can be garbage collected.
 */
package com.zentato.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.activity.DdqActivity;
import com.zentato.shoppingguide.ui.activity.MainActivity;
import com.zentato.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.zentato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startsOnHomeAndEachTabShowsItsScreen() {
        MainActivity activity = startApp();
        Class<?>[] screens = {IndexTodayNewsFragment.class, IndexNineNineFragment.class, IndexDdqFragment.class,
                IndexBroadcastFragment.class, IndexShopCarFragment.class, IndexPersonalFragment.class};
        // Tabs are shown in order from 0 up, so after tab n exactly n + 1 fragments exist; showing
        // a later tab first would break the size check below.
        for (int tab = 0; tab < screens.length; tab++) {
            showTab(activity, tab);
            for (Fragment fragment : activity.getFragmentManager().getFragments()) {
                // Only the current tab's fragment may be on screen and flagged user-visible; every
                // fragment added earlier must be hidden and unflagged.
                assertEquals(fragment.getClass() == screens[tab], fragment.getView().isShown());
                assertEquals(fragment.getClass() == screens[tab], fragment.getUserVisibleHint());
            }
            assertEquals(tab + 1, activity.getFragmentManager().getFragments().size());
        }
        // Tab 2 was added third in the loop above, so index 2 of getFragments is the flash-sale
        // fragment.
        showTab(activity, 2);
        View flashSale = activity.getFragmentManager().getFragments().get(2).getView();
        assertTrue(flashSale.findViewById(R.id.linear_title_ddq_to_ytd).isShown());
        assertTrue(flashSale.findViewById(R.id.swipe_target).isShown());
        assertEquals(48, ((ProgressBar) activity.findViewById(R.id.bar_ProgressBar)).getProgress());
    }

    @Test
    public void aRestartedActivityShowsTheSameTabOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        showTab(controller.get(), 4);
        // recreate tears the activity down and builds a new one from its saved state; get() then
        // returns the new instance, not the one the tab was shown on.
        controller.recreate();
        MainActivity activity = controller.get();
        // Before recreate only home and cart had been shown, so there are two fragments; a larger
        // count would mean restored fragments were added again beside new ones.
        assertEquals(2, activity.getFragmentManager().getFragments().size());
        assertTrue(activity.findViewById(R.id.webview_shop_car).isShown());
        assertFalse(activity.findViewById(R.id.linear_title_today_search).isShown());
    }

    /** Nine-nine has no handler; flash sale, broadcast and personal take any key but back. */
    @Test
    public void backKeyOnTheOtherTabsFallsBackToTheDefault() {
        for (int tab : new int[] {1, 2, 3, 5}) {
            // A fresh activity for each tab, because the back press at the end of each pass
            // finishes the previous one.
            MainActivity activity = startApp();
            showTab(activity, tab);
            KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
            assertEquals(tab != 1, activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
            // Back is sent as a down and up pair through dispatchKeyEvent, as a real key press
            // arrives, so the activity's default back handling runs and finishes it.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void glideRunsDtkGlideModule() {
        MainActivity activity = startApp();
        File cache = new File(activity.getCacheDir(), "glide_image_cache");
        // More than one entry is required, not just the folder; File.list gives null while the
        // folder does not exist yet.
        waitUntil(() -> cache.list() != null && cache.list().length > 1);
        assertFalse(activity.isFinishing());
    }

    /**
     * Opens screen, shows the given tabs and drives it to destroyed; tabs must be empty unless
     * screen is MainActivity, or the cast fails.
     */
    private static WeakReference<Activity> openAndClose(Class<? extends Activity> screen, int... tabs) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        for (int tab : tabs) {
            showTab((MainActivity) controller.get(), tab);
        }
        controller.pause().stop().destroy();
        // Only a weak reference leaves the method, so once it returns nothing on the test's stack
        // keeps the activity reachable.
        return new WeakReference<>(controller.get());
    }

    /** Static fields keep no view of a closed screen, so once its loads end the screen is freed. */
    @Test
    public void closedScreensAreFreed() {
        // MainActivity is closed after tabs 1 and 4 were shown, so their fragments and views are
        // part of what has to be freed.
        for (WeakReference<Activity> screen : Arrays.asList(openAndClose(MainActivity.class, 1, 4),
                openAndClose(DdqActivity.class))) {
            // gc is requested on every poll, since a single collection may not yet have cleared
            // the reference.
            waitUntil(() -> {
                System.gc();
                return screen.get() == null;
            });
        }
    }
}
