package app.api2;

import com.obmetia.course.MyApplication;

import app.api.CourseApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import lib.request.BaseRequest;

public class WechatRequest extends BaseRequest {

    /**
     * 微信提供 授权码第二步 使用code换取 token
     *
     * @param callback 回调
     * @param appId 微信appId
     * @param secret 微信secret
     * @param code 微信code
     */
    public Disposable getWechatToken(DisposableObserver callback, String appId, String secret, String code) {
        // The full WeChat token url is passed per call, with the grant type fixed to
        // "authorization_code" for the code exchange.
        return subscribe(MyApplication.serviceManager.getService(CourseApi.class).getWXAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token",appId, secret, code, "authorization_code"), callback);
    }

}
