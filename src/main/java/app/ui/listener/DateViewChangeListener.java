/*
 * Callback that receives a changed Date together with the item view involved.
 */
package app.ui.listener;

import android.view.View;

import java.util.Date;

public interface DateViewChangeListener {

    void onDateViewChanged(Date date, View itemView);
}
