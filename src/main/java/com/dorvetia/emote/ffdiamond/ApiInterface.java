package com.dorvetia.emote.ffdiamond;

/** The ad-config service: getAdsKey POSTs the JSON body to "getAdsKey" under the server's base. */
public interface ApiInterface {
    Call getAdsKey(RequestBody body);

    interface Call {
        void enqueue(ResponseCallback callback);
    }
}
