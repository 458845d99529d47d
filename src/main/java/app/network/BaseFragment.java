/*
 * Abstract fragment base that inflates the subclass layout, binds views with ButterKnife, creates
 * and attaches a presenter, and then runs initData, initView and, unless disabled, loadData. While
 * no user id is logged in, the fragment registers itself in the app-wide guestFragments list. On a
 * later resume after login it leaves that list and calls onLoginStateChanged once, so the subclass
 * can reload. Most ApiCallback methods forward to the hosting BaseActivity and do nothing when
 * there is none. onDestroyView undoes the binding, the dialog, the presenter and the guest
 * registration.
 */
package app.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.BaseDataBean;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.OtherLoginBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.bean.SinglePageBean;
import com.obmetia.course.common.base.BaseActivity;
import com.obmetia.course.common.base.BasePresenter;

import app.pay.StringUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 基础基类
 */
public abstract class BaseFragment<T extends BasePresenter, V extends ApiCallback> extends Fragment implements ApiCallback {
    public static final String TAG = BaseActivity.class.getSimpleName();
    public Context           context;                                     //上下文
    public Dialog            loadingDialog;                               //加载框
    public T                 presenter;                                   //中介者
    public Unbinder          unbinder;                                    //注解View
    /**
     * Set only when the host is a BaseActivity, and cleared in onDetach, so every forwarding
     * method checks it for null first.
     */
    public BaseActivity      activity;                                    //加载Fragment的Activity
    public View              rootView;
    /**
     * Null means "not set"; onViewCreated treats null as true. Call setNeedLoad(false) before the
     * view is created to skip loadData.
     */
    public Boolean  needLoad;
    public boolean userVisible;




    /**
     * 用于跳转到另一个Activity携带参数
     *
     * @param clazz  要跳到的Activity
     * @param params 参数
     */
    public void startActivityWithParams(Class clazz, Map<String, String> params) {
        // Each map entry becomes a String extra under the same key. A null or empty map starts the
        // activity with no extras.
        Intent intent = new Intent(context, clazz);
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        startActivity(intent);

    }

    public boolean isUserVisible() {
        return userVisible;
    }

