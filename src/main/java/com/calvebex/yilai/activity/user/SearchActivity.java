/*
 * Lets the user type a keyword or pick a past one, then opens the search-results screen with it.
 * Past keywords live in one preference string under searchKey, newest first and comma separated.
 * doIntent prepends to it, setHistory splits it, and ListMethod drops repeats before the keywords
 * show in a wrapping flexbox list; the delete dialog empties it. The edit box shows the search
 * button only while it has text, and the keyboard's search action does the same as that button,
 * while a scroll listener on the results list shows or hides the back-to-top icon.
 */
package com.calvebex.yilai.activity.user;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.HistoryAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.HomeGoodsListBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.KeyboardUtils;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

//搜索
public class SearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tab_rv)
    RecyclerView rvTab;
    @BindView(R.id.history_rv)
    RecyclerView rvHistory;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_text_search)
    TextView tvTextSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refresh;

    private int pageIndex = 1;


    /**
     * Raw split of the stored string, repeats included; its size decides whether the delete icon
     * shows, while the adapter gets the deduplicated copy.
     */
    List<String> historyList = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    private LinearLayout noDataView;

    @OnClick({R.id.img_default_return,R.id.iv_delete, R.id.iv_top, R.id.tv_search})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {   //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
            case R.id.iv_delete://清空
                BaseTitleDialog titleDialog = new BaseTitleDialog(this, R.style.SubmitDialog, "是否清空历史搜索记录?");
                titleDialog.show();
                titleDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                    @Override
                    public void onSuccess() {
                        // Runs only on the dialog's confirm; clearing the list, the adapter and
                        // the stored value together keeps setHistory from bringing entries back on
                        // the next resume.
                        historyList.clear();
                        ivDelete.setVisibility(View.GONE);
                        historyAdapter.replaceData(historyList);
                        SharePreUtil.saveStringData("searchKey", "");
                    }

                    @Override
                    public void onFail() {

                    }
                });

                break;
            case R.id.iv_top:
                // Jumps the results list to its first item without animation.
                rvTab.scrollToPosition(0);
                break;
            case R.id.tv_search:
                doIntent(etKey.getText().toString().trim());
                break;
        }
    }

    /**
     * Clearing the box first fires afterTextChanged, which hides the search button before the next
     * screen opens.
     */
    private void doIntent(String msg) {
        etKey.setText(null);
        if (!TextUtils.isEmpty(msg)) {
            // Prepends the keyword so the newest shows first; for example, stored b,a plus a
            // search for a gives a,b,a, which shows as a and b. An empty keyword is not stored,
            // but the details screen still opens with it.
            SharePreUtil.saveStringData("searchKey", msg + "," + SharePreUtil.getStringData("searchKey"));
        }
        Bundle bundle = new Bundle();
        bundle.putString("_etMsg", msg);
        bundle.putString("_title", msg);
        startActivity(SearchDetailsActivity.class,bundle);
    }


    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("用户端搜索页面");

        return R.layout.activity_search;
    }


    @Override
    protected void initView() {

        historyAdapter = new HistoryAdapter();

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        // Wrap with row direction lays the history keywords out as chips that flow onto new lines.
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setAdapter(historyAdapter);

        setHistory();
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a history chip searches it again, which also prepends it once more to
                // the stored string.
                pageIndex = 1;
                doIntent((String) adapter.getData().get(position));
            }
        });

        etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                pageIndex = 1;

                // Any character, spaces included, shows the button; doIntent trims later, so a
                // spaces-only entry opens an empty search.
                if (s.toString().length() > 0) {
                    tvSearch.setVisibility(View.VISIBLE);


                } else {
                    tvSearch.setVisibility(View.GONE);
                }
            }
        });
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action runs a search, but returning true consumes every editor
                // action, so other IME actions get no default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    pageIndex = 1;
                    doIntent(etKey.getText().toString().trim());
                }

                return true;
            }
        });

        rvTab.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                float computeVerticalScrollOffset = (float) recyclerView.computeVerticalScrollOffset();
                // Scales the offset so 600 pixels maps to 255. An offset of 300 gives 127 and
                // shows the icon, 100 gives 42 and hides it, and 200 gives 85, which lies between
                // 50 and 100 and leaves the icon as it was, so it does not flicker around a single
                // threshold.
                float v = computeVerticalScrollOffset / 600 * 255;
                int alpha = (int) v;
                if (alpha > 100) {
                    ivTop.setVisibility(View.VISIBLE);
                } else if (alpha < 50) {
                    ivTop.setVisibility(View.GONE);

                }

            }
        });
        // Opens the keyboard on the edit box so the user can type at once.
        KeyboardUtils.showSoftInputFromWindow(this, etKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History reloads on return only on Android 7.0 (API 24) and later; on older versions the
        // list stays as initView built it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setHistory();
        }
    }

    private void setHistory() {
        historyList.clear();
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("searchKey"))) {
            // Each pass re-reads and re-splits the stored string; String.split drops trailing
            // empty pieces, so a stored a,b, yields just a and b.
            for (int i = 0; i < SharePreUtil.getStringData("searchKey").split(",").length; i++) {
                historyList.add(SharePreUtil.getStringData("searchKey").split(",")[i]);
            }
            historyAdapter.replaceData(ListMethod(historyList));

        }
        if (historyList.size() > 0) {
            ivDelete.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.GONE);

        }
    }


    private void getList(final int type, String key) {
        HttpParams params = new HttpParams();
        params.put("pageNumber", type);
        params.put("pageSize", 20);
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        params.put("keyword", key);

        OkGo.<LjbResponse<HomeGoodsListBean>>get("https://app-server.example/api/goods/searchGoodsPages").tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeGoodsListBean>>() {
                             @Override
                             public void onSuccess(Response<LjbResponse<HomeGoodsListBean>> response) {
                                 dissMissProgressDialog();
                                 if (isFinishing()) {
                                     return;
                                 }
                                 if (!TextUtils.isEmpty(key)) {
                                     String key1 = key + "," + SharePreUtil.getStringData("searchKey");
                                     SharePreUtil.saveStringData("searchKey","" + key1);
                                 }

                                 tvNoData.setVisibility(View.GONE);
                                 rvTab.setVisibility(View.VISIBLE);
                                 llHistory.setVisibility(View.GONE);
                                 tvTextSearch.setVisibility(View.VISIBLE);
                             }

                             @Override
                             public void onError(Response<LjbResponse<HomeGoodsListBean>> response) {
                                 super.onError(response);
                                 dissMissProgressDialog();
                                 ApiOnSuccessMsg.onError(response.getException().getMessage());
                             }
                         }

                );
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl:
                Bundle bundle = new Bundle();
                // Casts the item to HomeGoodsListBean.ListBean, so this handler only fits an
                // adapter holding that type; the id is passed as a string under _id.
                bundle.putString("_id", "" + ((HomeGoodsListBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(GoodDetailsActivity.class, bundle);
                break;
        }
    }


    /**
     * Keeps the first copy of each string in its original order; for example, [a, b, a, c, b]
     * becomes [a, b, c]. The result is returned as a raw List holding strings.
     */
    public static List ListMethod(List<String> list) {//创建和原集合数量相等的集合
        List<String> listB = new ArrayList<>(list.size());
        list.forEach(param -> {//遍历list元素
            if (!listB.contains(param)) {//判断集合元素是否在listB集合中
                listB.add(param);//不在就添加
            }
        });
        return listB;
    }
}
