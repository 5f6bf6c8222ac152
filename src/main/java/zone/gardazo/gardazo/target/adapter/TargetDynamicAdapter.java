/*
 * Shows check-in entries as a timeline: each row turns the entry's seconds timestamp into year,
 * month, day and time texts, hides date parts that match today or the current year, and shows the
 * summary and a rounded, centre-cropped photo only when present. Click listeners and the year
 * text's width cap are set once per view holder in initViewHolder, while bindItem redoes every
 * position-dependent view on each bind. A shared showMore flag drives every row's more button, and
 * setShowMore rebinds all rows through notifyDataSetChanged.
 */
package zone.gardazo.gardazo.target.adapter;

import app.core.AuthRequest;
import app.core.DateUtil;
import app.core.DateUtils;
import app.core.DensityUtils;
import app.core.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemTargetDynamicBinding;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.entity.TargetDynamicListEntity;

public class TargetDynamicAdapter extends BaseAdapter<TargetDynamicListEntity.SmallGoalTrend> {
    /**
     * Receives row and reload callbacks; while null, clicks do nothing.
     */
    private OnTargetDynamicClickListener listener;
    /**
     * Starts true, so more buttons show until setShowMore(false) is called.
     */
    private boolean showMore = true;

    /**
     * The reload handler reads the listener only when clicked, so setListener may come after
     * construction.
     */
    public TargetDynamicAdapter(List<TargetDynamicListEntity.SmallGoalTrend> items) {
        super(items);
        enableError(true);
        enableEmpty(true, new DefEmptyItem(
                ResourceUtils.getDrawable(2131230932),
                "暂未添加打卡动态～"));
        setReloadClickListener(new ClickListener() {
            @Override
            public void handleClick(View v) {
                if (listener != null) {
                    listener.onReloadClick();
                }
            }
        });

        addItemType(new TargetDynamicItemDelegate());
    }

    public class TargetDynamicItemDelegate extends BindingItem<ItemTargetDynamicBinding> {
        @Override
        public void initViewHolder(BindingViewHolder<ItemTargetDynamicBinding> holder) {
            super.initViewHolder(holder);

            ItemTargetDynamicBinding binding = holder.binding;

            // 年份文本最大宽度取数字0-9中的最大字符宽度
            Paint paint = binding.yearText.getPaint();
            String digits = "0123456789";
            float[] widths = new float[digits.length()];
            // The widths are measured with the year text's own paint, so the cap follows its font
            // and size; the int cast drops the fraction.
            paint.getTextWidths(digits, widths);
            Arrays.sort(widths);
            float maxWidth = widths[widths.length - 1];
            binding.yearText.setMaxWidth((int) maxWidth);

            binding.moreBtn.setOnClickListener(new ClickListener() {
                @Override
                public void handleClick(View v) {
                    if (listener != null) {
                        int position = holder.getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        listener.onMoreClick(position);
                    }
                }
            });
            // Tapping the photo, not the whole row, sends onItemClick.
            binding.imageView.setOnClickListener(new ClickListener() {
                @Override
                public void handleClick(View v) {
                    if (listener != null) {
                        int position = holder.getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        listener.onItemClick(position);
                    }
                }
            });
        }

        @Override
        public void bindItem(BindingViewHolder<ItemTargetDynamicBinding> holder, int position) {

            // Only the last item gets a 58dp bottom margin under its line view; the else branch
            // resets it to 0 because holders move between positions.
            if (position == items.size() - 1) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        holder.binding.lineView.getLayoutParams();
                params.bottomMargin = DensityUtils.dpToPx(holder.binding.getRoot().getContext(), 58F);
                holder.binding.lineView.setLayoutParams(params);
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                        holder.binding.lineView.getLayoutParams();
                params.bottomMargin = DensityUtils.dpToPx(holder.binding.getRoot().getContext(), 0F);
                holder.binding.lineView.setLayoutParams(params);
            }

            // Read on every bind, so changing showMore needs the full rebind that setShowMore
            // triggers.
            if (showMore) {
                holder.binding.moreBtn.setVisibility(View.VISIBLE);
            } else {
                holder.binding.moreBtn.setVisibility(View.GONE);
            }

            TargetDynamicListEntity.SmallGoalTrend item = items.get(position);
            // 打卡时间戳，以毫秒计
            long timeStampHasMillis = item.getTrend_at() * 1000L;
            // 打卡动态
            String summary = item.getSummary();
            // 打卡图片
            ResourcesBean photo = item.getPhoto();

            // Built from the same millisecond value as the texts, so the visibility choice below
            // matches what is shown.
            Calendar calendar = DateUtils.toCalendar(timeStampHasMillis);

            holder.binding.yearText.setText(DateUtil.format2("yyyy", timeStampHasMillis));
            holder.binding.monthText.setText(DateUtil.format2("MM", timeStampHasMillis));
            // 打卡日
            holder.binding.dayText.setText(DateUtil.format2("dd", timeStampHasMillis));
            // 打卡时分，24小时制
            holder.binding.timeText.setText(DateUtil.format2("HH:mm", timeStampHasMillis));

            // Today shows only the time, the current year shows month and day, and older entries
            // show the full date; each branch sets all four views because holders are reused.
            if (DateUtils.isSameDay(DateUtils.now(), calendar)) {
                holder.binding.yearText.setVisibility(View.GONE);
                holder.binding.monthText.setVisibility(View.GONE);
                holder.binding.dateSplitLine.setVisibility(View.GONE);
                holder.binding.dayText.setVisibility(View.GONE);
            } else if (DateUtils.isSameYear(DateUtils.now(), calendar)) {
                holder.binding.yearText.setVisibility(View.GONE);
                holder.binding.monthText.setVisibility(View.VISIBLE);
                holder.binding.dateSplitLine.setVisibility(View.VISIBLE);
                holder.binding.dayText.setVisibility(View.VISIBLE);
            } else {
                holder.binding.yearText.setVisibility(View.VISIBLE);
                holder.binding.monthText.setVisibility(View.VISIBLE);
                holder.binding.dateSplitLine.setVisibility(View.VISIBLE);
                holder.binding.dayText.setVisibility(View.VISIBLE);
            }

            // A null or empty summary hides the text view.
            if (!TextUtils.isEmpty(summary)) {
                holder.binding.summaryText.setVisibility(View.VISIBLE);
                holder.binding.summaryText.setText(item.getSummary());
            } else {
                holder.binding.summaryText.setVisibility(View.GONE);
            }

            // The photo URL goes through AuthRequest.fromUrl before loading; the image is
            // centre-cropped first and then given 23dp rounded corners, in that order.
            if (photo != null) {
                holder.binding.imageView.setVisibility(View.VISIBLE);
                Glide.with(holder.binding.imageView)
                        .load(AuthRequest.fromUrl(item.getPhoto().getUrl()))
                        .apply(new RequestOptions().transform(
                                new CenterCrop(),
                                new RoundedCorners(DensityUtils.dpToPx(holder.itemView.getContext(), 23F))
                        ))
                        .into(holder.binding.imageView);
            } else {
                holder.binding.imageView.setVisibility(View.GONE);
            }

        }
    }

    public void setListener(OnTargetDynamicClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row so each more button follows the new flag.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        notifyDataSetChanged();
    }

    /**
     * Row callbacks receive the adapter position current at click time; onReloadClick comes from
     * the error state's reload control.
     */
    public interface OnTargetDynamicClickListener {
        void onItemClick(int position);

        void onMoreClick(int position);

        void onReloadClick();
    }
}
