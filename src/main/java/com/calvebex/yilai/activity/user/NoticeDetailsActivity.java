/*
 * Shows one notice: its title, time, text and images in a three-column grid, where tapping an
 * image opens PhotoPlayActivity. initView reads the notice id from the "_id" extra, sets up the
 * adapter and its click listener, then requests the detail by id and session id. The reply fills
 * the text views and the adapter. The images come from three separate fields when the type is 0,
 * and from a list otherwise.
 */
package com.calvebex.yilai.activity.user;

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

/**
 * @Description: 消息详情
 */
public class NoticeDetailsActivity extends BaseActivity {
    @BindView(R.id.txt_default_title)
    TextView txtDefaultTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private String id;
    private SingleImgAdapter adapter;
    /**
     * Holds the last loaded notice; it is assigned only in onSuccess.
     */
    private NoticeListBean.ListBean bean;

    @OnClick({R.id.img_default_return})
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_default_return:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("消息明细页面");
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("_id");
        // Without an id, no adapter is created and no request is sent, so the screen stays empty
        // and the success callback never meets a null adapter.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        adapter = new SingleImgAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl: //查看图片
                        List<String> list = new ArrayList<>();
                        // Each adapter entry is a stored path with the fixed image host put in
                        // front, so the viewer gets full addresses while the adapter keeps the raw
                        // paths.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            list.add("https://images.example" + adapter.getData().get(i));
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgList", new ArrayList<>(list));
                        // The viewer list is built in adapter order, so the tapped position opens
                        // the viewer on that same image.
                        bundle.putInt("curIndex", position);
                        Intent intent = new Intent();
                        intent.setClass(mContext, PhotoPlayActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        getDetails();
    }

    private void getDetails() {
        OkGo.<LjbResponse<NoticeListBean.ListBean>>get("https://mall.example/api/notice/detail")
                .tag(this)
                .params("id", id)
                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                .execute(new JsonCallback<LjbResponse<NoticeListBean.ListBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<NoticeListBean.ListBean>> response) {
                        // A reply that arrives while the screen is closing is ignored, so views
                        // that are going away are left alone.
                        if (isFinishing()) {
                            return;
                        }
                        bean = response.body().getData();
                        txtDefaultTitle.setText(bean.getName());
                        tvTime.setText(bean.getCreateTime());
                        tvContent.setText(bean.getContent());
                        // For type 0, image1 to image3 are added in order and empty ones are
                        // skipped; for example, if image1 and image3 are set and image2 is empty,
                        // the list has two entries at positions 0 and 1.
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
                            // Any other type passes the server's image list straight to the
                            // adapter.
                            adapter.setNewData(bean.getImageList());
                        }
                    }

                    @Override
                    public void onError(Response<LjbResponse<NoticeListBean.ListBean>> response) {
                        // Errors only reach the base callback; the screen keeps its empty views
                        // and shows no message here.
                        super.onError(response);
                    }
                });
    }
}
