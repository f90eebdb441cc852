/*
 * Stand-in for the support library's ViewPager: shows one page of its PagerAdapter at a time.
 * Pages are instantiated only once the pager is attached, so that fragments added to it find it in
 * their parent's view; the adapter is told which page is shown through setPrimaryItem.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final SparseArray<Object> pages = new SparseArray<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            destroyPages();
        }
        this.adapter = adapter;
        adapter.pager = this;
        currentItem = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        populate();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        // Out-of-range items are ignored here, whereas the library's ViewPager clamps them to the
        // first or last page; smoothScroll is ignored.
        if (adapter == null || item < 0 || item >= adapter.getCount() || item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        for (OnPageChangeListener listener : listeners) {
            listener.onPageSelected(item);
        }
    }

    /**
     * The library keeps pages whose getItemPosition is POSITION_UNCHANGED, the default, but this
     * stub destroys and re-instantiates every page.
     */
    void dataSetChanged() {
        destroyPages();
        currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
        populate();
    }

    private void destroyPages() {
        for (int i = 0; i < pages.size(); i++) {
            adapter.destroyItem(this, pages.keyAt(i), pages.valueAt(i));
        }
        pages.clear();
    }

    private void populate() {
        if (adapter == null || !isAttachedToWindow()) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (Math.abs(i - currentItem) <= offscreenPageLimit && pages.get(i) == null) {
                pages.put(i, adapter.instantiateItem(this, i));
            }
        }
        if (pages.get(currentItem) != null) {
            adapter.setPrimaryItem(this, currentItem, pages.get(currentItem));
        }
        showCurrentPage();
    }

    private void showCurrentPage() {
        Object shown = adapter == null ? null : pages.get(currentItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(shown != null && adapter.isViewFromObject(child, shown) ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showCurrentPage();
    }
}
