/*
 * Parses an OkGo response body with Gson into T. The target type comes from the Type constructor
 * first, then from the Class constructor, and otherwise from the subclass's type argument. The
 * body is closed whether parsing succeeds or throws.
 */
package com.calvebex.yilai.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

//用于自动解析json泛型
public abstract class JsonBaseCallback<T> extends AbsCallback<T> {

    private Type type;
    private Class<T> clazz;

    public JsonBaseCallback(){

    }

    public JsonBaseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonBaseCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable{
        ResponseBody responseBody = response.body();
        // A response with no body yields null without any parsing.
        if (responseBody == null) return null;
        Gson gson = new Gson();
        JsonReader jsonReader = new JsonReader(responseBody.charStream());
        T data;
        try {
            if(type!=null){
                data = gson.fromJson(jsonReader, type);
            }else if(clazz!=null){
                data = gson.fromJson(jsonReader, clazz);
            }else {
                // This path needs an anonymous subclass with a concrete type, such as new
                // JsonBaseCallback<Bean>(){}. Otherwise the superclass is not parameterized and
                // the cast throws.
                Type genType = getClass().getGenericSuperclass();
                Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                data = gson.fromJson(jsonReader, type);
            }
        } finally {
            responseBody.close();
        }
        return data;
    }
}
