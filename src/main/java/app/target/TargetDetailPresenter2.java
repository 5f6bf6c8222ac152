/*
 * Drives a target detail view by calling the remote service and turning each response into view
 * calls. Each request runs through RxTransformers.asyncTransform, shows a progress dialog or a
 * refresh loading indicator, and is subscribed with an ApiCallback built on the presenter's
 * disposables. Signing and inviting follow one pattern: success updates the view, code 404 shows a
 * fixed message that the goal was deleted, and any other failure toasts the server message.
 * Loading fetches the goal list for a given state, and detail loading fetches one goal by id.
 */
package app.target;

import app.chat.MessageSender;
import app.core.RxTransformers;
import app.net.ApiCall;
import app.net.ApiCallback;
import app.view.TargetDetailView;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.entity.TargetEntity;
import zone.gardazo.gardazo.entity.TargetInviteBody;

import java.util.List;

public class TargetDetailPresenter2 extends BasePresenter<TargetDetailView> {

    /**
     * On success the view receives both the server message and the target_id that was passed in.
     */
    public void signTarget(int target_id) {
        dataSource.getService()
                .signSmallGoal(target_id)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            view.showSignSuccess(baseEntity.getMessage(), target_id);
                        } else if (baseEntity.getCode() == 404) {
                            view.showToast("当前小目标已被删除");
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });

    }

    /**
     * Delegates with forceRemote false, so the refresh loading indicator depends only on whether
     * the call needs loading.
     */
    public void loadTargets(int cacheMode, int state, final boolean refresh) {
        loadTargetsInternal(cacheMode, state, refresh, false);
    }

    /**
     * forceRemote changes only the loading flag, not the request itself: it suppresses the
     * indicator even when lastCall.needsLoading() is true.
     */
    public void loadTargetsInternal(int cacheMode, int state, final boolean refresh, boolean forceRemote) {
        final ApiCall<BaseEntity<TargetEntity>> lastCall = dataSource.getService().getSmallGoals(cacheMode, state);
        lastCall.observable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, lastCall.needsLoading() && !forceRemote))
                .subscribe(new ApiCallback<BaseEntity<TargetEntity>>(disposables, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The refresh is reported as finished only when a refresh was asked for
                        // and the call was not served from cache; for example, refresh true with a
                        // cached call passes false.
                        view.finishRefresh(refresh && !lastCall.isCached());
                    }

                    @Override
                    public void onSuccess(BaseEntity<TargetEntity> targetEntityBaseEntity) {
                        if (targetEntityBaseEntity.isSuccess()) {
                            List<TargetDetailsEntity> items = targetEntityBaseEntity.getData().getList();
                            view.showTargets(items);
                        } else {
                            view.showToast(targetEntityBaseEntity.getMessage());
                            // Same refresh outcome as onError; the success branch above does not
                            // call finishRefresh.
                            view.finishRefresh(refresh && !lastCall.isCached());
                        }


                    }
                });
    }

    public void shareTarget(final TargetDetailsEntity targetEntity) {
        // The invite body is built with a fixed value of 3, and a successful invite also sends a
        // check-in join message with the goal's title and id through MessageSender.shared.
        dataSource.getService().inviteToSmallGoal(targetEntity.getId(), new TargetInviteBody(3))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            view.showInviteSuccess(targetEntity.getId());
                            MessageSender.shared.sendMessage2(MessageSender.shared.createCheckInJoin(targetEntity.getTitle(), targetEntity.getId()));
                        } else if (baseEntity.getCode() == 404) {
                            view.showToast("当前小目标已被删除");
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    public void reloadTargets(final int state) {
        // Uses a fixed cache mode of 3 and refresh false, so finishRefresh is always passed false.
        loadTargets(3, state, false);
    }

    public void remindTarget(TargetDetailsEntity targetEntity) {
        // The reminder goes out and the view is told at once, without waiting for the send
        // outcome.
        MessageSender.shared.sendMessage2(MessageSender.shared.createCheckInForget(targetEntity.getTitle(), targetEntity.getId()));
        view.onRemindSent(targetEntity.getId());
    }


    public void loadTargetDetail(int id) {
        // No loading indicator is shown, and a response that is not successful leads to no view
        // call at all.
        dataSource.getService().getSmallGoalDetails(3, id)
                .observable().compose(RxTransformers.asyncTransform()).subscribe(new ApiCallback<BaseEntity<TargetDetailsEntity>>(disposables) {
            @Override
            public void onSuccess(BaseEntity<TargetDetailsEntity> targetDetailsEntityBaseEntity) {
                if (targetDetailsEntityBaseEntity.isSuccess()) {
                    view.showDetail(targetDetailsEntityBaseEntity.getData());
                }
            }
        });

    }


}
