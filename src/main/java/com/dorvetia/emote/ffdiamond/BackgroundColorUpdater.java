/*
 * Keeps a view's background colour in step with a running animator by setting the current animated
 * value as the background colour on every animation frame.
 */
package com.dorvetia.emote.ffdiamond;

import android.animation.ValueAnimator;
import android.view.View;

public class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public BackgroundColorUpdater(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes the animator yields Integer colour values; any other value type throws
        // ClassCastException here.
        view.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
