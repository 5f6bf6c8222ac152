/*
 * Shows a grid of local media thumbnails, marking videos with their duration and GIFs with a tag,
 * and lets the user pick items in either single or numbered multi-selection mode, chosen by the
 * config's isSingleSelection flag. The caller supplies both the media list and the selection list.
 * The adapter changes the selection list in place and reports each change through
 * MediaSelectionListener. In multi mode a tap updates the selection and then rebinds every item
 * with the "refreshStatus" payload. The payload path redraws only the selection number and the
 * mask, without reloading the thumbnail. setConfig has to be called before the first bind, because
 * binding reads config without a null check.
 */
package zone.gardazo.gardazo.common.adapter;

import app.core.DateUtil;
import app.core.ResourceUtils;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.entity.MediaSelectorConfig;

public class MediaSelectorAdapter extends RecyclerView.Adapter<MediaSelectorAdapter.ViewHolder> {
    /**
     * Items shown in the grid, read by adapter position; positions from the holder are used
     * directly as indexes into this list.
     */
    private List<LocalMedia> mediaList;
    /**
     * The caller's list, changed in place; its order is the order of selection, which gives the
     * number shown on each item (the first item picked shows "1").
     */
    private List<LocalMedia> selectedList;

    private Context context;
    private MediaSelectorConfig config;
    /**
     * Optional; while it is null, taps on the check area do nothing.
     */
    private MediaSelectionListener selectionListener;

    public MediaSelectorAdapter(Context mContext, List<LocalMedia> mediaList, List<LocalMedia> selectedList) {
        this.context = mContext;
        this.mediaList = mediaList;
        this.selectedList = selectedList;
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        LocalMedia media = mediaList.get(position);
        // Only media whose MIME type maps to video show a duration label.
        if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo()) {
            holder.durationText.setText(DateUtil.format2("mm:ss", media.getDuration()));
            holder.durationText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the item layout does not
            // shift between media types.
            holder.durationText.setVisibility(View.INVISIBLE);
        }
        if (PictureMimeType.isGif(media.getMimeType())) {
            holder.gifTag.setVisibility(View.VISIBLE);
        } else {
            holder.gifTag.setVisibility(View.INVISIBLE);
        }
        // asBitmap decodes a still image, so a GIF shows a single frame and the tag marks it as
        // animated.
        Glide.with(context).asBitmap().load(media.getRealPath()).into(holder.thumbnailView);

