/*
 * Fragment base that subscribes to the RxBus MessageEvent stream in onCreate and passes each event
 * to initEvent until onDestroy removes the subscription through RxSubscriptions.
 */
package com.calvebex.yilai.base;

import android.os.Bundle;

import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.bus.RxSubscriptions;

import io.reactivex.disposables.Disposable;

public abstract class EventFragment extends BaseFragment implements IActivity{

    private Disposable mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerRxBus();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The subscription outlives the view: between onDestroyView and onDestroy, initEvent can still
     * run while the ButterKnife fields are unbound.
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
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeRxBus();
    }
}
