// Stand-in for the Google Mobile Ads SDK's LoadAdError: only the members this app calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    private final int code;

    public LoadAdError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
