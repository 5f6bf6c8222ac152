/*
 * An item decoration that gives only the last row of a RecyclerView a bottom gap. For a
 * GridLayoutManager, a row is counted as spanCount items. A list with a single item gets no gap.
 */
package zone.gardazo.gardazo.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LastItemDecoration extends RecyclerView.ItemDecoration {

    public int bottomSpacing;

    public LastItemDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without an adapter there is no item count, so the offsets are left unchanged.
        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, are skipped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            if (itemCount == 1) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // items of the last (possibly incomplete) row
            int leftover = itemCount % spanCount;
            // With 3 spans, 7 items leave 1, so only position 6 gets the spacing. 6 items leave 0,
            // which counts as a full row of 3, so positions 3 to 5 get it.
            if (leftover == 0) {
                leftover = spanCount;
            }
            if (position >= itemCount - leftover) {
                outRect.bottom = bottomSpacing;
            } else {
                outRect.set(0, 0, 0, 0);
            }
        } else {
            if (itemCount == 1) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // Any other layout manager treats the last position as the last row.
            if (itemCount - 1 == position) {
                outRect.bottom = bottomSpacing;
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }
    }
}
