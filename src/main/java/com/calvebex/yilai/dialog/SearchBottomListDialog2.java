/*
 * Shows a full-width bottom-sheet filter dialog: the caller passes in the previous search
 * conditions, and on confirm the dialog returns a new SearchConditionBean through Callback. The
 * constructor reads resBean to restore the price, stock and class choices. It then loads the
 * first-level tag list and the attribute list over OkGo; the first-level response then triggers
 * the second-level tag request. Price and stock each have a "-1" custom-range mode driven by two
 * EditTexts, and otherwise a preset index 0–3. doPrice, doNum and doClass keep the strMoney,
 * strStock and strIsClass fields in step with the highlighted tab. The sure button checks any
 * custom range, then collects the isChoose flags from the three adapters into the bean.
 */
package com.calvebex.yilai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.BottomTagListAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.data.HomeTagListBean;
import com.calvebex.yilai.data.SearchConditionBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBottomListDialog2 extends Dialog {
    private TextView tvSure, tvCancel, tvTitle;
    private ImageView ivClose;
    private Callback mCallback;
    private RecyclerView rvTag, rvAttributes, rvTwoTag;
    private LinearLayout llTwoTag;
    private BottomTagListAdapter tagAdapter, attributesAdapter, tagTwoAdapter;
    private List<HomeTagListBean> tagList, attributesList, tagTwoList;
    private EditText etHighestMoney, etLowestMoney, etHighestStock, etLowestStock;
    private SearchConditionBean resBean;
    private TextView tvPrice0, tvPrice1, tvPrice2, tvPrice3, tvNum0, tvNum1, tvNum2, tvNum3, tvClass0, tvClass1, tvClass2, tvClass3;
    /**
     * "-1" means the custom range typed into etLowestMoney/etHighestMoney is in force; any other
     * value is the preset index last passed to doPrice.
     */
    private String strMoney;
    /**
     * Same encoding as strMoney, but for the stock edit fields and the tvNum tabs.
     */
    private String strStock;
    /**
     * "-1" is the tvClass0 tab; the sure handler copies this into the result only when it differs
     * from "-1".
     */
    private String strIsClass = "-1";
    /**
     * Starts true so that only the first second-level load, which comes from getTabList, reselects
     * resBean's labelId2. The first-level click handler sets it to false, and nothing sets it back
     * to true.
     */
    private boolean restoreSavedLabelId2 = true;

    /**
     * The bean must not be null: it is dereferenced at once to restore money, stock and class.
     * After the network calls return, its labelId1 and labelId2 are parsed as ints.
     */
    public SearchBottomListDialog2(Context context, int themeResId, String title, Callback callback, SearchConditionBean bean) {
        super(context, themeResId);
        this.mCallback = callback;
        this.resBean = bean;
        MyLogUtils.Log_e("搜索bean" + new Gson().toJson(resBean));

        // setContentView must run before every findViewById below; otherwise those lookups find no
        // views.
        setContentView(R.layout.dialog_search_bottom_list2);
        tvCancel = findViewById(R.id.tv_cancel);
        etLowestMoney = findViewById(R.id.et_lowestMoney);
        etHighestMoney = findViewById(R.id.et_highestMoney);
        etLowestStock = findViewById(R.id.et_lowestStock);
        etHighestStock = findViewById(R.id.et_highestStock);

        tvSure = findViewById(R.id.tv_sure);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        llTwoTag = findViewById(R.id.ll_two_tag);
        tvPrice0 = findViewById(R.id.tv_price0);
        tvPrice1 = findViewById(R.id.tv_price1);
        tvPrice2 = findViewById(R.id.tv_price2);
        tvPrice3 = findViewById(R.id.tv_price3);
        tvNum0 = findViewById(R.id.tv_num0);
        tvNum1 = findViewById(R.id.tv_num1);
        tvNum2 = findViewById(R.id.tv_num2);
        tvNum3 = findViewById(R.id.tv_num3);
        tvClass0 = findViewById(R.id.tv_class0);
        tvClass1 = findViewById(R.id.tv_class1);
        tvClass2 = findViewById(R.id.tv_class2);
        tvClass3 = findViewById(R.id.tv_class3);
        tvTitle.setText(title);

        rvTag = findViewById(R.id.rv_tag);
        // The three tag grids all use four columns and a fresh BottomTagListAdapter each. The sure
        // handler later scans each adapter's data for isChoose.
        rvTag.setLayoutManager(new GridLayoutManager(context, 4));
        tagAdapter = new BottomTagListAdapter();
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // If AntiShake.check returns true for this view id, the tap is dropped before any
                // selection change or network request.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_name) {
                    //一级标签选中，加载对应二级标签
                    tagAdapter.setPosition(position);
                    // Once the user picks a first-level tag, the saved second-level id no longer
                    // applies. This makes getTabItemList open at index 0, the "全部" entry, instead
                    // of searching for resBean's labelId2.
                    restoreSavedLabelId2 = false;
                    // Passes the tapped tag's own id as the series. Choosing "全部" therefore
                    // requests series -1.
                    getTabItemList(tagAdapter.getData().get(position).getId());

                }
            }
        });

        rvAttributes = findViewById(R.id.rv_attributes);
        rvAttributes.setLayoutManager(new GridLayoutManager(context, 4));
        attributesAdapter = new BottomTagListAdapter();
        rvAttributes.setAdapter(attributesAdapter);
        attributesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }

                if (view.getId() == R.id.tv_name) {
                    //属性选中
                    attributesAdapter.setPosition(position);

                }
            }
        });

        rvTwoTag = findViewById(R.id.rv_tag_two);
        rvTwoTag.setLayoutManager(new GridLayoutManager(context, 4));
        tagTwoAdapter = new BottomTagListAdapter();
        rvTwoTag.setAdapter(tagTwoAdapter);
        tagTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }

                if (view.getId() == R.id.tv_name) {
                    //标签二级选中
                    tagTwoAdapter.setPosition(position);

                }
            }
        });

        //价格
        if (!TextUtils.isEmpty(resBean.getMoney())) {
            if (resBean.getMoney().equals("-1")) {
                strMoney = resBean.getMoney();
                etLowestMoney.setText(resBean.getLowestMoney());
                etHighestMoney.setText(resBean.getHighestMoney());
            } else {
                strMoney = resBean.getMoney();
                doPrice(Integer.parseInt(strMoney));
            }
        } else {
            strMoney = "0";
            // With no saved money, preset 0 is highlighted and strMoney becomes "0".
            doPrice(Integer.parseInt("0"));
        }

        //库存
        if (!TextUtils.isEmpty(resBean.getStock())) {
            // Mirrors the price restore. A saved "-1" fills the stock edit fields; any other value
            // is parsed and highlighted through doNum.
            if (resBean.getStock().equals("-1")) {
                strStock = resBean.getStock();
                etLowestStock.setText(resBean.getLowestStock());
                etHighestStock.setText(resBean.getHighestStock());
            } else {
                strStock = resBean.getStock();
                doNum(Integer.parseInt(strStock));
            }
        } else {
            strStock = "0";
            doNum(Integer.parseInt("0"));
        }

        //类型
        if (!TextUtils.isEmpty(resBean.getIsClass())) {
            strIsClass = resBean.getIsClass();
        } else {
            strIsClass = "-1";
        }
        // With no saved class this parses "-1", which highlights tvClass0. A saved value outside
        // -1 and 1–3 still sets strIsClass but highlights no tab.
        doClass(Integer.parseInt(strIsClass));

        // Any non-empty text switches to custom mode. For example, typing "5" gives length 1,
        // doPrice(-1) runs, strMoney becomes "-1" and all four price tabs are dimmed. Clearing the
        // field gives length 0 and doPrice(1), which selects preset 1 even if the other bound
        // still holds text.
        etLowestMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    doPrice(-1);
                } else {
                    doPrice(1);
                }

            }
        });

        // Behaves like the lowest-price watcher, so editing either bound alone is enough to enter
        // or leave custom mode.
        etHighestMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    doPrice(-1);
                } else {
                    doPrice(1);
                }

            }
        });

        // Stock counterpart of the price watchers. Non-empty text calls doNum(-1) and empty text
        // calls doNum(1).
        etLowestStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    doNum(-1);
                } else {
                    doNum(1);
                }

            }
        });

        etHighestStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    doNum(-1);
                } else {
                    doNum(1);
                }

            }
        });


        tvPrice0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPrice(0);
            }
        });
        tvPrice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPrice(1);
            }
        });

        tvPrice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPrice(2);
            }
        });

        tvPrice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPrice(3);
            }
        });

        // Stock preset taps follow the price pattern: each sets strStock to its index and leaves
        // the stock edit fields untouched.
        tvNum0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNum(0);
            }
        });

        tvNum1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNum(1);
            }
        });

        tvNum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNum(2);
            }
        });

        tvNum3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNum(3);
            }
        });

        // The first class tab maps to -1, not 0. That keeps it as the "no class" value, which the
        // sure handler leaves out of the result.
        tvClass0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClass(-1);
            }
        });

        tvClass1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClass(1);
            }
        });

        tvClass2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClass(2);
            }
        });

        tvClass3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doClass(3);
            }
        });

        // Both requests start only after every view, listener and restored state is in place.
        // getTabList chains the second-level request itself, so that request is not started here.
        getTabList();
        getAttributes();
        //返回
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Cancel and close both dismiss without calling mCallback, so the caller receives
                // nothing.
                dismiss();
            }
        });
        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //确定
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Custom mode requires both bounds to be non-empty, to pass StringUtils.isAmount,
                // and to satisfy lowest ≤ highest. For example, lowest "50" and highest "20" fail
                // because 50 > 20: a toast is shown and the dialog stays open. Preset modes skip
                // these checks.
                if (strMoney.equals("-1") && (TextUtils.isEmpty(etLowestMoney.getText().toString().trim()) || TextUtils.isEmpty(etHighestMoney.getText().toString().trim()) || !StringUtils.isAmount(etLowestMoney.getText().toString()) || !StringUtils.isAmount(etHighestMoney.getText().toString()) || Double.parseDouble(etLowestMoney.getText().toString()) > Double.parseDouble(etHighestMoney.getText().toString()))) {
                    ToastUtils.showShort("价格区间输入有误");
                    return;
                }
                // Same rule for the stock range. Because price is checked first, at most one toast
                // appears per tap.
                if (strStock.equals("-1") && (TextUtils.isEmpty(etLowestStock.getText().toString().trim()) || TextUtils.isEmpty(etHighestStock.getText().toString().trim()) || !StringUtils.isAmount(etLowestStock.getText().toString()) || !StringUtils.isAmount(etHighestStock.getText().toString()) || Double.parseDouble(etLowestStock.getText().toString()) > Double.parseDouble(etHighestStock.getText().toString()))) {
                    ToastUtils.showShort("库存数量输入有误");
                    return;
                }
                // Dismissing before the bean is built also runs onStop, which cancels any tag
                // requests still pending. The adapters' data already loaded is still read below.
                dismiss();

                // A new bean is built, so a field not set below keeps the bean's own default
                // rather than the value from resBean. Within each loop, if several items are
                // marked isChoose, the last one wins.
                SearchConditionBean bean = new SearchConditionBean();
                for (int i = 0; i < tagAdapter.getData().size(); i++) {
                    if (tagAdapter.getData().get(i).isChoose()) {
                        bean.setLabelId1(tagAdapter.getData().get(i).getId() + "");
                        bean.setTitle(tagAdapter.getData().get(i).getName());
                    }
                }

                // Second-level choices are read only while their row is visible. The row is hidden
                // when the last second-level response was empty, so labelId2 is then left unset.
                if (llTwoTag.getVisibility() == View.VISIBLE) {
                    for (int i = 0; i < tagTwoAdapter.getData().size(); i++) {
                        if (tagTwoAdapter.getData().get(i).isChoose()) {
                            bean.setLabelId2(tagTwoAdapter.getData().get(i).getId() + "");
                        }
                    }
                }
                // The attribute is reported by name, which matches how getAttributes restores it
                // from resBean.
                for (int i = 0; i < attributesAdapter.getData().size(); i++) {
                    if (attributesAdapter.getData().get(i).isChoose()) {
                        bean.setAttributeName(attributesAdapter.getData().get(i).getName() + "");
                    }
                }

                bean.setMoney(strMoney);
                bean.setStock(strStock);
                // The class is set only when a tab other than tvClass0 is active.
                if (!strIsClass.equals("-1"))
                    bean.setIsClass(strIsClass);
                // All four bounds are copied in every mode, so the receiver has to check money and
                // stock for "-1" to know whether they apply.
                bean.setHighestMoney(etHighestMoney.getText().toString());
                bean.setLowestMoney(etLowestMoney.getText().toString());
                bean.setHighestStock(etHighestStock.getText().toString());
                bean.setLowestStock(etLowestStock.getText().toString());
                mCallback.onSelected(bean);
            }
        });

        // Zero decor padding plus MATCH_PARENT width lets the sheet span the screen edge to edge.
        // Gravity.BOTTOM then pins it to the bottom.
        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    /**
     * Records the class value and gives the matching tab white text on the dark background; the
     * other three tabs get dark text on the light background. Values 1–3 map to tvClass1–tvClass3
     * and -1 maps to tvClass0. Any other value changes only strIsClass.
     */
    private void doClass(int i) {
        strIsClass = i + "";
        if (i == 1) {
            tvClass1.setTextColor(Color.parseColor("#ffffff"));
            tvClass1.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvClass0.setTextColor(Color.parseColor("#333333"));
            tvClass0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass2.setTextColor(Color.parseColor("#333333"));
            tvClass2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass3.setTextColor(Color.parseColor("#333333"));
            tvClass3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

        } else if (i == 2) {
            tvClass2.setTextColor(Color.parseColor("#ffffff"));
            tvClass2.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvClass0.setTextColor(Color.parseColor("#333333"));
            tvClass0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass1.setTextColor(Color.parseColor("#333333"));
            tvClass1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass3.setTextColor(Color.parseColor("#333333"));
            tvClass3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == 3) {
            tvClass3.setTextColor(Color.parseColor("#ffffff"));
            tvClass3.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvClass0.setTextColor(Color.parseColor("#333333"));
            tvClass0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass2.setTextColor(Color.parseColor("#333333"));
            tvClass2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass1.setTextColor(Color.parseColor("#333333"));
            tvClass1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == -1) {
            tvClass0.setTextColor(Color.parseColor("#ffffff"));
            tvClass0.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvClass1.setTextColor(Color.parseColor("#333333"));
            tvClass1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass2.setTextColor(Color.parseColor("#333333"));
            tvClass2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvClass3.setTextColor(Color.parseColor("#333333"));
            tvClass3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }

    }

    /**
     * Preset indices 0–3 highlight the matching tvNum tab. -1, used for custom mode, dims all four
     * tabs. Any other value only changes strStock.
     */
    private void doNum(int i) {
        strStock = i + "";

        if (i == 0) {
            tvNum0.setTextColor(Color.parseColor("#ffffff"));
            tvNum0.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvNum1.setTextColor(Color.parseColor("#333333"));
            tvNum1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum2.setTextColor(Color.parseColor("#333333"));
            tvNum2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum3.setTextColor(Color.parseColor("#333333"));
            tvNum3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == 1) {
            tvNum0.setTextColor(Color.parseColor("#333333"));
            tvNum0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum1.setTextColor(Color.parseColor("#ffffff"));
            tvNum1.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvNum2.setTextColor(Color.parseColor("#333333"));
            tvNum2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum3.setTextColor(Color.parseColor("#333333"));
            tvNum3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == 2) {
            tvNum0.setTextColor(Color.parseColor("#333333"));
            tvNum0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum2.setTextColor(Color.parseColor("#ffffff"));
            tvNum2.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvNum1.setTextColor(Color.parseColor("#333333"));
            tvNum1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum3.setTextColor(Color.parseColor("#333333"));
            tvNum3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == 3) {
            tvNum0.setTextColor(Color.parseColor("#333333"));
            tvNum0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum3.setTextColor(Color.parseColor("#ffffff"));
            tvNum3.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvNum2.setTextColor(Color.parseColor("#333333"));
            tvNum2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum1.setTextColor(Color.parseColor("#333333"));
            tvNum1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == -1) {
            tvNum0.setTextColor(Color.parseColor("#333333"));
            tvNum0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum3.setTextColor(Color.parseColor("#333333"));
            tvNum3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum2.setTextColor(Color.parseColor("#333333"));
            tvNum2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvNum1.setTextColor(Color.parseColor("#333333"));
            tvNum1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }

    }

    /**
     * Same scheme for the price tabs: 0–3 highlight one tvPrice tab, and -1 dims all four to show
     * that the edit fields are in force.
     */
    private void doPrice(int i) {
        strMoney = i + "";

        if (i == 0) {
            tvPrice0.setTextColor(Color.parseColor("#ffffff"));
            tvPrice0.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvPrice1.setTextColor(Color.parseColor("#333333"));
            tvPrice1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice2.setTextColor(Color.parseColor("#333333"));
            tvPrice2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice3.setTextColor(Color.parseColor("#333333"));
            tvPrice3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == 1) {
            tvPrice0.setTextColor(Color.parseColor("#333333"));
            tvPrice0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice1.setTextColor(Color.parseColor("#ffffff"));
            tvPrice1.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvPrice2.setTextColor(Color.parseColor("#333333"));
            tvPrice2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice3.setTextColor(Color.parseColor("#333333"));
            tvPrice3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == 2) {
            tvPrice0.setTextColor(Color.parseColor("#333333"));
            tvPrice0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice2.setTextColor(Color.parseColor("#ffffff"));
            tvPrice2.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvPrice1.setTextColor(Color.parseColor("#333333"));
            tvPrice1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice3.setTextColor(Color.parseColor("#333333"));
            tvPrice3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == 3) {
            tvPrice0.setTextColor(Color.parseColor("#333333"));
            tvPrice0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice3.setTextColor(Color.parseColor("#ffffff"));
            tvPrice3.setBackgroundResource(R.drawable.solid_333333_50_bg);

            tvPrice2.setTextColor(Color.parseColor("#333333"));
            tvPrice2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice1.setTextColor(Color.parseColor("#333333"));
            tvPrice1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        } else if (i == -1) {
            tvPrice0.setTextColor(Color.parseColor("#333333"));
            tvPrice0.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice3.setTextColor(Color.parseColor("#333333"));
            tvPrice3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice2.setTextColor(Color.parseColor("#333333"));
            tvPrice2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);

            tvPrice1.setTextColor(Color.parseColor("#333333"));
            tvPrice1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }

    }

    /**
     * 筛选二级标签
     *
     * @param id 一级标签ID
     */
    private void getTabItemList(int id) {

        // Tagged with this dialog so that onStop can cancel it. The response list is not checked
        // for null before size() is read.
        OkGo.<LjbResponse<List<HomeTagListBean>>>get("https://api.example/api/fuzhuang/tag/recommendList")
                .tag(this)
                .params("series", id)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        MyLogUtils.Log_e("二级分类" + new Gson().toJson(response.body().getData()));

                        // A non-empty reply gets a synthetic "全部" entry with id -1 at index 0. As
                        // a result, index 0 is the default whenever no saved id matches.
                        if (response.body().getData().size() > 0) {
                            tagTwoList = new ArrayList<>();

                            HomeTagListBean bean2 = new HomeTagListBean();
                            bean2.setName("全部");
                            bean2.setId(-1);
                            tagTwoList.add(bean2);
                            tagTwoList.addAll(response.body().getData());

                            int index = 0;
                            if (restoreSavedLabelId2) {
                                for (int i = 0; i < tagTwoList.size(); i++) {
                                    // Runs only on the initial load. resBean's labelId2 is parsed
                                    // as an int and compared with each id, and the first match
                                    // becomes the selected index.
                                    if (tagTwoList.get(i).getId() == Integer.parseInt(resBean.getLabelId2())) {
                                        index = i;
                                        tagTwoList.get(i).setChoose(true);
                                        break;
                                    }

                                }
                            }

                            // setPosition is called after setNewData, so the index refers to the
                            // list just installed. Showing the row also lets the sure handler read
                            // labelId2.
                            tagTwoAdapter.setNewData(tagTwoList);
                            tagTwoAdapter.setPosition(index);
                            llTwoTag.setVisibility(View.VISIBLE);
                        } else {
                            // An empty reply clears the grid and hides the row. The sure handler
                            // then skips labelId2 entirely.
                            tagTwoAdapter.setNewData(null);
                            llTwoTag.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        // The response's exception message is passed to ApiOnSuccessMsg.onError
                        // after the parent callback's own handling; the grid keeps its previous
                        // contents.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * 属性列表
     *
     */
    private void getAttributes() {

        // Fetches the attribute grid with state 0. Its "全部" entry, id -1, is prepended the same
        // way as for the tag lists.
        OkGo.<LjbResponse<List<HomeTagListBean>>>get("https://api.example/api/fuzhuang/goods/getAttributes")
                .tag(this)
                .params("state", 0)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {

                        attributesList = new ArrayList<>();
                        HomeTagListBean bean = new HomeTagListBean();
                        bean.setName("全部");
                        bean.setId(-1);
                        attributesList.add(bean);
                        attributesList.addAll(response.body().getData());
                        attributesAdapter.setNewData(attributesList);

                        int index = 0;
                        if (!TextUtils.isEmpty(resBean.getAttributeName()))
                            for (int i = 0; i < attributesList.size(); i++) {
                                // The saved attribute is matched by name. If there is no saved
                                // name or no match, index stays 0, the "全部" entry.
                                if (attributesList.get(i).getName().equals(resBean.getAttributeName())) {
                                    index = i;
                                    attributesList.get(i).setChoose(true);
                                    break;
                                }

                            }
                        // Called after setNewData so that the position refers to the new list.
                        attributesAdapter.setPosition(index);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * 筛选标签一级
     *
     */
    private void getTabList() {

        // First-level tags load with state 0 and the same "全部" entry, id -1, in front.
        OkGo.<LjbResponse<List<HomeTagListBean>>>get("https://api.example/api/goods/goodsLabel")
                .tag(this)
                .params("state", 0)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {

                        tagList = new ArrayList<>();
                        HomeTagListBean bean = new HomeTagListBean();
                        bean.setName("全部");
                        bean.setId(-1);
                        tagList.add(bean);
                        tagList.addAll(response.body().getData());

                        int index = 0;
                        for (int i = 0; i < tagList.size(); i++) {
                            // resBean's labelId1 is parsed as an int on every pass; the first
                            // matching id is marked chosen. If nothing matches, index 0, "全部", is
                            // selected.
                            if (tagList.get(i).getId() == Integer.parseInt(resBean.getLabelId1())) {
                                tagList.get(i).setChoose(true);
                                index = i;
                                break;
                            }

                        }

                        tagAdapter.setNewData(tagList);
                        tagAdapter.setPosition(index);

                        // The second-level request is chained here, using the saved labelId1
                        // rather than the matched index. It therefore starts only after the
                        // first-level list succeeds, while restoreSavedLabelId2 is still true
                        // unless the user has tapped a tag.
                        getTabItemList(Integer.parseInt(resBean.getLabelId1()));

                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }


    /**
     * Dialog runs onStop when it is dismissed, so the sure, cancel, close and back paths all end
     * any in-flight tag requests here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Drops only the pending OkGo requests tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * onSelected runs only from the sure button, after both range checks have passed and the
     * dialog has been dismissed.
     */
    public interface Callback {
        void onSelected(SearchConditionBean bean);
    }
}
