/*
 * Shows one diary entry by id, with its media, comments and a comment box, and reports changes
 * back to the screen that opened it. launch and launchForResult pass the id as the "diaryId"
 * extra, onCreate starts the first load, and the presenter answers through the DiaryDetailView
 * callbacks (showDiary, showDeletedState, onLoadFailed, refreshComments, onPrivacyToggled,
 * onDiaryDeleted). bindDiary stores the loaded entity in diary, which the menu, comment, refresh
 * and back handlers read. resultCode starts at 0, becomes 1 after edits and 2 after deletion, and
 * is returned with the diary's client id when the screen closes.
 */
package zone.gardazo.gardazo.diary.ui;

import app.core.AvatarLoader;
import app.core.DateUtil;
import app.core.DensityUtils;
import app.core.KeyboardHeightObserver;
import app.core.KeyboardUtils;
import app.core.UserSession;

import app.diary.DiaryDetailPresenter;

import contract.DiaryDetailView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.richtext.RichTextConfig;
import app.richtext.RichTextManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.Unit;

import app.ui.dialog.SimpleMoreDialog;

import app.ui.listener.ClickListener;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityDiaryDetailBinding;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.setting.ui.UserInfoActivity;
import zone.gardazo.gardazo.utils.RecyclerAudioController;
import zone.gardazo.gardazo.widget.DiaryAlbumView;
import zone.gardazo.gardazo.widget.DiaryCommentView;
import zone.gardazo.gardazo.widget.DiaryNotSupportView;
import zone.gardazo.gardazo.widget.DiaryPhotoView;
import zone.gardazo.gardazo.widget.DiaryVideoView;
import zone.gardazo.gardazo.widget.DiaryVoiceView;

public class DiaryDetailActivity extends BaseActivity<DiaryDetailPresenter> implements DiaryDetailView, View.OnClickListener {

