/*
 * Builds the shop home screen: a pager of goods lists with tabs, two overlay panels (one with
 * classification labels and shortcuts, one with account entries), and header widgets for the user,
 * cart count and notice count. initView loads the label list and asks the server for limited
 * goods. Only when that answer arrives does initSegmentTab choose two or three tabs and wire the
 * pager, so the tab set waits on the network. The search icon's visibility is shared state driven
 * by three listeners through scrollViewInt, and pager drags recorded in dragOffsets can open the
 * panels. onResume refreshes user data, the cart badge and the stored client id when a user id is
 * stored, and bus events reuse the same cart and client-id calls.
 */
package com.calvebex.yilai.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.CartActivity;
import com.calvebex.yilai.activity.user.CommonQuestionActivity;
import com.calvebex.yilai.activity.user.HistoryListActivity;
import com.calvebex.yilai.activity.user.KuFuActivity;
import com.calvebex.yilai.activity.user.MainGoods1Fragment;
import com.calvebex.yilai.activity.user.MainGoods2Fragment;
import com.calvebex.yilai.activity.user.MainGoods3Fragment;
import com.calvebex.yilai.activity.user.MyDesireActivity;
import com.calvebex.yilai.activity.user.MyFollowShopActivity;
import com.calvebex.yilai.activity.user.MyIntegralActivity;
import com.calvebex.yilai.activity.user.NoticeListActivity;
import com.calvebex.yilai.activity.user.OrderListActivity;
import com.calvebex.yilai.activity.user.QuickGetGoodsActivity;
import com.calvebex.yilai.activity.user.SearchActivity;
import com.calvebex.yilai.activity.user.SettingActivity;
import com.calvebex.yilai.activity.user.UserInfoActivity;
import com.calvebex.yilai.adapter.HomeClassifyAdapter;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.StatedFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.CartNumBean;
import com.calvebex.yilai.data.ClassifyBean;
import com.calvebex.yilai.data.HomeGoodsLimitedListBean;
import com.calvebex.yilai.data.HomeUserInfoBean;
import com.calvebex.yilai.data.SearchConditionBean;
import com.calvebex.yilai.dialog.BaseTitleDialog;
import com.calvebex.yilai.dialog.BottomShareAppDialog;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.BitmapUtil;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;
import com.calvebex.yilai.widget.ImageUtil;
import com.calvebex.yilai.wxapi.WXShareUtils;
import com.calvebex.yilai.wxapi.WXpayUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import com.calvebex.yilai.api.ConfigCode;

