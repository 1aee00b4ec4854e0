/*
 * Fetches the user profile with one tagged OkGo POST that sends no parameters. On success it
 * reports the profile to the listener and then passes it to CommonUtil.saveUserInfo. A failure
 * reaches onErrorData with the exception message.
 */
package com.calvebex.yilai.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.calvebex.yilai.data.UserInfoBean;
import com.calvebex.yilai.http.JsonCallback;
import com.calvebex.yilai.http.LjbResponse;
import com.calvebex.yilai.utils.CommonUtil;
import com.calvebex.yilai.view.MeView;

public class MeModelImpl implements MeView.Model {
    private IListener iListener;

    public MeModelImpl(IListener iListener) {
        this.iListener = iListener;
    }

    @Override
    public void cancelTag() {
        // Stops the profile request if it is still running, since that request is tagged with this
        // instance.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void getUserInfo() {
        OkGo.<LjbResponse<UserInfoBean>>post("https://api.shop.example/api/users/index")
                .tag(this)
                .execute(new JsonCallback<LjbResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LjbResponse<UserInfoBean>> response) {
                        UserInfoBean data = response.body().getData();
                        // The listener sees the data before it goes to saveUserInfo, so code in
                        // getUserInfo cannot rely on the saved copy already holding it.
                        iListener.getUserInfo(data);
                        CommonUtil.saveUserInfo(data);
                    }

                    @Override
                    public void onError(Response<LjbResponse<UserInfoBean>> response) {
                        super.onError(response);
                        iListener.onErrorData(response.getException().getMessage());
                    }
                });
    }

    public interface IListener {
        void onErrorData(String msg);

        void getUserInfo(UserInfoBean bean);
    }
}
