/*
 * Full-screen image viewer that pages through a list of image URLs, with one PhotoFragment per URL
 * inside a NoScrollViewPager. parseBundle fills imgList, curIndex, colorName and type from the
 * intent before initView builds the pages. A page listener keeps the "n / total" label in step
 * with the selected page. The activity registers with AppManager in initView and removes itself in
 * onDestroy.
 */
package com.calvebex.yilai.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.calvebex.yilai.R;
import com.calvebex.yilai.adapter.MyFragmentPagerAdapter;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.fragment.PhotoFragment;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.widget.NoScrollViewPager;

import java.util.ArrayList;

/**
 * 图片浏览页面
 */

public class PhotoPlayActivity extends BaseActivity {
    @BindView(R.id.nsvp_photo)
    NoScrollViewPager nsvpPhoto;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_color)
    TextView tvColor;
    private ArrayList<String> imgList;
    @BindView(R.id.rl_root)
    FrameLayout rlRoot;
    private String colorName;
    /**
     * type 1 switches to a white background with black index text. Any other value, including the
     * default 0, keeps the layout's own colours.
     */
    int type=0;
    /**
     * Zero-based page to open first. It is applied only if it falls within the number of pages.
     */
    private int curIndex = 0;
    /**
     * Holds one PhotoFragment per image URL, in list order, and its size is the total shown in the
     * index label.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_play;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // Must run before the page loop, which reads imgList.
        parseBundle();
        AppManager.getAppManager().addActivity(this);

        // A null or empty list leaves fragments empty, so the pager has no pages.
        if (imgList != null && imgList.size() > 0) {
            for (String imgUrl : imgList) {
                PhotoFragment photoFragment = new PhotoFragment();
                photoFragment.setArguments(PhotoFragment.createBundle(imgUrl));
                fragments.add(photoFragment);
            }
        }

        if(type==1){

            rlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            tvIndex.setTextColor(Color.parseColor("#000000"));
        }

        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, true);
        nsvpPhoto.setAdapter(fragmentPagerAdapter);
        // The label is 1-based. For example, three images start as "1 / 3".
        tvIndex.setText("1" + " / " + fragments.size());
        //监听页面切换
        nsvpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so selecting position 2 of 5 shows "3 / 5".
                tvIndex.setText((position + 1) + " / " + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        MyLogUtils.Log_e("curIndex" + curIndex);
        // The listener is added before this jump, so moving away from page 0 also updates the
        // label. For example, curIndex 4 with 3 pages fails the check and stays on the first page.
        if (fragments.size() > curIndex) {
            nsvpPhoto.setCurrentItem(curIndex);
        }

        // Neither createBundle overload sets "colorName", so the label appears only when a caller
        // puts that key in the extras itself.
        if (!TextUtils.isEmpty(colorName)) {
            tvColor.setVisibility(View.VISIBLE);
            tvColor.setText(colorName);
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Use this overload to choose the light theme by passing type 1.
     */
    public static Bundle createBundle(ArrayList<String> imgList, int curIndex,int type) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("curIndex", curIndex);
        bundle.putInt("type", type);
        return bundle;
    }

    /**
     * Omits "type", so parseBundle reads it as 0 and the default colours stay.
     */
    public static Bundle createBundle(ArrayList<String> imgList, int curIndex) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgList", imgList);
        bundle.putInt("curIndex", curIndex);
        return bundle;
    }

    /**
     * 解析意图
     */
    public void parseBundle() {
        // With no extras, every field keeps its default: no images, index 0, type 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imgList = bundle.getStringArrayList("imgList");
            // getInt returns 0 when the key is absent.
            curIndex = bundle.getInt("curIndex");
            colorName = bundle.getString("colorName");
            type=bundle.getInt("type");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
