/*
 * Binds each target row from a TargetDetailsEntity: a frequency label from the cycle unit, both
 * partners' avatars and check-in rates, a partner button and an own action button, and dimming for
 * finished targets. Rate views and buttons are first set to GONE, then the creator and
 * invite-state checks turn parts back on, so a recycled row keeps nothing from its last target.
 * The own button's tag records which action it stands for, and its click handler reads that tag to
 * pick the check-in, photo or join callback on the one OnTargetClickListener. Every click looks up
 * the row's adapter position when it happens, not the position it was bound at.
 */
package zone.gardazo.gardazo.target.adapter;

import app.core.AvatarLoader;
import app.core.DateUtils;
import app.core.ResourceUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.List;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.databinding.ItemTargetBinding;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;

/**
 * Lists targets with both partners' check-in rates and one action button per row. The error-state
 * reload click goes to onReloadClick.
 */
public class TargetAdapter extends BaseAdapter<TargetDetailsEntity> {
    /**
     * Receives every row and reload callback; it may stay null, and then each click handler does
     * nothing.
     */
    private OnTargetClickListener listener;

    /**
     * Tags placed on completeBtn while binding; the click handler reads them back as an Object and
     * compares them with equals.
     */
    private static final Integer CHECK_IN_TAG = 0;
    private static final Integer PHOTO_TAG = 1;
    private static final Integer JOIN_TAG = 2;

    /**
     * The reload handler reads the listener field only when clicked, so setListener may be called
     * after construction.
     */
    public TargetAdapter(List<TargetDetailsEntity> items) {
        super(items);
        enableEmpty(true, new DefEmptyItem(
                ResourceUtils.getDrawable(2131230936),
                "暂无小目标，快去添加吧~"));
        enableError(true);
        setReloadClickListener(new ClickListener() {
            @Override
            public void handleClick(View v) {
                if (listener != null) {
                    listener.onReloadClick();
                }
            }
        });

        addItemType(new TargetItemDelegate());
    }

