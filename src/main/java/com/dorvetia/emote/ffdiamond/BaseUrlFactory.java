package com.dorvetia.emote.ffdiamond;

/** Gives the base address that the service's relative paths resolve against. */
public class BaseUrlFactory {
    public final HttpUrl baseUrl;

    public BaseUrlFactory(Retrofit.Builder builder, HttpUrl baseUrl) {
        this.baseUrl = baseUrl;
    }

    public HttpUrl get() {
        return baseUrl;
    }
}
