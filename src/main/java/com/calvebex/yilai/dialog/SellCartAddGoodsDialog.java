/*
 * Shows a bottom-anchored, full-width dialog for choosing how many pieces of each size and
 * attribute of one product to add to a cart. The constructor wires the views and starts a detail
 * request. On success, the request fills a shared map from attribute name to its spec list, then
 * shows the first attribute's prices and a summary. Tapping an attribute swaps the price list, and
 * MessageEvent CART_UP/CART_DOWN events from the RxBus rebuild the summary. Submit reads every
 * spec with a count above zero from the map and passes comma-joined ids and counts to the
 * Callback.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.MyApplication;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.CartGoodsColorAdapter;
import com.calvebex.yilai.adapter.CartGoodsPriceAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.IActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.bus.RxSubscriptions;
import com.calvebex.yilai.data.CartAddGoodsBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class SellCartAddGoodsDialog extends Dialog implements IActivity {


    private ImageView ivCancel, ivImg;
    private TextView tvTitle, tvSubmit, tvPrice, tvClass, tvNum, tvMoney, tvKey, tvChangeMoney;
    /**
     * Holds the loaded detail and stays null until the request succeeds; the attribute click
     * handler and doPriceAdapter read it.
     */
    private CartAddGoodsBean bean;
    /**
     * Maps each attribute name to its spec list; the same list objects go to the price adapter, so
     * count changes made on them show up in doAttr and in submit.
     */
    private HashMap<String, List<CartAddGoodsBean.PricelistList>> listHashMap = new HashMap<>();

    private Disposable mSubscription;

    private RecyclerView rvColor, rvPrice;
    private CartGoodsColorAdapter tagAdapter;
    private CartGoodsPriceAdapter priceAdapter;
    private Callback mCallback;

    public interface Callback {
        /**
         * Receives the goods id, comma-joined spec ids, matching comma-joined counts, the spec ids
         * again, the stored sessionId and the price text currently shown.
         */
        void onClicked(String goodsId, String sizeList, String numList, String sizeManyList, String sessionId, String price);
    }

    public SellCartAddGoodsDialog(final Context context, int themeResId, Callback callback, String id, String goodsId) {
        super(context, themeResId);
        mCallback = callback;
        MyLogUtils.Log_e("id>>" + id + "   goodsId>>" + goodsId);
        setContentView(R.layout.dialog_bottom_sell_add_goods);
        // The subscription is made before the views are looked up. It is dropped when the dialog
        // stops and made again when it starts.
        registerRxBus();

        ivCancel = findViewById(R.id.iv_cancel);
        tvTitle = findViewById(R.id.tv_Title);
        tvSubmit = findViewById(R.id.tv_Submit);
        tvPrice = findViewById(R.id.tv_price);
        tvClass = findViewById(R.id.tv_class);
        ivImg = findViewById(R.id.iv_img);

        rvColor = findViewById(R.id.rv_color);
        tvNum = findViewById(R.id.tv_num);
        tvMoney = findViewById(R.id.tv_money);
        tvKey = findViewById(R.id.tv_key);
        rvPrice = findViewById(R.id.rv_pricelist);
        tvChangeMoney = findViewById(R.id.tv_change_money);


        tagAdapter = new CartGoodsColorAdapter();
        rvColor.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), RecyclerView.HORIZONTAL, false));
        rvColor.setAdapter(tagAdapter);

        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A repeated tap on the same view within AntiShake's window is ignored.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                switch (view.getId()) {
                    default:
                        break;
                }
                tagAdapter.setPosition(position);

                // Puts the tapped attribute's spec list back under its name, so the map and the
                // adapter data point to the same list.
                listHashMap.put(((CartAddGoodsBean.ListBean) adapter.getData().get(position)).getAttributeName(), ((CartAddGoodsBean.ListBean) adapter.getData().get(position)).getSpecCart());
                // Looks the name up by position in bean's goods, which setNewData made the
                // adapter's data.
                doPriceAdapter(bean.getGoods().get(position).getAttributeName(), listHashMap);
            }
        });

        priceAdapter = new CartGoodsPriceAdapter();
        rvPrice.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        rvPrice.setAdapter(priceAdapter);


        getDetails(id);


        ivCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }

        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StringBuffer sizeId = new StringBuffer();
                StringBuffer sizeIdClass = new StringBuffer();
                StringBuffer Num = new StringBuffer();

                // HashMap iteration order is unspecified, but ids and counts are appended in the
                // same pass, so the nth id always pairs with the nth count.
                Iterator<String> iterator = listHashMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    for (int i = 0; i < listHashMap.get(name).size(); i++) {
                        if (listHashMap.get(name).get(i).getNum() > 0) {
                            sizeId.append(listHashMap.get(name).get(i).getSpecId() + ",");
                            Num.append(listHashMap.get(name).get(i).getNum() + ",");
                            sizeIdClass.append(listHashMap.get(name).get(i).getSpecId() + ",");
                        }
                    }
                }


                // Ids and counts are appended together, so both are empty only when no spec has a
                // count above zero.
                if (TextUtils.isEmpty(sizeId.toString()) && TextUtils.isEmpty(Num.toString())) {
                    ToastUtils.showShort("你还没有选择商品");
                } else {
                    // substring drops the trailing comma. For example, spec 11 with 2 pieces and
                    // spec 12 with 1 gives "11,12" and "2,1". The price is whatever tvPrice shows,
                    // including a value set through the change-price dialog.
                    mCallback.onClicked(goodsId, sizeId.toString().substring(0, sizeId.toString().length() - 1),
                            Num.toString().substring(0, Num.toString().length() - 1), sizeIdClass.toString().substring(0, sizeIdClass.toString().length() - 1),
                            SharePreUtil.getStringData("sessionId"), tvPrice.getText().toString());
                    dismiss();
                }

            }

        });


        tvChangeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit dialog only replaces the displayed price; the new value reaches the
                // caller through the submit path.
                BottomEditDialog bottomEditDialog = new BottomEditDialog(context, R.style.bottomDialog, new BottomEditDialog.Callback() {
                    @Override
                    public void onTimeSelected(String price) {
                        MyLogUtils.Log_e("修改后的价格>>" + price);
                        tvPrice.setText(price);
                    }
                }, "价格");
                bottomEditDialog.show();
            }
        });

        // Zero decor padding, MATCH_PARENT width and bottom gravity make the dialog a full-width
        // bottom sheet.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
    }

    /**
     * 获取购物车详情
     */
    private void getDetails(String id) {
        // Tagged with this dialog so onStop can cancel it.
        OkGo.<LjbResponse<CartAddGoodsBean>>get("https://shop.example/api/fuzhuang/goods/cart/detail")
                .tag(this)
                .params("id", id)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<CartAddGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartAddGoodsBean>> response) {
                        bean = response.body().getData();

                        MyLogUtils.Log_e("弹窗详情：" + new Gson().toJson(bean));
                        ImageUtil.loadErrorImageView(bean.getImage(), ivImg);
                        tvTitle.setText(bean.getName());
                        tvPrice.setText(bean.getPrice());
                        // Only values 1, 2 and 3 set a label and background; any other value
                        // leaves tvClass as the layout defines it.
                        if (bean.getIsClass() == 1) {
                            tvClass.setText("新品");
                            tvClass.setBackgroundResource(R.drawable.shape_1_ff6060);
                        } else if (bean.getIsClass() == 2) {
                            tvClass.setText("特价");
                            tvClass.setBackgroundResource(R.drawable.shape_2_54a1dc);
                        } else if (bean.getIsClass() == 3) {
                            tvClass.setText("清仓");
                            tvClass.setBackgroundResource(R.drawable.shape_3_ed985f);
                        }

                        for (int i = 0; i < bean.getGoods().size(); i++) {
                            // If two goods share an attribute name, the later spec list replaces
                            // the earlier one.
                            listHashMap.put(bean.getGoods().get(i).getAttributeName(), bean.getGoods().get(i).getSpecCart());
                        }
                        tagAdapter.setNewData(bean.getGoods());
                        // With no goods, the price list stays empty and doAttr shows an empty
                        // summary with a total of 0.
                        if (bean.getGoods().size() > 0) {
                            doPriceAdapter(bean.getGoods().get(0).getAttributeName(), listHashMap);
                        }

                        doAttr();
                    }


                    @Override
                    public void onError(Response<LjbResponse<CartAddGoodsBean>> response) {
                        super.onError(response);
                        // Only the exception message is passed on for display.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Finds the spec list whose key equals name and shows it. If no key matches, pricelist stays
     * null and that is what the adapter receives. setClass passes the product's class value, so
     * bean must already be loaded.
     */
    private void doPriceAdapter(String name, HashMap<String, List<CartAddGoodsBean.PricelistList>> data) {
        List<CartAddGoodsBean.PricelistList> pricelist = null;
        Iterator<String> iterator = data.keySet().iterator();
        while (iterator.hasNext()) {
            String s = iterator.next();
            if (s.equals(name)) {
                pricelist = data.get(s);
                break;
            }
        }
        priceAdapter.setClass(bean.getIsClass());
        priceAdapter.setNewData(pricelist);
        priceAdapter.notifyDataSetChanged();

    }

    @Override
    public void initEvent(MessageEvent event) {
        // Other event codes are ignored; both cart codes recompute the summary from the current
        // counts.
        switch (event.getEventCode()) {
            default:
                break;
            case ConfigCode.CART_UP:
            case ConfigCode.CART_DOWN:
                doAttr();
                break;
        }
    }

    /**
     * Builds one line per attribute, listing each spec with a count above zero, and sums all
     * counts into tvNum. For example, S with 2 and M with 1 under Red gives "Red:S/2件  M/1件  " and
     * a total of 3. An attribute with nothing chosen still gets its "name:" line.
     */
    private void doAttr() {
        StringBuffer summary = new StringBuffer();
        int allNum = 0;
        for (String name : listHashMap.keySet()) {
            summary.append(name + ":");
            for (int i = 0; i < listHashMap.get(name).size(); i++) {
                if (listHashMap.get(name).get(i).getNum() > 0) {
                    summary.append(listHashMap.get(name).get(i).getSpecName() + "/" + listHashMap.get(name).get(i).getNum() + "件  ");
                    allNum += listHashMap.get(name).get(i).getNum();
                }

            }
            summary.append("\n");
        }
        tvKey.setText(summary.toString());
        tvNum.setText(allNum + "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The constructor has already subscribed, so a new subscription is made only when none
        // exists or the old one was disposed, which keeps events from being handled twice.
        if (mSubscription == null || mSubscription.isDisposed()) {
            registerRxBus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the request tagged with this dialog is cancelled.
        OkGo.getInstance().cancelTag(this);
        // Removing it from RxSubscriptions also drops the reference that kept this dialog alive.
        RxSubscriptions.remove(mSubscription);
    }


    /**
     * Every MessageEvent posted to the default bus reaches initEvent. The handle is kept in
     * mSubscription so onStart can test it and onStop can remove it.
     */
    public void registerRxBus() {
        RxSubscriptions.add(mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(event -> {
                    initEvent(event);

                }));
    }

}
