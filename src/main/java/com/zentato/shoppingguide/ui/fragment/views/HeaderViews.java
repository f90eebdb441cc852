package com.zentato.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views a header block exposes: title, count, icon, and the container holding them.
 */
public interface HeaderViews {
    Activity getHostActivity();

    TextView getTitleText();

    TextView getCountText();

    LinearLayout getContainer();

    ImageView getIconView();
}
