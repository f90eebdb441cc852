/*
 * Checks the goods lists of the nine-nine tab, the flash-sale screen DdqActivity and the goods
 * search under Robolectric. Each list sits on a page of a ViewPager. shownPage finds the visible
 * page, titles reads that page's goods titles through GoodsListTest.titles, and tab picks a tab
 * view to click. Lists fill asynchronously, so every count and first title is awaited with
 * waitUntil before it is asserted.
 */
package com.zentato.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.activity.DdqActivity;
import com.zentato.shoppingguide.ui.activity.GoodsSearchActivity;
import com.zentato.shoppingguide.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class NineNineFlashSaleSearchTest extends AppTestCase {

    /** The shown page of the pager in the fragment or activity whose view is root. */
    private static View shownPage(View root) {
        // Only one page of the pager is visible at a time, so the first child that isShown is the
        // current page; no shown child means the pager has not been populated.
        ViewGroup pager = root.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).isShown()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The tab at position in a CustomTabLayout, whose one child is the strip of tabs. */
    private static View tab(View tabs, int position) {
        // The strip is child 0 and its children are the tab views in order, so position 1 is the
        // second tab.
        return ((ViewGroup) ((ViewGroup) tabs).getChildAt(0)).getChildAt(position);
    }

    private static List<String> titles(View root) {
        return GoodsListTest.titles(shownPage(root));
    }

    @Test
    public void nineNineTabListsEachTabsGoods() {
        MainActivity activity = startApp();
        showTab(activity, 1);
        View nineNine = activity.getFragmentManager().getFragments().get(1).getView();
        View tabs = nineNine.findViewById(R.id.custom_smart_text_tab);
        assertEquals(Arrays.asList("9.9 Specials", "19.9 Specials"), shownTexts(tabs));
        // The count is awaited first, since reading get(0) from a list that has not loaded yet
        // would throw.
        waitUntil(() -> titles(nineNine).size() == 7);
        assertEquals("Silk scarf", titles(nineNine).get(0));
        tab(tabs, 1).performClick();
        // titles reads the shown page, so after the click it reads the second tab's page; its
        // first title changing to Wool coat proves that page is shown and loaded.
        waitUntil(() -> titles(nineNine).get(0).equals("Wool coat"));
        assertEquals(7, titles(nineNine).size());
    }

    @Test
    public void nineNineTabKeepsItsTwoTabsWhenItsViewIsMadeAgain() {
        MainActivity activity = startApp();
        showTab(activity, 1);
        FragmentManager manager = activity.getFragmentManager();
        Fragment nineNine = manager.getFragments().get(1);
        // Detaching and then attaching destroys the fragment's view and makes a new one while the
        // fragment itself stays; commitNow applies each step at once, so the attach sees the
        // detach done.
        manager.beginTransaction().detach(nineNine).commitNow();
        manager.beginTransaction().attach(nineNine).commitNow();
        // The view is looked up again, because the one from before the detach is gone.
        View tabs = nineNine.getView().findViewById(R.id.custom_smart_text_tab);
        assertEquals(Arrays.asList("9.9 Specials", "19.9 Specials"), shownTexts(tabs));
        waitUntil(() -> titles(nineNine.getView()).size() == 7);
    }

    @Test
    public void flashSaleScreenListsEachRoundsGoods() {
        Activity activity = Robolectric.buildActivity(DdqActivity.class).setup().get();
        // For an activity, the decor view is the root that shownPage and titles search.
        View root = activity.getWindow().getDecorView();
        View tabs = root.findViewById(R.id.custom_smart_text_tab);
        assertEquals(Arrays.asList("10:00", "15:00", "20:00"), shownTexts(tabs));
        waitUntil(() -> titles(root).size() == 8);
        assertEquals("Silk scarf", titles(root).get(0));
        tab(tabs, 2).performClick();
        // Both conditions are awaited together: the third round's page must have nine goods, led
        // by Knit sweater.
        waitUntil(() -> titles(root).size() == 9 && titles(root).get(0).equals("Knit sweater"));
    }

    @Test
    public void homeSearchBarOpensTheSearchThatListsTheMatches() {
        MainActivity main = startApp();
        main.findViewById(R.id.linear_title_today_search).performClick();
        // Under Robolectric the click starts no real activity; the shadow records the intent,
        // which is then used to build the search screen by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        View root = search.getWindow().getDecorView();
        // A search with an empty keyword must not start a load, so the loading view stays hidden.
        search.findViewById(R.id.btn_search).performClick();
        assertFalse(search.findViewById(R.id.linear_loading).isShown());
        ((EditText) search.findViewById(R.id.edit_search_keyword)).setText(" TEA ");
        // The keyword has spaces around it and capitals; getting exactly the two tea goods shows
        // it is trimmed and matched regardless of case.
        search.findViewById(R.id.btn_search).performClick();
        waitUntil(() -> GoodsListTest.titles(root).size() == 2);
        assertEquals(Arrays.asList("Green tea", "Tea cups"), GoodsListTest.titles(root));
    }
}
