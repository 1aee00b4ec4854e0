/*
 * Base for the app's fragments. onCreate stores the host activity in mContext, and onCreateView
 * inflates getLayoutId and binds it with ButterKnife. onViewCreated then creates the SVProgressHUD
 * before calling initView. Loading dialogs come from LoadingDialog one at a time, while error and
 * info messages go through the HUD after any loading dialog is closed. Views are unbound in
 * onDestroyView, and the same check runs again in onDestroy.
 */
package com.calvebex.yilai.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.calvebex.yilai.R;
import com.calvebex.yilai.dialog.LoadingDialog;
import com.calvebex.yilai.utils.CommonUtil;

public abstract class BaseFragment extends Fragment{
    private Dialog          loadingDialog;
    private LinearLayout notDataView;
    protected abstract int getLayoutId();
    protected abstract void initView();
    /**
     * The host activity captured in onCreate; getEmptyView and startActivity build on it.
     */
    public Context mContext;
    public View mView;
    private Unbinder mUnbinder;
    private SVProgressHUD mSVProgressHUD;
    private TextView tv_title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        bindView(mView);


        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog();
        // initDialog must run before initView and before any call to showProgressError or
        // showInfoWith, which use mSVProgressHUD without a null check.
        initView();
    }
    public void startActivity(Class<?> cls, Bundle bundle) {
        // A call flagged by CommonUtil.isFastClick starts nothing.
        if (CommonUtil.isFastClick()) {
            return;
        }
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    protected void bindView(View view) {
        mUnbinder = ButterKnife.bind(this, view);
    }

    private void initDialog() {
        mSVProgressHUD = new SVProgressHUD(this.getActivity());
    }


    public void showProgressDialog(){
        // 自定义的
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = LoadingDialog.getInstance(getActivity(), null);
        loadingDialog.show();
    }


    public void showProgressDialog(String msg){
        // 自定义的
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = LoadingDialog.getInstance(getActivity(), msg);
        loadingDialog.show();
    }


    public void dismissProgressDialog() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    /**
     * Built once on mContext with attachToRoot false and then cached; later calls return the same
     * instance, and the caller sets its parent.
     */
    public LinearLayout getEmptyView(ViewGroup viewGroup) {
        if (notDataView == null) {
            notDataView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.empty_view, viewGroup, false);
            tv_title=notDataView.findViewById(R.id.tv_title);
        }
        return notDataView;
    }

    /**
     * Has no effect before getEmptyView has run.
     */
    public void setEmptyViewTitle(String msg) {
        if (tv_title!=null){
            tv_title.setText(msg);
        }
    }

    /**
     * Closes the loading dialog first so that the two are not shown together.
     */
    public void showProgressError(String msg) {
        dismissProgressDialog();
        mSVProgressHUD.showErrorWithStatus(msg,SVProgressHUD.SVProgressHUDMaskType.Black);
    }

    public void showInfoWith(String msg){
        dismissProgressDialog();
        mSVProgressHUD.showInfoWithStatus(msg,SVProgressHUD.SVProgressHUDMaskType.Gradient);
    }

   



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the ButterKnife fields while the fragment object lives on, so code
        // that runs after this must not touch bound views.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mUnbinder is already null if onDestroyView ran first, so this block does work only when
        // onDestroyView has not cleared it.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        mUnbinder = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
