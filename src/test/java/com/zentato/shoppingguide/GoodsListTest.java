/*
 * Checks the home tab's goods lists against the server's data file. openHome starts the app and
 * waits for page 0's twenty goods. page switches the pager and returns the view of the child
 * fragment that is shown; goods and titles read the rows currently laid out. The tests change
 * answers by rewriting the data copy or moving it away, then pull or press reload and wait for the
 * list to follow.
 */
package com.zentato.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.activity.MainActivity;
import com.zentato.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The goods lists of the home tab's pages: new arrivals (page 0) and the categories. */
public class GoodsListTest extends AppTestCase {

    private MainActivity activity;

    @Before
    public void openHome() {
        activity = startApp();
        // Every test starts from a loaded first page, so later waits measure only their own
        // requests.
        waitUntil(() -> titles(page(0)).size() == 20);
    }

    /** The home page at position, shown. */
    private View page(int position) {
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
        // The first top-level fragment is used as the home tab, and its child fragments are the
        // pages. Only the page whose view is shown is returned, because neighbouring pages stay
        // built off screen.
        for (Fragment fragment : activity.getFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().isShown()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The list's goods, one "title price original-price sales" a line. */
    static List<String> goods(View page) {
        RecyclerView list = page.findViewById(R.id.swipe_target);
        List<String> goods = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out rows are read, so items scrolled out of the list are absent.
            goods.add(String.join(" ", shownTexts(list.getChildAt(i))));
        }
        return goods;
    }

    static List<String> titles(View page) {
        List<String> titles = new ArrayList<>();
        for (String item : goods(page)) {
            // "Wool coat ¥19.90 ¥29.80 3244 sold" gives "Wool coat". A row without " ¥" throws,
            // which waitUntil treats as not ready yet.
            titles.add(item.substring(0, item.indexOf(" ¥")));
        }
        return titles;
    }

    private static void pull(View page) {
        View swipe = page.findViewById(R.id.swipeToLoadLayout);
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Down at y 10, then a move and an up at y 250, all at x 100: a 240 px downward drag
            // from the top that refreshes the list.
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, i == 0 ? 10 : 250, 0));
        }
    }

    private void rewriteData(String from, String to) throws Exception {
        // Replaces every occurrence in the data copy; only later requests see the change.
        String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        Files.write(data, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void newArrivalsAndCategoryPagesListTheServersGoods() {
        assertEquals("Wool coat ¥19.90 ¥29.80 3244 sold", goods(page(0)).get(0));
        // The next page is already in place but not shown, so it has not loaded.
        Fragment women = activity.getFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1);
        assertFalse(women.getUserVisibleHint());
        assertEquals(0, titles(women.getView()).size());
        // Page 3 loads when shown, so its seven goods need a wait, unlike page 0, which openHome
        // already filled.
        View food = page(3);
        waitUntil(() -> titles(food).size() == 7);
        assertEquals("[Green tea, Dark chocolate, Mixed nuts, Rice crackers, Dried mango, Coffee beans, Honey jar]",
                titles(food).toString());
    }

    @Test
    public void sortButtonsChangeTheOrder() {
        View food = page(3);
        waitUntil(() -> titles(food).size() == 7);
        // After each click the wait watches a position that differs between the orders, so the
        // wait holding shows that the new order arrived.
        food.findViewById(R.id.rbt_order_by_price).performClick();
        waitUntil(() -> titles(food).get(0).equals("Coffee beans"));
        assertEquals("Rice crackers", titles(food).get(6));
        food.findViewById(R.id.rbt_order_by_sell).performClick();
        waitUntil(() -> titles(food).get(1).equals("Dark chocolate"));
        food.findViewById(R.id.rbt_order_by_latest).performClick();
        waitUntil(() -> titles(food).get(1).equals("Dried mango"));
    }

    @Test
    public void pullRefreshesTheList() throws Exception {
        // Rewritten before the pull, so only the refresh's request can bring the new first title.
        rewriteData("Wool coat", "Cashmere coat");
        View newArrivals = page(0);
        pull(newArrivals);
        waitUntil(() -> titles(newArrivals).get(0).equals("Cashmere coat"));
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageAndTheFloatButtonFollows() {
        View newArrivals = page(0);
        RecyclerView list = newArrivals.findViewById(R.id.swipe_target);
        View floatButton = activity.findViewById(R.id.relative_float_btn);
        TextView current = activity.findViewById(R.id.tv_float_btn_num_current);
        TextView total = activity.findViewById(R.id.tv_float_btn_num_total);
        assertFalse(floatButton.isShown());
        // The list can scroll only once its rows reach past the screen.
        waitUntil(() -> list.canScrollVertically(1));
        // After this scroll the float button shows the current page over the total: 1/2 while
        // still on the first of two pages.
        list.scrollBy(0, 1000);
        assertTrue(floatButton.isShown());
        assertEquals("1/2", current.getText() + "/" + total.getText());
        list.scrollBy(0, 100000);
        // Reaching the end loads the next page: 20 plus 2 goods make 22. The wait also needs room
        // to scroll again before the second jump.
        waitUntil(() -> titles(newArrivals).size() == 22 && list.canScrollVertically(1));
        list.scrollBy(0, 100000);
        assertEquals("Bath towel", titles(newArrivals).get(21));
        assertEquals("2/2", current.getText() + "/" + total.getText());

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(0, list.getScrollY());
        assertFalse(floatButton.isShown());
    }

    @Test
    public void aFailedLoadShowsTheErrorLayoutAndRetryRecovers() throws Exception {
        // Moving the file away makes requests fail; moving it back makes them succeed again.
        Path away = Paths.get(data + ".away");
        View food = page(3);
        waitUntil(() -> titles(food).size() == 7);
        Files.move(data, away);
        pull(food);
        View error = food.findViewById(R.id.linear_error_reload);
        waitUntil(error::isShown);
        Files.move(away, data);
        // Changed while the load was failing, so the first title after reload shows the answer is
        // fresh.
        rewriteData("Green tea", "White tea");
        error.findViewById(R.id.btn_error_reload).performClick();
        waitUntil(() -> titles(food).get(0).equals("White tea"));
        assertFalse(error.isShown());

        // The new arrivals' reload goes to the home tab, which builds its pages again.
        View newArrivals = page(0);
        Files.move(data, away);
        pull(newArrivals);
        View newArrivalsError = newArrivals.findViewById(R.id.linear_error_reload);
        waitUntil(newArrivalsError::isShown);
        Files.move(away, data);
        HackyViewPager pager = activity.findViewById(R.id.viewpager);
        // Kept so the rebuilt adapter can be told apart from the old one; the new one must have
        // all five pages.
        PagerAdapter pagesBefore = pager.getAdapter();
        newArrivalsError.findViewById(R.id.btn_error_reload).performClick();
        waitUntil(() -> pager.getAdapter() != pagesBefore && pager.getAdapter().getCount() == 5);
        View newPage = page(0);
        // A different view shows the page was rebuilt, not reloaded in place.
        assertTrue(newPage != newArrivals);
        waitUntil(() -> titles(newPage).size() == 20);
    }
}
