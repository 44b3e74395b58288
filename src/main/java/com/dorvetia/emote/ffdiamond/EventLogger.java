/*
 * Contract for logging named events with a Bundle of parameters and for setting user properties,
 * each tagged with an origin string.
 */
package com.dorvetia.emote.ffdiamond;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

public interface EventLogger {
    @KeepForSdk
    void logEvent(String origin, String name, Bundle params);

    @KeepForSdk
    void setUserProperty(String origin, String name, Object value);
}
