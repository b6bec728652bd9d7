/*
 * Shows the personal tab as a set of rows whose taps are forwarded to an IPersonalPresenter, and
 * lets that presenter reach an image, two text views and a layout through the TabItemViews
 * getters. createView inflates the layout into rootView, and onCreateView binds the annotated
 * fields to the view the base class returns. initListener creates the presenter, and initView
 * registers click handling and then requests data. presenter is read in loadData and onClick, so
 * initListener must have run before initView reaches loadData. onDestroyView releases the bound
 * fields again.
 */
package com.dravevia.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.presenter.fragment.PersonalPresenter;
import com.dravevia.shoppingguide.presenter.fragment.contract.IPersonalPresenter;
import com.dravevia.shoppingguide.ui.fragment.view.TabItemViews;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, TabItemViews {


    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    private IPersonalPresenter presenter;


    /**
     * The tag goes into the arguments Bundle rather than a field because the system restores
     * arguments when it re-creates the fragment.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Both flags must hold. This class sets isLoaded only at the end of initView, so a call
        // made before the listeners are attached does nothing. isLoaded is never cleared here, so
        // every call while visible asks the presenter to initialise the data again.
        if (isVisibleToUser && isLoaded) {
            presenter.initPersonalData();
        }
    }

    @Override
    protected void initView() {
        // Only the eleven tap rows get this listener; the image, the two text views and
        // linearVersionName receive none.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // The flag is set after the listeners are attached, and loadData runs at once, so a tab
        // that is already visible loads without waiting for a visibility change.
        isLoaded = true;
        loadData();
    }

    @Override
    public void initListener() {
        presenter = new PersonalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Each navigation row passes a fixed numeric code unchanged to one of two presenter
        // methods, and their meaning is not defined here; clear cache, share and update call
        // presenter methods of their own.
        switch (v.getId()) {
            case R.id.linear_personal_foot:
                presenter.toActivity(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.toActivity(20006);
                break;
            case R.id.linear_personal_service:
                presenter.toActivity(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.toActivity(20008);
                break;
            case R.id.linear_to_myorder:
                presenter.toTaobaoPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.toTaobaoPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.toTaobaoPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.toTaobaoPage(30004);
                break;
        }
    }

    @Override
    public ImageView getImageView() {
        return imagePersonalTopLogo;
    }

    /**
     * Despite the getter names, the title slot is the cache-size text and the subtitle slot is the
     * version-name text.
     */
    @Override
    public TextView getTitleView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getSubtitleView() {
        return tvPersonalVersionName;
    }

    @Override
    public LinearLayout getLinearLayout() {
        return linearVersionName;
    }


    /**
     * Returns true for every key other than Back; event is not consulted.
     */
    public  static  boolean isNotBackKey(int keyCode, KeyEvent event){
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
