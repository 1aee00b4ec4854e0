/*
 * Sets up the app process. On creation it stores itself as the static instance, configures the
 * shared OkGo HTTP client, registers activity lifecycle tracking, creates the message handler and
 * installs the crash screen settings. The lifecycle callbacks keep AppManager's activity list and
 * a count of started activities that isForeground reads. The token lives in shared preferences and
 * is also sent as the XX-Token common header, which setToken keeps in step. Messages passed to
 * sendMessage go to DemoHandler, which either opens a detail screen chosen by the message type or
 * stores a client id.
 */
package com.calvebex.yilai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.DBCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.Constant;
import com.lzy.okgo.model.HttpHeaders;
import com.calvebex.yilai.activity.boss.BOrderDetailsActivity;
import com.calvebex.yilai.activity.boss.BRefundDetailsActivity;
import com.calvebex.yilai.activity.user.NoticeDetailsActivity;
import com.calvebex.yilai.activity.user.OrderDetailsActivity;
import com.calvebex.yilai.activity.user.RefundOrderDetailsActivity;
import com.calvebex.yilai.data.NotificationMessageBean;
import com.calvebex.yilai.utils.AppManager;
import com.calvebex.yilai.utils.MyLogUtils;
import com.calvebex.yilai.utils.SharePreUtil;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static MyApplication instance;
    /**
     * Number of activities started and not yet stopped, changed by the lifecycle callbacks;
     * isForeground reads it.
     */
    private static  int appCount;
    /**
     * Created once in onCreate and shared by every sendMessage call.
     */
    private static DemoHandler handler;
    public static StringBuilder payloadData = new StringBuilder();

    public static void sendMessage(Message message) {
        handler.sendMessage(message);
    }


    public String getToken() {
        return SharePreUtil.getStringData("token");
    }

    /**
     * Saves the token and also updates the common header, so later OkGo requests carry the new
     * value.
     */
    public void setToken(String token) {
        SharePreUtil.saveStringData("token",token);
        OkGo.getInstance().getCommonHeaders().put("XX-Token", token);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initOkGo, which reads the token through getInstance.
        instance = this;
        initOkGo();
        setApplication(this);
        configUnits();
        if (handler == null) {
            handler = new DemoHandler();
        }
        // Crash settings: a custom error screen is shown even when the app is in the background,
        // with no details and no restart button. A crash within 4000 ms of the previous one does
        // not get this screen again. SplashActivity is the restart target.
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM)
                .enabled(true)
                .showErrorDetails(false)
                .showRestartButton(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(4000)
                .errorDrawable(R.mipmap.ic_launcher)
                .restartActivity(SplashActivity.class)
                .errorActivity(MyDefaultErrorActivity.class)
                .apply();
    }

    public static MyApplication getInstance() {
        if (instance == null) {
            instance = new MyApplication();
        }
        return instance;
    }

    /**
     * Builds the OkHttp client with body-level logging, 60-second read, write and connect timeouts
     * and cookies kept in a database. It then hands the client to OkGo along with the device,
     * version and token headers, with no caching and no retries.
     */
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);                               //log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);                                 //添加OkGo默认debug日志
        //超时时间设置，60秒
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        //自动管理cookie（或者叫session的保持）

        builder.cookieJar(new CookieJarImpl(new DBCookieStore(this)));              //使用数据库保持cookie，如果cookie不过期，则一直有效

        HttpHeaders headers = new HttpHeaders();
        headers.put("XX-Device-Type", "app");
        headers.put("XX-Api-Version", "1.0");
        // The stored token at start; setToken keeps this common header current after a login.
        headers.put("XX-Token", getInstance().getToken());

        OkGo.getInstance().init(this)                       //必须调用初始化
                .addCommonHeaders(headers)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)               //全局统一缓存模式，不使用缓存
                .setCacheTime(-1L)            //全局统一缓存时间，永不过期
                .setRetryCount(0);
        // Also copies the start-up token into OkGo's Constant field.
        Constant.TOKEN=getToken();

    }

    private void configUnits() {

    }



    /**
     * Called once from onCreate; the callbacks then run for every activity in the app.
     */
    public static synchronized void setApplication(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }


    public boolean isForeground(){
        return appCount >0;
    }


    /**
     * Created in onCreate with the default constructor, so it runs on the main thread's looper.
     */
    public static class DemoHandler extends Handler {

        /**
         * Values for Message.what; only the first two lead to any action.
         */
        public static final int RECEIVE_MESSAGE_DATA = 0;
        public static final int RECEIVE_CLIENT_ID = 1;
        public static final int RECEIVE_ONLINE_STATE = 2;
        public static final int SHOW_TOAST = 3;


        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RECEIVE_MESSAGE_DATA:
                    // msg.obj must be a JSON string that matches NotificationMessageBean.
                    NotificationMessageBean messageBean = new Gson().fromJson( (String) msg.obj,NotificationMessageBean.class);
                    MyLogUtils.Log_e("接收到消息"+ new Gson().toJson(messageBean));
                    int type=messageBean.getType();

                    Intent                mIntent           = new Intent();//创建Intent对象
                    // NEW_TASK is needed because the screen is started from the application
                    // context, not from an activity.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle                mBundle           = new Bundle();
                    // The type picks the screen: 0 order, 1 notice, 2 refund order, 3 supplier
                    // order, 4 supplier refund. The id is passed as orderId, except for notices,
                    // which use _id, and any other type opens nothing. Example: type 3 with id 57
                    // opens BOrderDetailsActivity with orderId "57".
                    if(type==0){//普通订单
                        mBundle.putString("orderId", messageBean.getId()+"");
                        mIntent.putExtras(mBundle);
                        mIntent.setClass(MyApplication.getInstance(), OrderDetailsActivity.class);
                        MyApplication.getInstance().startActivity(mIntent);
                    }else if(type==1){//通知

                        mBundle.putString("_id", messageBean.getId()+"");
                        mIntent.putExtras(mBundle);
                        mIntent.setClass(MyApplication.getInstance(), NoticeDetailsActivity.class);
                        MyApplication.getInstance().startActivity(mIntent);


                    }else if(type==2){//退货订单
                        mBundle.putString("orderId", messageBean.getId()+"");
                        mIntent.putExtras(mBundle);
                        mIntent.setClass(MyApplication.getInstance(), RefundOrderDetailsActivity.class);
                        MyApplication.getInstance().startActivity(mIntent);
                    }else if(type==3){//供应商普通订单

                        mBundle.putString("orderId", messageBean.getId()+"");
                        mIntent.putExtras(mBundle);
                        mIntent.setClass(MyApplication.getInstance(), BOrderDetailsActivity.class);
                        MyApplication.getInstance().startActivity(mIntent);

                    }else if(type==4){//供应商退订
                        mBundle.putString("orderId", messageBean.getId()+"");
                        mIntent.putExtras(mBundle);
                        mIntent.setClass(MyApplication.getInstance(), BRefundDetailsActivity.class);
                        MyApplication.getInstance().startActivity(mIntent);
                    }
                    break;
                case RECEIVE_CLIENT_ID:
                    MyLogUtils.Log_e("clientId>"+msg.obj);
                    // Keeps the received client id in shared preferences for later reads.
                    SharePreUtil.saveStringData("clientId", (String) msg.obj);
                    break;
                // These codes, like any unknown code, are ignored.
                case RECEIVE_ONLINE_STATE:
                case SHOW_TOAST:
                default:
                    break;
            }
        }
    }
}
