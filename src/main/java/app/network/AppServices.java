/*
 * Holds the Android context, a service manager, a preference store and a session store, all
 * supplied by the caller and kept in public fields. API service creation is handed to the service
 * manager, and every header method forwards to the preference store, so headers live wherever that
 * store keeps them. No method here reads the session store.
 */
package app.network;

import android.content.Context;

import base.common.PreferenceStore;
import base.common.SessionStore;

import java.util.Map;

/**
 * application services 包括服务工厂和偏好存储.
 */
public class AppServices {
    public Context context;

    public PreferenceStore prefs;

    public ServiceManager serviceFactory;

    public SessionStore sessionStore;

    public AppServices(Context context, ServiceManager serviceFactory, PreferenceStore prefs, SessionStore sessionStore) {
        this.context = context;
        this.serviceFactory = serviceFactory;
        this.prefs = prefs;
        this.sessionStore = sessionStore;
    }

    /**
     * 用于创建API服务
     *
     * @param serviceDefinition API服务接口
     * @param <T>               API服务类型
     * @return 返回API服务
     */
    public <T> T createService(Class<T> serviceDefinition) {
        // Whatever the service manager returns for this interface type is handed back unchanged.
        return serviceFactory.getService(serviceDefinition);
    }

    /**
     * 返回用于上下文引用的AndroidApp上下文
     *
     * @return the context
     */
    public Context getContext() {
        return context;
    }

    public Map<String, String> getHeaders() {
        return prefs.getHeaders();
    }

    public void putHeader(String key, String value) {
        prefs.putHeader(key, value);
    }

    public void putHeaders(Map<String, String> map) {
        prefs.putHeaders(map);
    }

    public String getHeader(String key) {
        return prefs.getHeader(key);
    }

    public void clearHeaders() {
        prefs.clearHeaders();
    }

}
