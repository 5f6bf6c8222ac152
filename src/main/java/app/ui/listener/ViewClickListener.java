/*
 * Callback that receives the item view that was clicked.
 */
package app.ui.listener;

import android.view.View;

public interface ViewClickListener {

    void onItemClick(View itemView);
}
