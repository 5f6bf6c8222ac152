/*
 * Lists diary entries found by a search and highlights the current keyword in each entry's text.
 * It builds on BaseAdapter, with an empty-state item, an error item and a single row binder.
 * Reload taps from the empty or error state go to listener.onEmptyClick, and row taps go to
 * listener.onItemClick. setKeyword only stores the keyword, so it affects rows bound after it is
 * changed.
 */
package zone.gardazo.gardazo.diary.adapter;

import app.core.DateUtil;
import app.core.DensityUtils;
import app.core.ResourceUtils;
import app.core.TextHighlighter;
import app.core.UserSession;
import app.core.AvatarLoader;

import app.ui.listener.ClickListener;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemDiaryFilterBinding;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;

public class DiaryFilterAdapter extends BaseAdapter<LoveDiaryEntity> {
    public ItemListener listener;
    /**
     * Starts empty rather than null, because it is passed straight to the highlighter on every
     * bind.
     */
    public String keyword = "";

    public DiaryFilterAdapter(List<LoveDiaryEntity> entities) {
        super(entities);
        // The empty state tells the user that no matching posts were found; the error state reuses
        // the same colour resource.
        enableEmpty(true, new DefEmptyItem(ResourceUtils.getDrawable(2131232002), "未找到匹配的动态", ResourceUtils.getDrawable(2131099769)));
        enableError(true, new DefErrorItem(ResourceUtils.getDrawable(2131099769)));
        setReloadClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                if (listener != null) {
                    listener.onEmptyClick();
                }
            }
        });
        // Each list entry is rendered by this one binder.
        addItemType(new DiaryItemBinder());
    }

    public String getKeyword() {
        return keyword;
    }

    public class DiaryItemBinder extends BindingItem<ItemDiaryFilterBinding> {
        @Override
        public void bindItem(BindingViewHolder<ItemDiaryFilterBinding> holder, final int position) {
            // items is the data list held by BaseAdapter, indexed by the bound position.
            LoveDiaryEntity loveDiaryEntity = items.get(position);
            AvatarLoader.load(holder.binding.avatarImg, loveDiaryEntity.getUser_info(), new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(35.0F)));
            holder.binding.nicknameText.setText(loveDiaryEntity.getUser_info().getNickname());

            String text;
            // Content is preferred and summary is the fallback; TextUtils.isEmpty treats null the
            // same as an empty string.
            if (!TextUtils.isEmpty(loveDiaryEntity.getContent())) {
                text = loveDiaryEntity.getContent();
            } else {
                text = loveDiaryEntity.getSummary();
            }
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // Marks occurrences of keyword in the text with a fixed highlight colour before the
            // text is shown.
            TextHighlighter.INSTANCE.highlight(spannableString, keyword, ResourceUtils.getColor(2131099715));
            holder.binding.contentText.setText(spannableString);

            // The private marker is shown only when the entry's status is 1 and
            // UserSession.isAffectionZero() is true; otherwise it is hidden, so recycled rows are
            // reset.
            if (loveDiaryEntity.getStatus() == 1 && UserSession.isAffectionZero()) {
                holder.binding.privateImg.setVisibility(View.VISIBLE);
            } else {
                holder.binding.privateImg.setVisibility(View.GONE);
            }

            String datetime;
            // The publish time wins, and the creation time is used when it is missing.
            if (!TextUtils.isEmpty(loveDiaryEntity.getPublic_at())) {
                datetime = loveDiaryEntity.getPublic_at();
            } else {
                datetime = loveDiaryEntity.getCreated_at();
            }

            // Timestamps are in seconds
            holder.binding.dateText.setText("");
            // dateText was just cleared, so a recycled row shows no stale date when this entry has
            // no time or an unparsable one.
            if (!TextUtils.isEmpty(datetime)) {
                try {
                    // Seconds are turned into milliseconds, e.g. "1700000000" becomes
                    // 1700000000000. A non-numeric value is printed and dateText is left
                    // empty.
                    holder.binding.dateText.setText(DateUtil.formatSmart(Long.parseLong(datetime) * 1000));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            holder.binding.getRoot().setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View v) {
                    if (listener != null) {
                        // The position is read when the tap happens, so rows that moved after
                        // binding report their current index.
                        listener.onItemClick(v, holder.getBindingAdapterPosition());
                    }
                }
            });
        }
    }


    public interface ItemListener {
        void onEmptyClick();

        void onItemClick(View v, int position);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Does not rebind anything; rows pick up the new keyword only when they are next bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
