/*
 * Drives the whole app once and prints what each bottom tab shows, using AppTestCase's server
 * setup and its startApp, showTab and shownTexts helpers.
 */
package com.zentato.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentato.shoppingguide.ui.activity.MainActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The app's start under Robolectric (not one of the tests): launches MainActivity against the API
 * server stand-in, opens each bottom tab in turn and prints what it shows.
 * Run: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTestCase {

    /**
     * Only labels for printing. The click goes by position in the bottom bar, so this order must
     * match the bar's children.
     */
    private static final String[] TABS = {"Home", "9.9", "Flash sale", "Broadcast", "Cart", "Me"};

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = startApp();
        for (int i = 0; i < TABS.length; i++) {
            showTab(activity, i);
            // Gives the tab's requests a second to come back.
            for (int wait = 0; wait < 50; wait++) {
                // Fifty rounds of 20 ms of looper time plus a 20 ms real sleep, so the request
                // threads can answer, come to about one second per tab.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
            System.out.println("== " + TABS[i] + " tab shows: "
                    + String.join(" | ", shownTexts(activity.getWindow().getDecorView())));
        }
    }
}
