/*
 * Callback that receives a selected year, month and day plus the view.
 */
package app.ui.listener;

import android.view.View;

public interface DateViewSelectListener {

    void onDateViewSelected(int year, int month, int day, View view);

}
