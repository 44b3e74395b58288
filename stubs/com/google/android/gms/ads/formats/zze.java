// Stand-in for the Google Mobile Ads SDK's formats.zze: only the members this app calls. A native
// ad view; each one registers itself in zza under the container it was made for.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

public class zze extends FrameLayout {
    public static final Map<View, View> zza = new WeakHashMap<>();

    public zze(Context context, View container) {
        super(context);
        zza.put(container, this);
    }
}
