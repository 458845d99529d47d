// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager, not served by any registry). The app never switches
// base URLs, so the client builder is handed back unchanged.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

public class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // Unlike the library, which adds its interceptor here, the builder gets nothing added.
        return builder;
    }
}
