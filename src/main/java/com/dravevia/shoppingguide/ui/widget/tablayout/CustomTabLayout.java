/*
 * Builds one TextView per TabTextItem inside a single horizontal strip and keeps it in step with a
 * ViewPager both ways. A tap sets the pager's page, and the pager's page-selected callback marks
 * the matching tab. setupTabs may be called again: each call rebuilds the tabs and re-marks the
 * current page.
 */
package com.dravevia.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app413555.R;

import java.util.List;

/**
 * 横向的文字标签栏：点击标签切换到它的页面，翻页时选中它的标签
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's only child, since a HorizontalScrollView takes just one; tabs sit in it in
     * item order, so a child's index equals its page position.
     */
    private final LinearLayout strip;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupTabs(final ViewPager pager, List<TabTextItem> items) {
        strip.removeAllViews();
        // Horizontal padding of 12 dp in pixels, e.g. 24 px per side at density 2.0.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getText());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextColor(getResources().getColorStateList(R.color.tab_text));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pager.setCurrentItem(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Registering only for a new pager means repeated setupTabs calls with the same pager keep
        // one listener, so each page change gives one callback.
        if (viewPager != pager) {
            pager.addOnPageChangeListener(this);
            viewPager = pager;
        }
        // No page-change event fires for the page already shown, so its tab is marked here.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Exactly one tab ends up selected, or none when position is beyond the last tab.
            strip.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
