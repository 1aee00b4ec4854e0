/*
 * Shows one customer's account. The customer bean passed under "_bean" supplies the name, the
 * amount and the amount's label. Two tabbed fragments show that account's history documents and
 * its collection and refund records. The collect and refund buttons open the same bottom dialog
 * with different titles, and whatever the dialog returns goes through doPayments. doPayments asks
 * for confirmation and sends the payment; on success it updates the shown amount and posts
 * REFRESH_LIST on RxBus.
 */
package com.calvebex.yilai.activity.boss;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.EventActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.data.ArrearsResultBean;
import com.calvebex.yilai.data.UserIsArrearsPageBean;
import com.calvebex.yilai.dialog.BaseRefundBottomDialog;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.fragment.ArrearsList1Fragment;
import com.calvebex.yilai.fragment.ArrearsList2Fragment;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import com.calvebex.yilai.api.ConfigCode;

public class ArrearsActivity extends EventActivity {


    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;


    /**
     * Tab titles; their order must match the order in which initViewPager adds the fragments.
     */
    private String[] listTitle = {"历史单据", "收退款记录"};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private UserIsArrearsPageBean.ListBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrears;
    }

    @Override
    protected void initView() {
        MyLogUtils.Log_e("客户对账个人页面");
        txtDefaultTitle.setText("客户对账");
        bean = (UserIsArrearsPageBean.ListBean) getIntent().getSerializableExtra("_bean");
        // An IsArrears value of "0" labels the amount as total owed; any other value labels it as
        // total balance.
        if (bean.getIsArrears().equals("0")) {
            tvType.setText("总欠款");
        } else {
            tvType.setText("总余款");
        }
        tvName.setText(bean.getRealName());
        // The amount is shown with a yuan sign in front, and this same text is what the second
        // fragment and the dialogs receive.
        tvMoney.setText("￥" + bean.getArrears());
        initViewPager();
        tabLayout.setCurrentTab(0);
    }

    private void initViewPager() {
        fragments.add(ArrearsList1Fragment.getInstance(bean.getAccountId()));
        // The second fragment gets the name and amount text as they are at this moment. A later
        // change to tvMoney in doPayments does not reach it through these arguments.
        fragments.add(ArrearsList2Fragment.getInstance(bean.getAccountId(), tvName.getText().toString(), tvMoney.getText().toString()));
        // Attaching the fragments to the tab layout pairs each title with the fragment at the same
        // index.
        tabLayout.setViewPager(viewPager, listTitle, this, fragments);
    }

    @OnClick({R.id.img_default_return, R.id.tv_shoukuan, R.id.tv_tuikuan})
    public void onViewClicked(View view) {
        if (AntiShake.check(view.getId())) return;    //判断是否多次点击
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.tv_shoukuan:
                // The dialog receives the displayed name and amount. Its callback values pass to
                // doPayments unchanged; the payType it returns is what the request sends as
                // collect or refund.
                new BaseRefundBottomDialog(this, "收款", tvName.getText().toString(), tvMoney.getText().toString(), R.style.bottomDialog, new BaseRefundBottomDialog.Callback() {
                    @Override
                    public void onSelected(String payType, String type, String money, String discountMoney, String reason) {
                        doPayments(payType, type, money, discountMoney, reason);
                    }
                }).show();

                break;
            case R.id.tv_tuikuan:
                new BaseRefundBottomDialog(this, "退款", tvName.getText().toString(), tvMoney.getText().toString(), R.style.bottomDialog, new BaseRefundBottomDialog.Callback() {
                    @Override
                    public void onSelected(String payType, String type, String money, String discountMoney, String reason) {
                        doPayments(payType, type, money, discountMoney, reason);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent event) {
        switch (event.getEventCode()) {

        }
    }


    /**
     * A confirmation dialog comes first, and the request is sent only from its onSuccess callback.
     */
    private void doPayments(String payType, String mType, String money, String PreferentialMoney, String desc) {
        BaseTitleDialog baseTitleDialog = new BaseTitleDialog(ArrearsActivity.this, R.style.SubmitDialog, "是否确定提交操作?");
        baseTitleDialog.show();
        baseTitleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
            @Override
            public void onSuccess() {
                // The progress dialog shown here is dismissed in both the success and the error
                // callbacks.
                showProgressDialog();
                HttpParams httpParams = new HttpParams();
                httpParams.put("mType", mType);//付款方式
                httpParams.put("money", money);//付款金额
                httpParams.put("PreferentialMoney", PreferentialMoney);//优惠金额
                httpParams.put("desc", desc);//备注
                httpParams.put("accountId", bean.getAccountId());//人员id
                httpParams.put("payType", payType); //收退款
                // The session id is read from shared preferences at send time.
                httpParams.put("sessionId", SharePreUtil.getStringData("sessionId"));//sessionId
                OkGo.<LjbResponse<ArrearsResultBean>>get("https://shop.example/api/fuzhuang/payments/save").tag(this).params(httpParams).execute(new JsonCallback<LjbResponse<ArrearsResultBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<ArrearsResultBean>> response) {
                        dissMissProgressDialog();
                        ToastUtils.showShort("操作成功");
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // Screens subscribed to RxBus can reload their lists on REFRESH_LIST. The
                        // header amount is then replaced by the arrears value the server returned.
                        RxBus.getDefault().post(new MessageEvent<>(ConfigCode.REFRESH_LIST));
                        tvMoney.setText("￥" + response.body().getData().getArrears());//欠款
                    }

                    @Override
                    public void onError(Response<LjbResponse<ArrearsResultBean>> response) {
                        super.onError(response);
                        dissMissProgressDialog();
                        // The exception message of the failed response is passed to
                        // ApiOnSuccessMsg.onError.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
            }

            @Override
            public void onFail() {

            }
        });

    }


}
