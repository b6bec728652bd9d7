/*
 * Hosts one day's goods list and the float button views that list uses. onCreate finds the float
 * views and stores them in static fields before adding the list fragment, so code outside the
 * activity reaches them through the static getters. onDestroy clears them again.
 */
package com.dravevia.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.fragment.DdqGoodsListFragment;

/**
 * 咚咚抢商品：intent 里 TYPE_TAG 那一天的商品列表，和列表共用的悬浮按钮
 */
public class DdqActivity extends FragmentActivity {
    /**
     * The day of the goods, as an offset from today.
     */
    public static final String TYPE_TAG = "typeTag";

    /**
     * Static so that the getters need no activity instance. onDestroy sets them to null so they
     * don't keep this activity's views afterwards.
     */
    private static RelativeLayout floatButton;
    private static LinearLayout floatNumLayout, floatToTopLayout;
    private static TextView currentNumText, totalNumText;

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        floatButton = findViewById(R.id.relative_float_btn);
        floatNumLayout = findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = findViewById(R.id.linear_float_btn_to_top);
        currentNumText = findViewById(R.id.tv_float_btn_num_current);
        totalNumText = findViewById(R.id.tv_float_btn_num_total);
        // A missing TYPE_TAG gives 0, which is today.
        DdqGoodsListFragment fragment = DdqGoodsListFragment.newInstance(getIntent().getIntExtra(TYPE_TAG, 0));
        getSupportFragmentManager().beginTransaction().add(R.id.frame_ddq_content, fragment).commit();
        // No pager is here to tell the fragment it is shown, so the hint is set by hand, as a
        // pager does for its current page.
        fragment.setUserVisibleHint(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        floatButton = null;
        floatNumLayout = floatToTopLayout = null;
        currentNumText = totalNumText = null;
    }
}
