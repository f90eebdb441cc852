/*
 * Checks the home tab's header against the server's data file: the category tabs and hot word, the
 * error layout and its reload, the category pop that picks a pager page, and how the home activity
 * behaves next to other activities' lifecycles.
 */
package com.zentato.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.activity.DdqActivity;
import com.zentato.shoppingguide.ui.activity.MainActivity;
import com.zentato.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class HomeTabTest extends AppTestCase {

    private static String tabTitles(MainActivity activity) {
        // An unloaded strip gives an empty string.
        return String.join(",", shownTexts(activity.findViewById(R.id.custom_smart_text_tab)));
    }

    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void titleAndTabsComeFromTheServer() throws Exception {
        MainActivity first = startApp();
        waitUntil(() -> tabTitles(first).equals("New arrivals,Women,Men,Food,Home"));
        assertEquals("Down jacket", ((TextView) first.findViewById(R.id.tv_title_today_hot_search_desc)).getText());

        // Changes one category and the hot word in the copy, then starts a second activity to show
        // that the header is requested again on every start.
        Files.write(data, new String(Files.readAllBytes(data), StandardCharsets.UTF_8)
                .replace("category|2|Men", "category|2|Sports").replace("hotword|Down jacket", "hotword|Tea")
                .getBytes(StandardCharsets.UTF_8));
        MainActivity second = startApp();
        waitUntil(() -> tabTitles(second).equals("New arrivals,Women,Sports,Food,Home"));
        assertEquals("Tea", ((TextView) second.findViewById(R.id.tv_title_today_hot_search_desc)).getText());
    }

    @Test
    public void serverDownShowsTheErrorLayoutAndReloadFillsTheTabs() throws Exception {
        Path away = Paths.get(data + ".away");
        // With the data file gone every request fails, so the strip stays empty and the error
        // layout shows.
        Files.move(data, away);
        MainActivity activity = startApp();
        View error = activity.findViewById(R.id.linear_error_reload);
        waitUntil(error::isShown);
        assertEquals("", tabTitles(activity));

        Files.move(away, data);
        // Reload repeats the request after the file is back; the tabs fill and the error layout
        // hides.
        error.findViewById(R.id.btn_error_reload).performClick();
        waitUntil(() -> tabTitles(activity).startsWith("New arrivals,Women"));
        assertFalse(error.isShown());
    }

    @Test
    public void popPicksAPageAndBackKeyClosesIt() {
        MainActivity activity = startApp();
        waitUntil(() -> tabTitles(activity).contains("Home"));
        View pop = activity.findViewById(R.id.layout_today_pop);
        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        // The pop opens at once, but its grid fills from the server, hence the wait for five
        // cells.
        waitUntil(() -> grid.getChildCount() == 5);
        assertEquals("Food", ((TextView) grid.getChildAt(3)).getText());
        // Cell 3, the fourth category, selects pager page 3 and closes the pop.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        waitUntil(() -> !pop.isShown());
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getCurrentItem());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        activity.findViewById(R.id.view_pop_close).performClick();
        waitUntil(() -> !pop.isShown());

        activity.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(pop.isShown());
        // The first back only closes the pop; the second finishes the activity.
        pressBack(activity);
        waitUntil(() -> !pop.isShown());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /** Another screen with fragments of its own opens and closes; the pop still lists in this one. */
    @Test
    public void popFillsInTheHomeActivityAfterAnotherScreenCloses() {
        MainActivity activity = startApp();
        waitUntil(() -> tabTitles(activity).contains("Home"));
        // Runs the full lifecycle of another screen that has fragments of its own before the pop
        // is opened here.
        Robolectric.buildActivity(DdqActivity.class).setup().pause().stop().destroy();
        activity.findViewById(R.id.linear_today_deploy).performClick();
        GridView grid = activity.findViewById(R.id.grid_today_deploy_pop);
        waitUntil(() -> grid.getChildCount() == 5);
        assertSame(activity, grid.getChildAt(0).getContext());
    }

    /** The home screen closes before its answers come; they are dropped, and the next start fills in. */
    @Test
    public void answersAfterTheHomeScreenClosedAreDropped() {
        // The looper is never idled between create and destroy, so every answer arrives after
        // destroy and ApiClient drops it.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        MainActivity next = startApp();
        waitUntil(() -> tabTitles(next).startsWith("New arrivals"));
    }
}
