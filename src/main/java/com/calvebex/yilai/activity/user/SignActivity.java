/*
 * Shows the user's score totals and a seven-column sign-in calendar, and lets the user sign in for
 * today. initView records today's date, builds the grid adapter with seven placeholder zeros, and
 * then requests the score info. The reply fills the two score texts, passes the calendar list and
 * sign count to the adapter, and shows or hides the sign button. A tap on the sign button sends
 * the sign request and, on success, requests the score info again so the screen shows the new
 * state. Every tap first passes a per-view repeat-click check before any case runs.
 */
package com.calvebex.yilai.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.SignDayAdapter;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.IndexExpBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 签到页面
 */
public class SignActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView mTxtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String dateStr;
    private SignDayAdapter signDayAdapter;
    /**
     * Seven zeros, one per grid column, so the calendar shows one full row before the server reply
     * arrives.
     */
    private Integer[] dayList = {0, 0, 0, 0, 0, 0, 0};
    private int seeNum;
    private int lookNum;
    private int readVideoCount = 0;
    private IndexExpBean indexExpBean;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_today_score)
    TextView tvTodayScore;
    @BindView(R.id.tv_sign)
    TextView tvSign;


    @Override
    protected void initView() {
        MyLogUtils.Log_e("签到页面");
        // Formats the date as four-digit year, month and day joined by hyphens, using the device's
        // default locale and time zone.
        dateStr = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        mTxtDefaultTitle.setText("积分");
        // initData must run before getInfo, because the success callback calls replaceData on
        // signDayAdapter, and initData creates that adapter.
        initData();
        getInfo();
    }

    /**
     * Requests the score info, tagged with this activity. The success callback is the only place
     * where the score texts, the calendar and the sign button are refreshed.
     */
    private void getInfo() {
        OkGo.<LjbResponse<IndexExpBean>>get("https://api.service.example/api/user.Score/getInfo")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<IndexExpBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<IndexExpBean>> response) {
                        // Drops the reply once the activity is finishing, so the views of a
                        // closing screen are never touched.
                        if (isFinishing()) return;
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        indexExpBean = response.body().getData();
                        tvScore.setText(indexExpBean.getScore() + "");
                        tvTodayScore.setText(indexExpBean.getToday_score() + "");
                        List<Integer> datas = indexExpBean.getCalendar();
                        // The calendar list and the sign count are handed to the adapter in a
                        // single call.
                        signDayAdapter.replaceData(datas, indexExpBean.getSign_num());
                        // Only the value 1 hides the button, and any other value shows it. After a
                        // sign-in, the second getInfo call hides it.
                        if (indexExpBean.getIs_sign() == 1) {
                            tvSign.setVisibility(View.GONE);
                        } else {
                            tvSign.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<IndexExpBean>> response) {
                        super.onError(response);
                    }
                });

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initData() {
        // Seven spans per row matches the seven entries of dayList, so the placeholders fill
        // exactly one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
        List<Integer> dayListBeans = Arrays.asList(dayList);
        // Arrays.asList returns a fixed-size list backed by the array. Copying it into an
        // ArrayList gives the adapter a list that can grow or shrink.
        ArrayList<Integer> dayBeans = new ArrayList<>(dayListBeans);
        signDayAdapter = new SignDayAdapter(R.layout.item_sign_list, dayBeans);
        mRecyclerView.setAdapter(signDayAdapter);
        signDayAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @OnClick({R.id.img_default_return, R.id.tv_video, R.id.tv_share, R.id.tv_sign, R.id.ll_sign_detail})
    public void onClick(View view) {

        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }

        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.ll_sign_detail: {
                // This case and the sign case also pass CommonUtil.isFastClick, a second repeat
                // guard on top of the AntiShake check.
                if (CommonUtil.isFastClick()) return;
                startActivity(SingListActivity.class, null);
            }
            // This break sits outside the braces but still ends the case.
            break;
            case R.id.tv_sign:
                if (CommonUtil.isFastClick()) return;
                OkGo.<LjbResponse<Object>>get("https://api.service.example/api/user.Score/sign")
                        .tag(this)
                        .execute(new JsonCallback<LjbResponse<Object>>() {
                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                if (isFinishing()) return;
                                ToastUtils.showShort("签到成功!");
                                // Requests the score info again so the totals, the calendar and
                                // the button visibility reflect the new sign-in.
                                getInfo();
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);

                            }
                        });
                break;
            case R.id.tv_share:
            // Share and video fall through to the same placeholder toast.
            case R.id.tv_video:
                ToastUtils.showShort("敬请期待");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


}
