/*
 * Counts down from a total in milliseconds, ticking once a second on the main thread. Each tick
 * reports days, hours, minutes and seconds to a listener as strings padded to two digits. When
 * time runs out it calls onFinished and disposes the interval. Ticks that arrive while no listener
 * is set return early, so time does not pass until setListener is called. cancel stops the
 * interval.
 */
package app.request;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CountDownHelper {
    public Disposable disposable;
    public CountDownListener listener;
    /**
     * Lowered by 1000 on each tick that has a listener. startCountDown does not reset it, so a
     * restart continues from what is left.
     */
    public long remainingMillis;

    public CountDownHelper(long totalMillis) {
        this.remainingMillis = totalMillis;
    }


    public void startCountDown() {
        // The first tick comes one second after subscribing; ticks are delivered on the main
        // thread.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (listener == null) return;

                        // Example: starting at 90062000, the first tick leaves 90061000, giving 1
                        // day, remainder 3661000, then 1 hour, 1 minute and 1 second, reported as
                        // "01","01","01","01".
                        remainingMillis -= 1000; // 减少1秒

                        if (remainingMillis > 0) {
                            int daysLeft = (int) (remainingMillis / (24 * 60 * 60 * 1000));
                            int hoursLeft = (int) (remainingMillis % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                            int minutesLeft = (int) (remainingMillis % (60 * 60 * 1000) / (60 * 1000));
                            int secondsLeft = (int) (remainingMillis % (60 * 1000) / 1000);

                            // Values under 10 get a leading zero; a day count of 100 or more is
                            // shown in full.
                            String daysText = daysLeft >= 10 ? String.valueOf(daysLeft) : "0" + daysLeft;
                            String hoursText = hoursLeft >= 10 ? String.valueOf(hoursLeft) : "0" + hoursLeft;
                            String minutesText = minutesLeft >= 10 ? String.valueOf(minutesLeft) : "0" + minutesLeft;
                            String secondsText = secondsLeft >= 10 ? String.valueOf(secondsLeft) : "0" + secondsLeft;

                            listener.onTick(daysText, hoursText, minutesText, secondsText);

                            if (remainingMillis <= 0) {
                                listener.onFinished();
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        } else {
                            // Example: starting at 3000 gives ticks "02" and "01". The third tick
                            // reaches 0, so onFinished runs with no "00" tick and the interval is
                            // disposed.
                            listener.onFinished();
                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener {
        void onTick(String daysLeft, String hoursLeft, String minutesLeft, String secondsLeft);

        void onFinished();
    }


}
