/*
 * Backs the personal-center tab. It shows the app's version and the size of the image disk cache,
 * clears that cache, shares the app, checks the server for a newer version, and opens web or store
 * pages by numeric code. Every action works through the host activity that the view returns. The
 * cache size is read again after each clear.
 */
package com.zentato.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1004.R;
import com.zentato.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.zentato.shoppingguide.ui.fragment.views.HeaderViews;
import com.zentato.shoppingguide.util.ApiClient;

import org.json.JSONObject;

import java.io.File;

/**
 * 个人中心：版本、图片缓存、分享、检查更新、网页与淘宝页面
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    /**
     * The folder that DtkGlideModule gives Glide's disk cache in the app's cache directory.
     */
    private static final String IMAGE_CACHE_DIR = "glide_image_cache";

    private final HeaderViews view;

    public PersonalPresenterImpl(HeaderViews view) {
        this.view = view;
    }

    /**
     * Reads the running app's own package info; the checked exception is rethrown as an unchecked
     * one.
     */
    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showCacheSize() {
        long size = 0;
        // Adds up the length of each entry directly inside the folder; when the folder is missing,
        // listFiles gives null and the size shows as 0.
        File[] files = new File(view.getHostActivity().getCacheDir(), IMAGE_CACHE_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.length();
            }
        }
        view.getCacheSizeText().setText(Formatter.formatShortFileSize(view.getHostActivity(), size));
    }

    private void toast(int resId) {
        Toast.makeText(view.getHostActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    private void openUrl(String url) {
        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void loadData() {
        view.getVersionNameText().setText(packageInfo().versionName);
        showCacheSize();
    }

    @Override
    public void clearCache() {
        final Activity activity = view.getHostActivity();
        // The memory cache is cleared here on the calling thread, before the disk clear starts on
        // its own thread.
        Glide.get(activity).clearMemory();
        // Glide clears its disk cache only off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(activity).clearDiskCache();
                // The size label and the toast touch views, so they go back to the main thread
                // once the disk clear ends.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showCacheSize();
                        toast(R.string.cache_cleared);
                    }
                });
            }
        }).start();
    }

    @Override
    public void shareApp() {
        Activity activity = view.getHostActivity();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The app's name is inserted into the share text resource.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, activity.getString(R.string.app_name)));
        // The chooser lets the user pick the receiving app each time.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    @Override
    public void checkUpdate() {
        final Activity activity = view.getHostActivity();
        ApiClient.get(activity, "/api/version", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject result) {
                final JSONObject latest = result.optJSONObject("data");
                // The server's "code" is compared with the installed versionCode; an equal or
                // lower value means nothing newer, so a server code of 12 with 12 installed gives
                // the up-to-date toast.
                if (latest.optInt("code") <= packageInfo().versionCode) {
                    toast(R.string.update_latest);
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.update_title)
                        .setMessage(activity.getString(R.string.update_message, latest.optString("name")))
                        .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The download link opens in whatever app handles that URL.
                                openUrl(latest.optString("url"));
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            }

            @Override
            public void onFailure(Exception error) {
                toast(R.string.update_failed);
            }
        });
    }

    /**
     * 20005 footprints, 20006 suggestions, 20007 service, 20008 about us: the server's page.
     */
    @Override
    public void openWebPage(int code) {
        // Code 20006, for example, opens the base URL followed by "/page/20006".
        openUrl(ApiClient.baseUrl(view.getHostActivity()) + "/page/" + code);
    }

    /**
     * 30001 cart, 30002 orders, 30003 logistics, 30004 after-sale: the store's mobile page, which
     * the store's app takes when it is installed.
     */
    @Override
    public void openNativePage(int code) {
        // The code selects an entry of native_page_urls by its distance from 30001: 30001 gives
        // index 0 and 30004 gives index 3.
        openUrl(view.getHostActivity().getResources().getStringArray(R.array.native_page_urls)[code - 30001]);
    }
}
