/*
 * Builds Retrofit service proxies that all share one OkHttpClient, created lazily under
 * double-checked locking. Each request first passes headerInterceptor, which sets a form-encoded
 * content type and the current token header, and then the BASIC-level logger. Responses may be
 * cached on disk. The three create methods differ only in base URL. Each one builds a new Retrofit
 * with the Gson converter factory and the RxJava2 call adapter.
 */
package com.brirarel.neican.net;

import com.brirarel.neican.app.App;
import com.brirarel.neican.utils.Constant;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 与服务器交互Retrofit
 */

public class RetrofitManager {
    /**
     * 读取超时时间
     */
    private static long readTimeout = 60L;
    /**
     * 写入超时时间
     */
    private static long writeTimeout = 60L;
    /**
     * 连接超时时间
     */
    private static long connectTimeout = 300L;

    /**
     * volatile lets a thread that skips the lock on the first null check see a fully built client.
     */
    private static volatile OkHttpClient client;

    //获取请求事件
    private static final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    /**
     * header() replaces any existing value under the same name. Constant.getToken() is read on
     * every request, so a new token applies without rebuilding the client.
     */
    private static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .header("token", Constant.getToken());
            request = builder.build();
            return chain.proceed(request);
        }
    };

    /**
     * 创建OkHttpClient
     *
     * @return OkHttpClient
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            synchronized (RetrofitManager.class) {
                //缓存
                Cache cache = new Cache(new File(App.getAppContext().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                // The second check stops a thread that waited on the lock from replacing a client
                // another thread just built.
                if (client == null) {
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                    // Application interceptors run in the order added, so the logger sees the
                    // headers already set. Connecting may take up to 300 s; reads and writes up to
                    // 60 s each.
                    client = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                            .readTimeout(readTimeout, TimeUnit.SECONDS)
                            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                            .addInterceptor(headerInterceptor)
                            .addInterceptor(loggingInterceptor)
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * 创建请求接口服务
     *
     * @param service 请求接口
     * @param <T>
     * @return
     */
    public static <T> T createService(Class<T> service) {

        // Retrofit rejects a base URL whose path does not end in "/", throwing
        // IllegalArgumentException here.
        return new Retrofit.Builder()
                .baseUrl(Constant.REQUEST_BASE_URL)
                .client(getClient())
                .addConverterFactory(MyGsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T createErpService(Class<T> service) {

        return new Retrofit.Builder()
                .baseUrl(Constant.REQUEST_BASE_URL_ERP)
                .client(getClient())
                .addConverterFactory(MyGsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public static <T> T createPicService(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(Constant.PIC_UP_BASE_URL)
                .client(getClient())
                .addConverterFactory(MyGsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
