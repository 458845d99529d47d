/*
 * Adds lazy loading to BaseFragment: lazyLoad runs once the view is created and again each time
 * the fragment becomes shown, either through onHiddenChanged (show/hide transactions) or through
 * setUserVisibleHint (pager hints). The visible and created flags are updated, but lazyLoad is
 * called regardless of them here.
 */
package app.network;

import android.os.Bundle;
import android.view.View;

import com.obmetia.course.MyApplication;
import com.obmetia.course.common.base.BasePresenter;

/**
 * Fragment 的懒加载
 */
public abstract class LazyFragment<T extends BasePresenter, V extends ApiCallback> extends BaseFragment<T, V> {

    /**
     * 是否可见
     */
    public boolean visible;

    /**
     * 是否初始化完成
     */
    public boolean created;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            created = true;
            // Runs after BaseFragment has already run initData, initView and, if enabled,
            // loadData.
            lazyLoad();
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pagers can set this hint before onCreateView, so lazyLoad may run while created is still
        // false.
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    /**
     * 可见时加载数据
     */
    public void onVisible() {
        lazyLoad();
    }

    /**
     * 加载数据
     */
    public abstract void lazyLoad();

    public void onInvisible() {
    }

}
