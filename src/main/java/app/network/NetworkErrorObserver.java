/*
 * Observer base whose onError shows a short toast only for NoNetWorkException and ignores every
 * other error; onNext and onComplete are left to subclasses.
 */
package app.network;

import android.widget.Toast;

import com.obmetia.baseliabrary.common.http.NoNetWorkException;
import com.obmetia.course.MyApplication;

import io.reactivex.observers.DisposableObserver;

/**
 * 自定义观察者基类
 *
 * @param <T> 数据类型
 */
public abstract class NetworkErrorObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof NoNetWorkException) {
            Toast.makeText(MyApplication.getAppContext(), "网络连接失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }
}
