/*
 * Runs a screen with a title bar of logo and hot search words, a tab strip over a paging view, a
 * collapsible category grid popup, floating buttons and an error reload area. initView
 * dereferences the views found in createView, the @Bind fields bound in onCreateView and the
 * presenter made in initListener, so all three must be ready before it runs. It then loads the
 * title, hot words and tab pages through the presenter and wires the clicks. The presenter is
 * built over this fragment and reads views back through the PagerFragmentViews getters. Views used
 * by the static methods sit in static fields that are shared by every instance.
 */
package com.dravevia.shoppingguide.ui.fragment.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.dravevia.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dravevia.shoppingguide.ui.fragment.view.PagerFragmentViews;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.dravevia.shoppingguide.ui.widget.DragFloatView;
import com.dravevia.shoppingguide.ui.widget.HackyViewPager;
import com.dravevia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dravevia.shoppingguide.util.LogUtil;

/**
 * 首页--今日新闻
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, PagerFragmentViews {

    /**
     * 标题栏
     */
    private static LinearLayout linearTitleTodayNew;
    /**
     * These views are static so the static methods below can reach them. Each createView call
     * overwrites them, so they point at the most recently inflated view tree, and onDestroyView
     * clears them.
     */
    private static LinearLayout linearFloatBtnNum;// 悬浮按钮
    private static LinearLayout linearFloatBtnToTop;// 悬浮返回顶部按钮
    private static TextView tvFloatBtnNumCurrent;// 悬浮按钮，当前显示商品序号
    private static TextView tvFloatBtnNumTotal;// 悬浮按钮，总数
    private static RelativeLayout relativeFloatBtn;// 悬浮按钮布局
    private static View viewCutLine;

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;

    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;

    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;

    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;

    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;

    /**
     * Views and animations of the category popup, kept static because switchPop and onKeyDown are
     * static.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static Animation rotateAnim;
    private static Animation popAnim;
    private static Animation layoutDismissAnim;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * 0 while the popup is closed and 1 while it is open. switchPop sets it, and the deploy click
     * handler reads it to choose between opening and closing.
     */
    private static int popState;

    /**
     * 主体
     */
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;// 标签
    /**
     * Found inside the tab container in initView, so getTabLayout returns null before that.
     */
    private CustomTabLayout customTabLayout;// 标签栏
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    /**
     * Static and null until initListener runs and after onDestroyView, so refreshAll or initView
     * called then throws.
     */
    private static TodayNewsPresenter presenter;

    /**
     * footer
     */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * 浮动广告
     */
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;

    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;

    /**
     * These static accessors reach the floating button views without a fragment reference. They
     * return null before createView and after onDestroyView.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * 刷新全部列表
     */
    public static void refreshAll() {
        // Runs the same title and hot-word loads as initView, but calls refreshTabPages where
        // initView calls initTabPages.
        presenter.loadTitle();
        presenter.loadHotSearch();
        presenter.refreshTabPages();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The layout is inflated with attachToRoot false and then added by hand, which makes it a
        // child of the tab frame, so the lookup below finds it there.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // customTabLayout is assigned before these loads, so getTabLayout already returns it while
        // the presenter builds the pages.
        presenter.loadTitle();
        presenter.loadHotSearch();
        presenter.initTabPages();
        linearTitleTodaySearch.setOnClickListener(this);
        // Reset because the static state can carry over from an earlier view tree; a new view
        // starts with the popup closed.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchPop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assigning rotateAnim here gives switchPop an animation to reset on the first
                // expand. The collapse path touches it only while the popup is shown, which needs
                // an earlier expand.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                // Example: the first tap with popState 0 loads the categories and expands, setting
                // popState to 1; the next tap collapses and sets it back to 0.
                if (popState == 0) {
                    initPopGrid();
                    switchPop(true);
                } else if (popState == 1) {
                    switchPop(false);
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Passes this fragment to the presenter as its PagerFragmentViews. refreshAll and initView
        // both call through this field.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view returned by the base class fills the @Bind fields that initView and the
        // getters use.
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * 头布局
     */
    @Override
    public LinearLayout getLinearLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 搜索栏热词
     */
    @Override
    public TextView getTextView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching; rootView is the base class field, and the
        // lookups below search it.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        // Static references are reassigned on each inflate, and onDestroyView drops them.
        layoutTodayPop = rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    private void selectPage(int position) {
        switchPop(false);
        // The grid position is used directly as the page index, so the popup categories must
        // follow the same order as the pager's pages. Passing true animates the page change.
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    private void initPopGrid() {
        // The item listener is set again on each expand and replaces the previous one.
        presenter.loadPopCategories();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                // After a category jump the floating button layout is also hidden.
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when the key is consumed. Back with the popup shown closes it and returns
        // true; back with the popup hidden returns false; any other key returns true.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                switchPop(false);
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * @param expand true 展开， false 收起
     */
    private static void switchPop(boolean expand) {
        // Expanding shows the layout at once and plays the rotate and grid-show animations.
        // Because the method is static, it takes the context from the arrow view.
        if (expand) {
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            // Collapsing is skipped when the layout is not shown, so close calls from back, the
            // close view, search or a category jump do nothing then.
            if (layoutTodayPop.isShown()) {
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                popAnim = AnimationUtils.loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(imgTodayDeploy.getContext(), R.anim.anim_pop_layout_dismiss);
                // The layout stays visible until the grid's dismiss animation ends, while popState
                // drops to 0 at once. The type label hides as that animation starts, and the close
                // view is made clickable again at its end.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears only the @Bind fields; the static views set in createView and the presenter
        // are cleared here.
        ButterKnife.unbind(this);
        linearTitleTodayNew = linearFloatBtnNum = linearFloatBtnToTop = layoutTodayPop = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = tvTodayChoseType = null;
        relativeFloatBtn = null;
        viewCutLine = viewPopClose = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        presenter = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        // This getter and the ones below implement PagerFragmentViews for the presenter.
        // getBottomLinearLayout returns the error and reload area.
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getBottomLinearLayout() {
        return linearErrorReload;
    }

    private void openSearch() {
        // The popup is closed before search opens, so it is not left expanded behind the new
        // activity.
        switchPop(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // initView registers only the search bar with this listener; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        // The tag is stored in the arguments bundle under the key "tag", which the platform keeps
        // when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexTodayNewsFragment indexTodayNewsFragment = new IndexTodayNewsFragment();
        indexTodayNewsFragment.setArguments(bundle);
        return indexTodayNewsFragment;
    }

}
