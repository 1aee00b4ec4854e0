/*
 * Bottom sheet that loads one product's colors and per-size price lists, lets the user set
 * quantities per size, and reports the chosen spec ids and counts through Callback. The
 * constructor wires the views and starts getDetails. Its response fills bean and listHashMap,
 * which maps each color name to its size list, and both adapters are fed from that map. Quantity
 * changes arrive as RxBus events in initEvent, which edits the selected color's list and calls
 * doAttr to rebuild the summary and total. The submit button walks the same map, so whatever
 * counts the map holds at that moment are what gets sent.
 */
package com.calvebex.yilai.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.calvebex.yilai.adapter.GoodsPriceAdapter;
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
import com.calvebex.yilai.api.ConfigCode;

/**
 * 适配商品详情中 规格 布局
 */
public class AddGoodsDialog extends Dialog implements IActivity {
    private TextView tvTitle, tvSubmit, tvPrice, tvClass, tvNum, tvMoney, tvKey,tv_kucun;
    private ImageView ivCancel, ivImg;
    private RecyclerView rvColor, rvPrice;
    private Callback mCallback;
    private GoodsColorAdapter tagAdapter;
    private GoodsPriceAdapter priceAdapter;
    /**
     * Color name to its size list, filled from bean in getDetails. Keys are color names, so two
     * colors with the same name share one entry and the later one wins.
     */
    private HashMap<String, List<AddGoodsBean.PricelistList>> listHashMap = new HashMap<>();
    /**
     * Index into tagAdapter's data of the color whose sizes are shown. CART_EDIT uses it to pick
     * the list to change. It starts at 0, matching the first color shown after loading.
     */
    private int selectedColorIndex;
    //图片地址
    private String lookImg;
    /**
     * Name of the color whose image is in lookImg, passed to the preview screen with it.
     */
    private String lookImgColor;
    private AddGoodsBean bean;
    private Context context;
    private Disposable mSubscription;
    private String strAllGood;
    private int strAllGoodNum;

    /**
     * Called on submit with the goods id, comma-joined spec ids, the matching comma-joined counts
     * in the same order, and the stored sessionId.
     */
    public interface Callback {

        void onClicked(String goodsId, String specids, String nums, String sessionId);

    }

