/*
 * Base for the app's activities. onCreate inflates the layout from getLayoutId, binds views with
 * ButterKnife and runs the initDialog hook. It then sets a white status bar with dark icons and
 * finally calls initView, so subclasses can use bound views there. It keeps one loading dialog at
 * a time, a lazily built empty-state view and a static reference to the current activity.
 * onDestroy dismisses the dialog, unbinds the views and calls the initDestroy hook last.
 */
package com.calvebex.yilai.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.calvebex.yilai.R;
import com.calvebex.yilai.dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static: holds whichever activity ran onCreate or onResume last and is cleared in that
     * activity's onDestroy.
     */
    public static Context mContext;
    /**
     * Null before bindView runs and after onDestroy. It is Unbinder.EMPTY when ButterKnife found
     * nothing to bind, and the destroy check skips that case.
     */
    private Unbinder mUnbinder;
    private LinearLayout notDataView;
    private TextView textView;
    private Dialog          loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        bindView();
        initDialog();
        initImmersionBar();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again when this activity comes back, as the one on top may have been destroyed.
        mContext = this;
    }

  
    //初始化ButterKnife技术
    protected void bindView() {
         setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);

    }
    //获得布局资源文件
    protected abstract int getLayoutId();
    //初始化视图
    protected abstract void initView();
    public void initDialog() {}
    //初始化沉浸式状态栏
    public void initImmersionBar() {
                //在BaseActivity里初始化
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
    public void showProgressDialog(){
        // 自定义的
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = LoadingDialog.getInstance(this, null);
        loadingDialog.show();
    }

    public void showProgressDialog(String msg){
        // 自定义的
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = LoadingDialog.getInstance(this, msg);
        loadingDialog.show();

    }



    public void dissMissProgressDialog() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    /**
     * Inflated once with attachToRoot false and then cached, so every call returns the same view.
     * The caller attaches it, and it can have only one parent at a time.
     */
    public LinearLayout getEmptyView(ViewGroup viewGroup) {
        if (notDataView == null) {
            notDataView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.empty_view, viewGroup, false);
            textView=notDataView.findViewById(R.id.tv_title);
        }
        return notDataView;
    }

    /**
     * Has no effect until getEmptyView has created the text view.
     */
    public void setEmptyText(String msg) {
        if (textView!=null){
            textView.setText(msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getRepeatCount();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dissMissProgressDialog();
        // Glide.with on the application context gives the app-wide request manager, so this pauses
        // more requests than this activity's own.
        Glide.with(getApplicationContext()).pauseRequests();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        if (loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        mUnbinder = null;
        // Cleared only when it still points here, so a newer activity that set it in its onCreate
        // or onResume keeps its reference.
        if (mContext == this) {
            mContext = null;
        }
        initDestroy();
    }
    public void initDestroy(){}
}
