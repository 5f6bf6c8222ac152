// Stand-in for Android-PickerView's CustomListener (not served here): the picker's own layout was inflated, to find its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
