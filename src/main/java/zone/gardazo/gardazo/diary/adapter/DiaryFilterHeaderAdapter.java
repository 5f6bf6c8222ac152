/*
 * Adapter with at most one row, which shows a count text. update stores the text and the
 * visibility flag and then refreshes everything; getItemCount turns the flag into one row or none.
 */
package zone.gardazo.gardazo.diary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zone.gardazo.gardazo.databinding.ItemDiaryFilterHeaderBinding;

public class DiaryFilterHeaderAdapter extends RecyclerView.Adapter<DiaryFilterHeaderAdapter.ViewHolder> {
    public String countText;
    public boolean visible;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDiaryFilterHeaderBinding binding = ItemDiaryFilterHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // When hidden there are no rows, so onBindViewHolder is never called and countText may be
        // null.
        return visible ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.countText.setText(countText);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemDiaryFilterHeaderBinding binding;

        public ViewHolder(@NonNull ItemDiaryFilterHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void update(String countText, boolean visible) {
        this.countText = countText;
        this.visible = visible;
        // A full refresh is needed because the item count can switch between 0 and 1 as well as
        // the text changing.
        notifyDataSetChanged();
    }
}
