package com.calvebex.yilai.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.bus.RxSubscriptions;
import com.calvebex.yilai.dialog.LoadingDialog;
import com.calvebex.yilai.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

/**
 * Base of the home tab fragments: BaseFragment's layout, ButterKnife binding and loading dialog,
 * plus EventFragment's RxBus events. Events are received only while the view exists (from after
 * initView until onDestroyView), so initEvent can always use the bound views.
 */
public abstract class StatedFragment extends Fragment implements IActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * The host activity; null until onCreate has run.
     */
    public Context mContext;
    public View mView;
    private Unbinder mUnbinder;
    private Dialog loadingDialog;
    private Disposable mSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mSubscription = RxBus.getDefault()
                .toObservable(MessageEvent.class)
                .subscribe(event -> initEvent(event));
        RxSubscriptions.add(mSubscription);
    }

    /**
     * Same as BaseFragment: a tap that CommonUtil.isFastClick flags is dropped.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        if (CommonUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    /**
     * Replaces a dialog already shown rather than stacking a second one.
     */
    public void showProgressDialog() {
        dismissProgressDialog();
        loadingDialog = LoadingDialog.getInstance(getActivity(), null);
        loadingDialog.show();
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxSubscriptions.remove(mSubscription);
        mSubscription = null;
        dismissProgressDialog();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
