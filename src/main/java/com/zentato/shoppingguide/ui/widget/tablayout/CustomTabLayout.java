/*
 * Builds one TextView tab per title inside a horizontally scrolling strip and keeps the tabs in
 * step with a ViewPager. setViewPager registers this class as the pager's listener and rebuilds
 * the tabs. A tab click moves the pager, and the pager's onPageSelected call then selects the
 * matching tab, which changes its text colour through the selector. The click handlers read the
 * viewPager field, so setViewPager has to run before any tab can work.
 */
package com.zentato.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1004.R;

import java.util.List;

/**
 * 顶部 Tab：一个标题一个 Tab，点击切换页面，页面切换时标记 Tab；Tab 多时可横向滚动
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * The scroll view's only child; it holds the tabs in title order, so a child's index equals
     * its page index.
     */
    private final LinearLayout strip;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The tabs take the focus, not the strip around them.
        setFocusable(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager, List<TabTitleItem> items) {
        // The listener is added only when the pager changes, so calling again with the same pager
        // does not register it twice.
        if (viewPager != pager) {
            pager.addOnPageChangeListener(this);
            viewPager = pager;
        }
        // Calling again replaces the tabs rather than appending to them.
        strip.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.tab_padding);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.selector_tab_text, null));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position, true);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page at once, because onPageSelected fires only on later page
        // changes.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
