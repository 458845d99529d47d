package lib.request;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the request classes: runs a call on the io scheduler and delivers its result on the main
 * thread.
 */
public class BaseRequest {

    /**
     * Subscribes the observer and returns it as the handle that cancels the call.
     */
    public <X> Disposable subscribe(Observable<X> observable, DisposableObserver<X> observer) {
        // The work runs on io and the observer's callbacks run on the main thread, so they may
        // touch views. Disposing the returned observer drops any result still to come.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
