/*
 * Shows picked media in a grid of up to nine items. While fewer than nine are picked, an extra
 * "add" cell follows them. ItemTouchHelperCallback lets the media cells be dragged into any order
 * and keeps the add cell fixed in place. moveItem updates mediaList and notifies the move. context
 * and mediaList are public fields the caller must set before the adapter is used, because the
 * constructor sets neither. The click handlers bound here do nothing.
 */
package zone.gardazo.gardazo.diary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.entity.MediaInfoBean;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    public Context context;
    public ArrayList<MediaInfoBean> mediaList;
    public interface PhotoActionListener{}

    public PhotoAdapter() {
    }

    @Override
    public int getItemCount() {
        // The add cell appears only below nine items: 4 items give 5 cells, and 9 items give 9
        // cells.
        if (mediaList.size() < 9) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position just past the last item is the add cell. Both branches set visibility
        // because holders are reused between the two kinds of cell.
        if (mediaList.size() == position) {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.contentContainer.setVisibility(View.GONE);
            holder.addButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View v) {
                    // no action listener is attached
                }
            });
        } else {
            holder.addButton.setVisibility(View.GONE);
            holder.contentContainer.setVisibility(View.VISIBLE);
            // Loads the item's path with Glide. Each rebind replaces the previous request on this
            // ImageView.
            Glide.with(context).load(mediaList.get(position).getPath()).into(holder.photoView);
            holder.deleteButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View v) {
                    // no action listener is attached
                }
            });
            holder.photoView.setOnClickListener(new ClickListener() {
                @Override
                public void onClick(View v) {
                    // no action listener is attached
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout contentContainer;
        public FrameLayout addButton;
        public ImageView deleteButton;
        public ImageView photoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentContainer = itemView.findViewById(R.id.photo_container);
            addButton = itemView.findViewById(R.id.add);
            deleteButton = itemView.findViewById(R.id.delete);
            photoView = itemView.findViewById(R.id.photo);
        }
    }

    public static class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            PhotoAdapter adapter = (PhotoAdapter) recyclerView.getAdapter();
            // The add cell gets only an idle-state flag with no drag directions, so it cannot be
            // picked up.
            if (viewHolder.getAbsoluteAdapterPosition() >= adapter.mediaList.size()) {
                return makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.END);
            }
            //允许上下左右的拖动
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, dragFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder,
                              @NonNull RecyclerView.ViewHolder target) {
            PhotoAdapter adapter = (PhotoAdapter) recyclerView.getAdapter();
            int fromPos = viewHolder.getAbsoluteAdapterPosition();
            int toPos = target.getAbsoluteAdapterPosition();
            // A move is accepted only when both positions are media items, so nothing can be
            // dropped onto or past the add cell.
            if (fromPos < adapter.mediaList.size()
                    && toPos < adapter.mediaList.size()) {
                adapter.moveItem(fromPos, toPos);
                return true;
            }
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }

    /**
     * The item is removed first, which shortens the list by one. For a forward move whose target
     * is now at or past the end, the item is appended. For example, with 5 items, moving 1 to 4
     * leaves 4 items after removal, and since 4 ≤ 4 the item is appended at index 4. Otherwise it
     * is inserted at toPos.
     */
    public void moveItem(int fromPos, int toPos) {
        MediaInfoBean mediaInfo = mediaList.remove(fromPos);
        if (toPos > fromPos && mediaList.size() <= toPos) {
            mediaList.add(mediaInfo);
        } else {
            mediaList.add(toPos, mediaInfo);
        }
        // A single move notification lets the RecyclerView animate the change while keeping the
        // dragged holder.
        notifyItemMoved(fromPos, toPos);
    }
}
