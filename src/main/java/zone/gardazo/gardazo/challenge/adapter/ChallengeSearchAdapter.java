/*
 * Lists challenge search results, with each title's matches of the current query highlighted in
 * the theme color. It has an empty placeholder for searches with no matches and an error state
 * whose reload tap goes to SearchResultListener.onRetry. Callers should set the query before
 * refreshing the data, because both the empty check and the highlighting read the query field at
 * bind time.
 */
package zone.gardazo.gardazo.challenge.adapter;

import app.core.ResourceUtils;
import app.core.TextHighlighter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemChallengeSearchBinding;
import zone.gardazo.gardazo.entity.ChallengeListEntity.ChallengeCase;

public class ChallengeSearchAdapter extends BaseAdapter<ChallengeCase> {

    /**
     * Holds the current search text. Each bound title is highlighted against it, and a null or
     * empty value keeps the empty placeholder hidden.
     */
    public String query;
    public SearchResultListener listener;

    public void setListener(SearchResultListener l) {
        this.listener = l;
    }

    public void setQuery(String k) {
        this.query = k;
    }

    public ChallengeSearchAdapter(List<ChallengeCase> items) {
        super(items);
        // Registers an empty placeholder made of a small image and a no-results message. Whether
        // it shows is decided by the isEmptyShown override below.
        enableEmpty(true, new DefEmptyItem(ResourceUtils.getDrawable(R.drawable.bg_empty_image_small),"未找到符合的内容(>﹏<)"));
        enableError(true);
        // Retry taps are ignored until a listener is set, because of the null check.
        setReloadClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(listener != null){
                    listener.onRetry();
                }
            }
        });
        addItemType(new SearchItemDelegate());
    }

    @Override
    public boolean isEmptyShown() {
        // The no-results view appears only after an actual search. With query null or "" and no
        // items, this returns false, so a fresh screen stays blank. With query "run" and no items,
        // it returns true as long as empty display is enabled.
        return !TextUtils.isEmpty(query) && items.isEmpty() && emptyEnabled;
    }

    public interface SearchResultListener {
        void onRetry();

        void onItemClick(View v, int position);
    }

    public class SearchItemDelegate extends BindingItem<ItemChallengeSearchBinding> {

        @Override
        public void bindItem(BindingViewHolder<ItemChallengeSearchBinding> holder, int position) {
            ItemChallengeSearchBinding b = holder.binding;
            ChallengeCase item = items.get(position);

            // Every bind resets the receive button's level, label, color and alpha, so a recycled
            // row looks the same as a new one.
            b.getChallengeBtn.getBackground().mutate().setLevel(0);
            b.getChallengeBtn.setText("领取");
            b.getChallengeBtn.setTextColor(ResourceUtils.getColor(R.color.theme_color));
            b.getChallengeBtn.setAlpha(1f);

            String title = item.getTitle();

            // The title is wrapped in a SpannableStringBuilder so that TextHighlighter can add
            // color spans to the parts that match the query before the text is shown.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
            TextHighlighter.INSTANCE.highlight(spannableStringBuilder ,query, ResourceUtils.getColor(R.color.theme_color));
            holder.binding.titleText.setText(spannableStringBuilder);

            holder.binding.getChallengeBtn.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if(listener != null){
                        // The position is read at click time so that rows moved since binding
                        // report where they are now. Positions rejected by isValidPosition are
                        // dropped.
                        int adapterPosition = holder.getBindingAdapterPosition();
                        if (isValidPosition(adapterPosition)) {
                            listener.onItemClick(v, adapterPosition);
                        }

                    }
                }
            });
        }
    }
}
