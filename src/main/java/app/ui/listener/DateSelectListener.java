/*
 * Callback that receives a selected date as year, month and day ints.
 */
package app.ui.listener;

public interface DateSelectListener {
    void onDateSelected(int year, int month, int day);
}