    /**
     * Both launchers store the id under "diaryId", the key that loadDiary and the refresh listener
     * read back. Use this one when the caller needs the resultCode and client id set in
     * onBackPressed or onDiaryDeleted.
     */
    public static void launchForResult(@NonNull Activity activity, int diaryId, int requestCode) {
        Intent intent = new Intent(activity, DiaryDetailActivity.class);
        intent.putExtra("diaryId", diaryId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launch(@NonNull Context context, int diaryId) {
        Intent intent = new Intent(context, DiaryDetailActivity.class);
        intent.putExtra("diaryId", diaryId);
        context.startActivity(intent);
    }

    /**
     * Last entity passed to bindDiary. It stays null until the first successful load, which is why
     * the back, more-menu and refresh handlers check it first.
     */
    public LoveDiaryEntity diary;
    /**
     * Target of the next sent comment: replyEntity is the diary, and replyComment is the comment
     * being answered, or null for a top-level comment. The send button does nothing while
     * replyEntity is null, which is the case until the first bindDiary.
     */
    public LoveDiaryEntity replyEntity;
    public LoveDiaryEntity.CommentsBean replyComment;
    private ActivityDiaryDetailBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiaryDetailBinding.inflate(getLayoutInflater());
        immersive();
        setContentView(binding.getRoot());
        initView();
        loadDiary();
    }

    /**
     * Result handed to the launcher: 0 when nothing changed, 1 after a privacy toggle or a comment
     * refresh, and 2 after deletion in onDiaryDeleted.
     */
    public int resultCode = 0;
    /**
     * Passed to each DiaryVoiceView built in bindDiary. It is stopped on pause and on
     * pull-to-refresh, and released in onDestroy.
     */
    public final RecyclerAudioController audioController = new RecyclerAudioController();

    private void loadDiary() {
        // -1 marks a missing extra. The first load still sends it to the presenter, while the
        // refresh listener skips it.
        int diaryId = getIntent().getIntExtra("diaryId", -1);
        // Shows the refresh header as the loading indicator; showDiary, showDeletedState and
        // onLoadFailed are the callbacks that finish it.
        binding.refreshLayout.autoRefresh();
        presenter.loadDiary(true, diaryId);
    }

    private void initView() {
        KeyboardHeightObserver.attach(this);
        RichTextConfig config = new RichTextConfig();
        config.setSupportTopic(true);
        RichTextManager.INSTANCE.attach(config, binding.contentText);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Prefers the loaded diary's id and falls back to the intent id only before any
                // load; with neither it does nothing. Playback is stopped because bindDiary will
                // replace the voice view.
                if (diary != null) {
                    presenter.loadDiary(false, diary.getId());
                    audioController.stopPlayback();
                }else if (getIntent().getIntExtra("diaryId", -1) != -1){
                    presenter.loadDiary(false,getIntent().getIntExtra("diaryId", -1) );
                    audioController.stopPlayback();
                }
            }
        });
        binding.diaryCommentView.setListener(new DiaryCommentView.OnCommentClickListener() {
            @Override
            public void onCommentClick(@NonNull LoveDiaryEntity.CommentsBean comment) {
                // Tapping your own comment, matched by user id against the session, offers
                // deletion. Any other comment becomes the reply target and opens the keyboard.
                if (comment.getUser_info().getUser_id() == UserSession.getUserId()) {
                    showDeleteCommentDialog(diary, comment);
                    return;
                }
                setReplyTarget(diary, comment, true);
            }
        });
        binding.commentInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the text has non-whitespace content, matching the trim
                // that onClick applies before addComment.
                binding.sendBtn.setEnabled(!s.toString().trim().isEmpty());
            }
        });
        binding.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                KeyboardUtils.copyToClipboard(activity, diary.getContent());
                showToast(getString(R.string.copy_success));
                // Returning true consumes the long press, so it is not also handled as a click.
                return true;
            }
        });
        // All four buttons route through ClickListener to onClick, which tells them apart by
        // comparing the view with the binding fields.
        binding.userInfoBtn.setOnClickListener(new ClickListener(this));
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.moreBtn.setOnClickListener(new ClickListener(this));
        binding.sendBtn.setOnClickListener(new ClickListener(this));
    }

    private void showDeleteDiaryDialog() {
        // Deletion waits for the OK button; the presenter's result then arrives in onDiaryDeleted.
        new SimpleMsgDialog(activity).setMessage("确定删除此篇恋爱日记吗？")
                .setOkButton("删除", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View v) {
                        presenter.deleteDiary(diary);
                        dialog.dismiss();
                    }
                })
                .setCancelButton("取消", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * A null user means a top-level comment and the default hint. Otherwise the hint becomes "回复
     * @" plus that comment author's nickname and a colon. Calling it with focusInput false changes
     * the target without raising the keyboard.
     */
    public final void setReplyTarget(LoveDiaryEntity entity, LoveDiaryEntity.CommentsBean user, boolean focusInput) {
        this.replyEntity = entity;
        this.replyComment = user;
        if (user == null) {
            binding.commentInputEd.setHint("写下你的留言…");
        } else {
            binding.commentInputEd.setHint("回复 @" + user.getUser_info().getNickname() + ":");
        }
        if (focusInput) {
            showKeyboard(binding.commentInputEd);
        }
    }

    /**
     * The first item's icon and text name the state it switches to: private (1) offers public,
     * anything else offers private. Its callback is changeStatus, which calls
     * presenter.updateStatus.
     */
    private void showMoreMenu() {
        new SimpleMoreDialog(activity)
                .addMenuItem(
                        diary.getStatus() == 1 ? R.drawable.ic_to_public : R.drawable.ic_to_private,
                        diary.getStatus() == 1 ? "设为公开" : "设为私密",
                        diary.getStatus() == 1 ? "设为公开后，另一半可以看到此动态" : "设为私密后，另一半将无法看到此动态",
                        this::changeStatus
                )
                .addMenuItem(R.drawable.ic_del, "删除", null, this::confirmDeleteDiary)
                .show();
    }

    @Override
    public void showDiary(LoveDiaryEntity entity) {
        // Undoes the hiding done by showDeletedState or onLoadFailed before rebinding the content.
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.moreBtn.setVisibility(View.VISIBLE);
        binding.hadDelLayout.setVisibility(View.INVISIBLE);
        binding.commentInputLayout.setVisibility(View.VISIBLE);
        binding.refreshLayout.finishRefresh();
        bindDiary(entity);
    }

    /**
     * Runs on every load and after a privacy toggle. It clears diaryLayout before adding a media
     * view, so rebinding replaces the old view instead of stacking a second one.
     */
    public final void bindDiary(LoveDiaryEntity entity) {
        if (entity == null) {
            return;
        }
        this.diary = entity;
        // Resets the reply target to the diary itself without the keyboard, so every reload drops
        // any comment that was picked for a reply.
        setReplyTarget(entity, null, false);

        // The private marker needs both status 1 and UserSession.isAffectionZero(); if either
        // fails it is removed from layout.
        if (entity.getStatus() == 1 && UserSession.isAffectionZero()) {
            binding.privateImg.setVisibility(View.VISIBLE);
        } else {
            binding.privateImg.setVisibility(View.GONE);
        }
        if (entity.getUser_info() != null) {
            binding.nicknameText.setText(entity.getUser_info().getNickname());
        }
        // Content takes precedence over summary. The text view is hidden only when both are null.
        if (entity.getContent() == null && entity.getSummary() == null) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            binding.contentText.setVisibility(View.VISIBLE);
            binding.contentText.setText(entity.getContent() == null ? entity.getSummary() : entity.getContent());
        }
        // Uses created_at, falling back to public_at. The string holds seconds, so multiplying by
        // 1000 gives milliseconds: "90" becomes 90000 before formatSmart.
        binding.dateText.setText(DateUtil.formatSmart(Long.parseLong(entity.getCreated_at() == null ? entity.getPublic_at() : entity.getCreated_at()) * 1000));
        // Above 99 the title shows the bigger_than_99 string: 99 comments show "99", 100 show that
        // string. refreshComments repeats this rule and must stay in step.
        if (entity.getComments().size() > 99) {
            binding.commentTitleText.setText(getString(R.string.comment_count, getString(R.string.bigger_than_99)));
        } else {
            binding.commentTitleText.setText(getString(R.string.comment_count, String.valueOf(entity.getComments().size())));
        }
        binding.diaryCommentView.setData(entity.getComments());
        AvatarLoader.load(binding.avatarImg, entity.getUser_info(), new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(35.0F)));

        binding.diaryLayout.removeAllViews();
        // Chooses the media view by the type string; a "text" entry is rendered with
        // DiaryPhotoView over its resources. For the four known types the container is hidden when
        // resources are null or empty, while an unknown type always shows DiaryNotSupportView.
        switch (entity.getType()) {
            case "text": {
                DiaryPhotoView diaryPhotoView = new DiaryPhotoView(activity);
                diaryPhotoView.setData(entity.getResources());
                binding.diaryLayout.addView(diaryPhotoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.diaryLayout.setVisibility(entity.getResources() == null || entity.getResources().isEmpty() ? View.GONE : View.VISIBLE);
            }
            break;
            case "photo": {
                DiaryAlbumView diaryAlbumView = new DiaryAlbumView(activity);
                diaryAlbumView.setDetail(true);
                diaryAlbumView.setData(entity);
                binding.diaryLayout.addView(diaryAlbumView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.diaryLayout.setVisibility(entity.getResources() == null || entity.getResources().isEmpty() ? View.GONE : View.VISIBLE);
            }
            break;
            case "voice": {
                // The voice view gets the shared audioController, so onPause, refresh and
                // onDestroy can stop or release its playback.
                DiaryVoiceView diaryVoiceView = new DiaryVoiceView(activity, audioController);
                diaryVoiceView.setDetail(true);
                diaryVoiceView.setData(entity);
                binding.diaryLayout.addView(diaryVoiceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.diaryLayout.setVisibility(entity.getResources() == null || entity.getResources().isEmpty() ? View.GONE : View.VISIBLE);
            }
            break;
            case "video": {
                DiaryVideoView diaryVideoView = new DiaryVideoView(activity);
                diaryVideoView.setData(entity.getResources());
                binding.diaryLayout.addView(diaryVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.diaryLayout.setVisibility(entity.getResources() == null || entity.getResources().isEmpty() ? View.GONE : View.VISIBLE);
            }
            break;
            default: {
                DiaryNotSupportView diaryNotSupportView = new DiaryNotSupportView(activity);
                binding.diaryLayout.addView(diaryNotSupportView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.diaryLayout.setVisibility(View.VISIBLE);
            }
            break;
        }
    }

    @Override
    public void showDeletedState() {
        // Shows the deleted notice and hides the content, menu and input. It also disables
        // pull-to-refresh, so the screen stays in this state.
        binding.hadDelLayout.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.INVISIBLE);
        binding.moreBtn.setVisibility(View.INVISIBLE);
        binding.commentInputLayout.setVisibility(View.INVISIBLE);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onLoadFailed() {
        // If a diary is already on screen, it stays visible and only the refresh is marked failed.
        // With nothing loaded, the content, menu and input are hidden.
        if (diary == null) {
            binding.moreBtn.setVisibility(View.INVISIBLE);
            binding.scrollView.setVisibility(View.INVISIBLE);
            binding.commentInputLayout.setVisibility(View.INVISIBLE);
        }
        binding.hadDelLayout.setVisibility(View.INVISIBLE);
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void onBackPressed() {
        // With nothing loaded, no result or client id is set.
        if (diary == null) {
            super.onBackPressed();
            return;
        }
        Intent intent = new Intent();
        // Returns the client id, not the server id, together with the current resultCode, which is
        // 0 if nothing changed.
        intent.putExtra("returnData", diary.getClient_id());
        setResult(resultCode, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioController.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        audioController.stopPlayback();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBtn) {
            onBackPressed();
        } else if (v == binding.moreBtn) {
            if (diary != null) {
                showMoreMenu();
            }
        } else if (v == binding.sendBtn) {
            if (replyEntity != null) {
                presenter.addComment(replyEntity, replyComment, binding.commentInputEd.getText().toString().trim());
            }
        } else if (v == binding.userInfoBtn) {
            UserInfoActivity.Companion.start(activity);
        }
    }

    @Override
    public DiaryDetailPresenter createPresenter() {
        return new DiaryDetailPresenter();
    }

    @Override
    public void onDiaryDeleted(LoveDiaryEntity entity) {
        if (diary != null) {
            // Code 2 tells the launcher this entry was removed. finish() is called directly, so
            // onBackPressed does not overwrite the result.
            resultCode = 2;
            Intent intent = new Intent();
            intent.putExtra("returnData", diary.getClient_id());
            setResult(resultCode, intent);
        }
        finish();
    }

    @Override
    public void onPrivacyToggled(LoveDiaryEntity diary) {
        // Status 1 is private, 2 is public
        this.diary.setStatus(diary.getStatus() == 1 ? 2 : 1);
        // The flip reads the status in the presenter's argument: 1 gives 2, and anything else
        // gives 1. bindDiary then redraws the private marker and menu state, and resultCode 1
        // reports the change.
        bindDiary(this.diary);
        resultCode = 1;
    }

    /**
     * Returns a Unit-typed null to fit the menu item callback of the privacy item.
     */
    public final Unit changeStatus() {
        presenter.updateStatus(diary);
        return null;
    }

    /**
     * Returns null to fit the menu callback, like changeStatus. The actual delete happens only
     * after the dialog is confirmed.
     */
    public final Unit confirmDeleteDiary() {
        showDeleteDiaryDialog();
        return null;
    }

    @Override
    public void refreshComments() {
        // Redisplays whatever list diary currently holds, then clears the input and recounts the
        // title with the same rule as bindDiary.
        binding.diaryCommentView.setData(diary.getComments());
        resultCode = 1;
        // Clearing the text also disables the send button through the TextWatcher.
        binding.commentInputEd.getText().clear();
        if (diary.getComments().size() > 99) {
            binding.commentTitleText.setText(getString(R.string.comment_count, getString(R.string.bigger_than_99)));
        } else {
            binding.commentTitleText.setText(getString(R.string.comment_count, String.valueOf(diary.getComments().size())));
        }
    }

    /**
     * Offers only a delete item. Choosing it calls deleteComment, which hands off to the presenter
     * with no further confirmation.
     */
    public final void showDeleteCommentDialog(LoveDiaryEntity entity, LoveDiaryEntity.CommentsBean comment) {
        new SimpleMoreDialog(activity)
                .addMenuItem(R.drawable.ic_del, "删除", null, () -> deleteComment(entity, comment))
                .show();
    }

    public final Unit deleteComment(LoveDiaryEntity entity, LoveDiaryEntity.CommentsBean comment) {
        presenter.deleteComment(entity, comment);
        return null;
    }
}
