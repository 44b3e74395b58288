package com.dorvetia.emote.ffdiamond;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class ButtonAnimator {
    /** Plays one pulse on the tile or button so it draws the eye when its screen opens. */
    public static void animate(View view) {
        YoYo.with(Techniques.Pulse).duration(800).repeat(0).playOn(view);
    }
}
