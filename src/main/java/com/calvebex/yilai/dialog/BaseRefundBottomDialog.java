/*
 * Builds a full-width dialog pinned to the bottom of the screen for recording a payment collected
 * from, or a refund to, a customer with an unpaid balance. The title picks the mode: exactly "收款"
 * gives the collection labels and type code 11, and any other title gives the refund labels and
 * code 12. A nested list dialog sets the numeric pay method and its label. Two text watchers keep
 * the net amount (amount minus discount or deduction) in sync in both tv_PreferentialMoney and the
 * PreferentialMoney field. The confirm button reads that shared state and passes it to the
 * Callback, so the watchers must have run for the net amount to be filled.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvebex.yilai.R;
import com.calvebex.yilai.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BaseRefundBottomDialog extends Dialog {
    private Callback mCallback;
    private TextView tvSure;
    private TextView tv_name;
    private TextView tv_money;
    private ImageView iv_cancel;
    private TextView tv_title;
    private TextView tv_text1;
    private TextView tv_text2;
    private TextView tv_text3;
    private TextView tv_payType;
    private EditText et_money;
    private EditText et_yh;
    private EditText et_desc;
    /**
     * Pay-method code sent to the callback. It stays -1 until an entry is picked in the list
     * dialog, which then sets it to 0, 1, 6, 7 or 8.
     */
    private int payType = -1;
    /**
     * Operation code sent to the callback: 11 for a collection and 12 for a refund, fixed once in
     * the constructor.
     */
    private int mType = -1;
    private TextView tv_PreferentialMoney;   // 到账金额
    /**
     * Null whenever no net amount can be worked out: the amount is empty, either field fails to
     * parse, the discount is not below the amount, or there is a discount with no amount.
     * Otherwise it holds either the amount text as typed or a BigDecimal difference turned into a
     * double string.
     */
    private String PreferentialMoney;   //优惠后的金额

    /**
     * customerName and NoPaidMoney are only displayed after their labels. NoPaidMoney is never
     * parsed, so it plays no part in the calculation.
     */
    public BaseRefundBottomDialog(final Context context, String strTitle,
                                  String customerName, final String NoPaidMoney, int style,
                                  Callback callback) {
        super(context, style);

        mCallback = callback;

        setContentView(R.layout.dialog_base_refund_bottom);

        tvSure = findViewById(R.id.tv_sure);
        tv_name = findViewById(R.id.tv_name);
        tv_name.setText("客户：" + customerName);
        tv_money = findViewById(R.id.tv_money);
        tv_money.setText("欠款：" + NoPaidMoney);
        iv_cancel = findViewById(R.id.iv_cancel);
        tv_title = findViewById(R.id.tv_title);
        tv_text1 = findViewById(R.id.tv_text1);
        tv_text2 = findViewById(R.id.tv_text2);
        tv_text3 = findViewById(R.id.tv_text3);
        tv_payType = findViewById(R.id.tv_payType);
        et_money = findViewById(R.id.et_money);
        et_yh = findViewById(R.id.et_yh);
        et_desc = findViewById(R.id.et_desc);
        tv_PreferentialMoney = findViewById(R.id.tv_PreferentialMoney);

        tv_title.setText(strTitle);
        // strTitle must not be null, and only an exact match selects collection mode.
        if (strTitle.equals("收款")) {
            tv_text1.setText("收款金额：");
            tv_text2.setText("优惠金额：");
            tv_text3.setText("实收金额：");
            tvSure.setText("确定收款");
            mType = 11;
        } else {
            tv_text1.setText("退款金额：");
            tv_text2.setText("扣款金额：");
            tv_text3.setText("实退金额：");
            tvSure.setText("确定退款");
            mType = 12;
        }

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener()//设置确定按钮
        {
            @Override
            public void onClick(View v) {
                // Checks run in order, amount first and then pay method. Only when both fields are
                // non-empty does the dialog close and the callback run. The net amount is not
                // checked here.
                if (TextUtils.isEmpty(et_money.getText().toString().trim())) {
                    ToastUtils.showShort("请输入金额");
                    ToastUtils.shake(et_money);
                } else if (TextUtils.isEmpty(tv_payType.getText().toString().trim())) {
                    ToastUtils.showShort("请选择支付方式");
                    ToastUtils.shake(tv_payType);
                } else {
                    dismiss();
                    // Both codes are sent as decimal strings, for example "6" and "11". The fourth
                    // argument is PreferentialMoney as the watchers left it, so it can be null,
                    // for example with amount 20 and discount 20.
                    mCallback.onSelected(payType + "", mType + "", et_money.getText().toString().trim(),
                            PreferentialMoney, et_desc.getText().toString().trim());
                }
            }
        });

        tv_payType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels are shown in this order, but the codes below are chosen by matching
                // label text, not by position.
                List<String> data = new ArrayList<>();
                data.add("支付宝");
                data.add("微信");
                data.add("现金");
                data.add("银行转账");
                data.add("其他");
                BottomListDialog bottomDialogThree = new BottomListDialog(context, R.style.bottomDialog, new BottomListDialog.Callback() {
                    @Override
                    public void onTimeSelected(String type) {
                        // Alipay maps to 0, WeChat to 1, cash to 6 and bank transfer to 7, and any
                        // other label ("其他") falls through to 8. The chosen label goes into
                        // tv_payType, which is what the confirm check tests.
                        if (type.equals("支付宝")) {
                            payType = 0;
                        } else if (type.equals("微信")) {
                            payType = 1;
                        } else if (type.equals("现金")) {
                            payType = 6;
                        } else if (type.equals("银行转账")) {
                            payType = 7;
                        } else
                            payType = 8;

                        tv_payType.setText(type);
                    }
                }, data);
                bottomDialogThree.show();
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit of the amount. For example, amount "100" with discount "20.5"
                // gives a BigDecimal difference of 79.5, shown as "￥79.5". An amount equal to or
                // below the discount (such as 20 and 20) shows a toast, shakes the discount field
                // and clears the result.
                if (s.toString().length() > 0){
                    if(et_yh.getText().toString().trim().length() > 0){
                        try {
                        // The comparison uses doubles, while the difference uses BigDecimal so
                        // decimal input subtracts exactly before doubleValue. Text such as "."
                        // makes a parse throw NumberFormatException, which clears the result.
                        if (Double.parseDouble(et_money.getText().toString().trim()) > Double.parseDouble(et_yh.getText().toString().trim())){
                            tv_PreferentialMoney.setText("￥" + new BigDecimal(et_money.getText().toString().trim())
                                    .subtract(new BigDecimal(et_yh.getText().toString().trim())).doubleValue());
                            PreferentialMoney = "" + new BigDecimal(et_money.getText().toString().trim())
                                    .subtract(new BigDecimal(et_yh.getText().toString().trim())).doubleValue();
                        }else {
                            ToastUtils.showShort("请正确输入金额");
                            ToastUtils.shake(et_yh);
                            tv_PreferentialMoney.setText(null);
                            PreferentialMoney = null;
                        }
                        } catch (NumberFormatException e) {
                            tv_PreferentialMoney.setText(null);
                            PreferentialMoney = null;
                        }
                    }else {
                        // With no discount, the trimmed amount text is used directly without being
                        // parsed.
                        tv_PreferentialMoney.setText("￥" + et_money.getText().toString().trim());
                        PreferentialMoney = et_money.getText().toString().trim();
                    }
                }else {
                    tv_PreferentialMoney.setText(null);
                    PreferentialMoney = null;
                }
            }
        });

        et_yh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same calculation, triggered by the discount field. A discount with an empty
                // amount clears the result. Clearing the discount while an amount is present falls
                // back to the full amount.
                if (s.toString().length() > 0){
                    if(et_money.getText().toString().trim().length() > 0){
                        try {
                        if (Double.parseDouble(et_money.getText().toString().trim()) > Double.parseDouble(et_yh.getText().toString().trim())){
                            tv_PreferentialMoney.setText("￥" + new BigDecimal(et_money.getText().toString().trim())
                                    .subtract(new BigDecimal(et_yh.getText().toString().trim())).doubleValue());
                            PreferentialMoney = "" + new BigDecimal(et_money.getText().toString().trim())
                                    .subtract(new BigDecimal(et_yh.getText().toString().trim())).doubleValue();
                        }else {
                            ToastUtils.showShort("请正确输入金额");
                            ToastUtils.shake(et_yh);
                            tv_PreferentialMoney.setText(null);
                            PreferentialMoney = null;
                        }
                        } catch (NumberFormatException e) {
                            tv_PreferentialMoney.setText(null);
                            PreferentialMoney = null;
                        }
                    }else {
                        tv_PreferentialMoney.setText(null);
                        PreferentialMoney = null;
                    }
                }else if (et_money.getText().toString().trim().length() > 0){
                    tv_PreferentialMoney.setText("￥" + et_money.getText().toString().trim());
                    PreferentialMoney = et_money.getText().toString().trim();
                }else {
                    tv_PreferentialMoney.setText(null);
                    PreferentialMoney = null;
                }
            }
        });

        //获取当前Dialog的窗体
        Window dialogWindow = this.getWindow();
        //设置Dialog内容的内边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        android.view.WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //设置窗体的宽度
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(layoutParams);
        //显示在底部
        getWindow().setGravity(Gravity.BOTTOM);
        // Back or an outside tap can close the dialog without the callback, since only the confirm
        // click invokes it.
        setCancelable(true);
    }

    /**
     * Argument order: type1 is payType, type2 is mType, money is the entered amount, money1 is the
     * net amount and desc is the remark text.
     */
    public interface Callback {
        void onSelected(String type1, String type2, String money, String money1, String desc);
    }
}
