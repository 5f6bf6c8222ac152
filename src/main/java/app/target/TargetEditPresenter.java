/*
 * Creates and updates goals through the API and keeps a local LitePal draft per user id. Times
 * arrive in milliseconds and are sent in seconds, but an end time of -1 is sent unchanged. Drafts
 * are stored exactly as given, in milliseconds. Every draft query is filtered by the uid captured
 * in the constructor.
 */
package app.target;

import app.contract.TargetEditView;

import app.core.RxTransformers;
import app.core.UserSession;

import app.net.ApiCallback;

import app.chat.MessageSender;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.CreateTargetBody;
import zone.gardazo.gardazo.entity.CreateTargetEntity;
import zone.gardazo.gardazo.entity.TargetDraft;
import zone.gardazo.gardazo.entity.UpdateTargetBody;

public class TargetEditPresenter extends BasePresenter<TargetEditView> {

    /**
     * This is read once at construction. If the session user changes later, drafts stay keyed to
     * the earlier id.
     */
    public int uid;

    public TargetEditPresenter() {
        uid = UserSession.getUserId();
    }

    /***
     * 创建小目标
     *
     * @param title         标题
     * @param startTime     开始时间 ms
     * @param endTime       结束时间 ms，为 -1 时原样提交
     */
    public void createTarget(final String title, long startTime, long endTime, int cycle, int[] cycles, String remindTime, final boolean doNotificationAndSend) {

        // Integer division drops the sub-second part, so 90500 ms becomes 90 s.
        startTime = startTime / 1000;
        // The guard keeps -1 as -1. Dividing it would give 0 in Java and change its meaning.
        if (endTime != -1) {
            endTime = endTime / 1000;
        }
        dataSource.api()
                .createSmallGoal(new CreateTargetBody(title, startTime, endTime, cycle, cycles, remindTime, doNotificationAndSend ? 1 : 0))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .doOnNext(new Consumer<BaseEntity<CreateTargetEntity>>() {
                    @Override
                    public void accept(BaseEntity<CreateTargetEntity> createTargetEntityBaseEntity) throws Exception {
                        if (createTargetEntityBaseEntity.isSuccess()) {
                            if (doNotificationAndSend) {
                                CreateTargetEntity createTargetEntity = createTargetEntityBaseEntity.getData();
                                MessageSender.shared.sendMessage2(MessageSender.shared.createGoalReminder(title, createTargetEntity.getSmall_goal_id()));
                            }
                        }
                    }
                })
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onResponse(BaseEntity bean) {
                        if (bean.isSuccess()) {
                            view.onTargetCreated();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                });
    }

    public void updateTarget(int small_goal_id, String title, Long startTime, Long endTime, Integer cycle, int[] cycles, String remindTime) {
        // Boxed parameters may be null. Null values skip conversion and reach UpdateTargetBody as
        // null.
        if (startTime != null) {
            startTime = startTime / 1000;
        }
        if (endTime != null) {
            // Auto-unboxing compares the value, so -1 stays -1 here just as in createTarget.
            if (endTime != -1) {
                endTime = endTime / 1000;
            }
        }
        dataSource.api()
                .updateSmallGoal(small_goal_id, new UpdateTargetBody(title, startTime, endTime, cycle, cycles, remindTime))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onResponse(BaseEntity bean) {
                        if (bean.isSuccess()) {
                            view.onTargetUpdated();
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                });

    }

    public void loadDraft() {
        // findLast returns the most recent row for this uid. When there is none, the view is not
        // called at all.
        TargetDraft draft = LitePal.where("uid = ?", String.valueOf(uid)).findLast(TargetDraft.class);
        if (draft != null) {
            view.onDraftLoaded(draft);
        }
    }

    public void deleteDraft() {
        // Deletes every draft row for this uid, not only the latest.
        LitePal.deleteAll(TargetDraft.class, "uid = ?", String.valueOf(uid));
    }

    public void saveDraft(String title, long startTime, long endTime, int cycle, int[] cycles, String remindTime, boolean doNotificationAndSend) {
        // TargetDraft takes a List<Integer>, so the int array is boxed element by element. A null
        // array fails on length.
        List<Integer> cycleList = new ArrayList<>(cycles.length);
        for (int cycle_ : cycles) {
            cycleList.add(cycle_);
        }
        TargetDraft newDraft = new TargetDraft(uid, title, startTime, endTime, cycle, cycleList, remindTime, doNotificationAndSend);
        // Copying the last draft's id into the new object makes save() overwrite that row instead
        // of adding another.
        TargetDraft lastDraft = LitePal.where("uid = ?", String.valueOf(uid)).findLast(TargetDraft.class);
        if (lastDraft != null) {
            newDraft.assignBaseObjId(lastDraft.getId());
        }
        newDraft.save();
    }

}
