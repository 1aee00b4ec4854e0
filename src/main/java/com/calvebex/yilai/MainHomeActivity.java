/*
 * Hosts a two-page ViewPager with a home fragment and a supplier fragment, plus a bottom bar of
 * two tabs whose icons and text colours setTabColor swaps between selected and unselected.
 * initView builds the pages, then starts two network requests. One fetches the newest app version
 * and may show an update dialog. The other fetches the account info and shows or hides the
 * supplier tab and the whole bottom bar, depending on whether the account is a business; it runs
 * again whenever a REFRESH_MAIN event arrives. Leaving by back needs two presses within two
 * seconds, and permission request 100 keeps a running denial count in shared preferences.
 */
package com.calvebex.yilai;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.VersionBean;
import com.calvebex.yilai.dialog.UpdataApkDialog;
import com.calvebex.yilai.fragment.MainHomeFragment;
import com.calvebex.yilai.fragment.SupplierFragment;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.PackageUtil;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class MainHomeActivity extends EventActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Page list handed to FragPagerAdapter; its order fixes the page indexes, with 0 as the home
     * fragment and 1 as the supplier fragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_home;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        ToastUtils.showShort("欢迎回来！");
        // Logs only whether a session id is stored, as true or false, never its value.
        MyLogUtils.Log_e("sessionId>"+!TextUtils.isEmpty(SharePreUtil.getStringData("sessionId")));

        // Marks the home tab selected before any page change fires, matching page 0 set below.
        setTabColor(1);
        mFragments.add(MainHomeFragment.newInstance());
        mFragments.add(SupplierFragment.newInstance());
        viewPager.setAdapter(new FragPagerAdapter(getSupportFragmentManager(), mFragments));
        viewPager.setCurrentItem(0, false);
        // A limit of 3 is more than the two pages, so both pages stay attached once built while
        // the user switches between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Maps page index to tab code: page 0 to code 1 (home), page 1 to code 4
                // (supplier); any other index leaves the colours unchanged.
                switch (i) {
                    case 0:
                        setTabColor(1);
                        break;
                    case 1:
                        setTabColor(4);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Both requests start on every creation of the activity; their replies arrive later, and
        // each callback checks isFinishing first.
        doAgress();
        dogys();
    }
    @BindView(R.id.if_home)
    ImageView ifHome;
    @BindView(R.id.if_gys)
    ImageView ifgys;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.tv_gys)
    TextView tvgys;
    @BindView(R.id.ll_gys)
    LinearLayout llgys;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Decides whether the supplier tab is shown. It needs both a stored USER_ID and a stored
     * sessionId; with either one missing it hides the bar without a request. Otherwise it posts
     * the session id, and on reply it shows the supplier tab and the bottom bar when isBusiness is
     * 1, or returns to page 0 and hides them for any other value.
     */
    private void dogys() {
        if(!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))&&!TextUtils.isEmpty(SharePreUtil.getStringData("sessionId"))){
            final HttpParams params = new HttpParams();
            params.put("sessionId", SharePreUtil.getStringData("sessionId"));
            // The tag labels the request with this activity, so OkGo can cancel requests by that
            // tag.
            OkGo.<LjbResponse<HomeUserInfoBean>>post("https://api.mall.example/api/account/user/getAccountUserInfoV2")
                    .tag(this)
                    .params(params)
                    .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {
                @Override
                public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                    // Skips UI updates once the activity is finishing, because the reply can
                    // arrive after the user has left.
                    if (isFinishing()) {
                        return;
                    }
                    MyLogUtils.Log_e("是否供应商"+ new Gson().toJson(response.body()));
                    if(response.body().getData().getIsBusiness()==1){
                        // Stores the business id as a string under accountUserBusinessId, read
                        // from the nested business object; this is only done for business
                        // accounts.
                        SharePreUtil.saveStringData("accountUserBusinessId",response.body().getData().getAccountUserBusiness().getId()+"");
                        llgys.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);
                    }else {
                        // Forces the home page before hiding the bar, so the supplier page is not
                        // left showing once its tab is gone.
                        viewPager.setCurrentItem(0, false);
                        llgys.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.GONE);
                    }
                    // Saves the returned user info in both branches, after the visibility choice.
                    CommonUtil.saveUserInfo2(response.body().getData());
                }

                @Override
                public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                    super.onError(response);
                    // Passes the exception message to the shared error handler after the base
                    // callback has run.
                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                }
            });
        }else{
            // Posts the hide to the UI thread; runOnUiThread runs it at once when already on that
            // thread, as it is when called from initView.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(0, false);
                    llgys.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                }
            });

        }

    }
    private void doAgress() {
        getVersionState();
    }
    /**
     * Click handler wired by the binding class for both tab layouts.
     */
    @OnClick({ R.id.ll_home,R.id.ll_gys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                viewPager.setCurrentItem(0);
                setTabColor(1);
                break;
            case R.id.ll_gys:
                viewPager.setCurrentItem(3);
                setTabColor(4);
                break;
        }
    }

    /**
     * Only codes 1 and 4 change anything. Code 1 gives home the selected icon and dark text
     * #333333 and greys the supplier tab with #999999; code 4 does the reverse. Any other code is
     * ignored.
     */
    private void setTabColor(int tabCode) {
        if(tabCode==1){
            ifHome.setImageResource(R.mipmap.gzt_icon_spgl_sel);
            ifgys.setImageResource(R.mipmap.gzt_icon_gys_nor);
            tvHome.setTextColor(Color.parseColor("#333333"));
            tvgys.setTextColor(Color.parseColor("#999999"));
        }else if(tabCode==4){
            ifHome.setImageResource(R.mipmap.gzt_icon_spgl_nor);
            ifgys.setImageResource(R.mipmap.gzt_icon_gys_sel);
            tvHome.setTextColor(Color.parseColor("#999999"));
            tvgys.setTextColor(Color.parseColor("#333333"));
        }
    }
    /**
     * Serves pages straight from the list it is given; that list is the activity's mFragments, so
     * getItem and getCount read the same list the activity fills.
     */
    private class FragPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        public FragPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

    }

    @Override
    public void initEvent(MessageEvent event) {
        // Only REFRESH_MAIN is handled; it re-runs the account check so the supplier tab follows a
        // changed login.
        if (event.getEventCode() == ConfigCode.REFRESH_MAIN) {
            dogys();
        }
    }


    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows only the hint.
     */
    long preTime;
    public static final long TWO_SECOND = 2000L;//两次返回间隔，毫秒为单位

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long curTime = new Date().getTime();
            // Example: a hint at t=10000 sets preTime to 10000. A press at 11500 gives a gap of
            // 1500, not over 2000, so it falls through to the default handling; a press at 12500
            // shows the hint again and resets preTime.
            if (curTime - preTime > TWO_SECOND) {//距上次返回超过2秒则只提示，不退出
                //与上次点击返回键时刻作差
                try {
                    Toast.makeText(MainHomeActivity.this, "在按一次退出程序", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                preTime = curTime;//更新返回时刻
                return true; //拦截事件
            }
        }
        // Reached for keys other than back and for a second back press within two seconds, which
        // the framework then handles normally.
        return super.onKeyDown(keyCode, event);
    }


    //请求线上版本
    public void getVersionState() {
        // Requests the newest version with type 0 and caches its version string and apk url in
        // shared preferences. It shows the update dialog only when the server's code, parsed as an
        // integer, is larger than the installed version code.
        OkGo.<LjbResponse<VersionBean>>get("https://api.mall.example/api/app/version/getAppNewVersion")
                .params("type", 0)
                .execute(new JsonCallback<LjbResponse<VersionBean>>() {

            @Override
            public void onSuccess(Response<LjbResponse<VersionBean>> response) {
                if (isFinishing()) {
                    return;
                }
                VersionBean data = response.body().getData();
                MyLogUtils.Log_e("线上版本：" + new Gson().toJson(response.body()));
                if (data != null) {
                    MyLogUtils.Log_e(new Gson().toJson(data));
                    SharePreUtil.saveStringData("VerString", data.getVerString());
                    MyLogUtils.Log_e("线上版本：" + data.getVerCode() + "   当前版本：" + PackageUtil.getVersionCode(MyApplication.getInstance()) + "   强更信息：" + data.toString());
                    SharePreUtil.saveStringData("Apk_url", data.getApk_url());
                    // A version code that is not a number throws here and is only printed, so no
                    // dialog appears; the cached strings are already saved by then.
                    try {
                        if (Integer.parseInt(data.getVerCode()) >
                                PackageUtil.getVersionCode(MyApplication.getInstance())) {

                            // Nothing is done in the dialog's callback here.
                            new UpdataApkDialog(MainHomeActivity.this, R.style.SubmitDialog, data, new UpdataApkDialog.Callback() {
                                        @Override
                                        public void onTimeSelected() {

                                        }
                                    }
                            ).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<LjbResponse<VersionBean>> response) {
                super.onError(response);
                ApiOnSuccessMsg.onError(response.getException().getMessage());
            }
        });


    }



    @Override
    protected void onResume() {
        super.onResume();
        MyLogUtils.Log_e("回到首页");




    }
    /**
     * Handles request code 100 only. When the first permission is denied, it adds one to a count
     * kept as a string under the key time, starting from 1 when none is stored; for example, a
     * stored 2 becomes 3. Grants and other request codes leave the count alone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        if(requestCode==100){
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
                int denials=0;
                Log.e("zxd","用户拒绝了权限");
                if(!TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                    // Integer.parseInt throws if the stored text is not a number.
                    denials = Integer.parseInt(SharePreUtil.getStringData("time"));
                    denials++;
                }else{
                    denials++;
                }
                SharePreUtil.saveStringData("time",denials+"");
            }
        }
    }


}
