/*
 * Abstract fragment that fixes the order of view setup and turns visibility changes into load
 * calls. onCreateView calls createView, which must assign rootView, caches the host activity,
 * binds ButterKnife fields on rootView, then runs initListener before initView. setUserVisibleHint
 * sends each change to lazyLoad, which calls loadData, or to stopLazyLoad, an empty hook.
 */
package com.dravevia.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected boolean isLoaded;
    //Fragment对用户可见的标记
    protected boolean isVisibleToUser;
    protected View rootView;
    protected Activity activity;
    public final String className = this.getClass().getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initListener();
        initView();
        return rootView;
    }

    public Activity getHostActivity() {
        return activity;
    }

    protected abstract void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initView();

    /**
     * 初始化监听事件
     */
    public abstract void initListener();

    protected abstract void loadData();

    //懒加载
    protected void lazyLoad() {
        loadData();
    }

    protected void stopLazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visible hint calls lazyLoad again, so loadData runs every time the page is shown,
        // not only the first time.
        if (getUserVisibleHint()) {
            this.isVisibleToUser = true;
            lazyLoad();
        } else {
            this.isVisibleToUser = false;
            stopLazyLoad();
        }
    }
}
