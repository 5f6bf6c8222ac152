/*
 * Sets grid item spacing by column and row: the first column gets a wide left margin, the last
 * column a wide right margin and the others 20dp on each side. The first row gets a smaller top
 * margin, and every item in the last row gets a bottom margin.
 */
package zone.gardazo.gardazo.common.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils

/**
 * 地区选择网格中各条目的间距
 */

class RegionPickerItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Must be set to the grid's positive column count before layout, because the offsets divide
     * and take remainders by it.
     */
    var spanCount = 0
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        parent.adapter ?: return
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        // With spanCount 3, position 5 has remainder 2, so it is in the last column and gets 20dp
        // left and 55dp right.
        if (pos % spanCount == 0) {
            outRect.left = DensityUtils.dp(52f)
            outRect.right = DensityUtils.dp(20f)
        } else if (pos % spanCount == spanCount - 1) {
            outRect.left = DensityUtils.dp(20f)
            outRect.right = DensityUtils.dp(55f)
        } else {
            outRect.left = DensityUtils.dp(20f)
            outRect.right = DensityUtils.dp(20f)
        }
        if ((pos / spanCount == 0)) {
            outRect.top = DensityUtils.dp(35f)
        } else {
            outRect.top = DensityUtils.dp(52f)
        }
        // With 7 items and spanCount 3, the last row index is (7-1)/3 = 2, so only position 6 gets
        // the 58dp bottom.
        if (pos / spanCount == (parent.adapter!!.itemCount - 1) / spanCount) {
            outRect.bottom = DensityUtils.dp(58f)
        }

    }

}
