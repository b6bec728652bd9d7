/*
 * Two title links over a recycler; tapping a link starts DdqActivity with a day offset extra.
 * BaseFragment's onCreateView calls createView, then initListener wires both links to this
 * onClick, then initView gives the recycler a vertical LinearLayoutManager; this class's override
 * then binds the fields again. No adapter is set in this class.
 */
package com.dravevia.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app413555.R;
import com.dravevia.shoppingguide.ui.activity.DdqActivity;
import com.dravevia.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Fragment over a swipe-to-load recycler with two title links, which open the ddq goods of
 * yesterday and tomorrow. loadData does nothing.
 */
public class IndexDdqFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    private LinearLayoutManager layoutManager;


    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // activity was assigned in BaseFragment.onCreateView before initView runs, so it is set
        // here.
        layoutManager = new LinearLayoutManager(activity);
        swipeTarget.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener() {
        // Both links share this fragment as listener; onClick tells them apart by view id.
        linearTitleDdqToYtd.setOnClickListener(this);
        linearTitleDdqToTmr.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The day is an offset from today: -1 yesterday, 1 tomorrow.
        int typeTag = view.getId() == R.id.linear_title_ddq_to_ytd ? -1 : 1;
        // Any id other than the yesterday link yields 1, so tapping linear_title_ddq_to_tmr starts
        // DdqActivity with TYPE_TAG 1, and the yesterday link sends -1.
        startActivity(new Intent(getActivity(), DdqActivity.class).putExtra(DdqActivity.TYPE_TAG, typeTag));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
