/*
 * Binds each thumbnail with Glide from the bean's path. The current-selection view shows only at
 * selectedPosition, and the mask only for positions in deselectedPositions. The set is stored by
 * reference, so the caller's later changes appear at the next bind. Likewise, setSelectedPosition
 * shows only after a rebind.
 */
package zone.gardazo.gardazo.common.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Set;

import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemMeidaPreviewBinding;
import zone.gardazo.gardazo.entity.MediaInfoBean;

/**
 * Thumbnail strip of the media preview: the page on screen is marked, and a thumbnail whose
 * position is in the caller's deselected set is masked.
 */
public class MediaPreviewAdapter extends BaseAdapter<MediaInfoBean> {
    public Set<Integer> deselectedPositions;
    /**
     * Starts at 0, so the first thumbnail is marked until setSelectedPosition is called.
     */
    public int selectedPosition;

    public MediaPreviewAdapter(Context context, List<MediaInfoBean> mediaList, Set<Integer> deselectedPositions) {
        super(mediaList);
        this.context = context;
        this.deselectedPositions = deselectedPositions;
        addItemType(new PreviewItem());
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public class PreviewItem extends BindingItem<ItemMeidaPreviewBinding> {

        @Override
        public void bindItem(BindingViewHolder<ItemMeidaPreviewBinding> holder, int position) {
            Glide.with(context).load(items.get(position).getPath()).into(holder.binding.imageView);
            // INVISIBLE keeps the marker's room in the layout, while the mask below uses GONE.
            holder.binding.currentSelectView.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
            holder.binding.maskView.setVisibility(deselectedPositions.contains(position) ? View.VISIBLE : View.GONE);
        }
    }
}
