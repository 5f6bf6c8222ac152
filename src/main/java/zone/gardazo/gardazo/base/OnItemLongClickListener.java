/*
 * Long-press callback for a list item, given its view and position.
 */
package zone.gardazo.gardazo.base;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
