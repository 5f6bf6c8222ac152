/*
 * Shows challenge cases as rows with a title and three buttons (receive, edit and delete), built
 * through the single binding delegate registered in the constructor. Each button reads the row's
 * position at click time and passes it to the ChallengeActionListener. The listener is called
 * without a null check, so setListener must be called before any button can be tapped.
 */
package zone.gardazo.gardazo.challenge.adapter;

import app.core.ResourceUtils;

import android.view.View;

import java.util.List;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemChallengeBinding;
import zone.gardazo.gardazo.entity.ChallengeListEntity.ChallengeCase;

public class ChallengeAdapter extends BaseAdapter<ChallengeCase> {

    /**
     * Receives the position of the row whose receive, edit or delete button was tapped.
     */
    public ChallengeActionListener listener;

    public void setListener(ChallengeActionListener listener) {
        this.listener = listener;
    }

    public ChallengeAdapter(List<ChallengeCase> items) {
        super(items);
        addItemType(new ChallengeItemDelegate());
    }

    public class ChallengeItemDelegate extends BindingItem<ItemChallengeBinding> {

        @Override
        public void bindItem(BindingViewHolder<ItemChallengeBinding> holder, int position) {
            ItemChallengeBinding b = holder.binding;
            ChallengeCase item = items.get(position);
            b.titleText.setText(item.getTitle());
            // mutate() gives this button its own drawable state, so setting level 0 changes only
            // this row's background. The level, label, color and alpha are set on every bind, so a
            // recycled row always starts with the same receive look.
            b.getChallengeBtn.getBackground().mutate().setLevel(0);
            b.getChallengeBtn.setText("领取");
            b.getChallengeBtn.setTextColor(ResourceUtils.getColor(R.color.theme_color));
            b.getChallengeBtn.setAlpha(1f);

            b.getChallengeBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The position is read when the click happens rather than taken from the bind
                    // argument, because rows may have moved since binding. The callback fires only
                    // for positions that isValidPosition accepts.
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (isValidPosition(adapterPosition)) {
                        listener.onReceive(adapterPosition);
                    }
                }
            });

            b.editChallengeBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (isValidPosition(adapterPosition)) {
                        listener.onEdit(adapterPosition);
                    }
                }
            });

            b.deleteChallengeBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    int adapterPosition = holder.getBindingAdapterPosition();
                    if (isValidPosition(adapterPosition)) {
                        listener.onDelete(adapterPosition);
                    }
                }
            });
        }
    }


    /**
     * Each callback gets the adapter position of the tapped row, not the item itself, so the
     * receiver looks the item up in its own list.
     */
    public interface ChallengeActionListener {

        void onEdit(int position);

        void onReceive(int position);

        void onDelete(int position);
    }
}