    public void setUserVisible(boolean userVisible) {
        this.userVisible = userVisible;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // context is first assigned here, so loadImage only works after onCreateView.
            context = this.getContext();
            if (getActivity() instanceof BaseActivity) {
                activity = (BaseActivity) getActivity();
            }
            rootView = inflater.inflate(getLayoutId(), container, false);
            // Binding needs the inflated root. The unbinder is kept so onDestroyView can release
            // the bound views.
            unbinder = ButterKnife.bind(this, rootView);

            if (MyApplication.guestFragments == null) {
                MyApplication.guestFragments = new ArrayList();
            }

            // A blank login user id means guest. The fragment registers itself so onResume can
            // refresh it after login.
            if (StringUtils.isBlank(MyApplication.getLoginUserId())) {
                MyApplication.guestFragments.add(this);
            }
            presenter = createPresenter();
            // createPresenter may return null; the fragment then runs without a presenter.
            if (presenter != null) {
                presenter.attachView(this);
            }

        } catch (Exception e) {
            // Exceptions are logged and rootView is still returned, which is null if inflation
            // itself failed.
            MyApplication.logException(e);
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Removes this fragment from the static list so a destroyed view is not refreshed or kept
        // reachable through it.
        if (MyApplication.guestFragments != null && MyApplication.guestFragments.size() > 0) {
            if (MyApplication.guestFragments.contains(this)) {
                MyApplication.guestFragments.remove(this);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the fragment is created while logged out and joins guestFragments; the user
        // then logs in elsewhere; on return here it is removed and onLoginStateChanged runs. Later
        // resumes find it absent, so the refresh happens only once per login.
        if (StringUtils.isNotBlank(MyApplication.getLoginUserId())) {
            if (MyApplication.guestFragments != null && MyApplication.guestFragments.size() > 0) {
                if (MyApplication.guestFragments.contains(this)) {
                    MyApplication.guestFragments.remove(this);
                    onLoginStateChanged();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Runs after the view exists, in the order initData, initView, then loadData.
            if (needLoad == null) {
                needLoad = true;
            }
            initData();
            //初始化视图
            initView();
            if (needLoad) {
                //数据加载
                loadData();
            }
        } catch (Exception e) {
            MyApplication.logException(e);
        }
    }

    /**
     * 获取页面ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 中介者，该方法会创建一个中介者对象
     */
    public abstract T createPresenter();   //让cildren实现

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 加载页面数据
     */
    public abstract void loadData();

    public void prepare() throws Exception {
    }

    /**
     * 是否是登录状态
     */
    public boolean checkLogin() {
        // The login check uses the authorization token, while the guest registration uses the
        // login user id.
        if (StringUtils.isBlank(MyApplication.getAuthorization())) {
            showToast(getString(R.string.login_hint), 0, 0);
            return false;
        }
        return true;
    }

    /**
     * 登录后刷新页面数据
     */
    public abstract void onLoginStateChanged();

    public void refresh() {
        // Refresh reuses the login-change hook, so subclasses put their reload logic in
        // onLoginStateChanged.
        onLoginStateChanged();
    }

    /**
     * 子类实现
     */
    public void onUserLogout() {

    }

    /**
     * 子类按需重写
     */
    public void onLoginSuccess() {

    }

    /**
     * 将BaseQuickAdapter显示消息封装
     */
    public void showAdapterMessage(final BaseQuickAdapter adapter, String msg) {
        if (activity != null) {
            activity.showEmptyView(adapter, msg);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (activity != null) {
            activity.showLoading(show);
        }
    }

    @Override
    public void showToast(String msg, int status, int yOffset) {
        if (activity != null) {
            activity.showToast(msg, status, yOffset);
        }
    }

    @Override
    public void showToast(String msg) {
        if (activity != null) {
            activity.showToast(msg);
        }
    }

    /**
     * Left empty; subclasses override it to react to request failures.
     */
    @Override
    public void onFailure(String code, String msg) {

    }

    @Override
    public void onSinglePage(SinglePageBean singlePageBean) {
        if (activity != null) {
            activity.onSinglePage(singlePageBean);
        }
    }

    @Override
    public void onOtherLoginUnbound(String code, String msg, String platformId) {
        if (activity != null) {
            activity.onOtherLoginUnbound(code, msg, platformId);
        }
    }

    @Override
    public void onPayOrder(PayOrderBean payOrderBean) {
        if (activity != null) {
            activity.onPayOrder(payOrderBean);
        }
    }

    @Override
    public void onBaseData(BaseDataBean baseDataBean) {
        if (activity != null) {
            activity.onBaseData(baseDataBean);
        }
    }

    @Override
    public void onOtherLogin(OtherLoginBean otherLoginBean) {
        if (activity != null) {
            activity.onOtherLogin(otherLoginBean);
        }
    }

    @Override
    public void onCreateOrder(CreateOrderBean createOrderBean) {
        if (activity != null) {
            activity.onCreateOrder(createOrderBean);
        }
    }

    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        if (activity != null) {
            activity.onUserInfo(userInfoBean);
        }
    }

    @Override
    public void onEmpty(EmptyBean data) {
        if (activity != null) {
            activity.onEmpty(data);
        }
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            activity.onFinish();
        }
    }

    /**
     * 加载照片
     *
     * @param imageView 要显示的控件
     * @param url       图片地址
     */
    public void loadImage(ImageView imageView, String url) {
        // Only null is skipped; an empty url is still passed to Glide.
        if (url == null) return;

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Returns this so it can be chained when the fragment is built.
     */
    public BaseFragment<T, V> setNeedLoad(boolean needLoad) {
        this.needLoad = needLoad;
        return this;
    }

    public boolean isNeedLoad(){
        // Holds the value set by setNeedLoad or the true default applied in onViewCreated.
        return this.needLoad;
    }
}
