// Stand-in for Android-PickerView's PickerViewAnimateUtil: the enter/exit animation of a popup at a gravity.
package com.bigkoo.pickerview.utils;

import android.view.Gravity;

import zone.gardazo.gardazo.R;

public class PickerViewAnimateUtil {

    /** Slides from and to the bottom for a bottom popup, fades otherwise. */
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        if (gravity == Gravity.BOTTOM) {
            return isInAnimation ? R.anim.translate_from_bottom : R.anim.slide_out_bottom;
        }
        return isInAnimation ? R.anim.alpha_in : R.anim.alpha_out;
    }
}
