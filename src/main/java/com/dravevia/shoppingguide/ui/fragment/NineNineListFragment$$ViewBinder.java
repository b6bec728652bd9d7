/*
 * Connects the thirteen view fields of NineNineListFragment to views in its inflated layout and
 * releases them again. bind finds each view by resource id, casts it to the field's type and
 * assigns it. It covers the list, the pull-to-refresh layout, the error and loading views, and the
 * sort radio group with its four buttons. unbind sets the same thirteen fields to null, so the
 * fragment may read them only between a bind and the next unbind.
 */
package com.dravevia.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.widget.BetterRecyclerView;

public class NineNineListFragment$$ViewBinder<T extends NineNineListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required. findRequiredView fails with the quoted field description if
        // source has no view with that id, and castView fails with it if the view is of another
        // type, so binding stops there and the later fields stay unset.
        target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"),
                R.id.swipe_target, "field 'recyclerGoodsList'");
        target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"),
                R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"),
                R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"),
                R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"),
                R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"),
                R.id.linear_error_reload, "field 'linearErrorReload'");
        // The radio buttons are looked up before their RadioGroup. Order does not matter here,
        // because each lookup searches the whole source by id rather than inside the previously
        // found view.
        target.rbtOrderByAverage = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbtOrderByAverage'"),
                R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
        target.rbtOrderByLatest = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'"),
                R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
        target.rbtOrderBySell = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbtOrderBySell'"),
                R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
        target.rbtOrderByPrice = finder.castView(finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbtOrderByPrice'"),
                R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
        target.rgpGoodsListOrderBy = finder.castView(finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'"),
                R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        target.linearOrder = finder.castView(finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'"),
                R.id.linear_order, "field 'linearOrder'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"),
                R.id.linear_loading, "field 'linearLoading'");

    }

    @Override
    public void unbind(T target) {
        // This touches no views and only drops the references, so the old hierarchy can be
        // collected. Fields read after this are null until the next bind.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.rbtOrderByAverage = null;
        target.rbtOrderByLatest = null;
        target.rbtOrderBySell = null;
        target.rbtOrderByPrice = null;
        target.rgpGoodsListOrderBy = null;
        target.linearOrder = null;
        target.linearLoading = null;
    }
}
