/*
 * Parses an OkGo response with Gson using the type argument of the anonymous subclass, and checks
 * the server result code when that type is LjbResponse<...>. Code 1 returns the wrapper. Code 2
 * clears the stored login keys, shows a toast and throws. Any other code throws with the server
 * message, so the request ends in its onError. Other parameterized types, such as List<Bean>, are
 * returned as parsed.
 */
package com.calvebex.yilai.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.calvebex.yilai.utils.SharePreUtil;
import com.calvebex.yilai.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    @Override
    public T convertResponse(Response response) throws Throwable {
        //以下代码是通过泛型解析实际参数,泛型必须传
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // A bare type such as JsonCallback<String> fails here; the argument must itself be
        // generic, for example LjbResponse<NoticeListBean>.
        if (!(type instanceof ParameterizedType)) throw new IllegalStateException("没有填写泛型参数");
        //LjbResponse<T> data（data不一定有泛型参数）
        Type rawType = ((ParameterizedType) type).getRawType();  //LjbResponse<T>的第一个参数是LJbResponse，只是一个类的定义，不具实体。
        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];  //实际参数Bean,或者List<Bean>。可以取决于data是否有泛型参数。若无泛型参数，就是T
        ResponseBody body = response.body();
        if (body == null) return null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType != LjbResponse.class) {
            //无封装类Response
            T data = gson.fromJson(jsonReader, type);  //考虑到解析List<Bean>，所以不用typeArgument。若只是单个Bean，可以用typeArgument。
            response.close();
            return data;
        }else {
            //有封装类 Response
            LjbResponse<T> ljbResponse = gson.fromJson(jsonReader, type);
            response.close();
            int code = ljbResponse.getCode();
            if(code == 1){
                // Here T is the LjbResponse type itself, so the cast returns the whole wrapper,
                // not just its data.
                return (T)ljbResponse;
            } else if(code == 2) {
                // Saving null under the user id, user info, token and sessionId keys drops the
                // saved login state before the error is raised.
                SharePreUtil.saveStringData("USER_ID", null);
                SharePreUtil.saveStringData("UserInfo2", null);
                SharePreUtil.saveStringData("token", null);
                SharePreUtil.saveStringData("sessionId", null);
                ToastUtils.showShort("登录已失效，请重新登录");
                throw new IllegalStateException("登录已失效");
            } else {
                throw new IllegalStateException(ljbResponse.getMsg());
            }
        }
    }
}
