/*
 * A shared stateless Transformer that turns an EventMessage into whatever zze.zzc returns.
 */
package com.dorvetia.emote.ffdiamond;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.firebase_messaging.zze;

import java.util.Objects;

public final class PayloadTransformer implements Transformer {

    public static final PayloadTransformer INSTANCE = new PayloadTransformer();

    @Override
    public final Object apply(Object o) {
        EventMessage message = (EventMessage) o;
        // A null input would pass the cast, so it is rejected here with NullPointerException.
        // Non-EventMessage inputs fail at the cast.
        Objects.requireNonNull(message);
        return zze.zzc(message);
    }
}
