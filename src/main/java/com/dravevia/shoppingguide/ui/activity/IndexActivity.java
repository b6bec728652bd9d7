/*
 * Builds the six main tabs once and switches between them with the bottom radio group. The checked
 * button's index among the group's children picks the tab, so the buttons must stand in the same
 * order as the tabs array. showTab adds a tab the first time and afterwards only hides and shows
 * it, so each tab keeps its state. Key presses go first to the shown tab's static handler.
 */
package com.dravevia.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dravevia.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dravevia.shoppingguide.util.AppInstallUtil;

/**
 * 首页：底部标签栏下的六个标签页
 */
public class IndexActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Built once in onCreate; its order must match the order of the bottom bar's buttons.
     */
    private BaseFragment[] tabs;
    /**
     * -1 until the first tab is shown, so the first showTab has nothing to hide.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are built anew below, so the fragments that the system would restore are not
        // wanted: they would stay in the content frame beside the new ones.
        super.onCreate(null);
        setContentView(R.layout.activity_index);
        AppInstallUtil.init(getApplicationContext());
        tabs = new BaseFragment[]{
                IndexTodayNewsFragment.newInstance("today"),
                IndexNineNineFragment.newInstance("nine_nine"),
                new IndexDdqFragment(),
                new IndexBroadcastFragment(),
                new IndexShopCarFragment(),
                IndexPersonalFragment.newInstance("personal")};
        RadioGroup tabBar = findViewById(R.id.rgp_index_tab);
        tabBar.setOnCheckedChangeListener(this);
        // Checking the today button fires onCheckedChanged, which shows tab 0. The listener is set
        // first so that this call is not missed.
        tabBar.check(R.id.rbt_index_today);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // If the third button is checked, for example, index is 2 and tabs[2] is shown.
        int index = group.indexOfChild(group.findViewById(checkedId));
        // RadioGroup.check also reports the button that it unchecks, and the new one twice.
        if (index != currentTab) {
            showTab(index);
        }
    }

    /**
     * Shows one tab, hides the shown one, and tells both whether the user sees them.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        // A tab is added only the first time; after that it is shown again as it was left.
        if (tabs[index].isAdded()) {
            transaction.show(tabs[index]);
        } else {
            transaction.add(R.id.frame_index_content, tabs[index]);
        }
        // commitNow applies the change at once, so the visibility hints below reach tabs that are
        // already hidden or shown.
        transaction.commitNow();
        if (currentTab >= 0) {
            tabs[currentTab].setUserVisibleHint(false);
        }
        tabs[index].setUserVisibleHint(true);
        currentTab = index;
    }

    /**
     * The shown tab's key handler goes first; a key that it does not take goes to the default.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // A true result from a tab's handler counts as handled. Tab 1 and the state before any tab
        // is shown go straight to the default.
        switch (currentTab) {
            case 0:
                handled = IndexTodayNewsFragment.onKeyDown(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}
