/*
 * Viewer with a video page, present only when a video URL is given, and an image page, both in a
 * ViewPager tied to a sliding tab bar. initView reads the "_banner_img", "_video_url", "curIndex"
 * and "type" extras, builds the pages, then selects the start page.
 */
package com.calvebex.yilai.activity.user;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.calvebex.yilai.R;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.utils.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

/*
    视频播放页面
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * Empty or missing means no video page and no video tab.
     */
    private String videoUrl;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tran_tab)
    SlidingTabLayout tabLayout;
    /**
     * Titles must line up with the pages: two with a video, and listTitle2's single title without
     * one.
     */
    private String[] listTitle = {"视频", "图片"};
    private String[] listTitle2 = {"图片"};
    /**
     * Page order is the video first, when present, then the images.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> imgLists = new ArrayList<>();
    /**
     * Starting image position handed to the image page; it defaults to 0.
     */
    private int curIndex;

    @OnClick({R.id.imageBack})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.imageBack:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("视频播放页面1");
        return R.layout.activity_video_pay;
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
        // Unchecked cast of the serializable extra. A missing extra makes imgLists null, which is
        // passed on to the image page as is.
        imgLists = (List<String>) getIntent().getSerializableExtra("_banner_img");
        videoUrl = getIntent().getStringExtra("_video_url");
        curIndex = getIntent().getIntExtra("curIndex", 0);
        initViewPager();
        // "type" is a page index: with a video, 0 is the video page and 1 the images; without a
        // video, only 0 exists.
        viewPager.setCurrentItem(getIntent().getIntExtra("type",0));
    }

    private void initViewPager() {
        if (!TextUtils.isEmpty(videoUrl)) {
            fragments.add(VideoPlayFragment.getInstance(videoUrl));
        }
        fragments.add(PhotoPlayFragment2.getInstance(imgLists, curIndex));
        // The same URL test as above keeps the tab titles matched to the pages just added.
        if (!TextUtils.isEmpty(videoUrl)) {
            tabLayout.setViewPager(viewPager, listTitle, this, fragments);
        } else {
            tabLayout.setViewPager(viewPager, listTitle2, this, fragments);
        }
    }
}
