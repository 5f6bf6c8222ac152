/*
 * Callback that receives the new Date when a watched date changes.
 */
package app.ui.listener;

import java.util.Date;

public interface DateChangeListener {
    void onDateChanged(Date date);
}