    public class TargetItemDelegate extends BindingItem<ItemTargetBinding> {
        @Override
        public void bindItem(TargetAdapter.BindingViewHolder<ItemTargetBinding> holder, int position) {
            TargetDetailsEntity entity = items.get(position);
            // Cycle unit 1, 2 and 3 pick the daily, weekly and monthly check-in labels; any other
            // value leaves the frequency text empty.
            int type = entity.getCycle_unit();
            String frequency = "";
            if (type == 1) {
                frequency = "每天打卡";
            } else if (type == 2) {
                frequency = "每周打卡";
            } else if (type == 3) {
                frequency = "每月打卡";
            }

            holder.binding.titleText.setText(entity.getTitle());
            holder.binding.remindTimeText.setText(entity.getRemind_time());
            holder.binding.frequencyText.setText(frequency);
            holder.binding.remindTimeText.setText(entity.getRemind_time());

            AvatarLoader.showSelfAvatar(holder.binding.selfAvatarImg);
            AvatarLoader.showCoupleAvatar(holder.binding.coupleAvatarImg);

            holder.binding.selfRateText.setText(formatSelfRate(entity));
            holder.binding.coupleRateText.setText(formatCoupleRate(entity));

            // The branches below only ever make these views visible, so without this reset a
            // recycled row would keep the previous target's rates and partner button.
            holder.binding.selfAvatarImg.setVisibility(View.GONE);
            holder.binding.selfRateText.setVisibility(View.GONE);
            holder.binding.coupleAvatarImg.setVisibility(View.GONE);
            holder.binding.coupleRateText.setVisibility(View.GONE);
            holder.binding.coupleBtn.setVisibility(View.GONE);

            // invite_state 3 passes both this check and the partner check below, so both rates
            // show; otherwise a creator sees their own rate and a non-creator sees the partner's
            // rate.
            if (entity.isSelfCreate() || entity.getInvite_state() == 3) {
                holder.binding.selfRateText.setText(formatSelfRate(entity));
                holder.binding.selfAvatarImg.setVisibility(View.VISIBLE);
                holder.binding.selfRateText.setVisibility(View.VISIBLE);
            }

            // formatCoupleRate reads the other side's statistics, so the creator and the invitee
            // each see the partner's numbers here.
            if (!entity.isSelfCreate() || entity.getInvite_state() == 3) {
                holder.binding.coupleRateText.setText(formatCoupleRate(entity));
                holder.binding.coupleAvatarImg.setVisibility(View.VISIBLE);
                holder.binding.coupleRateText.setVisibility(View.VISIBLE);

                // 对方完成状态
                int coupleCompleteState = entity.getCoupleCompleteState();
                // remind holds seconds and is multiplied by 1000 for the calendar; a null or
                // not-today value means the partner was not yet reminded today, so the enabled
                // remind button appears. Partner states other than 2, 3 and 4 leave coupleBtn
                // hidden by the reset above.
                Long remindTimeStamp = entity.getRemind();
                // 对方待完成，今日未提醒
                if (coupleCompleteState == 2
                        && (remindTimeStamp == null || !DateUtils.isToday(DateUtils.toCalendar(remindTimeStamp * 1000L)))
                ) {
                    holder.binding.coupleBtn.setText("提醒Ta");
                    holder.binding.coupleBtn.setVisibility(View.VISIBLE);
                    holder.binding.coupleBtn.setEnabled(true);
                }
                // 对方待完成，已提醒
                else if (coupleCompleteState == 2
                        && DateUtils.isToday(DateUtils.toCalendar(remindTimeStamp * 1000L))) {
                    holder.binding.coupleBtn.setText("已提醒");
                    holder.binding.coupleBtn.setVisibility(View.VISIBLE);
                    holder.binding.coupleBtn.setEnabled(false);
                }
                // 对方已完成
                else if (coupleCompleteState == 3
                        || coupleCompleteState == 4) {
                    holder.binding.coupleBtn.setText("已打卡");
                    holder.binding.coupleBtn.setVisibility(View.VISIBLE);
                    holder.binding.coupleBtn.setEnabled(false);
                }
            }
            // 对方待加入
            else if (!entity.isFinish() && entity.isSelfCreate() && entity.getInvite_state() == 1) {
                // Reached only by a creator whose invite_state is not 3; with state 1 on an
                // unfinished target the partner slot shows a waiting-to-join label in place of a
                // rate.
                holder.binding.coupleRateText.setText("待加入");
                holder.binding.coupleAvatarImg.setVisibility(View.VISIBLE);
                holder.binding.coupleRateText.setVisibility(View.VISIBLE);
            }

            // Each branch below shows the button again for its own case; own states other than 2,
            // 3 and 4 leave it hidden.
            holder.binding.completeBtn.setVisibility(View.GONE);
            // 自己完成状态
            if (entity.isSelfCreate() || entity.getInvite_state() == 3) {
                // Only the enabled cases set a tag; the completed case keeps whatever tag the
                // recycled view had, but a disabled view does not deliver clicks.
                int selfCompleteState = entity.getSelfCompleteState();
                // 自己待完成且需要拍照，打卡
                if (selfCompleteState == 3) {
                    holder.binding.completeBtn.setText("拍一张");
                    holder.binding.completeBtn.setVisibility(View.VISIBLE);
                    holder.binding.completeBtn.setEnabled(true);
                    holder.binding.completeBtn.setTag(PHOTO_TAG);
                }
                // 自己待完成且不拍照，打卡
                else if (selfCompleteState == 2) {
                    holder.binding.completeBtn.setText("打卡");
                    holder.binding.completeBtn.setVisibility(View.VISIBLE);
                    holder.binding.completeBtn.setEnabled(true);
                    holder.binding.completeBtn.setTag(CHECK_IN_TAG);
                }
                // 自己已完成
                else if (selfCompleteState == 4) {
                    holder.binding.completeBtn.setText("已完成");
                    holder.binding.completeBtn.setVisibility(View.VISIBLE);
                    holder.binding.completeBtn.setEnabled(false);
                }
            }
            // 未加入且未结束，可加入
            else if (!entity.isFinish()) {
                holder.binding.completeBtn.setText("立即加入");
                holder.binding.completeBtn.setVisibility(View.VISIBLE);
                holder.binding.completeBtn.setEnabled(true);
                // JOIN_TAG makes the shared click handler below call onJoinClick.
                holder.binding.completeBtn.setTag(JOIN_TAG);
            }

            // Finished targets are dimmed to 60% opacity; the else branch restores full opacity so
            // a reused row is not left dimmed.
            if (entity.isFinish()) {
                applyAlpha(holder.binding.itemLayout, 0.6f);
            } else {
                applyAlpha(holder.binding.itemLayout, 1.0f);
            }

            // Listeners are replaced on every bind; a NO_POSITION result, given while the row is
            // being removed or the adapter awaits a layout update, drops the click.
            holder.binding.coupleBtn.setOnClickListener(new ClickListener() {
                @Override
                public void handleClick(View v) {
                    if (listener != null) {
                        int position = holder.getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        listener.onRemindClick(position);
                    }
                }
            });

            holder.binding.completeBtn.setOnClickListener(new ClickListener() {
                @Override
                public void handleClick(View v) {
                    if (listener != null) {
                        int position = holder.getBindingAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        // The tag from binding decides the callback; a tag matching none of the
                        // three sends nothing.
                        Object tag = v.getTag();
                        if (CHECK_IN_TAG.equals(tag)) {
                            listener.onCheckInClick(position);
                        } else if (PHOTO_TAG.equals(tag)) {
                            listener.onPhotoClick(position);
                        } else if (JOIN_TAG.equals(tag)) {
                            listener.onJoinClick(position);
                        }
                    }
                }
            });

            holder.binding.itemLayout.setOnClickListener(new ClickListener() {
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
    }

    /**
     * Uses couple_* statistics for a creator and create_* otherwise, the mirror of formatSelfRate.
     * The ratio is rounded to whole percent in the default locale: 7 of 9 gives 77.78, shown as
     * "78%打卡率". A zero total gives "0%打卡率" without dividing.
     */
    private String formatCoupleRate(TargetDetailsEntity entity) {
        int total;
        int signCount;
        if (entity.isSelfCreate()) {
            total = entity.getStatistics().getCouple_total();
            signCount = entity.getStatistics().getCouple_sign_count();
        } else {
            total = entity.getStatistics().getCreate_total();
            signCount = entity.getStatistics().getCreate_sign_count();
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        String rateStr = total == 0 ? "0" : numberFormat.format((float) signCount / total * 100);
        return String.format("%s%%打卡率", rateStr);
    }

    /**
     * Uses create_* statistics for a creator and couple_* otherwise; 3 of 4 gives 75.0, formatted
     * as "75%打卡率", and a zero total short-circuits to "0".
     */
    private String formatSelfRate(TargetDetailsEntity entity) {
        int total;
        int signCount;
        if (entity.isSelfCreate()) {
            total = entity.getStatistics().getCreate_total();
            signCount = entity.getStatistics().getCreate_sign_count();
        } else {
            total = entity.getStatistics().getCouple_total();
            signCount = entity.getStatistics().getCouple_sign_count();
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        String rateStr = total == 0 ? "0" : numberFormat.format((float) signCount / total * 100);
        return String.format("%s%%打卡率", rateStr);
    }

    /**
     * Recurses through view groups and sets alpha only on leaf views, so group alpha stays
     * untouched and the value is not multiplied through nested levels; an empty group changes
     * nothing.
     */
    private void applyAlpha(View view, float alpha) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = viewGroup.getChildAt(i);
                applyAlpha(child, alpha);
            }
        } else {
            view.setAlpha(alpha);
        }
    }

    /**
     * Handlers read this field at click time, so a new listener takes effect without rebinding.
     */
    public void setListener(OnTargetClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each row callback gets the adapter position current at click time.
     */
    public interface OnTargetClickListener {
        void onItemClick(int position);

        void onRemindClick(int position);

        void onPhotoClick(int position);

        void onCheckInClick(int position);

        void onJoinClick(int position);

        void onReloadClick();
    }
}
