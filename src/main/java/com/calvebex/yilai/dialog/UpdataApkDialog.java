/*
 * Update prompt that shows the new version and its notes, then downloads and installs the APK when
 * the user accepts. Accepting first asks for permission to write storage. The download reports
 * through downloadCallBack, which swaps the prompt panel for a progress circle. When the download
 * completes, it checks the install-unknown-apps permission before calling installApk. A forced
 * update (force == 1) hides the cancel button; otherwise cancel dismisses the dialog and notifies
 * the Callback.
 */
package com.calvebex.yilai.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.maning.updatelibrary.InstallUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.calvebex.yilai.R;
import com.calvebex.yilai.data.VersionBean;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.MagicProgressCircle;

public class UpdataApkDialog extends Dialog {
    Activity context;
    private Callback mCallback;
    private VersionBean versionBean;
    LinearLayout ll_updata, ll_progress;
    MagicProgressCircle demo_mpc;
    TextView tv_number;
    private InstallUtils.DownloadCallBack downloadCallBack;
    String apkDownloadPath;

    public UpdataApkDialog(Activity context, int themeResId, VersionBean versionBean,
                           Callback mCallback) {
        // Views are looked up in onCreate, not here, so only the arguments are stored.
        super(context, themeResId);
        this.context = context;
        this.versionBean = versionBean;
        this.mCallback = mCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata_apk);
        // Neither an outside touch nor the back key closes the prompt.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_canlce = findViewById(R.id.tv_canlce);
        TextView tv_sub = findViewById(R.id.tv_sub);
        ll_updata = findViewById(R.id.ll_updata);
        ll_progress = findViewById(R.id.ll_progress);
        demo_mpc = findViewById(R.id.demo_mpc);
        tv_number = findViewById(R.id.tv_number);

        if (versionBean.getForce() == 1) {
            tv_canlce.setVisibility(View.GONE);
        } else {
            tv_canlce.setVisibility(View.VISIBLE);
        }
        String mContent = versionBean.getUpgrade_desc();
        tv_title.setText("检测到新版本:\n\n" +
                "\t\t\t\t\t衣莱V:" + versionBean.getVerString());
        tv_content.setText(mContent);
        tv_canlce.setOnClickListener(
                v -> {
                    dismiss();
                    mCallback.onTimeSelected();
                }
        );
        tv_sub.setOnClickListener(
                v -> new RxPermissions((FragmentActivity) context)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            // Refusal only shows a toast, so the prompt stays and the user can tap
                            // again.
                            if (aBoolean) {
                                InstallUtils.with(context)
                                        .setApkUrl(versionBean.getApk_url())
                                        .setCallBack(downloadCallBack)
                                        .startDownload();
                            } else {
                                ToastUtils.showShort("权限被拒绝");
                            }
                        })
        );
        // Runs after the listeners are attached but before any tap can reach them, so
        // downloadCallBack is set by the time startDownload reads it.
        initCallBack();
    }

    private void initCallBack() {
        downloadCallBack = new InstallUtils.DownloadCallBack() {
            @Override
            public void onStart() {
                ll_updata.setVisibility(View.GONE);
                ll_progress.setVisibility(View.VISIBLE);
                Log.i("TAG", "InstallUtils---onStart");
                tv_number.setText("0%");
            }

            @Override
            public void onComplete(String path) {
                Log.i("TAG", "InstallUtils---onComplete:" + path);
                // Stored in a field so the install-permission callbacks, including the one after
                // returning from settings, install the same file.
                apkDownloadPath = path;
                tv_number.setText("100%");
                InstallUtils.checkInstallPermission(context, new InstallUtils.InstallPermissionCallBack() {
                    @Override
                    public void onGranted() {
                        installApk(apkDownloadPath);
                    }

                    @Override
                    public void onDenied() {
                        // Offers the system setting. Choosing cancel does nothing more, and the
                        // dialog stays at 100%.
                        new AlertDialog.Builder(context)
                                .setTitle("温馨提示")
                                .setMessage("必须授权才能安装APK，请设置允许安装")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("设置", (dialog, which) -> InstallUtils.openInstallPermissionSetting(context, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        //打开设置页面后，授权了，再次进行安装
                                        installApk(apkDownloadPath);
                                    }

                                    @Override
                                    public void onDenied() {
                                    }
                                }))
                                .create()
                                .show();
                    }
                });
            }

            @Override
            public void onLoading(long total, long current) {
                Log.i("TAG", "InstallUtils----onLoading:-----total:" + total + ",current:" + current);
                // Fraction from 0 to 1. For example, 3,000,000 of 12,000,000 bytes gives 0.25,
                // shown as "25%" and on the circle.
                float percent = (float) current / total;
                tv_number.setText((int) (percent * 100) + "%");
                demo_mpc.setSmoothPercent(percent, 0);
            }

            @Override
            public void onFail(Exception e) {
                Log.i("TAG", "InstallUtils---onFail:" + e.getMessage());
                ToastUtils.showShort("下载失败");
                ll_progress.setVisibility(View.GONE);
                ll_updata.setVisibility(View.VISIBLE);
            }


            @Override
            public void cancle() {
                ToastUtils.showShort("下载取消");
            }
        };
    }

    /**
     * When the installer opens, the whole app exits through AppManager. If installing fails, the
     * APK URL is opened in the browser instead.
     */
    final void installApk(String apkPath) {
        InstallUtils.installAPK(context, apkPath, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                //安装界面打开后退出当前应用
                AppManager.getAppManager().AppExit();
                Toast.makeText(context, "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showShort("安装失败，请到浏览器安装");
                InstallUtils.installAPKWithBrower(context, versionBean.getApk_url());
            }
        });
    }

    /**
     * Called only when the user cancels an update that is not forced.
     */
    public interface Callback {
        void onTimeSelected();
    }
}
