/*
 * Callback for a click on a list item, with its view and position.
 */
package zone.gardazo.gardazo.base;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
