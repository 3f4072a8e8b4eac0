package com.obrovan.test;

import android.content.Context;

import com.alpha.tg0519.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;

/**
 * Hands a screen the shared service, bound to its context for the one call that takes no
 * arguments: getRegionList, which is app/getLanguageConfig unwrapped to its list (an error when
 * the server refuses).
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static ApiService create(Context context) {
        ApiClient.init(context);
        ApiService service = ApiClient.getInstance().getService();
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class<?>[]{ApiService.class}, (proxy, method, args) -> {
                    if ("getRegionList".equals(method.getName())) {
                        return regionList(context, service);
                    }
                    try {
                        return method.invoke(service, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    private static Single<?> regionList(Context context, ApiService service) {
        return service.getLanguageConfig(context.getString(R.string.root_path), RequestParams.build(context))
                .map(response -> {
                    if (response.getCode() != 0) {
                        throw new ApiRuntimeException(response.getMsg());
                    }
                    return response.getData() != null ? response.getData() : new ArrayList<RegionInfo>();
                })
                .singleOrError();
    }
}
