/*
 * Tests the personal tab of MainActivity: the version and image-cache size, clearing the cache,
 * sharing, the update check, and the rows that open pages. The @Before method opens the app with
 * the data file moved aside. It then plants a 3000-byte file in Glide's cache folder, shows tab 5
 * and puts the data file back, so the tests see the server's answers again. The update test edits
 * and then deletes that file to walk through the three outcomes of the check.
 */
package com.zentato.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PersonalTabTest extends AppTestCase {

    private MainActivity activity;
    private File imageCache;

    /** The home tab's lists stay empty (its server fails at the start), so Glide caches no pictures. */
    @Before
    public void openPersonalTab() throws Exception {
        // The moved copy sits beside data under a ".away" name, so moving it away and back is a
        // plain rename.
        Path away = Paths.get(data + ".away");
        Files.move(data, away);
        activity = startApp();
        imageCache = new File(activity.getCacheDir(), "glide_image_cache");
        // mkdirs makes the cache folder if Glide has not yet; the single planted file then makes
        // the cache size exactly 3000 bytes.
        imageCache.mkdirs();
        Files.write(new File(imageCache, "picture.0").toPath(), new byte[3000]);
        showTab(activity, 5);
        // The data file is restored before any test runs, so requests the tests make find it
        // again.
        Files.move(away, data);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void versionAndImageCacheSizeShowAndClearCacheEmptiesTheCache() {
        assertEquals("1.0", text(R.id.tv_personal_version_name));
        // The expected text is built with Formatter, not written out, so the check holds whatever
        // units and locale the formatter uses.
        assertEquals(Formatter.formatShortFileSize(activity, 3000), text(R.id.tv_personal_cache_size));
        tap(R.id.linear_personal_clear_cache);
        waitUntil(() -> "Image cache cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Formatter.formatShortFileSize(activity, 0), text(R.id.tv_personal_cache_size));
    }

    @Test
    public void shareOpensAChooserWithTheAppsText() {
        tap(R.id.linear_personal_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Shopping Guide"));
    }

    @Test
    public void checkUpdateOffersANewerVersionSaysUpToDateOrFailed() throws Exception {
        tap(R.id.linear_personal_update);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 1.1 is available.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !dialog.isShowing());
        // Pressing the positive button opens the new version's download address, built from the
        // server's base URL.
        assertEquals(server.getBaseUrl() + "/download/app-1.1.apk", nextStarted().getDataString());

        String text = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        // The version record is rewritten from 1.1 to 1.0, the installed version shown above, so
        // the same tap now reports that the app is up to date.
        Files.write(data, text.replace("version|2|1.1", "version|1|1.0").getBytes(StandardCharsets.UTF_8));
        tap(R.id.linear_personal_update);
        waitUntil(() -> "You have the latest version".equals(ShadowToast.getTextOfLatestToast()));

        // With the file deleted the server has nothing to answer from, so the third tap must end
        // in the failure toast.
        Files.delete(data);
        tap(R.id.linear_personal_update);
        waitUntil(() -> "Update check failed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theRowsOpenTheServersPagesAndTheStoresPages() throws Exception {
        int[] webRows = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        for (int i = 0; i < webRows.length; i++) {
            tap(webRows[i]);
            String url = nextStarted().getDataString();
            // The four rows map in order to pages 20005 to 20008; for example, the third row (i =
            // 2) opens page 20007.
            assertEquals(server.getBaseUrl() + "/page/" + (20005 + i), url);
            // The address is also opened directly, to check that the server really serves each
            // page with status 200.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        }
        int[] storeRows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics,
                R.id.linear_to_after_sale};
        // The store rows must open the native_page_urls entries in the same order as the rows.
        String[] storePages = activity.getResources().getStringArray(R.array.native_page_urls);
        for (int i = 0; i < storeRows.length; i++) {
            tap(storeRows[i]);
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(storePages[i], intent.getDataString());
        }
    }
}
