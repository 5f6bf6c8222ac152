/*
 * Shows one goal's details and turns the user's taps into presenter calls. onCreate inflates the
 * binding, wires the buttons, reads the "targetId" extra and asks the presenter to load. The
 * presenter answers through the TargetDetailView callbacks, which switch between the content,
 * no-network and deleted layouts and store the entity in targetEntity, which refreshView and the
 * click handlers then read. Callbacks for finishing, cancelling a check-in, sharing and deleting
 * post SimpleEvent code 8, and this activity also listens for code 8 on the main thread, so any
 * such event, including its own, reloads the goal. The EventBus registration made in onCreate is
 * undone in onDestroy.
 */
package zone.gardazo.gardazo.target.ui;

import app.core.AvatarLoader;
import app.core.DateUtil;
import app.core.EventTracker;
import app.core.ResourceUtils;
import app.core.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.listener.ClickListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.contract.TargetDetailView;

import app.target.TargetDetailPresenter;

import app.ui.dialog.MenuDialog;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityTargetDetailsBinding;
import zone.lovebook.lovebook.databinding.PopupFrequencyMoreBinding;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;

public class TargetDetailsActivity extends BaseActivity<TargetDetailPresenter> implements TargetDetailView, View.OnClickListener {

    /**
     * Tags that refreshView stores on completeBtn so onClick can tell a check-in tap from a
     * take-photo tap; equals compares them with the boxed tag from getTag, and when refreshView
     * sets no tag neither branch matches.
     */
    public static final Integer CHECK_IN_TAG = 0;
    public static final Integer TAKE_PHOTO_TAG = 1;

    private ActivityTargetDetailsBinding binding;
    /**
     * Stays null until the first showTargetDetails, which is why showDeleteConfirm, refreshView,
     * showMoreMenu and the record button check it before use.
     */
    public TargetDetailsEntity targetEntity;
    /**
     * Re-read from the intent on every loadTargetId call; -1 means the extra was absent.
     */
    public int targetId;

