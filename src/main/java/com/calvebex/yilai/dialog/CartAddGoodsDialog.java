/*
 * Lets the user pick quantities for the specs of one goods item and hands the chosen spec ids and
 * counts to the caller. The constructor subscribes to the RxBus, sets up a horizontal tag list and
 * a vertical spec list, then fetches the goods details with OkGo. On success, listHashMap maps
 * each attribute name to its spec list, the first attribute's specs are shown, and doAttr writes
 * the summary. Bus events change or re-read spec quantities and rerun doAttr, and submit gathers
 * every spec with a positive count from the whole map. onStop cancels the request, and onStart
 * subscribes again when needed.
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
import com.calvebex.yilai.data.CartAddGoodsBean.ListBean;
import com.calvebex.yilai.data.CartAddGoodsBean.PricelistList;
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
import java.util.Set;
import com.calvebex.yilai.api.ConfigCode;

public class CartAddGoodsDialog extends Dialog implements IActivity {

    /**
     * Bus subscription; set in the constructor, handed to RxSubscriptions.remove in onStop, and
     * recreated in onStart only when it is null or disposed.
     */
    private Disposable mSubscription;
    private Callback mCallback;
    private ImageView ivCancel;
    private TextView tvTitle;
    private TextView tvSubmit;
    private TextView tvPrice;
    private TextView tvClass;
    private ImageView ivImg;
    private RecyclerView rvColor;

    private RecyclerView rvPrice;
    private CartGoodsColorAdapter tagAdapter;
    private CartGoodsPriceAdapter priceAdapter;
    /**
     * Null until getDetails succeeds; doPriceAdapter reads its isClass, and tag clicks index into
     * its goods list.
     */
    private CartAddGoodsBean bean;

    private TextView tvNum;
    private TextView tvMoney;
    private TextView tvKey;

    /**
     * Keyed by attribute name, so two goods items with the same name share one entry and the later
     * one wins. HashMap order is unspecified, so submit and the summary walk the keys in hash
     * order, not in the order the tags are shown.
     */
    private HashMap<String, List<PricelistList>> listHashMap = new HashMap<>();

    private TextView tv_kucun;
    private String lookImg;
    private String lookImgColor;
    private String strAllGood;
    private int strAllGoodNum;


    public interface Callback {
        /**
         * cartIds, nums and specIds are comma-joined and parallel: the nth entry of each describes
         * the same spec.
         */
        void onClicked(String goodsId, String cartIds, String nums,String specIds,String sessionId);
    }

    public CartAddGoodsDialog(Context context, int themeResId, Callback callback, String id, String goodsId) {
        super(context, themeResId);
        MyLogUtils.Log_e("加入进货单弹窗");
        mCallback = callback;
        setContentView(R.layout.dialog_bottom_add_goods);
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
        tv_kucun = findViewById(R.id.tv_kucun);

        rvPrice = findViewById(R.id.rv_pricelist);

        tagAdapter = new CartGoodsColorAdapter();
        rvColor.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        rvColor.setAdapter(tagAdapter);
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {        //判断是否多次点击
                    return;
                }
                tagAdapter.setPosition(position);
                // Remembered so that CART_EDIT events edit the specs of the tag tapped last.
                selectedTagIndex = position;
                // The adapter was filled with bean.getGoods(), so position points at the same
                // goods item in both; its spec list is put back under its name before the price
                // list is redrawn.
                listHashMap.put(((ListBean) adapter.getData().get(position)).getAttributeName(), ((ListBean) adapter.getData().get(position)).getSpecCart());
                doPriceAdapter(bean.getGoods().get(position).getAttributeName(), listHashMap);
            }
        });

        priceAdapter = new CartGoodsPriceAdapter();
        rvPrice.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        rvPrice.setAdapter(priceAdapter);
        // The request is asynchronous: until onSuccess runs, bean is null and both lists are
        // empty.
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
                StringBuffer cartIds = new StringBuffer();
                StringBuffer nums = new StringBuffer();
                StringBuffer specIds = new StringBuffer();

                // Every attribute is scanned, not only the visible one, so counts set under other
                // tags are submitted too.
                Set<String> set = listHashMap.keySet();
                Iterator<String> iterator = set.iterator();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    for (int i = 0; i < listHashMap.get(key).size(); i++) {
                        // Only specs with a positive count are sent; for example, specs with
                        // counts 2, 0 and 3 give nums "2,3,".
                        if (listHashMap.get(key).get(i).getNum() > 0) {
                            cartIds.append(listHashMap.get(key).get(i).getcId() + ",");
                            nums.append(listHashMap.get(key).get(i).getNum() + ",");
                            specIds.append(listHashMap.get(key).get(i).getSpecId()+ ",");
                        }
                    }

                }
                // Both buffers are empty only when no spec has a positive count; the dialog then
                // stays open.
                if (TextUtils.isEmpty(cartIds.toString()) && TextUtils.isEmpty(nums.toString())) {
                    ToastUtils.showShort("你还没有选择商品");
                    return;
                }
                // Each buffer here ends with a comma, so cutting off the last character turns
                // "2,3," into "2,3".
                mCallback.onClicked(goodsId, cartIds.toString().substring(0,cartIds.toString().length()-1),
                        nums.toString().substring(0,nums.toString().length()-1),specIds.toString().substring(0,specIds.toString().length()-1), SharePreUtil.getStringData("sessionId"));
                // The dialog is dismissed only after the callback has received the values.
                dismiss();
            }
        });

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setCancelable(true);

    }

    private void getDetails(String id) {
        // Sends the goods id and the stored session id; the dialog itself is the tag that onStop
        // uses for cancelling.
        OkGo.<LjbResponse<CartAddGoodsBean>>get("https://shop.example/api/goods/cart/detail")
                .tag(this)
                .params("id", id)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<CartAddGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartAddGoodsBean>> response) {
                        bean = response.body().getData();
                        ImageUtil.loadErrorImageView(bean.getImage(), ivImg);
                        tvTitle.setText(bean.getName());
                        tvPrice.setText("¥" + bean.getPrice());
                        // isClass picks the badge: 1 sets its text and background but hides it, 2
                        // and 3 show it, and any other value leaves it as the layout defines.
                        if (bean.getIsClass() == 1) {
                            //新品
                            tvClass.setText("新品");
                            tvClass.setVisibility(View.GONE);
                            tvClass.setBackgroundResource(R.drawable.shape_1_ff6060);
                        } else if (bean.getIsClass() == 2) {
                            //特价
                            tvClass.setText("特价");
                            tvClass.setVisibility(View.VISIBLE);
                            tvClass.setBackgroundResource(R.drawable.shape_2_54a1dc);
                        } else if (bean.getIsClass() == 3) {
                            //清仓
                            tvClass.setText("清仓");
                            tvClass.setVisibility(View.VISIBLE);
                            tvClass.setBackgroundResource(R.drawable.shape_3_ed985f);
                        }


                        for (int i = 0; i < bean.getGoods().size(); i++) {
                            for (int j = 0; j < bean.getGoods().get(i).getSpecCart().size(); j++) {
                                bean.getGoods().get(i).getSpecCart().get(j).setNum(bean.getGoods().get(i).getSpecCart().get(j).getNum());
                            }
                        }

                        for (int i = 0; i < bean.getGoods().size(); i++) {
                            listHashMap.put(bean.getGoods().get(i).getAttributeName(), bean.getGoods().get(i).getSpecCart());
                        }


                        tagAdapter.setNewData(bean.getGoods());
                        // The first attribute's specs are shown at first, matching
                        // selectedTagIndex's default of 0; doAttr then reflects any counts that
                        // came from the server.
                        if (bean.getGoods().size() > 0) {
                            doPriceAdapter(bean.getGoods().get(0).getAttributeName(), listHashMap);
                        }
                        doAttr();
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartAddGoodsBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });

    }

    /**
     * Shows the specs stored under attributeName, passing the goods' isClass so price rows can use
     * it. The stock label is hidden when no spec has unlimited > 0, and shown otherwise.
     */
    private void doPriceAdapter(String attributeName, HashMap<String, List<PricelistList>> listHashMap) {
        // Scans the keys for one equal to attributeName and takes its spec list.
        Set<String> set = listHashMap.keySet();
        Iterator<String> iterator = set.iterator();
        List<PricelistList> priceList = null;

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals(attributeName)) {
                priceList = listHashMap.get(key);
                break;
            }
        }

        // The goods' isClass is passed to the adapter before the rows are replaced and refreshed.
        priceAdapter.setClass(bean.getIsClass());
        priceAdapter.setNewData(priceList);//改变数据后主动刷新
        priceAdapter.notifyDataSetChanged();
        if (tv_kucun != null) {
            boolean noUnlimitedSpec = true;
            for (int i = 0; i < priceList.size(); i++) {
                if (priceList.get(i).getUnlimited() > 0) {
                    noUnlimitedSpec = false;
                    break;
                }
            }
            if (noUnlimitedSpec) {
                tv_kucun.setVisibility(View.INVISIBLE);
            } else {
                tv_kucun.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Index into tagAdapter's data of the tag tapped last; it stays 0 until a tap, which is the
     * tag shown first.
     */
    private int selectedTagIndex;

    @Override
    public void initEvent(MessageEvent event) {
        String[] data;
        // CART_UP and CART_DOWN only recompute the summary from the counts already in the map.
        switch (event.getEventCode()) {
            case ConfigCode.CART_UP:
                doAttr();
                break;
            case ConfigCode.CART_DOWN:
                doAttr();
                break;
            case ConfigCode.CART_EDIT:
                // data is "num@index" for the currently selected tag
                data = event.getData().toString().split("@");
                // Out-of-range rows are ignored. With three specs, "5@3" returns because 3 is not
                // below the size, while "5@1" sets the second spec's count to 5.
                if (listHashMap.get(tagAdapter.getData().get(selectedTagIndex).getAttributeName()).size() <= Integer.parseInt(data[1])) {
                    return;
                }
                listHashMap.get(tagAdapter.getData().get(selectedTagIndex).getAttributeName()).get(Integer.parseInt(data[1])).setNum(Integer.parseInt(data[0]));

                MyLogUtils.Log_e(new Gson().toJson(listHashMap));
                doAttr();
                break;
            default:
                break;
        }

    }

    /**
     * Sums the positive counts across all attributes into tvNum and lists them in tvKey, one line
     * per attribute. The first counted spec of a key starts a line with "\nkey:", and later specs
     * of that key are appended to it. For example, key Red with S at 2 and M at 1 gives
     * "\nRed:S/2件  M/1件  " and a total of 3.
     */
    private void doAttr() {
        StringBuffer stringBuffer = new StringBuffer();
        int totalNum = 0;
        for (String key : listHashMap.keySet()) {
            for (int i = 0; i < listHashMap.get(key).size(); i++) {
                if (listHashMap.get(key).get(i).getNum() > 0) {
                    totalNum += listHashMap.get(key).get(i).getNum();
                    if(!stringBuffer.toString().contains("\n" + key + ":")){
                        stringBuffer.append("\n" + key + ":" + listHashMap.get(key).get(i).getSpecName() + "/" + listHashMap.get(key).get(i).getNum() + "件  ");
                    }else {
                        stringBuffer.append( listHashMap.get(key).get(i).getSpecName() + "/" + listHashMap.get(key).get(i).getNum() + "件  ");
                    }
                }
            }
        }
        tvKey.setText(stringBuffer.toString());
        tvNum.setText("" + totalNum);
        if (tagAdapter != null) {
            // The tag adapter gets the whole map after every recompute.
            tagAdapter.setNum(listHashMap);
        }
    }

    /**
     * 注册Rxbus
     */
    public void registerRxBus() {
        // Every MessageEvent on the bus goes to initEvent; RxSubscriptions keeps the subscription
        // so that onStop can remove it.
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(messageEvent -> {
                    initEvent(messageEvent);
                });
        RxSubscriptions.add(mSubscription);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Skips resubscribing while a live subscription exists, so events are not delivered twice.
        if (mSubscription == null || mSubscription.isDisposed()) {
            registerRxBus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        RxSubscriptions.remove(mSubscription);
        // Cancels pending OkGo requests tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
    }

}
