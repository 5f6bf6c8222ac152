/*
 * Shows diary photo thumbnails in a RecyclerView grid, loading each one with Glide and using the
 * same drawable for both placeholder and error. When the adapter is not expanded, setResources
 * trims the list to nine items and stores how many were cut. The ninth cell then overlays that
 * count as "+N". Taps on the photo or on the overlay go to itemClickListener with the position
 * read at tap time. expanded must be set before setResources for the trimming to be skipped, and
 * neither method notifies the adapter.
 */
package zone.gardazo.gardazo.diary.adapter;

import app.core.AuthRequest;
import app.core.ResourceUtils;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.OnItemClickListener;
import zone.gardazo.gardazo.entity.ResourcesBean;

public class AlbumDiaryPhotoAdapter extends RecyclerView.Adapter<AlbumDiaryPhotoAdapter.ViewHolder> {
    public List<ResourcesBean> resources;
    public Context context;
    /**
     * Number of items removed by the last non-expanded setResources; 0 when the list had nine or
     * fewer items.
     */
    public int hiddenCount;
    public OnItemClickListener itemClickListener;
    /**
     * Read by both setResources, to decide whether to trim, and onBindViewHolder, to decide
     * whether to show the overlay.
     */
    public boolean expanded = false;

    /**
     * The list is stored untrimmed and hiddenCount stays 0, so no overlay appears until
     * setResources is called.
     */
    public AlbumDiaryPhotoAdapter(Context context, List<ResourcesBean> resources) {
        this.context = context;
        this.resources = resources;
    }

    public List<ResourcesBean> getData() {
        return resources;
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ResourcesBean resourcesBean = resources.get(position);

        Glide.with(context)
                .load(AuthRequest.fromUrl(resourcesBean.getThumb()))
                .placeholder(ResourceUtils.getDrawable(2131232231))
                .error(ResourceUtils.getDrawable(2131232231))
                .into(holder.image);

        // The ninth cell shows how many photos were cut off
        if (!expanded && position == 8 && hiddenCount != 0) {
            // For example, 12 photos leave hiddenCount at 3, so the cell at index 8 shows "+3".
            holder.moreText.setVisibility(View.VISIBLE);
            holder.moreText.setText("+" + hiddenCount);
        } else {
            holder.moreText.setVisibility(View.GONE);
        }

        // The position is read when the tap happens, not when the row is bound, so the callback
        // gets the current index. Taps are dropped while the holder has no adapter position.
        ClickListener clickListener = new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (itemClickListener != null) {
                    int compat = holder.getBindingAdapterPosition();
                    if (compat == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemClick(v, compat);
                }
            }
        };
        holder.moreText.setOnClickListener(clickListener);
        holder.image.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(2131558643, parent, false);
        return new ViewHolder(view);
    }

    // Unless expanded, the list is trimmed in place to nine items and the rest are counted
    public void setResources(List<ResourcesBean> resources) {
        // This mutates the caller's list: with 12 items, hiddenCount becomes 3 and the last three
        // are removed, leaving the first nine.
        if (!expanded) {
            if (resources.size() > 9) {
                hiddenCount = resources.size() - 9;
            } else {
                hiddenCount = 0;
            }
            while (resources.size() > 9) {
                resources.remove(resources.size() - 1);
            }
        }
        // No notify call here, so the caller has to refresh the adapter after replacing the data.
        this.resources = resources;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView moreText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            moreText = itemView.findViewById(R.id.moreText);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
