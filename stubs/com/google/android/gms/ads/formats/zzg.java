// Stand-in for the Google Mobile Ads SDK's formats.zzg: a container view type the app tests for
// with instanceof.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class zzg extends FrameLayout {

    public zzg(Context context) {
        super(context);
    }
}
