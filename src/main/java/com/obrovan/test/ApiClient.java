package com.obrovan.test;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alpha.tg0519.R;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit service. Its routes are absolute paths, so only the server's origin is
 * configured: setBaseUrl, else the saved AppConfig.CURRENT_SERVER, else R.string.server_base_url.
 * Requests go to a placeholder origin that an interceptor swaps for the current server on each
 * call, so a switch of server (BaseRequestObserver) applies to the next request at once. Calls
 * with an absolute URL (line lookups) keep their own origin. Calls run on the thread that
 * subscribes (the callers' subscribeOn scheduler). Replies are read by ReplyDataAdapterFactory (the
 * data of codes 303 and -54088).
 */
public final class ApiClient {

    private static final String PLACEHOLDER = "http://api.invalid/";
    private static volatile ApiClient instance;
    private static Context appContext;

    private final ApiService service;
    private volatile HttpUrl baseUrl;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if ("api.invalid".equals(url.host())) {
                        HttpUrl base = currentBase();
                        url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        service = new Retrofit.Builder()
                .baseUrl(PLACEHOLDER)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().registerTypeAdapterFactory(new ReplyDataAdapterFactory()).create()))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build()
                .create(ApiService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public static ApiClient get() {
        return getInstance();
    }

    /** Gives the client the context its settings are read from (optional: found by itself). */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Points the following requests at this server (scheme://host:port; a path is ignored). */
    public void setBaseUrl(String url) {
        baseUrl = TextUtils.isEmpty(url) ? null : HttpUrl.parse(url);
    }

    public String getBaseUrl() {
        try {
            return currentBase().toString();
        } catch (IOException e) {
            return null;
        }
    }

    private HttpUrl currentBase() throws IOException {
        HttpUrl base = baseUrl;
        if (base == null) {
            Context context = context();
            if (context != null) {
                String server = AppConfig.CURRENT_SERVER.get(context);
                if (TextUtils.isEmpty(server)) {
                    server = context.getString(R.string.server_base_url);
                }
                base = HttpUrl.parse(server);
            }
        }
        if (base == null) {
            throw new IOException("No server configured");
        }
        return base;
    }

    private static Context context() {
        if (appContext == null) {
            try {
                Application application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) {
                    appContext = application;
                }
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }

    public ApiService getService() {
        return service;
    }

    public ApiService getApi() {
        return service;
    }

    public ApiService getApiService() {
        return service;
    }

    public ApiService api() {
        return service;
    }
}