    /**
     * The id travels as the "targetId" extra, the same key loadTargetId reads, so the two keys
     * must match.
     */
    public static void start(Context context, int targetId) {
        Intent intent = new Intent(context, TargetDetailsActivity.class);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    public TargetDetailPresenter createPresenter() {
        return new TargetDetailPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTargetDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        loadTargetId();

        // Registration runs even when loadTargetId has just called finish, and the unregister in
        // onDestroy balances it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent simpleEvent) {
        // Code 8 is the value the data-changing callbacks here post, so this reloads after a
        // finish, cancel, share or delete, including ones this screen triggered itself.
        if (simpleEvent.getCode() == 8) {
            loadTargetId();
        }
    }

    /**
     * With no id there is nothing to request, so the screen closes instead of calling the
     * presenter.
     */
    private void loadTargetId() {
        targetId = getIntent().getIntExtra("targetId", -1);
        if (targetId == -1) {
            finish();
            return;
        }

        presenter.loadTargetDetails(targetId);
    }

    /**
     * Only the OK button calls deleteTarget; the outcome comes back through onDeleteSuccess, which
     * posts code 8 and closes the screen.
     */
    private void showDeleteConfirm() {
        if (targetEntity == null) return;

        SimpleMsgDialog deleteAlertFragment =
                new SimpleMsgDialog(this).setMessage("确定删除此小目标吗？")
                        .setCancelButton("取消", new SimpleMsgDialog.DialogButtonListener() {
                            @Override
                            public void onClick(SimpleMsgDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .setOkButton("删除", new SimpleMsgDialog.DialogButtonListener() {
                            @Override
                            public void onClick(SimpleMsgDialog dialog, View view) {
                                presenter.deleteTarget(targetEntity.getId());
                                dialog.dismiss();
                            }
                        });
        deleteAlertFragment.show();
    }

    private void initView() {
        immersive();
        // Each ClickListener wraps this activity, so all these taps end up in onClick below.
        binding.backBtn.setOnClickListener(new ClickListener(this));
        binding.completeBtn.setOnClickListener(new ClickListener(this));
        binding.applyJoinBtn.setOnClickListener(new ClickListener(this));
        binding.frequencyBtn.setOnClickListener(new ClickListener(this));
        binding.moreBtn.setOnClickListener(new ClickListener(this));
        binding.targetRecordBtn.setOnClickListener(new ClickListener(this));

        // The retry button repeats the load with the id already read from the intent.
        binding.noNetworkLayout.setOnReloadClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                presenter.loadTargetDetails(targetId);
            }
        });
    }

    @Override
    public void onTargetNotFound() {
        binding.contentLayout.setVisibility(View.INVISIBLE);
        binding.noNetworkLayout.setVisibility(View.INVISIBLE);
        // Hides content and the error view, and leaves deleteLayout, the goal-deleted state, as the
        // visible one.
        binding.deleteLayout.setVisibility(View.VISIBLE);
        // The action buttons are hidden as well so none of them can run against a goal that no
        // longer exists.
        binding.moreBtn.setVisibility(View.INVISIBLE);
        binding.targetRecordBtn.setVisibility(View.GONE);
        binding.completeBtn.setVisibility(View.GONE);
        binding.targetRecordBtn.setVisibility(View.GONE);
        binding.applyJoinBtn.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetwork() {
        // The error view replaces the page only while nothing has loaded; once an entity is shown,
        // a failed reload leaves the old content visible.
        if (targetEntity == null) {
            binding.deleteLayout.setVisibility(View.INVISIBLE);
            binding.contentLayout.setVisibility(View.INVISIBLE);
            binding.noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTargetFinished(String msg) {
        showToast(msg);
        EventBus.getDefault().post(new SimpleEvent<>(8));
        presenter.loadTargetDetails(targetId);
    }

    @Override
    public void onDeleteSuccess() {
        // 通知数据更新
        EventBus.getDefault().post(new SimpleEvent<>(8));
        finish();
    }

    @Override
    public void showTargetDetails(TargetDetailsEntity entity) {
        // The entity is stored before refreshView runs because refreshView reads it from the
        // field.
        targetEntity = entity;
        binding.noNetworkLayout.setVisibility(View.INVISIBLE);
        binding.deleteLayout.setVisibility(View.INVISIBLE);
        binding.contentLayout.setVisibility(View.VISIBLE);
        refreshView();
    }

    @Override
    public void onTargetShared() {
        // 通知数据更新
        EventBus.getDefault().post(new SimpleEvent<>(8));
        presenter.loadTargetDetails(targetId);
    }

    @Override
    public void onCancelCheckInSuccess() {
        showToast("取消打卡成功");
        // 通知数据更新
        EventBus.getDefault().post(new SimpleEvent<>(8));
        presenter.loadTargetDetails(targetId);
    }

    @Override
    public void onInviteSent() {
        showToast("邀请发送成功");
        binding.inviteStateText.setText("等待加入");
    }

    /**
     * Rebuilds every part of the page from targetEntity; it can run again on each reload because
     * each branch sets its views explicitly.
     */
    public final void refreshView() {
        if (targetEntity == null) return;

        binding.targetTitleText.setText(targetEntity.getTitle());

        // Scaling by 1000L treats the entity value as seconds and hands DateUtil milliseconds
        // computed in long arithmetic.
        binding.startDateText.setText(DateUtil.format("yyyy年MM月dd日", targetEntity.getStart_date() * 1000L));
        binding.remindTimeText.setText(targetEntity.getRemind_time());
        // A null end date means the goal has no end, and the boxed value is unboxed only in the
        // other branch.
        if (targetEntity.getEnd_date() == null) {
            binding.endDateText.setText("不设置结束时间");
        } else {
            binding.endDateText.setText(DateUtil.format("yyyy年MM月dd日", targetEntity.getEnd_date().longValue() * 1000L));
        }

        // Only units 1, 2 and 3 are handled; any other value leaves frequencyText as it was.
        final int cycleUnit = targetEntity.getCycle_unit();
        final List<String> cycleParticleArr = targetEntity.getCycle_particle();
        if (cycleUnit == 1) {
            // 频率：周期为天
            binding.frequencyText.setText("每天");
        } else if (cycleUnit == 2) {
            // 频率：周期为星期
            Collections.sort(cycleParticleArr, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    int v1;
                    int v2;
                    try {
                        v1 = Integer.parseInt(o1);
                        v2 = Integer.parseInt(o2);
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        return 0;
                    }
                    if (v1 == 0) return 1;
                    if (v2 == 0) return -1;
                    return v1 - v2;
                }
            });
            String[] weekStrArr = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
            StringBuilder frequencyText = new StringBuilder();
            frequencyText.append("每周 ");
            for (String particle : cycleParticleArr) {
                // Each particle is used directly as an index into weekStrArr, so it must parse to
                // a number from 0 to 6.
                frequencyText.append(weekStrArr[Integer.parseInt(particle)]);
                frequencyText.append("、");
            }
            // Drops the trailing separator, so "每周 周一、周三、周日、" becomes "每周 周一、周三、周日".
            frequencyText.delete(frequencyText.length() - 1, frequencyText.length());
            binding.frequencyText.setText(frequencyText.toString());
        } else if (cycleUnit == 3) {
            // 频率：周期为月
            Collections.sort(cycleParticleArr, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    int v1;
                    int v2;
                    try {
                        v1 = Integer.parseInt(o1);
                        v2 = Integer.parseInt(o2);
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        return 0;
                    }
                    return v1 - v2;
                }
            });
            StringBuilder frequencyText = new StringBuilder();
            frequencyText.append("每月 ");
            for (String particle : cycleParticleArr) {
                frequencyText.append(particle);
                frequencyText.append("号、");
            }
            // Removes only the final "、", leaving each day's "号" in place.
            frequencyText.delete(frequencyText.length() - 1, frequencyText.length());
            binding.frequencyText.setText(frequencyText.toString());
        }

        // 判断“更多”按钮的显示
        Layout layout = binding.frequencyText.getLayout();
        // getLayout is null before the TextView has been laid out, and in that case the more arrow
        // stays hidden; otherwise a non-zero ellipsis count on the last line means the text was
        // cut short.
        if (layout != null && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
            binding.frequencyMoreBtn.setVisibility(View.VISIBLE);
        } else {
            binding.frequencyMoreBtn.setVisibility(View.GONE);
        }

        if (!targetEntity.isSelfCreate() && !targetEntity.isStart()) { // 对方创建，尚未开始，不显示更多按钮
            binding.moreBtn.setVisibility(View.INVISIBLE);
        } else { // 显示更多按钮
            binding.moreBtn.setVisibility(View.VISIBLE);
        }

        if (targetEntity.isSelfCreate()) { // 是自己创建的
            binding.inviteLayout.setVisibility(View.VISIBLE);
            // States 0 to 3 map to labels; any other value leaves whatever text the view already
            // had.
            final int inviteCompleteState = targetEntity.getInvite_state();
            if (inviteCompleteState == 0) {
                binding.inviteStateText.setText("未邀请");
            } else if (inviteCompleteState == 1) {
                binding.inviteStateText.setText("等待加入");
            } else if (inviteCompleteState == 2) {
                binding.inviteStateText.setText("未加入");
            } else if (inviteCompleteState == 3) {
                binding.inviteStateText.setText("已加入");
            }
        } else { // 对方创建的
            binding.joinLayout.setVisibility(View.VISIBLE);
            AvatarLoader.loadCoupleAvatar(binding.joinAvatarImg);
            binding.joinText.setText(String.format("%s发布的打卡计划", UserSession.getCoupleNickname()));
        }

        // Both buttons are hidden first so that at most one of them ends up visible for a given
        // entity.
        binding.completeBtn.setVisibility(View.GONE);
        binding.applyJoinBtn.setVisibility(View.GONE);
        // A goal created by the partner that the user has not joined (state other than 3) gets the
        // join button, disabled with "已到期" once finished. Every other goal gets completeBtn,
        // driven by the user's own completion state.
        if (!targetEntity.isSelfCreate() && targetEntity.getInvite_state() != 3) {
            if (targetEntity.isFinish()) {
                binding.applyJoinBtn.setText("已到期");
                binding.applyJoinBtn.setVisibility(View.VISIBLE);
                binding.applyJoinBtn.setEnabled(false);
            } else {
                binding.applyJoinBtn.setText("立即加入");
                binding.applyJoinBtn.setVisibility(View.VISIBLE);
                binding.applyJoinBtn.setEnabled(true);
            }
        } else {
            binding.completeBtn.setVisibility(View.VISIBLE);
            // Only states 2 and 3 enable the button and set a tag for onClick; 1, 4 and 5 show a
            // disabled label, and unknown states hide it.
            switch (targetEntity.getSelfCompleteState()) {
                case 4:
                    binding.completeBtn.setEnabled(false);
                    binding.completeBtn.setText("已完成");
                    break;
                case 2:
                    binding.completeBtn.setEnabled(true);
                    binding.completeBtn.setText("打卡");
                    binding.completeBtn.setTag(CHECK_IN_TAG);
                    break; // 打卡
                case 1:
                    binding.completeBtn.setEnabled(false);
                    binding.completeBtn.setText("未到时间");
                    break; // 等待
                case 3:
                    binding.completeBtn.setEnabled(true);
                    binding.completeBtn.setText("拍一张");
                    binding.completeBtn.setTag(TAKE_PHOTO_TAG);
                    break; // 拍照
                case 5:
                    binding.completeBtn.setEnabled(false);
                    binding.completeBtn.setText("已到期");
                    break; // 已到期
                default:
                    binding.completeBtn.setVisibility(View.GONE);
                    break;
            }
        }

        // The record entry appears only after the goal has started, the same rule the dynamics
        // menu item uses.
        if (targetEntity.isStart()) {
            binding.targetRecordBtn.setVisibility(View.VISIBLE);
        } else {
            binding.targetRecordBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a focusable popup below the arrow showing the full frequency text. The arrow drawable
     * flips up while the popup is open and back down in onDismiss, whether it closes from a tap on
     * the popup or a tap outside.
     */
    public final void showFrequencyMorePopup() {
        PopupFrequencyMoreBinding popupBinding = PopupFrequencyMoreBinding.inflate(getLayoutInflater());
        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background drawable, together with setOutsideTouchable, lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupBinding.frequencyText.setText(binding.frequencyText.getText());
        popupBinding.getRoot().setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.frequencyMoreBtn.setBackground(ResourceUtils.getDrawable(R.drawable.frequency_more_down));
            }
        });
        binding.frequencyMoreBtn.setBackground(ResourceUtils.getDrawable(R.drawable.frequency_more_up));
        popupWindow.showAsDropDown(binding.frequencyMoreBtn);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view identity against the binding fields wired in initView.
        if (v == binding.backBtn) {
            finish();
        } else if (v == binding.completeBtn) {
            // The tag set by refreshView decides the action; a button with no matching tag does
            // nothing here.
            if (CHECK_IN_TAG.equals(v.getTag())) {
                presenter.completeTarget(targetEntity.getId());
            } else if (TAKE_PHOTO_TAG.equals(v.getTag())) {
                EventTracker.event("target_details_takephoto").report();
                int targetSignRecordId = targetEntity.getLastSignRecordId();
                // Opens the photo screen with the goal id, the entity's last sign record id and
                // the title.
                TargetDynamicCreateActivity.start(activity, targetId, targetSignRecordId, targetEntity.getTitle());
            }
        } else if (v == binding.applyJoinBtn) {
            // 申请加入
            presenter.inviteMember(targetEntity);
        } else if (v == binding.frequencyBtn) {
            // The popup opens only when refreshView found the frequency text cut off and showed
            // the arrow.
            if (binding.frequencyMoreBtn.getVisibility() == View.VISIBLE) {
                showFrequencyMorePopup();
            }
        } else if (v == binding.moreBtn) {
            showMoreMenu();
        } else if (v == binding.targetRecordBtn) {
            if (targetEntity == null) return;
            TargetRecordActivity.launch(activity, targetEntity.getId(), targetEntity.getTitle());
        }
    }

    /**
     * Builds the menu item by item from the entity: delete for the user's own goals, edit for own
     * unfinished ones, cancel check-in when the completion state is 3, the invite entry under the
     * rule below, and dynamics once the goal has started.
     */
    private void showMoreMenu() {
        if (targetEntity == null) return;
        boolean isMyTarget = targetEntity.isSelfCreate();
        MenuDialog dialog = new MenuDialog(activity);
        if (isMyTarget) {
            dialog.addMenuItem("删除", ResourceUtils.getColor(R.color.warning), new MenuDialog.MenuItemListener() {
                @Override
                public void onItemClick(Dialog dialog, View v) {
                    showDeleteConfirm();
                }
            });
        }
        if (isMyTarget && !targetEntity.isFinish()) {
            dialog.addMenuItem("编辑", ResourceUtils.getColor(R.color.colorSecondaryText), new MenuDialog.MenuItemListener() {
                @Override
                public void onItemClick(Dialog dialog, View v) {
                    TargetCreateActivity.startEdit(activity, targetEntity);
                }
            });
        }
        if (targetEntity.getSelfCompleteState() == 3) {
            dialog.addMenuItem("取消打卡", ResourceUtils.getColor(R.color.colorSecondaryText), new MenuDialog.MenuItemListener() {
                @Override
                public void onItemClick(Dialog dialog, View v) {
                    presenter.cancelCheckIn(targetEntity.getId());
                }
            });
        }
        // 发送打卡邀请
        if ((isMyTarget && !targetEntity.isFinish()
                && (targetEntity.getInvite_state() == 0 || targetEntity.getInvite_state() == 2))
                || targetEntity.getInvite_state() == 1) {
            // Shown for an own unfinished goal whose invite state is 0 or 2, and for any goal
            // whose state is 1, whoever created it and whether or not it is finished; the result
            // returns through onTargetShared.
            dialog.addMenuItem("发送打卡邀请", ResourceUtils.getColor(R.color.colorSecondaryText), new MenuDialog.MenuItemListener() {
                @Override
                public void onItemClick(Dialog dialog, View v) {
                    presenter.shareTarget(targetEntity);
                }
            });
        }

        if (targetEntity.isStart()) {
            dialog.addMenuItem("查看打卡动态", ResourceUtils.getColor(R.color.colorSecondaryText), new MenuDialog.MenuItemListener() {
                @Override
                public void onItemClick(Dialog dialog, View v) {
                    // Checked again at tap time because the menu item can be tapped after the
                    // dialog was built.
                    if (targetEntity == null) return;
                    TargetDynamicActivity.start(activity, targetEntity);
                }
            });
        }

        dialog.show();
    }
}
