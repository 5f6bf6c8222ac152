/*
 * Shows a list of diary comments, where each row has the commenter's avatar, nickname and relative
 * time, the comment body, and a card for the diary the comment belongs to when there is one. The
 * adapter hands the BaseAdapter one row type, DiaryMsgItem, and turns on its empty and error
 * states. The error state's reload click, the diary card click and the comment button click all go
 * to the one CommentActionListener set through setListener. Each click reads the listener when it
 * fires, so a listener set after rows are bound still receives clicks.
 */
package zone.gardazo.gardazo.diary.adapter;

import app.core.AuthRequest;
import app.core.AvatarLoader;
import app.core.DateUtil;
import app.core.DensityUtils;
import app.core.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import app.ui.listener.ClickListener;
import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseAdapter;
import zone.gardazo.gardazo.entity.DiaryCommentEntity;

public class DiaryUnreadCommentAdapter extends BaseAdapter<DiaryCommentEntity> {
    /**
     * Null means every click is ignored. Handlers read this field when they fire, not when they
     * are bound, so it can be replaced at any time.
     */
    public CommentActionListener listener;
    public interface CommentActionListener {
        void onCommentClick(View view, int position);
        void onItemClick(View view, int position);
        void onReload();
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public DiaryUnreadCommentAdapter() {
        super();
        // Empty state shown when there are no items, using a placeholder image and text, with a
        // 251dp bottom margin.
        DefEmptyItem defEmptyItem = new DefEmptyItem(ResourceUtils.getDrawable(R.drawable.empty_img), "这里暂时还没有评论哦～");
        defEmptyItem.setBottomMargin(DensityUtils.dpToPx(251));
        enableEmpty(true, defEmptyItem);
        enableError(true);
        // The error state's reload button calls onReload only when a listener is set.
        setReloadClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReload();
                }
            }
        });
        // The only registered row type, so every item is bound through DiaryMsgItem.
        addItemType(new DiaryMsgItem());
    }

    public class DiaryMsgItem extends LayoutItem<DiaryMsgItem.ViewHolder> {

        @Override
        public int getLayoutRes() {
            return R.layout.item_diary_msg;
        }

        @Override
        public ViewHolder newViewHolder(View view) {
            return new ViewHolder(view);
        }

        public class ViewHolder extends BaseViewHolder {
            public ImageView avatarView;
            public TextView nicknameView;
            public TextView timeView;
            public TextView commentButton;
            public TextView bodyView;
            public LinearLayout diaryLayout;
            public ImageView thumbView;
            public ImageView playIcon;
            public TextView typeView;
            public TextView diaryNameView;
            public TextView summaryView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                nicknameView = itemView.findViewById(R.id.nick_name);
                timeView = itemView.findViewById(R.id.time);
                commentButton = itemView.findViewById(R.id.comment);
                avatarView = itemView.findViewById(R.id.avatar);
                bodyView = itemView.findViewById(R.id.body);
                typeView = itemView.findViewById(R.id.type);
                thumbView = itemView.findViewById(R.id.photo);
                playIcon = itemView.findViewById(R.id.play_icon);
                summaryView = itemView.findViewById(R.id.summary);
                diaryLayout = itemView.findViewById(R.id.diary);
                diaryNameView = itemView.findViewById(R.id.diary_name);
            }

            @Override
            public void bind(int pos) {
                // Reads the entity at the bound position from the BaseAdapter's items list.
                DiaryCommentEntity entity = items.get(pos);
                AvatarLoader.loadAvatar(avatarView, entity.getCreate_user_info(),
                                        new CenterCrop(),
                                        new RoundedCorners(DensityUtils.dpToPx(35)));
                nicknameView.setText(entity.getCreate_user_info().getNickname());
                // created_at is treated as seconds. Multiplying by the long literal 1000L keeps
                // the millisecond product in long arithmetic.
                timeView.setText(DateUtil.formatSmart(entity.getCreated_at() * 1000L));
                // A reply has parent user info. Its text is built as a reply label in deep_blue,
                // then the parent's nickname and a full-width colon in gray, then the body in the
                // view's own text color. SPAN_EXCLUSIVE_EXCLUSIVE keeps each color from spreading
                // onto text appended next to it.
                if (entity.getParent_user_info() == null) {
                    bodyView.setText(entity.getBody());
                } else {
                    String nickname = entity.getParent_user_info().getNickname();
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("回复", new ForegroundColorSpan(ResourceUtils.getColor(R.color.deep_blue)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(nickname + "：", new ForegroundColorSpan(ResourceUtils.getColor(R.color.gray)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(entity.getBody());
                    bodyView.setText(builder);
                }
                // Both branches set a color because holders are recycled; a row bound after a
                // deleted comment would otherwise stay red.
                if (entity.isHas_deleted()) {
                    bodyView.setTextColor(ResourceUtils.getColor(R.color.error_red));
                } else {
                    bodyView.setTextColor(ResourceUtils.getColor(R.color.black));
                }
                // With no diary the card is hidden and binding returns early, so nothing below
                // runs for this row, including the click listener setup.
                if (entity.getDiary() == null) {
                    diaryLayout.setVisibility(View.GONE);
                    return;
                } else {
                    diaryLayout.setVisibility(View.VISIBLE);
                }
                String nickname = entity.getDiary().getUser_info().getNickname();
                String type = entity.getDiary().getType();
                String typeName = "";
                // The type must not be null, because a switch on a null String throws
                // NullPointerException. A type not listed here leaves the label empty.
                switch (type) {
                    case "photo":
                        typeName = "上传的相册:";
                        break;
                    case "text":
                        typeName = "发布的日记:";
                        break;
                    case "video":
                        typeName = "发布的视频:";
                        break;
                    case "voice":
                        typeName = "发布的语音:";
                        break;
                }
                diaryNameView.setText(nickname);
                typeView.setText(typeName);
                // photo, text and video show the first resource's thumbnail, loaded through
                // AuthRequest, when the resource list is not empty. The play icon is shown only
                // for video, and INVISIBLE keeps its space. voice always shows a fixed drawable.
                switch (entity.getDiary().getType()) {
                    case "photo":
                    case "text":
                    case "video":
                        if (entity.getDiary().getResources() != null && entity
                                .getDiary()
                                .getResources()
                                .size() > 0) {
                            playIcon.setVisibility(entity.getDiary().getType().equals("video") ? View.VISIBLE: View.INVISIBLE);
                            thumbView.setVisibility(View.VISIBLE);
                            Glide.with(context)
                                    .load(AuthRequest.fromUrl(entity.getDiary().getResources().get(0).getThumb()))
                                    .error(ResourceUtils.getDrawable(R.drawable.error_loading))
                                    .placeholder(ResourceUtils.getDrawable(R.drawable.defalt_photo))
                                    .transform(new CenterCrop(),new RoundedCorners(DensityUtils.dpToPx(17)))
                                    .into(thumbView);
                        } else {
                            playIcon.setVisibility(View.INVISIBLE);
                            thumbView.setVisibility(View.GONE);
                        }
                        break;
                    case "voice":
                        playIcon.setVisibility(View.INVISIBLE);
                        thumbView.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(ResourceUtils.getDrawable(R.drawable.run_voice))
                                .transform(new CenterCrop(),new RoundedCorners(DensityUtils.dpToPx(17)))
                                .into(thumbView);
                        break;
                }
                // A null or empty summary shows fixed placeholder text instead.
                if (entity.getDiary().getSummary() != null && !entity.getDiary().getSummary().equals("")) {
                    summaryView.setText(entity.getDiary().getSummary());
                } else {
                    summaryView.setText("暂未添加文字描述");
                }
                // This runs after the thumbnail switch so that a deleted diary overrides the
                // visibility set there: the thumbnail and play icon are hidden and the summary
                // turns red.
                if (entity.getDiary().isHas_deleted()) {
                    summaryView.setTextColor(ResourceUtils.getColor(R.color.error_red));
                    thumbView.setVisibility(View.GONE);
                    playIcon.setVisibility(View.INVISIBLE);
                } else {
                    summaryView.setTextColor(ResourceUtils.getColor(R.color.black));
                }
                diaryLayout.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is read at click time because items may have moved
                            // since bind. -1 means the holder is not currently bound to an
                            // adapter, for example while its item is being removed, so the click
                            // is dropped.
                            int position = getBindingAdapterPosition();
                            if (position == -1) return;
                            listener.onItemClick(v, position);
                        }
                    }
                });
                commentButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Same click-time position check as the diary card. The listener
                            // receives the comment button view and the current position.
                            int position = getBindingAdapterPosition();
                            if (position == -1) return;
                            listener.onCommentClick(v, position);
                        }
                    }
                });
            }
        }
    }
}
