/*
 * A RecyclerView adapter that shows media beans as full-screen pages. A video bean gets an
 * EmptyControlVideo page, and any other bean gets an ImageView filled by Glide. A full bind sets
 * the page's source from sourceOf and then calls bindPlaying. A payload bind runs bindPlaying
 * alone, so the caller can set playingPosition and notify with a payload to switch the playing
 * page without reloading sources. Clicks and long clicks go to the optional listeners with the
 * holder's current position.
 */
package zone.gardazo.gardazo.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import player.MediaPlaybackHelper;
import zone.gardazo.gardazo.chat.model.BaseData;
import zone.gardazo.gardazo.chat.model.EmojiData;
import zone.gardazo.gardazo.chat.model.ImageData;
import zone.gardazo.gardazo.chat.model.VideoData;
import zone.gardazo.gardazo.entity.MediaBrowserBean;
import zone.gardazo.gardazo.widget.EmptyControlVideo;

/**
 * Full-screen pages of a media browser: an image page or a video page per item. Only the page at
 * the playing position plays, through the shared MediaPlaybackHelper under this adapter's playTag.
 */
public class MediaBrowserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MediaBrowserBean> items;
    /**
     * Built from this instance's identity hash, so each adapter normally plays under its own tag
     * in the shared MediaPlaybackHelper.
     */
    public String playTag = "MediaBrowserAdapter@" + System.identityHashCode(this);
    /**
     * -1 means no page plays. A change takes effect only when a later bind runs bindPlaying.
     */
    public int playingPosition = -1;
    public ItemClickListener clickListener;
    public ItemLongClickListener longClickListener;

    public MediaBrowserAdapter(Context context, List<MediaBrowserBean> items) {
        this.context = context;
        this.items = items;
    }

    public List<MediaBrowserBean> getItems() {
        return items;
    }

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for a video bean and 0 otherwise; onCreateViewHolder picks the page view from
        // this value.
        return items.get(position).isVideo() ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The page view is the whole item view, sized to fill the list, so no layout file is
        // inflated.
        View view = viewType == 1 ? new EmptyControlVideo(parent.getContext()) : new ImageView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        view.setOnClickListener(v -> {
            // Read at click time because holders are reused. A holder that is no longer bound
            // reports -1 (NO_POSITION), and the click is dropped.
            int position = holder.getBindingAdapterPosition();
            if (position != -1 && clickListener != null) clickListener.onItemClick(v, position);
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // Returning false leaves the long press unconsumed when nothing handles it.
            if (position == -1 || longClickListener == null) return false;
            longClickListener.onItemLongClick(v, position);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String source = sourceOf(items.get(position));
        // The view class was chosen by view type, so a video page is set up with the source and an
        // image page is loaded by Glide.
        if (holder.itemView instanceof EmptyControlVideo) {
            ((EmptyControlVideo) holder.itemView).setUp(source, true, "");
        } else {
            Glide.with(context).load(source).into((ImageView) holder.itemView);
        }
        bindPlaying(holder, position);
    }

    /** A payload (1000) only starts the page at the playing position, or pauses another page. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Any payload, whatever its value, only reruns
        // bindPlaying.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else bindPlaying(holder, position);
    }

    public void bindPlaying(RecyclerView.ViewHolder holder, int position) {
        // Image pages have nothing to play or pause.
        if (!(holder.itemView instanceof EmptyControlVideo)) return;
        EmptyControlVideo player = (EmptyControlVideo) holder.itemView;
        // With playingPosition 2, binding page 2 starts it, while pages 1 and 3, if bound, are
        // paused.
        if (position == playingPosition) {
            MediaPlaybackHelper.getInstance().play(playTag, player);
        } else {
            player.onVideoPause();
        }
    }

    /** The local path first, then the network URL, then the chat message's path or URL. */
    public static String sourceOf(MediaBrowserBean bean) {
        // A local bean returns localPath even when resourcesBean is set. A message whose data is
        // not image, video or emoji yields null.
        if (bean.isLocalMedia()) return bean.localPath;
        if (bean.resourcesBean != null) return bean.resourcesBean.getUrl();
        if (bean.message == null) return null;
        BaseData data = bean.message.getData();
        if (data instanceof ImageData) {
            ImageData image = (ImageData) data;
            // Uses the message's local path, or its URL when the path is null.
            return image.getPath() != null ? image.getPath() : image.getUrl();
        }
        if (data instanceof VideoData) {
            VideoData video = (VideoData) data;
            return video.getPath() != null ? video.getPath() : video.getUrl();
        }
        if (data instanceof EmojiData) return ((EmojiData) data).getUrl();
        return null;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
