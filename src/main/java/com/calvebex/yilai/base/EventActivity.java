/*
 * Activity base that listens to the RxBus MessageEvent stream. After BaseActivity's setup in
 * onCreate it subscribes and passes each event to initEvent. It removes the subscription through
 * RxSubscriptions after BaseActivity's onDestroy has run.
 */
package com.calvebex.yilai.base;

import android.os.Bundle;

import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.bus.RxSubscriptions;

import io.reactivex.disposables.Disposable;

public abstract class EventActivity extends BaseActivity implements IActivity{

    private Disposable mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRxBus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each call replaces mSubscription, and removeRxBus removes only the one stored last.
     */
    public void registerRxBus() {
        mSubscription = RxBus.getDefault().
                toObservable(MessageEvent.class).
                subscribe(event -> initEvent(event));
        RxSubscriptions.add(mSubscription);
    }

    public void removeRxBus() {
        RxSubscriptions.remove(mSubscription);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeRxBus();

    }
}
