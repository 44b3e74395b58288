package com.dorvetia.emote.ffdiamond;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/** Turns the methods of a service interface into POST calls under the base address. */
public class Retrofit {
    public final OkHttpClient callFactory;
    public final BaseUrlFactory baseUrl;
    public final List converterFactories;
    public final List callAdapterFactories;
    public final Executor callbackExecutor;
    public final boolean validateEagerly;
    public final Map<Method, HttpUrl> serviceMethods = new ConcurrentHashMap<>();

    public Retrofit(OkHttpClient callFactory, BaseUrlFactory baseUrl, List converterFactories, List callAdapterFactories,
                    Executor callbackExecutor, boolean validateEagerly) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        this.validateEagerly = validateEagerly;
    }

    /** The address a service method posts to: its name under the base address. */
    public HttpUrl loadServiceMethod(Method method) {
        HttpUrl url = serviceMethods.get(method);
        if (url == null) {
            url = baseUrl.get().resolve(method.getName());
            serviceMethods.put(method, url);
        }
        return url;
    }

    /** The last converter factory added reads the bodies. */
    public Converter responseBodyConverter() {
        return ((GsonConverterFactory) converterFactories.get(converterFactories.size() - 1)).responseBodyConverter();
    }

    /** The last call adapter added delivers the results. */
    public Executor callbackExecutor() {
        return (Executor) callAdapterFactories.get(callAdapterFactories.size() - 1);
    }

    public static class Builder {
        public BaseUrlFactory baseUrl;
        public OkHttpClient callFactory;
        public final List converterFactories = new ArrayList<>();
        public final List callAdapterFactories = new ArrayList<>();
    }
}
