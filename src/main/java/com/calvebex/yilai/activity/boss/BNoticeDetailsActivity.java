/*
 * Shows one notice from the merchant side. It fetches the notice by the id in the intent's "_id"
 * extra and fills the title, time and content text plus a three-column grid of images. initView
 * builds the grid adapter and its click handler before getDetails sends the request, so the
 * success callback finds the adapter in place. Tapping an image opens a full-screen viewer that
 * gets every image in the grid and the tapped index.
 */
package com.calvebex.yilai.activity.boss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.PhotoPlayActivity;
import com.calvebex.yilai.adapter.SingleImgAdapter;
import com.calvebex.yilai.base.BaseActivity;
import com.calvebex.yilai.data.NoticeListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class BNoticeDetailsActivity extends BaseActivity {

    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String id;
    /**
     * Holds the image paths as the server stores them, without the host; the host is added only
     * when the viewer is opened.
     */
    private SingleImgAdapter adapter;
    /**
     * The notice last loaded, set in the success callback.
     */
    private NoticeListBean.ListBean bean;

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {        //判断是否多次点击
            return;
        }
        if (view.getId() == R.id.img_default_return) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // Logs the screen name each time the layout id is asked for.
        MyLogUtils.Log_e("商家端消息明细页面");
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initView() {
        // Without an id nothing is set up or requested: the adapter stays null and the text views
        // keep their layout contents.
        if (TextUtils.isEmpty(id = getIntent().getStringExtra("_id"))) return;

        adapter = new SingleImgAdapter();
        // Three images per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShake.check(view.getId())) {        //判断是否多次点击
                    return;
                }
                if (view.getId() == R.id.rl) {
                    List<String> list = new ArrayList<>();
                    // Each path is appended directly to the image host, with no separator added.
                    // The list keeps the grid's order, so the tapped position points at the same
                    // image.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        list.add("https://img.shop.example" + adapter.getData().get(i));
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", new ArrayList<>(list));
                    // The viewer gets the tapped position as its starting index within imgList.
                    bundle.putInt("curIndex", position);
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoPlayActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });

        getDetails();
    }

    private void getDetails() {
        // Sends the notice id and the stored session id as GET parameters; no progress dialog is
        // shown for this request.
        OkGo.<LjbResponse<NoticeListBean.ListBean>>get("https://api.shop.example/api/notice/adminDetail")
                .tag(this)
                .params("id", id)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<NoticeListBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<NoticeListBean.ListBean>> response) {
                        bean = response.body().getData();

                        // The screen title becomes the notice's own name.
                        txtDefaultTitle.setText(bean.getName());
                        tvTime.setText(bean.getCreateTime());
                        tvContent.setText(bean.getContent());
                        // Type 0 keeps its images in three separate fields, and empty ones are
                        // skipped. For example, image1 and image3 set with image2 empty gives a
                        // two-cell grid of image1 then image3. Any other type takes the list from
                        // getImageList().
                        if (bean.getType() == 0) {
                            List<String> list = new ArrayList<>();
                            if (!TextUtils.isEmpty(bean.getImage1())) {
                                list.add(bean.getImage1());
                            }
                            if (!TextUtils.isEmpty(bean.getImage2())) {
                                list.add(bean.getImage2());
                            }
                            if (!TextUtils.isEmpty(bean.getImage3())) {
                                list.add(bean.getImage3());
                            }
                            adapter.setNewData(list);
                        } else {
                            adapter.setNewData(bean.getImageList());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<NoticeListBean.ListBean>> response) {
                        // Failure only runs the base handling, so the screen keeps its layout text
                        // and an empty grid.
                        super.onError(response);
                    }
                });
    }
}
