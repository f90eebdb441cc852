package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views a header block exposes: cache size, version name, icon, and the version-name row.
 */
public interface HeaderViews {
    Activity getHostActivity();

    TextView getCacheSizeText();

    TextView getVersionNameText();

    LinearLayout getVersionNameLayout();

    ImageView getIconView();
}
