package app.network;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.common.AppConfig;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds one shared Retrofit at construction and caches one service proxy per interface class
 * name.
 */
public class ServiceManager {

    //实现Retrofit  OkHttp  等请求对象的初始化  以及为每个 项目的请求提供其对应的Service
    public static d.g.c.d_2 config;

    public Context context;

    public Retrofit retrofit;

    public HashMap<String, Object> serviceCache;

    //初始化hashmap，Retrofit
    public ServiceManager(Context context) {
        this.context = context;
        serviceCache = new HashMap<String, Object>();
        this.initRetrofit();
    }

    private void initRetrofit() {
        OkHttpClient client = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .c(AppConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .a(AppConfig.READ_TIMEOUT, TimeUnit.SECONDS)
                // 拦截处理——此环节可以对请求构造时的参数做定制化的附加，也可以拆解出包含请求结果的响应做进一步处理
                .a(new AuthInterceptor(context))
                .a();

        // All services made without an explicit client go through this Retrofit, so timeouts and
        // AuthInterceptor apply to them.
        retrofit = buildRetrofit(client);


    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public void setRetrofit(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
    // 用于提供请求所使用的Service
    public <S> S getService(Class<S> serviceClass) {
        // 若在缓存中存在相应的接口，就去缓存中取
        if (serviceCache.containsKey(serviceClass.getName())) {
            // Unchecked cast; the key is the class name, so the stored value was created for that
            // same class.
            return (S) serviceCache.get(serviceClass.getName());
        }
        // 否则，建立一个新的接口
        S service = createService(serviceClass, null);
        // Not synchronized, so two threads calling at once may each create a proxy and the later
        // put wins.
        serviceCache.put(serviceClass.getName(), service);
        return service;
    }
    // 未传入client时使用默认的Retrofit
    private <S> S createService(Class<S> serviceClass, OkHttpClient client) {
        if (client == null) {
            return this.retrofit.a(serviceClass);
        }
        return buildRetrofit(client).a(serviceClass);
    }

    public <S> S getService(Class<S> serviceClass, OkHttpClient client) {
        // A cached entry is returned even when a different client is passed, so the client only
        // matters on the first call for that class.
        if (serviceCache.containsKey(serviceClass.getName())) {
            return (S) serviceCache.get(serviceClass.getName());
        }
        // 建立了一个新的key-value对（键值对）放入HashMap中
        S service = createService(serviceClass, client);
        serviceCache.put(serviceClass.getName(), service);
        return service;
    }

    private Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .a(client)
                .a(AppConfig.BASE_URL)
                .a(n.p.a.g_2.a())
                .a(n.q.a.a_2.a())
                .a();
    }
}