public class MainHomeFragment extends StatedFragment {
    /**
     * tabLayout and viewPager are joined only in initSegmentTab; until a network answer triggers
     * it, no pages are attached from this class.
     */
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * mTitles is used when limited goods exist and matches the three fragments added in that case;
     * mTitles2 matches the two-fragment case, so each title array's length equals the fragment
     * count it is paired with.
     */
    private String[] mTitles = {"新品", "专场", "特价"};
    private String[] mTitles2 = {"新品", "特价"};
    /**
     * Filled by initSegmentTab in display order. Its size minus one is the last page index used to
     * detect a drag past the right edge, e.g. three pages give index 2.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @BindView(R.id.image_top)
    ImageView imageTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    /**
     * Notice count badge; hidden when the count is zero or no user id is stored.
     */
    @BindView(R.id.tv_noticeNum)
    TextView tvNoticeNum;
    /**
     * These three groups are shown only when a user id is stored, as onResume sets them.
     */
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_login1)
    LinearLayout llLogin1;
    @BindView(R.id.ll_login2)
    LinearLayout llLogin2;
    /**
     * Cart count badge filled by getGoodsNum.
     */
    @BindView(R.id.tv_GoodsNum)
    TextView tvGoodsNum;
    /**
     * Vertical list inside the left overlay showing the labels loaded by getClassify.
     */
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    private HomeClassifyAdapter classifyAdapter;

    /**
     * The two overlays are switched between VISIBLE and GONE by edge drags, the show icons, the
     * bus event and item clicks.
     */
    @BindView(R.id.ll_show_left)
    LinearLayout lLeftShow;
    @BindView(R.id.ll_show_right)
    LinearLayout lRightShow;

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("首页-第一栏目");

        return R.layout.fragment_mall_new_recommend;
    }

    @Override
    protected void initView() {
        // Each label row reports its value as one string. The callback splits it on "@" into
        // title, first label id and second label id, so the string needs at least two "@" or the
        // array indexing fails. For "Coats@12@34" the screen opens titled "Coats" with label ids
        // "12" and "34".
        classifyAdapter = new HomeClassifyAdapter();
        classifyAdapter.setCallBackListener(new HomeClassifyAdapter.Callback() {
            @Override
            public void onSelected(String name) {
                // Closes the left overlay before leaving, so it is not still open on return.
                lLeftShow.setVisibility(View.GONE);
                String[] names = name.split("@");
                SearchConditionBean bean = new SearchConditionBean();
                bean.setLabelId1(names[1]);
                bean.setLabelId2(names[2]);
                bean.setTitle(names[0]);
                MyDesireActivity.toMyDesireActivity(mContext, bean);
            }
        });
        rvTab.setLayoutManager(new LinearLayoutManager(mContext));
        rvTab.setAdapter(classifyAdapter);

        // Returning true consumes every touch on the overlays, so taps on their blank areas do not
        // reach the pager and lists below.
        lRightShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        lLeftShow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The tabs are not built here. They are built in the callbacks of getMainGood2Size,
        // because the tab set depends on that response; on error the two-tab set is used.
        getClassify();
        getMainGood2Size();
    }

    /**
     * Requests the first page of up to twenty limited goods. Only the item count is used, and it
     * decides whether the middle tab is built.
     */
    private void getMainGood2Size() {
        HttpParams params = new HttpParams();
        params.put("pageNumber", 1);
        params.put("pageSize", 20);
        // Guests send no accountId; the parameter is added only when a user id is stored.
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))) {
            params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        }
        OkGo.<LjbResponse<HomeGoodsLimitedListBean>>get("https://api.shop.example/api/fuzhuang/order/pageLimited")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeGoodsLimitedListBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<HomeGoodsLimitedListBean>> response) {
                        // Stores the count of returned items, then builds the tabs. For example,
                        // five items give a count of 5 and three tabs, while an empty list gives 0
                        // and two tabs.
                        mMainGood2Size = response.body().getData().getList().size();
                        initSegmentTab();
                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeGoodsLimitedListBean>> response) {
                        super.onError(response);
                        // On failure the count stays at 0, so the tabs built next are the two-tab
                        // set.
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                        initSegmentTab();
                    }
                });
    }


    /**
     * Loads the classification labels (state 0) for the left overlay. A failure leaves the list
     * empty and only reports the message.
     */
    private void getClassify() {
        OkGo.<LjbResponse<List<ClassifyBean>>>get("https://api.shop.example/api/goods/goodsLabel")
                .tag(this)
                .params("state", 0)
                .execute(new JsonCallback<LjbResponse<List<ClassifyBean>>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<List<ClassifyBean>>> response) {
                        MyLogUtils.Log_e(new Gson().toJson(response.body().getData()));
                        // Replaces the adapter's rows with the server data, after logging that
                        // data as JSON.
                        classifyAdapter.setNewData(response.body().getData());
                    }

                    @Override
                    public void onError(Response<LjbResponse<List<ClassifyBean>>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    private int type = 0;
    /**
     * Count of limited goods from the getMainGood2Size answer. It stays 0 until that answer
     * arrives, and on error.
     */
    private int mMainGood2Size = 0;

    /**
     * Builds the pages in order: the first list, the limited-goods page only when mMainGood2Size
     * is above zero, then the last list. They are paired with the title array of the same length.
     * It also installs the tab, page and scroll listeners. Each call appends to mFragments rather
     * than replacing it.
     */
    private void initSegmentTab() {
        MainGoods1Fragment goods1Fragment = MainGoods1Fragment.getInstance("1");
        mFragments.add(goods1Fragment);
        if (mMainGood2Size > 0) {
            mFragments.add(MainGoods2Fragment.getInstance());
        }
        mFragments.add(MainGoods3Fragment.getInstance("4"));
        if (mMainGood2Size > 0) {
            // The cast requires the host context to be a FragmentActivity.
            tabLayout.setViewPager(viewPager, mTitles, (FragmentActivity) mContext, mFragments);
        } else {
            tabLayout.setViewPager(viewPager, mTitles2, (FragmentActivity) mContext, mFragments);
        }
        // Starts on the first tab, matching the initial selectedPage of 0.
        tabLayout.setCurrentTab(0);
        tabLayout.setTextBold(1);
        // On any tab but the first, the search icon is shown. On the first tab it follows the list
        // scroll with a gap: above 100 it shows, below 50 it hides, and from 50 to 100 it keeps
        // its state, e.g. 75 changes nothing. A value moving around one threshold therefore does
        // not toggle it.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position != 0) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    if (scrollViewInt > 100) {
                        if (ivSearch.getVisibility() == View.INVISIBLE) {
                            ivSearch.setVisibility(View.VISIBLE);
                        }
                    } else if (scrollViewInt < 50) {
                        if (ivSearch.getVisibility() == View.VISIBLE) {
                            ivSearch.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Applies the same search-icon rule as the tab listener when the page changes by swiping
        // instead of tapping.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Collects the pixel offset from every scroll callback of one gesture; the list is
                // checked and emptied when the pager goes idle.
                dragOffsets.add(positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Remembered for the idle check, which needs the page the gesture ended on.
                selectedPage = position;
                if (position != 0) {
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    if (scrollViewInt > 100) {
                        if (ivSearch.getVisibility() == View.INVISIBLE) {
                            ivSearch.setVisibility(View.VISIBLE);
                        }
                    } else if (scrollViewInt < 50) {
                        if (ivSearch.getVisibility() == View.VISIBLE) {
                            ivSearch.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // A drag that cannot move the pager reports offset 0 on each callback. More than
                // six samples with none above zero therefore mean the user pulled past an edge. On
                // the first page this opens the left overlay and on the last page the right one.
                // For example, seven zeros on page 0 open the left overlay, but six do not.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    MyLogUtils.Log_e(selectedPage + "  停止滑动>" + new Gson().toJson(dragOffsets));
                    boolean greaterThanZerof2l = hasGreaterThanZero(dragOffsets);
                    boolean greaterThanZerof2r = hasGreaterThanZero(dragOffsets);
                    //从第一页向左边滑动
                    if (selectedPage == 0 && !greaterThanZerof2l && dragOffsets.size() > 6) {
                        if (lLeftShow.getVisibility() == View.GONE) {
                            lLeftShow.setVisibility(View.VISIBLE);
                        }
                    }
                    if (selectedPage == mFragments.size() - 1 && !greaterThanZerof2r && dragOffsets.size() > 6) {
                        if (lRightShow.getVisibility() == View.GONE) {
                            lRightShow.setVisibility(View.VISIBLE);
                        }
                    }

                    // Emptied at every idle so each gesture is judged only on its own samples.
                    dragOffsets.clear();
                }
            }
        });
        // The first list reports how far it has scrolled. Storing that in scrollViewInt lets the
        // tab and page listeners apply the same thresholds when the user returns to the first tab.
        goods1Fragment.setCallBackListener(new MainGoods1Fragment.Callback() {
            @Override
            public void onSelected(int number) {
                scrollViewInt = number;
                if (number > 100) {
                    if (ivSearch.getVisibility() == View.INVISIBLE) {
                        ivSearch.setVisibility(View.VISIBLE);
                    }
                } else if (number < 50) {
                    if (ivSearch.getVisibility() == View.VISIBLE) {
                        ivSearch.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Last scroll amount reported by the first list; 0 until it reports.
     */
    private int scrollViewInt = 0;
    /**
     * Pixel offsets gathered during the current pager gesture; emptied when the pager becomes
     * idle.
     */
    List<Integer> dragOffsets = new ArrayList<>();
    /**
     * Index of the page last selected by the pager.
     */
    private int selectedPage = 0;

    @OnClick({R.id.iv_search, R.id.iv_show_left, R.id.view_left, R.id.iv_close_left, R.id.iv_close_right, R.id.ll_user_info,
            R.id.ll_2, R.id.ll_7, R.id.ll_6, R.id.ll_1, R.id.ll_3, R.id.ll_my_follow,
            R.id.ll_4, R.id.ll_5, R.id.view_right, R.id.iv_show_right, R.id.rl_Cart, R.id.ll_ksbh, R.id.ll_history})
    public void onClick(View view) {
        // Repeated clicks that AntiShake flags are dropped before any overlay change or
        // navigation.
        if (AntiShake.check(view.getId()))    //判断是否多次点击
        {
            return;
        }
        switch (view.getId()) {

            // Most cases close one overlay first: the left for history, quick goods, cart,
            // followed shops and search, the right for the account entries. Screens that need an
            // account open only when CommonUtil.isLogin() returns true, but the overlay closes
            // either way.
            case R.id.ll_history:
                lLeftShow.setVisibility(View.GONE);

                if (CommonUtil.isLogin()) {
                    startActivity(HistoryListActivity.class, null);
                }
                break;
            case R.id.ll_ksbh:
                lLeftShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(QuickGetGoodsActivity.class, null);
                }
                break;
            case R.id.view_left:
            case R.id.iv_close_left:
                lLeftShow.setVisibility(View.GONE);
                break;
            case R.id.view_right:
            case R.id.iv_close_right:
                lRightShow.setVisibility(View.GONE);
                break;
            case R.id.iv_search:
                lLeftShow.setVisibility(View.GONE);
                startActivity(SearchActivity.class, null);
                break;

            // The show icons toggle their overlay, so a second tap undoes the first.
            case R.id.iv_show_right:
                if (lRightShow.getVisibility() == View.VISIBLE) {
                    lRightShow.setVisibility(View.GONE);
                } else {
                    lRightShow.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_show_left:
                if (lLeftShow.getVisibility() == View.VISIBLE) {
                    lLeftShow.setVisibility(View.GONE);
                } else {
                    lLeftShow.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_user_info:
                lRightShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(UserInfoActivity.class, null);
                }
                break;
            case R.id.ll_1:
                lRightShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(OrderListActivity.class, null);
                }
                break;
            case R.id.ll_2:
                lRightShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(MyIntegralActivity.class, null);
                }
                break;
            case R.id.rl_Cart:
                lLeftShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(CartActivity.class, null);
                }
                break;

            case R.id.ll_3:
                lRightShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(NoticeListActivity.class, null);
                }
                break;
            // The question and customer-service screens open without the login check.
            case R.id.ll_4:
                lRightShow.setVisibility(View.GONE);
                startActivity(CommonQuestionActivity.class, null);
                break;
            case R.id.ll_5:
                lRightShow.setVisibility(View.GONE);
                startActivity(KuFuActivity.class, null);
                break;
            // Shows the share dialog to logged-in users. Its callbacks handle the chosen target
            // and saving the shared image.
            case R.id.ll_6:
                lRightShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    new BottomShareAppDialog(mContext, R.style.bottomDialog, new BottomShareAppDialog.Callback() {

                        @Override
                        public void onSelected(String state, String url) {
                            // "wx" shares the link to a chat and "py" to the timeline, both
                            // through shareData with the same title and text. "wx_circle" sends an
                            // applet share of the index page instead, and "py_circle" only shows a
                            // toast. Any other value does nothing.
                            if (state.equals("wx")) {
                                shareData(url, "衣莱", "女装货源，上衣莱，优质服装批发", SendMessageToWX.Req.WXSceneSession);
                            } else if (state.equals("py")) {
                                shareData(url, "衣莱", "女装货源，上衣莱，优质服装批发", SendMessageToWX.Req.WXSceneTimeline);
                            } else if (state.equals("wx_circle")) {
                                WXShareUtils.shareAppletToPerson(getActivity(), "pages/index/index", "女装货源，上衣莱，优质服装批发", 0, null);
                            } else if (state.equals("py_circle")) {
                                ToastUtils.showShort("敬请期待");
                            }
                        }


                        @Override
                        public void onDown(Bitmap bitmap) {

                            //判断是否已经有此权限
                            int permissionCheckWrite = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // Saving the bitmap needs write access to external storage. Without
                            // it, an explanation dialog appears instead and nothing is saved.
                            if (permissionCheckWrite != PackageManager.PERMISSION_GRANTED) {

                                BaseTitleDialog customDialog = new BaseTitleDialog(getActivity(), R.style.SubmitDialog, "权限使用说明",
                                        "为方便您更新头像、保存商品图片/视频等功能，请允许衣莱访问您的媒体权限。");
                                customDialog.show();
                                customDialog.setRightText("前往设置");
                                customDialog.setiDialogListenter(new BaseTitleDialog.IDialogListenter() {
                                    @Override
                                    public void onSuccess() {
                                        MyLogUtils.Log_e(SharePreUtil.getStringData("time"));
                                        // The stored "time" value picks the route. If it is empty,
                                        // the permission is requested with code 100. A number
                                        // above zero opens this app's system details page, and
                                        // zero or less requests the permission again. A
                                        // non-numeric value makes Integer.parseInt throw.
                                        if (TextUtils.isEmpty(SharePreUtil.getStringData("time"))) {
                                            //申请权限
                                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                        } else {
                                            // 已申请过时打开应用详情设置页
                                            if (Integer.parseInt(SharePreUtil.getStringData("time")) > 0) {
                                                Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                                Uri mUri = Uri.parse("package:" + getActivity().getPackageName());
                                                mIntent.setData(mUri);
                                                startActivity(mIntent);
                                            } else {
                                                //申请权限
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } else {

                                // The toast appears only when saveBitmap2 reports success; a
                                // failed save shows nothing.
                                if (BitmapUtil.saveBitmap2(bitmap)) {
                                    ToastUtils.showShort("保存成功！");
                                }
                            }
                        }
                    }).show();

                }
                break;
            case R.id.ll_7:
                lRightShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(SettingActivity.class, null);
                }
                break;
            case R.id.ll_my_follow:
                lLeftShow.setVisibility(View.GONE);
                if (CommonUtil.isLogin()) {
                    startActivity(MyFollowShopActivity.class, null);
                }
                break;
        }
    }

    @Override
    public void initEvent(MessageEvent event) {
        // Handles three bus events: toggling the left overlay, refreshing the cart count, and
        // sending a new client id.
        switch (event.getEventCode()) {
            case ConfigCode.lLeftShow:
                if (lLeftShow.getVisibility() == View.VISIBLE) {
                    lLeftShow.setVisibility(View.GONE);
                } else {
                    lLeftShow.setVisibility(View.VISIBLE);
                }
                break;
            case ConfigCode.CART_NUM:
                getGoodsNum();
                break;
            case ConfigCode.UPDATE_CID:

                // The client id is sent with the session id only when a user id is stored. The
                // event data must be a String or the cast throws.
                if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))) {
                    OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/account/setAccountClientId")
                            .params("sessionId", SharePreUtil.getStringData("sessionId"))
                            .params("clientId", (String) event.getData())
                            .execute(new JsonCallback<LjbResponse<Object>>() {

                                @Override
                                public void onSuccess(Response<LjbResponse<Object>> response) {
                                    MyLogUtils.Log_e(new Gson().toJson(response.body()) + "个推注册成功");
                                }

                                @Override
                                public void onError(Response<LjbResponse<Object>> response) {
                                    super.onError(response);
                                    ApiOnSuccessMsg.onError(response.getException().getMessage());
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With a stored user id, this refreshes the profile and cart count. When a client id is
        // also stored, it sends that id with the session. These requests start before the
        // finishing check, so they are sent even if the activity is closing.
        if (!TextUtils.isEmpty(SharePreUtil.getStringData("USER_ID"))) {
            getInfo();
            getGoodsNum();
            if (!TextUtils.isEmpty(SharePreUtil.getStringData("clientId"))) {
                OkGo.<LjbResponse<Object>>get("https://api.shop.example/api/account/setAccountClientId")
                        .params("sessionId", SharePreUtil.getStringData("sessionId"))
                        .params("clientId", SharePreUtil.getStringData("clientId"))
                        .execute(new JsonCallback<LjbResponse<Object>>() {

                            @Override
                            public void onSuccess(Response<LjbResponse<Object>> response) {
                                MyLogUtils.Log_e(new Gson().toJson(response.body()) + "个推注册成功");
                            }

                            @Override
                            public void onError(Response<LjbResponse<Object>> response) {
                                super.onError(response);
                            }
                        });
            }
            // Returns before touching views when the host activity is finishing.
            if (getActivity().isFinishing()) {
                return;
            }

            tvNoticeNum.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.VISIBLE);
            llLogin1.setVisibility(View.VISIBLE);
            llLogin2.setVisibility(View.VISIBLE);
        } else {
            if (getActivity().isFinishing()) {
                return;
            }

            // Guest state: hides the notice badge and account groups, shows the guest label and
            // loads the default logo.
            tvNoticeNum.setVisibility(View.GONE);
            tvName.setText("游客/去登录");
            llLogin.setVisibility(View.GONE);
            llLogin1.setVisibility(View.GONE);
            llLogin2.setVisibility(View.GONE);
            ImageUtil.loadErrorImageView(R.mipmap.logo, imageTop);
        }
    }

    /**
     * Posts the stored user id and shows the returned count on the cart badge. A result of 0 hides
     * the badge; a result of 3 shows "3".
     */
    private void getGoodsNum() {
        HttpParams params = new HttpParams();
        params.put("accountId", SharePreUtil.getStringData("USER_ID"));
        OkGo.<LjbResponse<CartNumBean>>post("https://api.shop.example/api/goods/cart/goodsNum")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<CartNumBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<CartNumBean>> response) {
                        // The answer can arrive after the host has gone away; returning then
                        // avoids updating views of a closed screen.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (response.body().getData().getResult() == 0) {
                            tvGoodsNum.setVisibility(View.GONE);
                        } else {
                            tvGoodsNum.setVisibility(View.VISIBLE);
                            tvGoodsNum.setText(response.body().getData().getResult() + "");
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<CartNumBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Posts the session id and fills the header with nickname, avatar, member level and notice
     * count. The profile is also passed to CommonUtil.saveUserInfo2.
     */
    private void getInfo() {
        HttpParams params = new HttpParams();
        params.put("sessionId", SharePreUtil.getStringData("sessionId"));

        OkGo.<LjbResponse<HomeUserInfoBean>>post("https://api.shop.example/api/account/user/getAccountUserInfoV2")
                .tag(this)
                .params(params)
                .execute(new JsonCallback<LjbResponse<HomeUserInfoBean>>() {

                    @Override
                    public void onSuccess(Response<LjbResponse<HomeUserInfoBean>> response) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        tvName.setText(response.body().getData().getNick());
                        ImageUtil.loadHeader(imageTop, response.body().getData().getAvatar());
                        CommonUtil.saveUserInfo2(response.body().getData());
                        // Levels 1, 2 and 3 map to three labels; any other value leaves the
                        // earlier label text in place.
                        if (response.body().getData().getLevelDesc() == 1) {
                            tvVip.setText("普通会员");
                        } else if (response.body().getData().getLevelDesc() == 2) {
                            tvVip.setText("VIP会员");
                        } else if (response.body().getData().getLevelDesc() == 3) {
                            tvVip.setText("SVIP采购商");
                        }
                        // Zero notices hides the badge; otherwise the badge shows the count.
                        if (response.body().getData().getNoticeNum() == 0) {
                            tvNoticeNum.setVisibility(View.GONE);
                        } else {
                            tvNoticeNum.setVisibility(View.VISIBLE);
                            tvNoticeNum.setText(response.body().getData().getNoticeNum() + "");
                        }

                    }

                    @Override
                    public void onError(Response<LjbResponse<HomeUserInfoBean>> response) {
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Builds a WeChat webpage message with a thumbnail from the logo2 bitmap. It sends the message
     * to the given scene through the API instance that WXpayUtils returns.
     */
    private void shareData(String url, String title,
                           String description, int scene) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        Resources res = getResources();
        Bitmap bmp = BitmapFactory.decodeResource(res, R.mipmap.logo2);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        // PNG is lossless, so the quality argument of 100 has no effect. The encoded bytes become
        // the message thumbnail.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] data = output.toByteArray();
        msg.thumbData = data;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is the type plus the current time in milliseconds; at 12345 ms it
        // would be "webpage12345".
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        WXpayUtils.getWXAPI().sendReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type gives the time alone, e.g. "12345"; otherwise the type is put in front.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only request code 1 is handled here. An empty or denied result shows a toast saying the
        // image cannot be saved, and a grant does nothing further.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            } else {
                ToastUtils.showShort("你拒绝了权限申请，无法保存图片");
            }
        }
    }

    /**
     * 判断 List<Integer> 中是否存在大于0的元素
     *
     * @param list 要判断的 List<Integer>
     * @return 如果存在大于0的元素则返回true，否则返回false
     */
    private static boolean hasGreaterThanZero(List<Integer> list) {
        // An empty list returns false, so a gesture with no samples looks like no movement. The
        // idle check's size test of more than six keeps such gestures from opening an overlay.
        for (int num : list) {
            if (num > 0) {
                return true; // 存在大于0的元素，返回true
            }
        }
        return false; // 不存在大于0的元素，返回false
    }

}
