/*
 * Builds one Retrofit instance for AppConfig.BASE_URL on an OkHttp client with fixed timeouts,
 * runtime base-URL switching through RetrofitUrlManager and an AuthInterceptor. It then hands out
 * API interface implementations made from that instance. Each implementation is created once per
 * interface and cached, so repeated getService calls return the same object.
 */
package app.network;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.api.AppConfig;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public class ServiceManager {

    //实现Retrofit  OkHttp  等请求对象的初始化  以及为每个 项目的请求提供其对应的Service
    public static com.google.gson.Gson config;

    public Context context;

    public Retrofit retrofit;

    /**
     * Keyed by the interface's fully qualified class name.
     */
    public HashMap<String, Object> serviceCache;

    //初始化hashmap，Retrofit
    public ServiceManager(Context context) {
        this.context = context;
        serviceCache = new HashMap<String, Object>();
        this.initRetrofit();
    }

    private void initRetrofit() {
        // Wrapping the builder with RetrofitUrlManager lets a request's base URL be swapped at
        // runtime. Timeouts are read in seconds from AppConfig.
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(AppConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(AppConfig.READ_TIMEOUT, TimeUnit.SECONDS)
                // 拦截处理——此环节可以对请求构造时的参数做定制化的附加，也可以拆解出包含请求结果的响应做进一步处理
                .addInterceptor(new AuthInterceptor(context))
                .build();

        retrofit = buildRetrofit(client);


    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Replacing the Retrofit affects only services created afterwards; cached services keep the
     * old instance.
     */
    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
    // 用于提供请求所使用的Service
    public <S> S getService(Class<S> serviceClass) {
        // 若在缓存中存在相应的接口，就去缓存中取
        if (serviceCache.containsKey(serviceClass.getName())) {
            return (S) serviceCache.get(serviceClass.getName());
        }
        // 否则，建立一个新的接口
        S service = createService(serviceClass, null);
        serviceCache.put(serviceClass.getName(), service);
        return service;
    }
    // 未传入client时使用默认的Retrofit
    private <S> S createService(Class<S> serviceClass, OkHttpClient client) {
        if (client == null) {
            return this.retrofit.create(serviceClass);
        }
        return buildRetrofit(client).create(serviceClass);
    }

    public <S> S getService(Class<S> serviceClass, OkHttpClient client) {
        // The key ignores the client, so once an interface is cached this returns it even when a
        // different client is passed. A new client takes effect only for an interface that is not
        // yet cached.
        if (serviceCache.containsKey(serviceClass.getName())) {
            return (S) serviceCache.get(serviceClass.getName());
        }
        // 建立了一个新的key-value对（键值对）放入HashMap中
        S service = createService(serviceClass, client);
        serviceCache.put(serviceClass.getName(), service);
        return service;
    }

    private Retrofit buildRetrofit(OkHttpClient client) {
        // Responses are parsed with Gson, and calls can return RxJava 2 types.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.BASE_URL)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
    }
}
