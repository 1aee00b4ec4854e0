/*
 * Shows a menu page whose tappable views each open another screen. MyFragment_ViewBinding sends a
 * click on any of the eleven bound views to onClick. onClick drops quick repeat taps on the same
 * id, then maps the view id to one of eleven different activity classes. Event codes and initView
 * are not used.
 */
package com.calvebex.yilai.fragment;

import android.view.View;

import butterknife.OnClick;

import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.boss.AddSellActivity;
import com.calvebex.yilai.activity.boss.BCommonQuestionActivity;
import com.calvebex.yilai.activity.boss.BFellBackLstActivity;
import com.calvebex.yilai.activity.boss.BNoticeListActivity;
import com.calvebex.yilai.activity.boss.BOrderDataListActivity;
import com.calvebex.yilai.activity.boss.BRefundActivity;
import com.calvebex.yilai.activity.boss.BRefundMoneyActivity;
import com.calvebex.yilai.activity.boss.BSettingActivity;
import com.calvebex.yilai.activity.boss.MainArrearsActivity;
import com.calvebex.yilai.activity.boss.ReturnSellActivity;
import com.calvebex.yilai.activity.boss.SellListActivity;
import com.calvebex.yilai.base.EventFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

public class MyFragment extends EventFragment {


    @Override
    protected int getLayoutId() {
        // Writes a fixed label to the log each time the base class asks for the layout.
        MyLogUtils.Log_e("首页-第五栏目");
        return R.layout.fragment_my;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {


        }

    }

    @Override
    protected void initView() {


    }



    /**
     * This id list must match the views wired in MyFragment_ViewBinding. An id added here that is
     * missing from the layout makes binding fail. A view left out here never reaches onClick.
     */
    @OnClick({R.id.textRefund, R.id.iv_set, R.id.textDataStatistics, R.id.textAnnouncements, R.id.textPlatformRefund,
            R.id.textFeedback, R.id.textHelpCenter, R.id.tv_sell, R.id.tv_sell2,R.id.tv_khdz,R.id.tv_djls})
    public void onClick(View view) {
        // If AntiShake.check returns true for this id, the tap is ignored. This adds a second
        // guard on top of the binding's debouncing listener.
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {

            //退货
            case R.id.textRefund:
                startActivity(BRefundActivity.class,null);
                break;
            //系统设置
            case R.id.iv_set:
                startActivity(BSettingActivity.class,null);
                break;
            //数据统计
            case R.id.textDataStatistics:
                startActivity(BOrderDataListActivity.class,null);
                break;
            //公告
            case R.id.textAnnouncements:
                startActivity(BNoticeListActivity.class,null);
                break;
            //平台退款
            case R.id.textPlatformRefund:
                startActivity(BRefundMoneyActivity.class,null);
                break;
            //意见反馈
            case R.id.textFeedback:
                startActivity(BFellBackLstActivity.class,null);
                break;

            //帮助中心
            case R.id.textHelpCenter:
                startActivity(BCommonQuestionActivity.class,null);
                break;
            //销售单
            case R.id.tv_sell:
                startActivity(AddSellActivity.class,null);
                break;
            case R.id.tv_sell2:
                startActivity(ReturnSellActivity.class,null);
                break;
            case R.id.tv_khdz:
                startActivity(MainArrearsActivity.class,null);
                break;

            case R.id.tv_djls:
                startActivity(SellListActivity.class,null);

                break;

            // Any other id falls through and nothing happens.
            default:
        }
    }
}
