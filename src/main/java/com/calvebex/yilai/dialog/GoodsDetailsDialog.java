/*
 * Builds a bottom sheet describing one goods item from a GoodsDetailsBean, all inside the
 * constructor. It inflates the layout and fills two text blocks from the category names, item
 * number and the attribute and spec names. It then feeds two RecyclerViews: a two-column parameter
 * grid and a horizontal size-reference list. Sections with no data are hidden or replaced by a
 * no-data label. Finally the window is stretched to full width and pinned to the bottom, so the
 * dialog only needs show() after construction.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.GoodsAttrAdapter;
import com.calvebex.yilai.adapter.GoodsAttributeAdapter;
import com.calvebex.yilai.data.GoodsDetailsBean;
import com.calvebex.yilai.utils.MyLogUtils;

public class GoodsDetailsDialog extends Dialog {
    private ImageView  ivCancel;
    private TextView tvContent1;
    private TextView tvContent2;
    private RecyclerView rv_Attr;
    /**
     * Created only when getGoodsAttributeList() is non-empty, so it stays null otherwise.
     */
    private GoodsAttrAdapter attrAdapter;
    private LinearLayout llAttr;
    private LinearLayout llCm;
    private TextView tvNoData;
    private RecyclerView rvGoodsAttributeSpecConsult;
    private GoodsAttributeAdapter tagAdapter;

    public GoodsDetailsDialog(@NonNull Context context, int theme, GoodsDetailsBean goodsDetailsBean) {
        super(context, theme);

        MyLogUtils.Log_e("弹窗详情");
        //加载布局
        setContentView(R.layout.dialog_bottom_goods_details);
        ivCancel = findViewById(R.id.iv_cancel);
         tvContent1 = findViewById(R.id.tv_Content1);
         tvContent2 = findViewById(R.id.tv_Content2);
        rv_Attr = findViewById(R.id.rv_Attr);
        llAttr = findViewById(R.id.ll_Attr);
        llCm = findViewById(R.id.ll_cm);
        tvNoData = findViewById(R.id.tv_no_data);
        rvGoodsAttributeSpecConsult = findViewById(R.id.rv_goodsAttributeSpecConsult);
        //设置弹窗信息

        if (goodsDetailsBean.getUnlimited() == 1) {
            tvContent1.setText("分类:" + goodsDetailsBean.getLabelNameOne() + "/" + goodsDetailsBean.getLabelNameTwo() + "\n货号:" + goodsDetailsBean.getGoodsNo());
        } else {
            tvContent1.setText("分类:" + goodsDetailsBean.getLabelNameOne() + "/" + goodsDetailsBean.getLabelNameTwo() + "\n货号:" + goodsDetailsBean.getGoodsNo());
        }
        // Every name gets a trailing "、", which the substring in the tvContent2 text below cuts
        // off again: "红、蓝、" becomes "红、蓝".
        StringBuffer sqr = new StringBuffer();
        for (int i = 0; i < goodsDetailsBean.getAttributeList().size(); i++) {
            sqr.append(goodsDetailsBean.getAttributeList().get(i).getName() + "、");
        }
        StringBuffer sqr1 = new StringBuffer();
        for (int i = 0; i < goodsDetailsBean.getSpecList().size(); i++) {
            sqr1.append(goodsDetailsBean.getSpecList().get(i).getName() + "、");
        }
        // Both name lists must produce text; if either list is empty, tvContent2 keeps whatever
        // the layout gives it. Names 红, 蓝 and S give "颜色:红、蓝" and "尺寸:S" on two lines.
        if (!TextUtils.isEmpty(sqr.toString()) && !TextUtils.isEmpty(sqr1.toString())) {
            tvContent2.setText("颜色:" + sqr.toString().substring(0, sqr.toString().length() - 1) + "\n尺寸:" + sqr1.toString().substring(0, sqr1.toString().length() - 1));
        }

        //参数列表
        if (goodsDetailsBean.getGoodsAttributeList().size() > 0) {
            rv_Attr.setLayoutManager(new GridLayoutManager(context, 2));
            attrAdapter = new GoodsAttrAdapter();
            attrAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            rv_Attr.setAdapter(attrAdapter);
            attrAdapter.replaceData(goodsDetailsBean.getGoodsAttributeList());
            llAttr.setVisibility(View.VISIBLE);
        } else {
            llAttr.setVisibility(View.GONE);
        }
        //尺码参考列表
        tagAdapter = new GoodsAttributeAdapter();
        rvGoodsAttributeSpecConsult.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvGoodsAttributeSpecConsult.setAdapter(tagAdapter);

        // The no-data label appears when the list is empty or when its first entry has no positive
        // num1. Only the first entry is tested, and llCm is made visible only in the remaining
        // case.
        if (goodsDetailsBean.getGoodsAttributeSpecConsultList().size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            // num1 is text and must parse as a number here. For example, "0" falls through to the
            // no-data label, while "36.5" shows the table.
            if (!TextUtils.isEmpty(goodsDetailsBean.getGoodsAttributeSpecConsultList().get(0).getNum1()) && Double.parseDouble(goodsDetailsBean.getGoodsAttributeSpecConsultList().get(0).getNum1()) > 0) {
                llCm.setVisibility(View.VISIBLE);
                tagAdapter.setNewData(goodsDetailsBean.getGoodsAttributeSpecConsultList());
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
        }

        // Closing goes through dismiss(); setCancelable(true) at the end also lets the back key
        // close the dialog.
        ivCancel.setOnClickListener(new View.OnClickListener() {      //取消
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //获取Window
        Window window = getWindow();
        //去除window内所有间距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取LayoutParams
        WindowManager.LayoutParams params = window.getAttributes();
        //设置宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置生效
        window.setAttributes(params);
        //设置位置
        getWindow().setGravity(Gravity.BOTTOM);
        //设置得的弹窗可取消
        setCancelable(true);
    }
}
