package zone.gardazo.gardazo.common.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.List;

import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemMediaFolderBinding;

/**
 * Folder list of the media picker's folder popup: each row shows the folder's first image, its
 * name and how many items it holds. The list is the caller's own and is refilled in place.
 */
public class MediaFolderAdapter extends BaseAdapter<LocalMediaFolder> {

    public MediaFolderAdapter(Context context, List<LocalMediaFolder> folders) {
        super(folders);
        this.context = context;
        addItemType(new FolderItem());
    }

    public class FolderItem extends BindingItem<ItemMediaFolderBinding> {

        @Override
        public void bindItem(BindingViewHolder<ItemMediaFolderBinding> holder, int position) {
            LocalMediaFolder folder = items.get(position);
            Glide.with(context).load(folder.getFirstImagePath()).into(holder.binding.img);
            holder.binding.nameText.setText(folder.getName() + " (" + folder.getImageNum() + ")");
        }
    }
}
