/*
 * OkHttp interceptor that stops a call before sending when there is no network, adds a "token"
 * header carrying the app authorization, and passes the request on. Once the response arrives, it
 * logs the request and response of calls to the app's base URL. Logging reads a copy of the
 * buffered response body, so the caller can still read the body. Any failure while logging is
 * reported and does not affect the response.
 */
package app.network;

import android.content.Context;

import com.obmetia.baseliabrary.common.http.NoNetWorkException;
import com.obmetia.course.MyApplication;

import app.api.AppConfig;
import app.helpers.NetworkUtils;
import com.orhanobut.logger.Logger;

import app.pay.HeaderUtil;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

public class AuthInterceptor implements Interceptor {

    /**
     * Default charset, used when a body's content type names none.
     */
    public final Charset utf8 = Charset.forName("UTF-8"); //统一字符集
    public Context           context;        //上下文
    public HashMap<String, Object> params;         //参数
    public AuthInterceptor(Context context) {
        this.context = context;
        this.params = new HashMap<>();
    }

    /**
     * Reads chain.request(), which is the request before the token header was added, so the logged
     * headers never show the token. The request body has no text getter, so it is written into a
     * fresh Buffer and read back with the charset of its content type, or UTF-8 if there is none.
     */
    private void logRequestAndResponse(Response response, Chain chain, boolean requestLogged){
        try {
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String content = null;
            String url = request.url().toString();
            if (!url.contains(AppConfig.BASE_URL)) {
                return; //其他地址不记录日志
            }
            Charset charset = utf8;
            if (requestBody != null) {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                MediaType contentType = requestBody.contentType();
                charset = contentType != null ? contentType.charset(utf8) : charset;
                content = buffer.readString(charset);
            }
            // intercept always passes true, so this separate "sending" line is skipped and the
            // request body only appears in the combined response line.
            if (!requestLogged) {
                Logger.d("发送请求\nmethod：%s\nurl：%s\nheaders: %sbody：%s", request.method(),
                        request.url(), request.headers(), new String(content
                                .getBytes("utf-8"), "utf8"));
            }
            long startNs = System.nanoTime();
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();

            if (response.body() != null) {
                BufferedSource source = responseBody.source();
                // Pulls the whole response into the source's buffer. Reading a clone below leaves
                // those bytes in place for the caller's later read.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                charset = utf8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(utf8);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                String responseContent = buffer.clone().readString(charset);
                // Unicode escapes in the body are turned back into characters so the logged text
                // is readable.
                String result = HeaderUtil.decodeUnicodeEscapes(responseContent);
                Logger.d("收到响应 %s%s %ss\n请求url：%s\n请求body：%s\n响应body：%s", response.code(), response.message(), tookMs,
                        response.request().url(), content, result);
            }
        }catch (Exception e){
            // Reported rather than rethrown, so a logging failure cannot turn a good response into
            // an error.
            MyApplication.reportException(e);
        }
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Thrown before anything is sent. BaseObserver.onError checks for this exception type to
        // show the network-error toast instead of the generic request error.
        if(!NetworkUtils.isNetworkConnected(context)){
            throw new NoNetWorkException();
        }
        Request originRequest = chain.request();
        Request.Builder builder = originRequest.newBuilder();
        // header() replaces any existing "token" header rather than adding a second one.
        builder.header("token", MyApplication.getAuthorization());

        Request newRequest = builder.build();

        Response response = chain.proceed(newRequest);

        // 日志中不输出token原文
        Logger.d("headers\nurl：%s\ntoken：%s", originRequest.url(), "***");
        // Runs after proceed, so the response body is available to log.
        logRequestAndResponse(response, chain, true);
        return response;
    }
}
