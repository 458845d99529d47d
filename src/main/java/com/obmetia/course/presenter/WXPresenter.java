/*
 * Exchanges a WeChat authorization code for a token response through WechatRequest and reads
 * openid and unionid from the raw JSON body. It then passes both to otherLogin together with an
 * oauth type string taken from app resources. Read and parse errors hide the ToastView and no
 * login follows.
 */
package com.obmetia.course.presenter;

import com.obmetia.course.MyApplication;
import com.obmetia.course.R;
import com.obmetia.course.common.base.BasePresenter;

import app.api2.WechatRequest;
import app.request.ApiRequest;
import app.network.ApiCallback;
import app.view.ToastView;

import io.reactivex.observers.DisposableObserver;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信api
 */
public class WXPresenter<T extends ApiCallback> extends BasePresenter {
    //接口请求数据model
    public WechatRequest wxModel;
    //接口请求数据wxHelper
    public ApiRequest wxHelper;

    public WXPresenter() {
        wxModel = new WechatRequest();
        wxHelper = new ApiRequest();
    }


    /**
     * 微信登录
     */
    public void loginWithWx(String appid, String secret, String code, String grant_type) {
        // The raw ResponseBody is observed rather than a parsed bean, so onNext reads the JSON by
        // hand.
        addDisposable(wxModel.getWechatToken(new DisposableObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody bean) {
                try {
                    // string() reads the whole body and can throw IOException, which the outer
                    // catch handles by hiding the view.
                    String json = bean.string();
                    String openId;
                    String unionid;
                    try {
                        JSONObject obj = new JSONObject(json);

                        // org.json's getString throws JSONException when a key is absent, so a
                        // reply without openid or unionid lands in the inner catch and no login
                        // happens.
                        openId = obj.getString("openid");
                        unionid = obj.getString("unionid");

                        if (openId == null) {
                            return;
                        }
                        ((ToastView) view.get()).showMessage(openId);
                        otherLogin(MyApplication.getAppContext().getString(R.string.oauth_type1), openId, unionid);

                    } catch (JSONException e) {
                        ((ToastView) view.get()).hide();
                        e.printStackTrace();
                    }


                } catch (IOException e) {
                    ((ToastView) view.get()).hide();
                    e.printStackTrace();
                }

            }

            // A transport error only hides the ToastView.
            @Override
            public void onError(Throwable e) {
                ((ToastView) view.get()).hide();
                String m = "onError: " + e;
            }

            @Override
            public void onComplete() {

            }
        }, appid, secret, code));
    }

}
