/*
 * Shows a diary's photos and sizes each tile by how many photos there are. A single photo gets a
 * large landscape or portrait frame, and two or more photos get equal small tiles. Thumbnails load
 * through AuthRequest as bitmaps, with placeholder and error images. Tapping a photo passes its
 * current position to the OnItemClickListener. context, resourceList and listener are public
 * fields the caller must set, because there is no constructor that sets them.
 */
package zone.gardazo.gardazo.diary.adapter;

import app.core.AuthRequest;
import app.core.DensityUtils;
import app.core.ResourceUtils;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.OnItemClickListener;
import zone.gardazo.gardazo.entity.ResourcesBean;

public class PhotoDiaryTextAdapter extends RecyclerView.Adapter<PhotoDiaryTextAdapter.ViewHolder> {

    public Context context;
    public List<ResourcesBean> resourceList;
    public OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return resourceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResourcesBean resource = resourceList.get(position);
        // With exactly one photo, width > height gives a 691×392dp frame, and any other shape,
        // square included, gives 403×576dp. With two or more photos every tile is 230×193dp. Sizes
        // are set on every bind because holders are recycled.
        if (resourceList.size() == 1) {
            if (resource.getWidth() > resource.getHeight()) {
                ViewGroup.LayoutParams params = holder.photoView.getLayoutParams();
                params.width = DensityUtils.dpToPx(context, 691);
                params.height = DensityUtils.dpToPx(context, 392);
                holder.photoView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = holder.photoView.getLayoutParams();
                params.width = DensityUtils.dpToPx(context, 403);
                params.height = DensityUtils.dpToPx(context, 576);
                holder.photoView.setLayoutParams(params);
            }
        } else {
            ViewGroup.LayoutParams params = holder.photoView.getLayoutParams();
            params.width = DensityUtils.dpToPx(context, 230);
            params.height = DensityUtils.dpToPx(context, 193);
            holder.photoView.setLayoutParams(params);
        }
        // asBitmap decodes a single still image, so an animated source is shown as one frame.
        Glide.with(context)
             .asBitmap()
             .load(AuthRequest.fromUrl(resource.getThumb()))
             .placeholder(ResourceUtils.getDrawable(R.drawable.defalt_photo))
             .error(ResourceUtils.getDrawable(R.drawable.error_loading))
             .into(holder.photoView);
        holder.photoView.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time so it matches the current list. -1 means
                    // the holder is unbound, and the click is dropped.
                    int position = holder.getBindingAdapterPosition();
                    if (position == -1) return;
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_diary_text, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo);
        }
    }
}
