/*
 * Bottom-sheet dialog that loads one goods item's variants from the server, lets the user choose
 * quantities per spec, and passes the chosen spec ids, quantities, session id and shown price back
 * through Callback. The constructor builds the views, subscribes to the event bus and starts the
 * detail request. The response fills bean and listHashMap, which maps each variant name to its
 * spec/price list. Tapping a variant swaps the spec list shown below it, and cart up/down bus
 * events rebuild the selection summary from the cartNum values across every variant. Submit walks
 * the same map, so quantities chosen under several variants are sent together.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.adapter.GoodsColorAdapter;
import com.calvebex.yilai.adapter.SellGoodsPriceAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.IActivity;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.bus.RxBus;
import com.calvebex.yilai.bus.RxSubscriptions;
import com.calvebex.yilai.data.AddGoodsBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.calvebex.yilai.api.ConfigCode;

public class SellGoodsDialog extends Dialog implements IActivity {
    private Context context;
    private ImageView ivCancel, ivImg;
    private TextView tvTitle, tvSubmit, tvPrice, tvClass, tvNum, tvMoney, tvKey, tvChangeMoney;
    private RecyclerView rvColor, rvPrice;
    private Callback mCallback;
    private GoodsColorAdapter tagAdapter;
    private AddGoodsBean bean;
    private SellGoodsPriceAdapter priceAdapter;
    /**
     * Keyed by variant name. When two variants share a name, the later one in the server list
     * replaces the earlier one.
     */
    private HashMap<String, List<AddGoodsBean.PricelistList>> listHashMap = new HashMap<>();
    /**
     * Built only for clearance items (isClass 3) in getDetails: one line per variant listing
     * spec/stock pairs, and the summed stock.
     */
    private String strAllGood;
    /**
     * Image path of the variant shown in ivImg, kept so the enlarged view opens the same picture.
     */
    private String lookImg;
    private int strAllGoodNum;
    private Disposable mSubscription;

    public SellGoodsDialog(Context context, int themeResId, Callback mCallback, String id) {
        super(context, themeResId);
        this.mCallback = mCallback;
        this.context = context;
        setContentView(R.layout.dialog_bottom_sell_goods);
        // onStart subscribes again only when this subscription is missing or disposed, so showing
        // the dialog does not add a second one.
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

        tagAdapter = new GoodsColorAdapter();
        rvColor.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), RecyclerView.HORIZONTAL, false));
        rvColor.setAdapter(tagAdapter);
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // AntiShake drops repeated taps on the same view id that arrive too close
                // together.
                if (AntiShake.check(view.getId())) return;
                // A variant without an image keeps the previous picture and lookImg.
                if (!TextUtils.isEmpty(bean.getList().get(position).getImage())) {
                    ImageUtil.loadErrorImageView(bean.getList().get(position).getImage(), ivImg);
                    lookImg = bean.getList().get(position).getImage();
                }
                tagAdapter.setPosition(position);
                // Refreshes the map entry under the tapped variant's name before doPriceAdapter
                // looks that name up.
                listHashMap.put(((AddGoodsBean.ListBean) adapter.getData().get(position)).getName(),
                        ((AddGoodsBean.ListBean) adapter.getData().get(position)).getPricelist());
                doPriceAdapter(bean.getList().get(position).getName(), listHashMap);
            }
        });
        priceAdapter = new SellGoodsPriceAdapter();
        rvPrice.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        rvPrice.setAdapter(priceAdapter);
        // The request is asynchronous, and bean stays null until its response arrives.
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
                // Both buffers are filled in the same loop, so the nth spec id matches the nth
                // quantity. For example, spec 11 ×2 and spec 15 ×1 give "11,15" and "2,1" once the
                // trailing commas are cut.
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer stringBufferNum = new StringBuffer();
                // HashMap key order decides which variant comes first; both lists follow that same
                // order.
                Set<String> set = listHashMap.keySet();
                for (String key : set) {
                    for (int i = 0; i < listHashMap.get(key).size(); i++) {
                        if (listHashMap.get(key).get(i).getCartNum() > 0) {
                            stringBuffer.append(listHashMap.get(key).get(i).getSpecId() + ",");
                            stringBufferNum.append(listHashMap.get(key).get(i).getCartNum() + ",");
                        }
                    }
                }
                // With no spec above zero, the user sees a toast and the dialog stays open.
                if (TextUtils.isEmpty(stringBuffer.toString()) && TextUtils.isEmpty(stringBufferNum.toString())) {
                    ToastUtils.showShort("你还没有选择商品");
                    return;
                }
                // The substring removes the trailing comma. The price is read from tvPrice, so an
                // edit made through the change-price dialog is what gets sent.
                mCallback.onClicked(id, stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1),
                        stringBufferNum.toString().substring(0, stringBufferNum.toString().length() - 1),
                        SharePreUtil.getStringData("sessionId"), tvPrice.getText().toString());
                dismiss();
            }
        });
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<>();
                // lookImg holds a path, so the image host is put in front of it.
                list.add("https://images.example" + lookImg);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("imgList", new ArrayList<>(list));
                bundle.putInt("curIndex", -1);
                Intent intent = new Intent();
                intent.setClass(context, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        tvChangeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited value only replaces the text in tvPrice. No request is made, and
                // submit picks the value up later.
                new BottomEditDialog(context, R.style.bottomDialog, new BottomEditDialog.Callback() {
                    @Override
                    public void onTimeSelected(String val) {
                        MyLogUtils.Log_e("修改后的价格>>" + val);
                        tvPrice.setText(val);
                    }
                }, "价格").show();
            }
        });
        // Zero padding plus MATCH_PARENT width and bottom gravity make the dialog span the screen
        // width at the bottom.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    private void getDetails(String goodsId) {
        // tag(this) lets onStop cancel this request with cancelTag(this).
        OkGo.<LjbResponse<AddGoodsBean>>get("https://shop.example/api/goods/orderGoodsDetail")
                .tag(this)
                .params("goodsId", goodsId)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<AddGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AddGoodsBean>> response) {
                        // The response is ignored once the host activity is finishing. context
                        // must be an Activity for this cast.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        bean = response.body().getData();
                        MyLogUtils.Log_e("弹窗详情：" + new Gson().toJson(bean));
                        // An empty variant list returns before any view is filled, leaving the
                        // layout defaults.
                        if (bean.getList().size() == 0) {
                            return;
                        }
                        ImageUtil.loadErrorImageView(bean.getList().get(0).getImage(), ivImg);
                        lookImg = bean.getList().get(0).getImage();
                        tvTitle.setText(bean.getName());
                        tvPrice.setText(bean.getPrice());
                        // Badge by isClass: 1, 2 and 3 each set their own text and background. Any
                        // other value leaves tvClass as laid out.
                        if (bean.getIsClass() == 1) {
                            tvClass.setText("新品".toString());
                            tvClass.setBackgroundResource(R.drawable.shape_1_ff6060);
                        } else if (bean.getIsClass() == 2) {
                            tvClass.setText("特价");
                            tvClass.setBackgroundResource(R.drawable.shape_2_54a1dc);
                        } else if (bean.getIsClass() == 3) {
                            tvClass.setText("清仓");
                            tvClass.setBackgroundResource(R.drawable.shape_3_ed985f);
                        }
                        for (int i = 0; i < bean.getList().size(); i++) {
                            listHashMap.put(bean.getList().get(i).getName(), bean.getList().get(i).getPricelist());
                        }
                        if (bean.getList().size() > 0) {
                            if (bean.getIsClass() == 3) {
                                //清仓商品生成各规格库存的文字和库存总数
                                StringBuffer allGood = new StringBuffer();
                                for (int i = 0; i < bean.getList().size(); i++) {
                                    allGood.append(bean.getList().get(i).getName() + ":");
                                    for (int j = 0; j < bean.getList().get(i).getPricelist().size(); j++) {
                                        // Example: variant "Red" with spec S stock 3 and spec M
                                        // stock 2 appends "Red:S/3件M/2件" and adds 5 to
                                        // strAllGoodNum.
                                        allGood.append(bean.getList().get(i).getPricelist().get(j).getSpecname() + "/" + bean.getList().get(i).getPricelist().get(j).getStock() + "件");
                                        strAllGoodNum = strAllGoodNum + bean.getList().get(i).getPricelist().get(j).getStock();
                                    }
                                    allGood.append("\n");
                                }
                                // Cuts the final newline.
                                strAllGood = allGood.toString().substring(0, allGood.toString().length() - 1);
                            }
                        }
                        tagAdapter.setNewData(bean.getList());
                        // The first variant's specs are shown at start, matching the image loaded
                        // above.
                        doPriceAdapter(bean.getList().get(0).getName(), listHashMap);
                        MyLogUtils.Log_e(new Gson().toJson(bean));
                    }

                    @Override
                    public void onError(Response<LjbResponse<AddGoodsBean>> response) {
                        super.onError(response);
                        // Hands the request exception's message to ApiOnSuccessMsg.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void initEvent(MessageEvent mMessageEvent) {
        // Both codes cause the same recount, because doAttr reads the current cartNum values
        // rather than the change.
        switch (mMessageEvent.getEventCode()) {
            case ConfigCode.CART_UP:
                doAttr();
                break;
            case ConfigCode.CART_DOWN:
                doAttr();
                break;
        }
    }

    /**
     * Lists every variant, including those with nothing chosen. With Red S ×2 and Blue empty,
     * tvKey gets "Red:S/2件  \nBlue:\n" and tvNum gets "2".
     */
    private void doAttr() {
        StringBuffer stringBuffer = new StringBuffer();
        int allNum = 0;
        Set<String> set = listHashMap.keySet();
        for (String key : set) {
            stringBuffer.append(key + ":");
            for (int i = 0; i < listHashMap.get(key).size(); i++) {
                if (listHashMap.get(key).get(i).getCartNum() > 0) {
                    stringBuffer.append(listHashMap.get(key).get(i).getSpecname() + "/" + listHashMap.get(key).get(i).getCartNum() + "件  ");
                    allNum = allNum + listHashMap.get(key).get(i).getCartNum();
                }
            }
            stringBuffer.append("\n");
        }
        tvKey.setText(stringBuffer.toString());
        tvNum.setText(allNum + "");
    }

    /**
     * 按名称加载对应的规格价格列表
     *
     * @param goodsName
     * @param hashMap
     */
    private void doPriceAdapter(String goodsName, HashMap<String, List<AddGoodsBean.PricelistList>> hashMap) {
        // Scans the keys for an exact name match. If none matches, pricelists stays null and the
        // adapter is given null.
        List<AddGoodsBean.PricelistList> pricelists = null;
        Iterator<String> iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals(goodsName)) {
                pricelists = hashMap.get(key);
                break;
            }
        }
        // Passes the item's class code so the spec rows can show it.
        priceAdapter.setClass(bean.getIsClass());
        priceAdapter.setNewData(pricelists);
        priceAdapter.notifyDataSetChanged();
    }

    public void registerRxBus() {
        mSubscription = RxBus.getDefault()
                .toObservable(MessageEvent.class)
                .subscribe(mMessageEvent -> {
                    initEvent(mMessageEvent);
                });
        RxSubscriptions.add(mSubscription);
    }

    public interface Callback {
        void onClicked(String goodItemId, String goodSpecIds, String goodNumber, String sessionId, String goodPrice);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A subscription removed in onStop is registered again when the dialog is shown again.
        if (mSubscription == null || mSubscription.isDisposed()) {
            registerRxBus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing it from RxSubscriptions also drops the reference that kept this dialog alive.
        RxSubscriptions.remove(mSubscription);
        // Cancels a detail request still in flight, so its callback does not fill a dialog that
        // has stopped.
        OkGo.getInstance().cancelTag(this);
    }
}
