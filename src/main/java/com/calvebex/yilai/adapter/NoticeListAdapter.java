/*
 * Renders notice rows with title, content, time, an unread marker and up to three thumbnails in a
 * nested three-column grid. Tapping a thumbnail's rl view first sends a mark-read request for
 * unread notices. On success that request sets the bean's isRead to 1 and rebinds the row so the
 * marker hides. Independently of the request, the tap opens order details for type 1 notices or
 * notice details for every other type. Each bind builds a fresh SingleImgAdapter and grid layout
 * manager for the nested list.
 */
package com.calvebex.yilai.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.data.NoticeListBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeListBean.ListBean, BaseViewHolder> {
    public NoticeListAdapter() {
        super(R.layout.item_notice_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.ListBean notice) {
        helper.addOnClickListener(R.id.ll);
        helper.setText(R.id.tv_title,notice.getName());
        helper.setText(R.id.tv_content,notice.getContent());
        helper.setText(R.id.tv_time,notice.getCreateTime());
        // The marker is reset to visible before the isRead check because rows are recycled;
        // without the reset, a read notice's GONE state would carry over to the next unread row
        // bound into the same view.
        View view=helper.getView(R.id.view);
        view.setVisibility(View.VISIBLE);
        if (notice.getIsRead()==1){
            view.setVisibility(View.GONE);
        }
        RecyclerView recyclerView=helper.getView(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        SingleImgAdapter singleImgAdapter=new SingleImgAdapter();
        recyclerView.setAdapter(singleImgAdapter);
        // Type 0 notices carry images in three separate fields, and empty or null ones are
        // skipped, so image1 and image3 set with image2 empty gives a two-item list.
        if (notice.getType()==0){
            List<String > list=new ArrayList<>();
            if (!TextUtils.isEmpty(notice.getImage1())){
                list.add(notice.getImage1());
            }
            if (!TextUtils.isEmpty(notice.getImage2())){
                list.add(notice.getImage2());
            }
            if (!TextUtils.isEmpty(notice.getImage3())){
                list.add(notice.getImage3());
            }
            singleImgAdapter.setNewData(list);
        }else {
            // Other types use imageList, cut to its first three entries; a null list means
            // setNewData is never called for this bind.
            if (notice.getImageList()!=null){
                if (notice.getImageList().size()<=3){
                    singleImgAdapter.setNewData(notice.getImageList());
                }else {
                    List<String > list=new ArrayList<>();
                    list.add(notice.getImageList().get(0));
                    list.add(notice.getImageList().get(1));
                    list.add(notice.getImageList().get(2));
                    singleImgAdapter.setNewData(list);
                }
            }
        }
        singleImgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A true result from AntiShake.check for this view id means the tap is ignored as
                // a repeat.
                if (AntiShake.check(view.getId())) {
                    return;
                }
                if (view.getId()==R.id.rl){
                    // The read request is asynchronous and the navigation below does not wait for
                    // it, so the next screen opens before the flag changes.
                    if (notice.getIsRead()==0){
                        //标记为已读
                        OkGo.<LjbResponse<Object>>get("https://api.store.example/api/notice/read")
                                .tag(this)
                                .params("sessionId", SharePreUtil.getStringData("sessionId"))
                                .params("noticeId",notice.getId())
                                .execute(new JsonCallback<LjbResponse<Object>>() {
                                    @Override
                                    public void onSuccess(Response<LjbResponse<Object>> response) {
                                        MyLogUtils.Log_e( new Gson().toJson(response.body()));
                                        MyLogUtils.Log_e("订阅成功3>" + new Gson().toJson(response.body()));
                                        notice.setIsRead(1);
                                        // Rebinding reruns convert, which now sees isRead 1 and
                                        // hides the unread marker.
                                        notifyItemChanged(helper.getPosition());
                                    }

                                    @Override
                                    public void onError(Response<LjbResponse<Object>> response) {
                                        super.onError(response);
                                    }
                                });
                    }
                    if (notice.getType()==1){
                        //跳转订单详情
                        Bundle bundle = new Bundle();
                        // Type 1 notices point at an order, so ids rather than id is passed as
                        // orderId, turned into a string by concatenation.
                        bundle.putString("orderId", "" + notice.getIds());
                        Intent intent = new Intent();
                        intent.setClass(mContext, OrderDetailsActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }else {
                        //跳转详情
                        Bundle bundle = new Bundle();
                        // All other types open the notice itself, passing its own id under the _id
                        // key.
                        bundle.putString("_id", "" + notice.getId());
                        Intent intent = new Intent();
                        intent.setClass(mContext, NoticeDetailsActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

    }
}
