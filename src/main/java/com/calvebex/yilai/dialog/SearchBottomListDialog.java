/*
 * A full-width, bottom-anchored filter dialog that collects a product search condition and passes
 * it to a Callback. While it is being built, it fires three requests that fill chip grids for
 * first-level tags, second-level tags and attributes, each sent with the caller's isClass.
 * Clicking a first-level tag reloads the second-level grid for that tag's id. Price and stock each
 * have three preset chips and a typed min/max pair, and the active mode is held in strMoney and
 * strStock. On confirm it validates any typed range, dismisses, and copies the chosen chips, the
 * modes, the typed text and a title-derived class code into a SearchConditionBean for onSelected.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.calvebex.yilai.utils.StringUtils;
import com.calvebex.yilai.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchBottomListDialog extends Dialog {
    /**
     * Receives the bean only after both range checks pass, and after the dialog has been
     * dismissed.
     */
    private Callback mCallback;
    private TextView tvCancel,tvSure,tvTitle;
    private EditText etLowestMoney,etHighestMoney,etLowestStock,etHighestStock;
    private ImageView ivClose;
    private LinearLayout llTwoTag;
    private TextView tvPrice1,tvPrice2,tvPrice3,tvNum1,tvNum2,tvNum3;
    /**
     * strMoney and strStock only ever hold what doPrice and doNum write: "1", "2" or "3" for a
     * preset chip, or "-1" for a typed range. strIsClass is derived from the title and goes only
     * into the bean. isClass comes from the caller and goes only into the request parameters.
     */
    private String strMoney,strStock,strIsClass,isClass;
    private RecyclerView rvTag,rvTagTwo,rvAttributes;
    /**
     * Holds the first-level tag chips; its clicks drive the second-level grid.
     */
    private BottomTagListAdapter tagAdapter;

    /**
     * Implemented by the caller. onSelected is called once per successful confirm and never on
     * cancel or close.
     */
    public interface Callback {
        void onSelected(SearchConditionBean mSearchConditionBean);
    }

    /**
     * title must not be null, because contains is called on it. The content view is set before any
     * findViewById so that the lookups resolve against dialog_search_bottom_list.
     */
    public SearchBottomListDialog(Context context, int theme, String title, Callback callback,String isClass) {
        super(context, theme);
        mCallback = callback;
        this.isClass = isClass;
        setContentView(R.layout.dialog_search_bottom_list);
        tvCancel = findViewById(R.id.tv_cancel);
        etLowestMoney = findViewById(R.id.et_lowestMoney);
        etHighestMoney = findViewById(R.id.et_highestMoney);
        etLowestStock = findViewById(R.id.et_lowestStock);
        etHighestStock = findViewById(R.id.et_highestStock);
        tvSure = findViewById(R.id.tv_sure);
        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        llTwoTag = findViewById(R.id.ll_two_tag);
        tvPrice1 = findViewById(R.id.tv_price1);
        tvPrice2 = findViewById(R.id.tv_price2);
        tvPrice3 = findViewById(R.id.tv_price3);
        tvNum1 = findViewById(R.id.tv_num1);
        tvNum2 = findViewById(R.id.tv_num2);
        tvNum3 = findViewById(R.id.tv_num3);
        tvTitle.setText(title);
        // The order of checks decides the code: a title containing 特价 gives "2", one containing 清仓
        // gives "3", and anything else gives "1". A title containing both gets "2", because 特价 is
        // tested first.
        if (title.contains("特价")){
            strIsClass = "2";
        }else if (title.contains("清仓")){
            strIsClass = "3";
        }else {
            strIsClass = "1";
        }
        rvTag = findViewById(R.id.rv_tag);
        // Each of the three chip grids uses a four-column GridLayoutManager.
        rvTag.setLayoutManager(new GridLayoutManager(context, 4));
        tagAdapter = new BottomTagListAdapter();
        rvTag.setAdapter(tagAdapter);
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When AntiShake.check returns true for this view id, the click is dropped before
                // any selection or request happens.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_name){
                    tagAdapter.setPosition(position);
                    // Marks the chip, then reloads the second-level grid with the clicked item's
                    // id as the series parameter. Clicking the leading 全部 chip therefore sends
                    // series -1.
                    getTabItemList(((HomeTagListBean)adapter.getData().get(position)).getId());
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
                if (view.getId() == R.id.tv_name){
                    // An attribute click only changes the selection and triggers no request. The
                    // chosen name is read back when the user confirms.
                    attributesAdapter.setPosition(position);
                }
            }
        });
        rvTagTwo = findViewById(R.id.rv_tag_two);
        rvTagTwo.setLayoutManager(new GridLayoutManager(context, 4));
        tagTwoAdapter = new BottomTagListAdapter();
        rvTagTwo.setAdapter(tagTwoAdapter);
        tagTwoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId() == R.id.tv_name){
                    // A second-level click only moves the selection and does not refetch anything.
                    tagTwoAdapter.setPosition(position);
                }
            }
        });

        // These calls must run before the confirm handler can fire. strMoney and strStock start as
        // null and the handler calls equals on them. They also highlight the first preset chip of
        // each row.
        doPrice(1);
        doNum(1);

        etLowestMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing any character switches price to the typed-range mode -1 and un-highlights
                // every chip. Emptying this field switches back to preset 1, whatever the other
                // field holds. For example, with lowest "10", deleting all of highest's text gives
                // mode "1", although lowest still shows 10.
                if (s.toString().length() > 0){
                    doPrice(-1);
                }else {
                    doPrice(1);
                }
            }
        });

        etHighestMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0){
                    doPrice(-1);
                }else {
                    doPrice(1);
                }
            }
        });

        // The stock pair follows the same rule as the price pair, driving doNum instead of
        // doPrice.
        etLowestStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0){
                    doNum(-1);
                }else {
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
                if (s.toString().length() > 0){
                    doNum(-1);
                }else {
                    doNum(1);
                }
            }
        });

        // A preset click does not clear the typed fields. Their text is still copied into the bean
        // later, alongside the preset code.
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

        // The three requests go out together with no ordering between their responses.
        // getTabItemList(0) fills the second-level grid before any first-level chip is clicked,
        // sending series 0.
        getTabList();
        getTabItemList(0);
        getAttributes();

        // Cancel and the close icon both just dismiss, so the callback is never invoked on these
        // paths.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The range is checked only in typed mode. Both fields must be non-blank after
                // trim, both must pass StringUtils.isAmount, and the low value must not exceed the
                // high value. For example, low "50" and high "20" compare 50.0 > 20.0, so a toast
                // shows and the dialog stays open. "20" and "20" pass, because equal bounds are
                // allowed.
                if (strMoney.equals("-1")){
                    if (TextUtils.isEmpty(etLowestMoney.getText().toString().trim())
                            || TextUtils.isEmpty(etHighestMoney.getText().toString().trim())
                            || !StringUtils.isAmount(etLowestMoney.getText().toString()) || !StringUtils.isAmount(etHighestMoney.getText().toString())
                            || Double.parseDouble(etLowestMoney.getText().toString()) > Double.parseDouble(etHighestMoney.getText().toString())){
                        ToastUtils.showShort("价格区间输入有误");
                        return;
                    }
                }
                // Stock uses the same rule as price, also comparing the values as doubles. Preset
                // stock modes skip the check entirely.
                if (strStock.equals("-1")){
                    if (TextUtils.isEmpty(etLowestStock.getText().toString().trim())
                            || TextUtils.isEmpty(etHighestStock.getText().toString().trim())
                            || !StringUtils.isAmount(etLowestStock.getText().toString()) || !StringUtils.isAmount(etHighestStock.getText().toString())
                            || Double.parseDouble(etLowestStock.getText().toString()) > Double.parseDouble(etHighestStock.getText().toString())){
                        ToastUtils.showShort("库存数量输入有误");
                        return;
                    }
                }
                // Dismissing first is fine because the views and adapters are still readable
                // afterwards. Note that dismissing triggers onStop, which cancels this dialog's
                // outstanding OkGo requests.
                dismiss();
                SearchConditionBean bean = new SearchConditionBean();
                // Every item is scanned. If several report isChoose, the last one's id wins; if
                // none do, setLabelId1 is never called. The int id becomes a string by
                // concatenation, so the 全部 chip yields "-1".
                for (int i = 0;i < tagAdapter.getData().size();i++){
                    if (tagAdapter.getData().get(i).isChoose()){
                        bean.setLabelId1(""+tagAdapter.getData().get(i).getId());
                    }
                }

                // Second-level tags are read only while their row is visible, which is the case
                // when the latest getTabItemList response had at least one item.
                if(llTwoTag.getVisibility() == View.VISIBLE){
                    for (int i = 0;i < tagTwoAdapter.getData().size();i++){
                        if (tagTwoAdapter.getData().get(i).isChoose()){
                            bean.setLabelId2(""+tagTwoAdapter.getData().get(i).getId());
                        }
                    }
                }

                for (int i = 0;i < attributesAdapter.getData().size();i++){
                    if (attributesAdapter.getData().get(i).isChoose()){
                        // For attributes the chip's name is sent, not its id. 全部 would be sent as
                        // its own name.
                        bean.setAttributeName(""+attributesAdapter.getData().get(i).getName());
                    }
                }

                // The mode codes and all four text fields are copied whatever the mode, so the
                // receiver has to look at money and stock to know whether the typed bounds apply.
                bean.setMoney(strMoney);
                bean.setStock(strStock);
                bean.setIsClass(strIsClass);
                bean.setHighestMoney(etHighestMoney.getText().toString());
                bean.setLowestMoney(etLowestMoney.getText().toString());
                bean.setHighestStock(etHighestStock.getText().toString());
                bean.setLowestStock(etLowestStock.getText().toString());

                // Runs after dismiss, using values read from views that are still held by this
                // instance.
                mCallback.onSelected(bean);
            }
        });

        Window win = getWindow();
        // Zero decor padding, MATCH_PARENT width and BOTTOM gravity together make the dialog span
        // the screen edge to edge at the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(layoutParams);

        getWindow().setGravity(Gravity.BOTTOM);
        // Back-key dismissal is allowed and, like the buttons, never calls the callback.
        setCancelable(true);
    }

    /**
     * 标签
     */
    private List<HomeTagListBean> tagTwoList;
    /**
     * Adapter for the second-level tag grid. Its data is replaced on each getTabItemList response.
     */
    private BottomTagListAdapter tagTwoAdapter;

    /**
     * 属性
     */
    private List<HomeTagListBean> attributesList;
    /**
     * Adapter for the attribute grid, filled once by getAttributes.
     */
    private BottomTagListAdapter attributesAdapter;

    /**
     * Stores type as a string, then restyles the three stock chips. The chosen chip gets white
     * text on solid_333333_50_bg and the others get dark text on solid_e9e9e9_50_bg. -1 greys all
     * three. Any other value changes strStock but leaves the styling untouched.
     */
    private void doNum(int type){
        strStock = "" +  type;
        if (type == 1){
            tvNum1.setTextColor(Color.parseColor("#ffffff"));
            tvNum1.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvNum2.setTextColor(Color.parseColor("#333333"));
            tvNum2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvNum3.setTextColor(Color.parseColor("#333333"));
            tvNum3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }else if (type == 2){
            tvNum2.setTextColor(Color.parseColor("#ffffff"));
            tvNum2.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvNum1.setTextColor(Color.parseColor("#333333"));
            tvNum1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvNum3.setTextColor(Color.parseColor("#333333"));
            tvNum3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }else if (type == 3){
            tvNum3.setTextColor(Color.parseColor("#ffffff"));
            tvNum3.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvNum2.setTextColor(Color.parseColor("#333333"));
            tvNum2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvNum1.setTextColor(Color.parseColor("#333333"));
            tvNum1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }else if (type == -1){
            tvNum3.setTextColor(Color.parseColor("#333333"));
            tvNum3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvNum2.setTextColor(Color.parseColor("#333333"));
            tvNum2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvNum1.setTextColor(Color.parseColor("#333333"));
            tvNum1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }
    }

    /**
     * The price counterpart of doNum: same codes and styling, but it writes strMoney and restyles
     * tvPrice1 to tvPrice3.
     */
    private void doPrice(int type){
        strMoney = "" +  type;
        if (type == 1){
            tvPrice1.setTextColor(Color.parseColor("#ffffff"));
            tvPrice1.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvPrice2.setTextColor(Color.parseColor("#333333"));
            tvPrice2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvPrice3.setTextColor(Color.parseColor("#333333"));
            tvPrice3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }else if (type == 2){
            tvPrice2.setTextColor(Color.parseColor("#ffffff"));
            tvPrice2.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvPrice1.setTextColor(Color.parseColor("#333333"));
            tvPrice1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvPrice3.setTextColor(Color.parseColor("#333333"));
            tvPrice3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }else if (type == 3){
            tvPrice3.setTextColor(Color.parseColor("#ffffff"));
            tvPrice3.setBackgroundResource(R.drawable.solid_333333_50_bg);
            tvPrice2.setTextColor(Color.parseColor("#333333"));
            tvPrice2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvPrice1.setTextColor(Color.parseColor("#333333"));
            tvPrice1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }else if (type == -1){
            tvPrice3.setTextColor(Color.parseColor("#333333"));
            tvPrice3.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvPrice2.setTextColor(Color.parseColor("#333333"));
            tvPrice2.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
            tvPrice1.setTextColor(Color.parseColor("#333333"));
            tvPrice1.setBackgroundResource(R.drawable.solid_e9e9e9_50_bg);
        }
    }

    /**
     * Fetches second-level tags for the given series id and the caller's isClass. Tagging the
     * request with this dialog lets onStop cancel it.
     */
    private void getTabItemList(int id){
        OkGo.<LjbResponse<List<HomeTagListBean>>>get("https://api.shop.example/api/fuzhuang/tag/recommendList")
                .tag(this)
                .params("series",id)
                .params("isClass",isClass)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        // On a non-empty result, a 全部 entry with id -1 is put in front and the row
                        // is shown, so three returned tags become four chips. On an empty result,
                        // the grid is cleared and the row hidden, which also keeps it out of the
                        // bean.
                        if (response.body().getData().size() > 0){
                            tagTwoList = new ArrayList<>();
                            HomeTagListBean bean = new HomeTagListBean();
                            bean.setName("全部");
                            bean.setId(-1);
                            tagTwoList.add(bean);
                            tagTwoList.addAll(response.body().getData());
                            tagTwoAdapter.setNewData(tagTwoList);
                            llTwoTag.setVisibility(View.VISIBLE);
                        }else {
                            tagTwoAdapter.setNewData(null);
                            llTwoTag.setVisibility(View.GONE);
                        }
                        // Runs on both branches, so the selection always resets to the first chip
                        // after each reload.
                        tagTwoAdapter.setPosition(0);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        // On failure the exception message goes to ApiOnSuccessMsg.onError, and
                        // the adapter keeps whatever chips it had before.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Loads the attribute chips once, filtered only by the caller's isClass.
     */
    private void getAttributes(){
        OkGo.<LjbResponse<List<HomeTagListBean>>>get("https://api.shop.example/api/fuzhuang/goods/getAttributes")
                .tag(this)
                .params("isClass",isClass)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        // Unlike the second-level list, 全部 is always prepended, so an empty
                        // response still leaves one chip and the grid is never hidden.
                        attributesList = new ArrayList<>();
                        HomeTagListBean bean = new HomeTagListBean();
                        bean.setName("全部");
                        bean.setId(-1);
                        attributesList.add(bean);
                        attributesList.addAll(response.body().getData());
                        attributesAdapter.setNewData(attributesList);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }

    /**
     * Backing list for the first-level grid. It is rebuilt from scratch on each successful
     * getTabList response.
     */
    private List<HomeTagListBean> tagList;
    /**
     * Loads first-level tags with state 0 and the caller's isClass. Its items' ids feed
     * getTabItemList when clicked.
     */
    private void getTabList(){
        OkGo.<LjbResponse<List<HomeTagListBean>>>get("https://api.shop.example/api/goods/goodsLabel")
                .tag(this)
                .params("state",0)
                .params("isClass",isClass)
                .execute(new JsonCallback<LjbResponse<List<HomeTagListBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        // A 全部 entry with id -1 is always prepended ahead of the server's tags, so
                        // the first chip means no first-level filter.
                        tagList = new ArrayList<>();
                        HomeTagListBean bean = new HomeTagListBean();
                        bean.setName("全部");
                        bean.setId(-1);
                        tagList.add(bean);
                        tagList.addAll(response.body().getData());
                        tagAdapter.setNewData(tagList);
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<HomeTagListBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Dialog calls onStop when it is dismissed, so this runs for the cancel button, the close
     * icon, the back key and confirm alike.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Only the requests tagged with this dialog are cancelled.
        OkGo.getInstance().cancelTag(this);
    }
}