    /**
     * The context must be an Activity, because the network success callback casts it to check
     * isFinishing.
     */
    public AddGoodsDialog(Context context, int themeResId, Callback callback, String goodsId) {
        super(context, themeResId);
        mCallback = callback;
        this.context = context;
        MyLogUtils.Log_e("进入购物车弹窗");

        setContentView(R.layout.dialog_bottom_add_goods);

        registerRxBus();

        tv_kucun = findViewById(R.id.tv_kucun);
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
        //颜色
        tagAdapter = new GoodsColorAdapter();
        // Colors scroll horizontally in a single row.
        rvColor.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(),LinearLayoutManager.HORIZONTAL,false));
        rvColor.setAdapter(tagAdapter);
        tagAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // AntiShake.check returning true for this view id marks a repeated tap, which is
                // ignored.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                // A color without an image keeps the previous preview and lookImg.
                if (!TextUtils.isEmpty(bean.getList().get(position).getImage())) {
                    //颜色对应的预览图
                    ImageUtil.loadErrorImageView(bean.getList().get(position).getImage(), ivImg);
                    lookImg = bean.getList().get(position).getImage();
                    lookImgColor = bean.getList().get(position).getName();
                }
                tagAdapter.setPosition(position);
                selectedColorIndex = position;
                // Re-puts the tapped color's list under its name, then switches the size list to
                // that color.
                listHashMap.put(((AddGoodsBean.ListBean) adapter.getData().get(position)).getName(), ((AddGoodsBean.ListBean) adapter.getData().get(position)).getPricelist());
                doPriceAdapter(bean.getList().get(position).getName(), listHashMap);

            }
        });

        //尺码
        priceAdapter = new GoodsPriceAdapter();
        rvPrice.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance()));
        rvPrice.setAdapter(priceAdapter);

        //获取网络数据 参数1 商品id
        getDetails(goodsId);

        //关闭
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //加入购物车
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects every spec with a positive cartNum across all colors, not only the
                // selected one. For example, spec 12 with 2 pieces and spec 15 with 1 piece give
                // "12,15," and "2,1,".
                StringBuffer specIds = new StringBuffer();
                StringBuffer cartNums = new StringBuffer();
                Iterator<String> iterator = listHashMap.keySet().iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    for (int i = 0; i < listHashMap.get(next).size(); i++) {
                        if (listHashMap.get(next).get(i).getCartNum() > 0) {
                            specIds.append(listHashMap.get(next).get(i).getSpecId() + ",");
                            cartNums.append(listHashMap.get(next).get(i).getCartNum() + ",");
                        }
                    }


                }

                // Both buffers grow together, so an empty result means nothing was chosen.
                // Returning here also keeps the trailing-comma trim below from running on an empty
                // string.
                if (TextUtils.isEmpty(specIds.toString()) && TextUtils.isEmpty(cartNums.toString())) {
                    ToastUtils.showShort("你还没有选择商品");
                    return;
                }

                // Drops the trailing comma, turning "12,15," into "12,15" before calling back.
                mCallback.onClicked(goodsId, specIds.toString().substring(0, specIds.toString().length() - 1), cartNums.toString().substring(0, cartNums.toString().length() - 1), SharePreUtil.getStringData("sessionId"));
            }
        });

        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> strList = new ArrayList<>();
                // lookImg holds a path under the image host. The preview opens on this single
                // image, with curIndex -1 and the color name.
                strList.add("https://images.shop.example" + lookImg);
                Bundle bundle = new Bundle();
                ArrayList<String> arrayList = new ArrayList<>(strList);
                bundle.putStringArrayList("imgList", arrayList);
                bundle.putInt("curIndex", -1);
                bundle.putString("colorName", lookImgColor);
                Intent intent = new Intent();
                intent.setClass(context, PhotoPlayActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        //设置宽高
        Window dialogWindow = getWindow();
        // Removing decor padding, using full width and bottom gravity makes the dialog sit edge to
        // edge along the bottom of the screen.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        Window window = this.getWindow();
        // 底部底部对齐
        window.setGravity(Gravity.BOTTOM);

        //设置可点击背景关闭   true:点击其它关闭 false：点击其它不关闭
        setCancelable(true);
    }

    //请求网络数据
    private void getDetails(String goodsId) {

        OkGo.<LjbResponse<AddGoodsBean>>get("https://api.shop.example/api/goods/goodsDetail")
                .tag(this).params("goodsId", goodsId)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<AddGoodsBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<AddGoodsBean>> response) {
                        // Leaves the views alone once the hosting Activity is finishing.
                        if (((Activity) context).isFinishing()) {
                            return;
                        }
                        bean = response.body().getData();
                        // The first color's image, and below its sizes, are shown initially.
                        ImageUtil.loadErrorImageView(response.body().getData().getList().get(0).getImage(), ivImg);
                        lookImg = response.body().getData().getList().get(0).getImage();
                        lookImgColor = response.body().getData().getList().get(0).getName();
                        tvTitle.setText(bean.getName());
                        tvPrice.setText("¥" + bean.getVipPrice());

                        // getIsClass picks the tag text and background. A value of 1 hides the
                        // tag, 2 and 3 show it, and any other value leaves tvClass as laid out.
                        if (bean.getIsClass() == 1) {
                            tvClass.setText("新品");
                            tvClass.setVisibility(View.GONE);
                            tvClass.setBackgroundResource(R.drawable.shape_1_ff6060);
                        } else if (bean.getIsClass() == 2) {
                            tvClass.setText("特价");
                            tvClass.setVisibility(View.VISIBLE);
                            tvClass.setBackgroundResource(R.drawable.shape_2_54a1dc);
                        } else if (bean.getIsClass() == 3) {
                            tvClass.setText("清仓");
                            tvClass.setVisibility(View.VISIBLE);
                            tvClass.setBackgroundResource(R.drawable.shape_3_ed985f);
                        }

                        // Seeds each spec's editable cartNum from its num, so doAttr and submit
                        // start from the counts the server returned.
                        for (int i = 0; i < bean.getList().size(); i++) {
                            for (int j = 0; j < bean.getList().get(i).getPricelist().size(); j++) {
                                bean.getList().get(i).getPricelist().get(j).setCartNum(bean.getList().get(i).getPricelist().get(j).getNum());
                            }
                        }

                        for (int i = 0; i < bean.getList().size(); i++) {
                            listHashMap.put(bean.getList().get(i).getName(), bean.getList().get(i).getPricelist());
                        }
                        tagAdapter.setNewData(bean.getList());
                        doPriceAdapter(bean.getList().get(0).getName(), listHashMap);

                        MyLogUtils.Log_e(new Gson().toJson(bean));


                        // Either flag greys out the submit button and makes it unclickable. The
                        // state check runs second, so its text wins when both flags are set.
                        if (response.body().getData().getIsNull() == 1) {
                            tvSubmit.setText("已售馨");
                            tvSubmit.setTextColor(Color.parseColor("#333333"));
                            tvSubmit.setClickable(false);
                            tvSubmit.setBackgroundColor(Color.parseColor("#f3f3f3"));
                        }
                        if (response.body().getData().getState() == 1) {
                            tvSubmit.setText("已下架");
                            tvSubmit.setTextColor(Color.parseColor("#333333"));
                            tvSubmit.setClickable(false);
                            tvSubmit.setBackgroundColor(Color.parseColor("#f3f3f3"));
                        }

                        // Builds the same summary that doAttr makes, but from num and in bean's
                        // list order. The doAttr call at the end rebuilds it from cartNum in map
                        // order and overwrites both texts.
                        int totalNum = 0;
                        StringBuffer strKey = new StringBuffer();
                        for (int i = 0; i < bean.getList().size(); i++) {
                            for (int j = 0; j < bean.getList().get(i).getPricelist().size(); j++) {
                                if (bean.getList().get(i).getPricelist().get(j).getNum() > 0) {
                                    totalNum = totalNum + bean.getList().get(i).getPricelist().get(j).getNum();
                                    // A color's name starts a new line only the first time that
                                    // color has a positive count. Its later sizes are appended to
                                    // the same line.
                                    if (!strKey.toString().contains(bean.getList().get(i).getName() + ":")) {
                                        strKey.append("\n" + bean.getList().get(i).getName() + ":" + bean.getList().get(i).getPricelist().get(j).getSpecname() + "/" + bean.getList().get(i).getPricelist().get(j).getNum() + "件  ");
                                    } else {
                                        strKey.append(bean.getList().get(i).getPricelist().get(j).getSpecname() + "/" + bean.getList().get(i).getPricelist().get(j).getNum() + "件  ");
                                    }
                                }
                            }
                        }
                        tvNum.setText(totalNum + "");
                        tvKey.setText(strKey.toString());
                        doAttr();
                    }

                    @Override
                    public void onError(Response<LjbResponse<AddGoodsBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Finds StrKey among the map keys and shows that list in priceAdapter, together with the
     * product's isClass. tv_kucun becomes visible only if some spec in the list has getUnlimited()
     * above 0, and is otherwise made invisible but keeps its space.
     */
    private void doPriceAdapter(String StrKey, HashMap<String, List<AddGoodsBean.PricelistList>> listHashMap) {
        Iterator<String> iterator = listHashMap.keySet().iterator();
        List<AddGoodsBean.PricelistList> pricelist = null;
        while (iterator.hasNext()) {
            String next = iterator.next();
            if (next.equals(StrKey)) {
                pricelist = listHashMap.get(next);
                break;
            }
        }
        priceAdapter.setClass(bean.getIsClass());
        priceAdapter.setNewData(pricelist);
        priceAdapter.notifyDataSetChanged();
        if (tv_kucun==null){
            return;
        }
        boolean noUnlimitedSpec=true;
        for (int i=0;i<pricelist.size();i++){
            if (pricelist.get(i).getUnlimited()>0){
                noUnlimitedSpec=false;
                break;
            }
        }
        if (noUnlimitedSpec){
            tv_kucun.setVisibility(View.INVISIBLE);
        } else {
            tv_kucun.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case ConfigCode.CART_UP:
                doAttr();
                break;

            case ConfigCode.CART_DOWN:
                doAttr();
                break;


            case ConfigCode.CART_EDIT:
                // CART_EDIT data has the form "count@index". For "3@1", the size at index 1 of the
                // selected color gets cartNum 3. An index at or past the end of the list is
                // ignored.
                String[] split = messageEvent.getData().toString().split("@");
                if (listHashMap.get(tagAdapter.getData().get(selectedColorIndex).getName()).size() > Integer.parseInt(split[1])) {
                    listHashMap.get(tagAdapter.getData().get(selectedColorIndex).getName()).get(Integer.parseInt(split[1])).setCartNum(Integer.parseInt(split[0]));
                    MyLogUtils.Log_e(new Gson().toJson(listHashMap));
                    doAttr();
                }
                break;

        }
    }

    //更新已选规格和总件数
    private void doAttr() {
        // Rebuilds the summary from cartNum over all colors. For example, Red with S=2 and M=1
        // plus Blue with L=3 gives "\nRed:S/2件  M/1件  \nBlue:L/3件  " and a total of 6. Colors
        // appear in HashMap iteration order, not the list order.
        int totalNum = 0;
        StringBuffer strKey = new StringBuffer();
        Iterator<String> iterator = listHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            for (int i = 0; i < listHashMap.get(next).size(); i++) {
                if (listHashMap.get(next).get(i).getCartNum() > 0) {
                    // The "\n" prefix ties the match to the start of a color line, so a size name
                    // that contains another color's name followed by ":" cannot cause a false
                    // match.
                    if (!strKey.toString().contains("\n" + next + ":")) {
                        strKey.append("\n" + next + ":" + listHashMap.get(next).get(i).getSpecname() + "/" + listHashMap.get(next).get(i).getCartNum() + "件  ");
                    } else {
                        strKey.append(listHashMap.get(next).get(i).getSpecname() + "/" + listHashMap.get(next).get(i).getCartNum() + "件  ");
                    }
                    totalNum = totalNum + listHashMap.get(next).get(i).getCartNum();
                }
            }
        }


        //更新键值对
        tvKey.setText(strKey.toString());
        //更新个数
        tvNum.setText(totalNum + "");
        //把已选数量同步给颜色列表
        if (tagAdapter != null) {
            tagAdapter.setNum(listHashMap);
        }
    }

    //事件总线
    public void registerRxBus() {
        // Every MessageEvent on the bus is passed to initEvent. Codes other than the three cart
        // codes fall through the switch with no effect.
        mSubscription = RxBus.getDefault().toObservable(MessageEvent.class)
                .subscribe(messageEvent -> initEvent(messageEvent));
        RxSubscriptions.add(mSubscription);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribes again only when there is no live subscription, so the first show after the
        // constructor does not register twice.
        if (mSubscription == null || mSubscription.isDisposed()) {
            registerRxBus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels only the OkGo requests tagged with this dialog.
        OkGo.getInstance().cancelTag(this);
        // Hands the subscription to RxSubscriptions for removal. onStart checks it and registers
        // again if it has been disposed when the dialog is shown next.
        RxSubscriptions.remove(mSubscription);
    }

    public void toastShort(String s) {
        ToastUtils.showShort(s);

    }

    public void dismissDialog() {
        dismiss();
    }

}
