/*
 * Shows the fragment_other layout and loads nothing. initView calls setNeedLoad(false),
 * createPresenter returns null, and loadData and onLoginStateChanged are empty.
 */
package app.fragment;

import android.os.Bundle;

import com.obmetia.course.R;
import com.obmetia.course.common.base.BasePresenter;

import app.network.ApiCallback;
import app.network.BaseFragment;

public class OtherFragment extends BaseFragment<BasePresenter, ApiCallback> implements ApiCallback {
    public static OtherFragment newInstance() {
        Bundle args = new Bundle();
        OtherFragment fragment = new OtherFragment();
        // An empty Bundle is attached, so getArguments returns a non-null value for this fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setNeedLoad(false);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other;
    }

    @Override
    public void onLoginStateChanged() {
    }

}
