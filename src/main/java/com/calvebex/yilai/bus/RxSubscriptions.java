package com.calvebex.yilai.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the RxBus subscriptions of screens and dialogs until they remove them.
 */
public class RxSubscriptions {

    private static final CompositeDisposable mSubscriptions = new CompositeDisposable();

    public static void add(Disposable s) {
        if (s != null) {
            mSubscriptions.add(s);
        }
    }

    /**
     * Removes and disposes the subscription, so no more events reach it.
     */
    public static void remove(Disposable s) {
        if (s != null) {
            mSubscriptions.delete(s);
            s.dispose();
        }
    }
}
