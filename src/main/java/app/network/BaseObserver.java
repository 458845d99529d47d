/*
 * Rx observer base for responses wrapped in BaseBean. onNext sorts each envelope by its code: 200
 * and 301 pass the content to onSuccess, and any other code goes through handleFailure.
 * handleFailure shows a toast for 202 and then calls onFailure. Transport errors show a toast on
 * the top activity, notify it with false, and then call handleFailure with a network error code
 * and an empty message.
 */
package app.network;

import com.obmetia.baseliabrary.bean.BaseBean;
import com.obmetia.baseliabrary.common.http.NoNetWorkException;
import com.obmetia.course.MyApplication;
import com.obmetia.course.R;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;

/**
 * 自定义观察者基类
 *
 * @param <T> 数据类型
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseBean<T>> {

    public         Disposable disposable;
    /**
     * 请求成功码
     */
    public final   String     codeOk           = "200";
    public final   String     codeWarn         = "202";
    public final   String     codeNoData       = "301";
    public final   String     codeUnauthorized = "401";

    @Override
    public void onComplete() {
    }


    @Override
    public void onNext(BaseBean<T> baseEntity) {
        try {
            // 301 is counted as success, so onSuccess may receive empty or null content.
            if (codeOk.equals(baseEntity.getCode()) || codeNoData.equals(baseEntity.getCode())) {
                onSuccess(baseEntity.getContent());
            } else {
                handleFailure(baseEntity.getCode(), baseEntity.getMsg(), baseEntity);
            }
        } catch (Exception e) {
            // Exceptions from subclass callbacks are logged and swallowed, so they do not
            // propagate out of onNext.
            MyApplication.logException(e);
        }
    }


    @Override
    public void onError(Throwable e) {
        if (e instanceof NoNetWorkException) {
            // For a no-network error the toast goes to the last entry in activityStack, if any.
            // All other errors go through dispatchToTopActivity with the request-error text.
            if (MyApplication.activityStack != null && MyApplication.activityStack.size() > 0) {
                MyApplication.activityStack.get(MyApplication.activityStack.size() - 1)
                        .showToast(MyApplication.getAppContext().getString(R.string.network_error), 0
                                , 0);
            }
        } else {
            MyApplication
                    .dispatchToTopActivity(MyApplication.getAppContext().getString(R.string.request_error), 0, 0);
        }
        MyApplication.notifyTopActivity(false);
        // The code comes from a string resource, not from a server, and data is null because no
        // envelope arrived.
        handleFailure(MyApplication.getAppContext().getString(R.string.network_error_code), "",
                null);
    }


    /**
     * 数据请求成功，有返回值的走这个方法
     */
    public abstract void onSuccess(T t);

    /**
     * 数据请求失败，走的这个方法
     */
    public abstract void onFailure(String code, String msg, BaseBean<T> data);

    /**
     * 数据请求失败的统一处理方法
     */
    public void handleFailure(String code, String msg, BaseBean<T> data) {
        // A 202 shows its message and still reaches onFailure.
        if (codeWarn.equals(code)) {
            MyApplication.dispatchToTopActivity(msg, 0, 0);
        }
        onFailure(code, msg, data);
    }
}
