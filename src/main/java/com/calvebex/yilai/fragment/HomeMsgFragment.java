/*
 * Fetches index data from the server when the view is set up, and opens the notice list from
 * either of two message rows once that data is present. initView starts the request. Its success
 * callback stores the result in data, and so does the cached copy when the request fails. onClick
 * then reads data to build the bundle, so a click before any result has arrived does nothing.
 */
package com.calvebex.yilai.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.R;
import com.calvebex.yilai.activity.user.NoticeListActivity;
import com.calvebex.yilai.api.ApiOnSuccessMsg;
import com.calvebex.yilai.base.StatedFragment;
import com.calvebex.yilai.bus.MessageEvent;
import com.calvebex.yilai.data.IndexindexBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.AntiShake;
import com.calvebex.yilai.utils.MyLogUtils;

import java.io.Serializable;

public class HomeMsgFragment extends StatedFragment {

    /**
     * Null until the first success or cache callback, and replaced by each later one.
     */
    private IndexindexBean data;

    @OnClick({R.id.rl_system_msg, R.id.rl_user_msg})
    public void onClick(View view) {
        // When AntiShake.check returns true for this id, the click is ignored before any action.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Both rows fall through to the same action, which passes the notice part of data
            // under key "_bean". The cast is there because putSerializable takes a Serializable.
            case R.id.rl_system_msg:
            case R.id.rl_user_msg:
                if (data == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("_bean", (Serializable) data.getNotice());
                startActivity(NoticeListActivity.class, bundle);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        MyLogUtils.Log_e("首页-第四栏目");
        return R.layout.fragment_home_msg;
    }

    @Override
    protected void initView() {
        getSystemMsg();
    }

    private void getSystemMsg() {
        // The request is tagged with the fragment so it can be cancelled by that tag. A cache time
        // of -1 keeps the stored copy with no expiry. REQUEST_FAILED_READ_CACHE asks the network
        // first and falls back to that copy only when the request fails.
        OkGo.<LjbResponse<IndexindexBean>>get("https://api.shop.example/api/Index/index")
                .tag(this)
                .cacheTime(-1)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<LjbResponse<IndexindexBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<IndexindexBean>> response) {
                        data = response.body().getData();
                    }

                    @Override
                    public void onError(Response<LjbResponse<IndexindexBean>> response) {
                        // The base callback handles the failure first, then the exception message
                        // is handed on for display.
                        super.onError(response);
                        ApiOnSuccessMsg.onError(response.getException().getMessage());
                    }

                    @Override
                    public void onCacheSuccess(Response<LjbResponse<IndexindexBean>> response) {
                        // The copy read from the cache after a failed request is shown like a reply.
                        onSuccess(response);
                    }
                });
    }

    @Override
    public void initEvent(MessageEvent mMessageEvent) {

    }
}