        if (config.isSingleSelection) {
            // In single mode no selection number is shown, and a tap replaces the whole selection.
            holder.indexText.setVisibility(View.INVISIBLE);
            holder.checkLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The position is read at tap time because the item may have moved since
                    // binding; -1 means the holder has no current adapter position.
                    int position = holder.getBindingAdapterPosition();
                    if (position == -1) return;
                    if (selectionListener == null) return;
                    LocalMedia localMedia = mediaList.get(position);
                    // The listener can veto the item; on a veto the old selection stays unchanged
                    // and no callback fires.
                    if (selectionListener.canSelect(localMedia)) {
                        selectedList.clear();
                        selectedList.add(localMedia);
                        // This path makes no notify call, so views bound earlier are not redrawn.
                        selectionListener.onSingleSelected(localMedia);
                    }
                }
            });
        } else {
            // -1 means not selected; otherwise the label is the 1-based place in the selection.
            int index = indexOfSelected(media);

            if (index != -1) {
                holder.indexText.setText("" + (index + 1));
                holder.indexText.setBackground(ResourceUtils.getDrawable(R.drawable.picture_num_oval));
            } else {
                holder.indexText.setText("");
                holder.indexText.setBackground(ResourceUtils.getDrawable(R.drawable.picture_num_oval_default));
            }

            // When the selection is full, every unselected item is masked. For example, with
            // maxSelect 9 and 9 picked, only the 9 picked items stay unmasked.
            if (selectedList.size() == config.maxSelect && index == -1) {
                holder.maskView.setVisibility(View.VISIBLE);
            } else {
                holder.maskView.setVisibility(View.INVISIBLE);
            }

            holder.checkLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    int position = holder.getBindingAdapterPosition();
                    if (position == -1) return;

                    if (selectionListener == null) return;

                    LocalMedia localMedia = mediaList.get(position);

                    // The tap toggles the item: a selected item is removed, and an unselected one
                    // is added if there is room.
                    boolean contain = indexOfSelected(localMedia) != -1;

                    // Adding to a full selection is ignored, with no callback and no refresh;
                    // removing still works.
                    if (!contain && selectedList.size() >= config.maxSelect) {
                        return;
                    }
                    if (contain) {
                        removeFromSelected(localMedia);
                    } else {
                        // canSelect is checked only when adding, so a selected item can always be
                        // removed.
                        if (selectionListener.canSelect(localMedia)) {
                            selectedList.add(localMedia);
                        }
                    }

                    // Fires after every handled tap, even when canSelect refused the add; it
                    // receives the live selection list, not a copy.
                    selectionListener.onSelectionChanged(selectedList);

                    // Every item is refreshed because removing one selection renumbers the rest,
                    // and reaching or leaving the limit changes every mask. For example, removing
                    // "1" of three turns "2" and "3" into "1" and "2".
                    notifyItemRangeChanged(0, getItemCount(), "refreshStatus");
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Any other payload, or none, goes through the default path, which calls the full bind.
        if (payloads == null || payloads.isEmpty() || !payloads.get(0).equals("refreshStatus")) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        // Repeats the full bind's number and mask logic but skips the thumbnail, labels and
        // listeners.
        int index = indexOfSelected(mediaList.get(position));

        if (index != -1) {
            holder.indexText.setText("" + (index + 1));
            holder.indexText.setBackground(ResourceUtils.getDrawable(R.drawable.picture_num_oval));
        } else {
            holder.indexText.setText("");
            holder.indexText.setBackground(ResourceUtils.getDrawable(R.drawable.picture_num_oval_default));
        }

        if (selectedList.size() == config.maxSelect && index == -1) {
            holder.maskView.setVisibility(View.VISIBLE);
        } else {
            holder.maskView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @NonNull
    public MediaSelectorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_media_selector, parent, false);
        return new MediaSelectorAdapter.ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public ImageView thumbnailView;
        public FrameLayout checkLayout;
        public View maskView;
        public TextView durationText;
        public ImageView gifTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_check);
            thumbnailView = itemView.findViewById(R.id.img);
            checkLayout = itemView.findViewById(R.id.title_view);
            maskView = itemView.findViewById(R.id.view_mask);
            durationText = itemView.findViewById(R.id.tv_duration);
            gifTag = itemView.findViewById(R.id.tv_gif_tag);
        }
    }

    /**
     * Precondition: the media is in the selection; it is only called after indexOfSelected found
     * it.
     */
    private void removeFromSelected(LocalMedia media) {
        int index = indexOfSelected(media);
        selectedList.remove(index);
    }

    /**
     * Linear scan that matches by id with == and returns the first match, or -1 when the id is
     * absent or the selection is empty.
     */
    private int indexOfSelected(LocalMedia media) {
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).getId() == media.getId()) {
                return i;
            }
        }
        return -1;
    }

    public void setSelectionListener(MediaSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setConfig(MediaSelectorConfig config) {
        this.config = config;
    }

    /**
     * canSelect lets the host reject an item before it is added. onSelectionChanged reports each
     * multi-mode tap, and onSingleSelected reports the chosen item in single mode.
     */
    public interface MediaSelectionListener {
        boolean canSelect(LocalMedia media);

        void onSelectionChanged(List<LocalMedia> selectedMedia);

        void onSingleSelected(LocalMedia selectedMedia);
    }
}
