/*
 * Binds album entries to grid cells. When showCreateItem is set, adapter position 0 becomes a
 * fixed "新建相册" cell and every album shifts down by one, so each lookup into albums subtracts one
 * and each change notification adds one. The full bind draws cover, title, photo count, unread dot
 * and upload-state icon, while a bind carrying payload 1000 only re-checks the unread dot against
 * unreadIds. Clicks report the raw adapter position, create cell included, and the caller must
 * handle the offset. Callers that edit the list from getData() must notify the adapter themselves.
 */
package zone.gardazo.gardazo.photoAlbum.adapter;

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
import java.util.Objects;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.OnItemClickListener;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.PhotoUploadState;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.ViewHolder> {

    /**
     * Held by reference and returned as is by getData(); edits made through it show only after a
     * notify call.
     */
    public List<AlbumBean> albums;

    public OnItemClickListener itemClickListener;

    public Context context;

    /**
     * Album ids that get an unread dot; while null, no album shows a dot.
     */
    public List<Integer> unreadIds;
    /**
     * 是否在第一个位置显示“新建相册”项
     */
    public boolean showCreateItem = false;

    public PhotoAlbumAdapter(Context context, List<AlbumBean> albums) {
        this.context = context;
        this.albums = albums;
    }

    public List<AlbumBean> getData() {
        return albums;
    }

    @Override
    public int getItemCount() {
        // One extra row for the create cell, so 4 albums with showCreateItem set give 5 rows.
        if (showCreateItem) {
            return albums.size() + 1;
        } else {
            return albums.size();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.album_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        if (position == 0 && showCreateItem) {
            //第一个位置是“新建相册”项
            Glide.with(context).load(ResourceUtils.getDrawable(R.drawable.ic_btn_gallery_add)).into(holder.coverImage);
            holder.titleText.setText("新建相册");
            holder.unreadDot.setVisibility(View.GONE);
            holder.countText.setVisibility(View.GONE);
            holder.uploadStateIcon.setVisibility(View.INVISIBLE);
        } else {
            //相册项
            holder.countText.setVisibility(View.VISIBLE);
            // Maps the adapter position back to a list index: with the create cell shown, position
            // 3 reads albums.get(2).
            AlbumBean AlbumBean = albums.get(showCreateItem ? position - 1 : position);
            if (AlbumBean.getCover_pic() != null) {
                Glide.with(context).load(AuthRequest.fromUrl(AlbumBean.getCover_pic().getThumb()))
                        .error(R.drawable.ic_default_avatar).into(holder.coverImage);
            } else {
                Glide.with(context).load(R.drawable.ic_default_avatar).into(holder.coverImage);
            }
            holder.countText.setText(AlbumBean.getCount() + "张照片");
            holder.titleText.setText(AlbumBean.getTitle());
            if (unreadIds != null && unreadIds.contains(AlbumBean.getId())) {
                holder.unreadDot.setVisibility(View.VISIBLE);
            } else {
                holder.unreadDot.setVisibility(View.GONE);
            }
            // IDLE hides the icon with INVISIBLE rather than GONE, so the cell keeps its layout
            // space.
            if (AlbumBean.getUploadState() == PhotoUploadState.IDLE) {
                holder.uploadStateIcon.setVisibility(View.INVISIBLE);
            } else if (AlbumBean.getUploadState() == PhotoUploadState.UPLOADING) {
                holder.uploadStateIcon.setImageResource(R.drawable.ic_progress);
                holder.uploadStateIcon.setVisibility(View.VISIBLE);
            } else if (AlbumBean.getUploadState() == PhotoUploadState.UPLOAD_FAIL) {
                holder.uploadStateIcon.setImageResource(R.drawable.ic_wrong);
                holder.uploadStateIcon.setVisibility(View.VISIBLE);
            }
        }


        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the click happens, not captured at bind time,
                    // because a bound holder keeps this listener while items move. NO_POSITION
                    // means the holder is no longer bound to an item, and the click is dropped.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    itemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list, or any first payload other than 1000, falls back to the full bind
        // through the superclass.
        if (payloads.isEmpty() || !Objects.equals(payloads.get(0), 1000)) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // 第一个位置是“新建相册”项
        if (position == 0 && showCreateItem) {
            return;
        }

        // Uses the same create-cell offset as the full bind; only the unread dot is touched, so
        // covers are not reloaded on unread updates.
        AlbumBean AlbumBean = albums.get(showCreateItem ? position - 1 : position);
        if (unreadIds != null && unreadIds.contains(AlbumBean.getId())) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView titleText;
        public TextView countText;
        public View unreadDot;
        public ImageView uploadStateIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_image);
            titleText = itemView.findViewById(R.id.title_text);
            countText = itemView.findViewById(R.id.count_text);
            unreadDot = itemView.findViewById(R.id.unread_dot);
            uploadStateIcon = itemView.findViewById(R.id.upload_state_icon);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setUnreadIds(List<Integer> unreadIds) {
        this.unreadIds = unreadIds;
    }

    /**
     * 更新指定相册的上传状态（相册在列表中且状态有变化时才会更新）
     */
    public void updateUploadState(int albumId, PhotoUploadState uploadState) {
        // Stops at the first album with this id. Absent ids and unchanged states cause no redraw,
        // and the notified position adds one when the create cell is shown, so list index 0
        // becomes position 1.
        for (int i = 0; i < albums.size(); i++) {
            if (albums.get(i).getId() == albumId) {
                if (albums.get(i).getUploadState() != uploadState) {
                    albums.get(i).setUploadState(uploadState);
                    notifyItemChanged(showCreateItem ? i + 1 : i);
                }
                break;
            }
        }
    }
}
