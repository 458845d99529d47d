/*
 * Holds a weak reference to a page that implements ApiCallback, sends requests through one shared
 * ApiRequest, and passes each response to a callback method on that page. Each request returns a
 * Disposable that addDisposable puts into a CompositeDisposable, created when first needed, so
 * detachView or unsubscribe can cancel all pending requests at once. attachView must run before
 * any request method, because every one of them reads view.get(). The lifecycle hooks are empty,
 * so registering the presenter as a lifecycle observer changes nothing unless a subclass overrides
 * them.
 */
package com.obmetia.course.common.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.bean.EmptyBean;
import com.obmetia.baseliabrary.bean.UserInfoBean;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.bean.BaseDataBean;
import com.obmetia.course.bean.CreateOrderBean;
import com.obmetia.course.bean.OtherLoginBean;
import com.obmetia.course.bean.PayOrderBean;
import com.obmetia.course.bean.SinglePageBean;

import app.request.ApiRequest;
import app.network.ApiCallback;
import app.network.BaseObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 描述：Presenter基类<br>
 */

public class BasePresenter<T extends ApiCallback> implements LifecycleObserver {
    /**
     * The single request object behind every call. The request methods that check it skip the call
     * when it is null.
     */
    public ApiRequest model = new ApiRequest();
    /**
     * A weak reference, so the presenter does not keep a destroyed page in memory. get() returns
     * null once the page has been collected, and most request methods check for that before
     * sending.
     */
    public WeakReference<T> view; // 弱引用
    //管理观察者，调用unsubscribe方法时统一解除观察者订阅
    public CompositeDisposable disposables;

    /**
     * Call this before any request method. Each call wraps the given page in a new weak reference
     * and drops the previous one.
     */
    public void attachView(T t) {
        this.view = new WeakReference<T>(t);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner source) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner p) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner p) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner p) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner p) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner p) {
    }

    /**
     * 函数功能注释<br>
     * 添加观察者，统一由CompositeDisposable管理
     */
    public void addDisposable(Disposable d) {
        // Created again after unsubscribe sets it to null, because a disposed CompositeDisposable
        // disposes anything added to it later instead of keeping it.
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(d);//将所有disposable放入集合受CompositeDisposable管理
    }

    /**
     * Clears the page reference first, then cancels every pending request, so none of their
     * callbacks runs after the page has been detached.
     */
    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
        unsubscribe();
    }

    public void unsubscribe() {
        // Disposing cancels every request added so far. Setting the field to null lets the next
        // addDisposable start a new set.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * 函数功能注释<br>
     * 空操作通用请求
     *
     * @param mobile
     * @param event
     */
    public void submitEmptyRequest(String mobile, String event) {
        // The check runs only when the request is sent. The callbacks call view.get() again when
        // the response arrives.
        if (view.get() != null) {//判断页面是否已经销毁
            if (model != null) {//判断model层对象不为空
                //添加观察者对象
                addDisposable(model.sendVerifyCode(new BaseObserver<EmptyBean>() {
                    @Override
                    public void onFailure(String code, String msg, BaseBean<EmptyBean> baseBean) {
                        view.get().showLoading(false);
                        view.get().onRequestError();
                        view.get().onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(EmptyBean o) {
                        view.get().showLoading(false);
                        view.get().onEmpty(o);
                    }

                }, mobile, event));

            }
        }
    }

    /**
     * 函数功能注释<br>
     * 第三方登录
     *
     * @param platform
     * @param openId
     * @param unionId
     */
    public void otherLogin(String platform, String openId, String unionId) {
        if (view.get() != null) {//判断页面是否已经销毁
            if (model != null) {//判断model层对象不为空
                //添加观察者对象
                addDisposable(model.otherLogin(new BaseObserver<OtherLoginBean>() {
                    @Override
                    public void onFailure(String code, String msg, BaseBean<OtherLoginBean> baseBean) {
                        //第三方登录失败时把平台id一并返回
                        if (MyApplication.getAppContext().getString(R.string.otherLoginFail).equals(code)) {
                            view.get().onOtherLoginUnbound(code, msg, String.valueOf(baseBean.getContent().getPlatform_id()));
                        } else {
                            view.get().onFailure(code, msg);
                        }

                    }

                    @Override
                    public void onSuccess(OtherLoginBean o) {
                        view.get().onOtherLogin(o);
                    }

                }, platform, openId, unionId));

            }
        }
    }

    /**
     * 函数功能注释<br>
     * 加载单页
     *
     * @param type
     */
    public void loadSinglePage(String type) {
        if (view.get() != null) {
            if (model != null) {
                //添加观察者对象
                addDisposable(model.getSinglePage(new BaseObserver<SinglePageBean>() {
                    @Override
                    public void onFailure(String code, String msg, BaseBean<SinglePageBean> baseBean) {
                        view.get().onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(SinglePageBean o) {
                        view.get().onSinglePage(o);
                    }

                }, type));
            }
        }
    }

    /**
     * 函数功能注释<br>
     * 支付生成订单
     *
     * @param goodsId
     * @param type
     */
    public void createOrder(int goodsId, int type) {
        if (view.get() != null) {//判断页面是否已经销毁
            if (model != null) {//判断model层对象不为空
                //添加观察者对象
                addDisposable(model.createOrder(new BaseObserver<CreateOrderBean>() {
                    @Override
                    public void onFailure(String code, String msg, BaseBean<CreateOrderBean> baseBean) {
                        view.get().onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(CreateOrderBean o) {
                        view.get().onCreateOrder(o);
                    }

                }, String.valueOf(goodsId), String.valueOf(type)));
            }
        }
    }

    /**
     * 函数功能注释<br>
     * 支付订单
     *
     * @param orderId
     * @param payType
     */
    public void payOrder(String orderId, int payType) {
        if (view.get() != null) {//判断页面是否已经销毁
            if (model != null) {//判断model层对象不为空
                //添加观察者对象
                addDisposable(model.payOrder(new BaseObserver<PayOrderBean>() {
                    @Override
                    public void onFailure(String code, String msg, BaseBean<PayOrderBean> baseBean) {
                        view.get().onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(PayOrderBean o) {
                        view.get().onPayOrder(o);
                    }

                }, orderId, String.valueOf(payType), String.valueOf(2)));
            }
        }
    }

    /**
     * 函数功能注释<br>
     * 加载基础数据
     */
    public void loadBaseData() {
        // Sends without checking the view or model first, so a page must already be attached. The
        // result goes to onBaseData.
        addDisposable(model.getBaseData(new BaseObserver<BaseDataBean>() {
                    @Override
                    public void onFailure(String code, String msg, BaseBean<BaseDataBean> baseBean) {
                        view.get().onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(BaseDataBean o) {
                        view.get().onBaseData(o);
                    }
                }

        ));
    }

    /**
     * 函数功能注释<br>
     * 加载用户数据
     */
    public void loadUserInfo() {
        // Like loadBaseData, this has no view check before sending. The user info goes to
        // onUserInfo.
        addDisposable(model.getUserInfo(new BaseObserver<UserInfoBean>() {
                    @Override
                    public void onFailure(String code, String msg, BaseBean<UserInfoBean> baseBean) {
                        view.get().onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(UserInfoBean o) {
                        view.get().onUserInfo(o);
                    }
                }

        ));
    }

}
