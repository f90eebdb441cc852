package com.zentato.shoppingguide;

import com.zentato.shoppingguide.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The app's start under Robolectric (not one of the tests): launches MainActivity against the API
 * server stand-in, opens each bottom tab and prints what it shows.
 * Run: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTestCase {

    private static final String[] TABS = {"Home", "9.9", "Flash sale", "Broadcast", "Cart", "Me"};

    @Test
    public void start() {
        MainActivity activity = startApp();
        for (int i = 0; i < TABS.length; i++) {
            showTab(activity, i);
            waitUntil(() -> false == activity.isFinishing() && settled());
            System.out.println("== " + TABS[i] + " tab shows:");
            System.out.println(String.join(" | ", shownTexts(activity.getWindow().getDecorView())));
        }
    }

    /** Gives the app's requests a moment to come back. */
    private static boolean settled() {
        long until = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < until) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        return true;
    }
}
