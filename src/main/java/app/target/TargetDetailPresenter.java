/*
 * Presenter behind one goal's detail screen. Each network method builds one request from
 * dataSource.api(), applies asyncTransform and a progress-dialog transformer, and subscribes an
 * ApiCallback registered with the shared disposables. The callback turns the BaseEntity result
 * into view calls: a success callback specific to the action, or a toast on failure. inviteMember
 * and shareTarget also push a chat message through MessageSender.shared, built from the title and
 * id of the entity the caller passes in. shareTarget sends no request at all.
 */
package app.target;

import app.contract.TargetDetailView;

import app.core.RxTransformers;

import app.chat.MessageSender;

import app.net.ApiCall;
import app.net.ApiCallback;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;
import zone.gardazo.gardazo.entity.TargetInviteBody;

public class TargetDetailPresenter extends BasePresenter<TargetDetailView> {

    /***
     * 加载小目标详情
     *
     * @param small_goal_id 小目标ID
     */
    public void loadTargetDetails(int small_goal_id) {
        // The ApiCall is kept in a local, not chained directly, because its progressOption()
        // configures the dialog below; the other methods use the plain withProgressDialog(view)
        // overload. The first argument is passed as a fixed 1.
        ApiCall<BaseEntity<TargetDetailsEntity>> call = dataSource.api().getSmallGoalDetails(1, small_goal_id);
        call.request()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view, call.progressOption()))
                .subscribe(new ApiCallback<BaseEntity<TargetDetailsEntity>>(disposables, false) {
                    @Override
                    public void onFailure(Throwable e) {
                        // super.onFailure runs first, then the screen switches to its no-network
                        // state, so a transport error always ends there.
                        super.onFailure(e);
                        view.showNoNetwork();
                    }

                    @Override
                    public void onResponse(BaseEntity<TargetDetailsEntity> bean) {
                        if (bean.isSuccess()) {
                            view.showTargetDetails(bean.getData());
                        } else {
                            // A 404 gets its own view callback here rather than a toast. Any other
                            // failure code, for example 500, shows the server message and also the
                            // no-network state.
                            if (bean.getCode() == 404) {
                                view.onTargetNotFound();
                            } else {
                                view.showToast(bean.getMessage());
                                view.showNoNetwork();
                            }
                        }
                    }
                });
    }

    public void inviteMember(TargetDetailsEntity detailsParam) {

        // The entity must be non-null because its id is read here and its title is read in the
        // success path. The invite body is built with a fixed 3.
        dataSource.api()
                .inviteToSmallGoal(detailsParam.getId(), new TargetInviteBody(3))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onResponse(BaseEntity bean) {
                        if (bean.isSuccess()) {
                            view.onInviteSent();
                            // The chat message goes out only after the server confirms, and after
                            // onInviteSent. It uses the caller's title and id, not data from the
                            // response.
                            MessageSender.shared.sendMessage2(MessageSender.shared.createCheckInJoin(detailsParam.getTitle(), detailsParam.getId()));
                        } else {
                            // A 404 code gets a fixed goal-deleted toast instead of the server
                            // message; cancel check-in, finish and delete handle it the same way.
                            if (bean.getCode() == 404) {
                                view.showToast("当前小目标已被删除");
                            } else {
                                view.showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /***
     * @param small_goal_id 小目标ID
     */
    public void cancelCheckIn(int small_goal_id) {
        // The request is keyed only by the goal id. On success the view gets
        // onCancelCheckInSuccess with no data from the response.
        dataSource.api()
                .deleteSmallGoalSign(small_goal_id)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onResponse(BaseEntity bean) {
                        if (bean.isSuccess()) {
                            view.onCancelCheckInSuccess();
                        } else {
                            if (bean.getCode() == 404) {
                                view.showToast("当前小目标已被删除");
                            } else {
                                view.showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /***
     * @param small_goal_id 小目标ID
     */
    public void completeTarget(int small_goal_id) {
        dataSource.api()
                .finishSmallGoal(small_goal_id)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onResponse(BaseEntity bean) {
                        if (bean.isSuccess()) {
                            // Even on success the server's message text is passed on, so the view
                            // can show what the server said.
                            view.onTargetFinished(bean.getMessage());
                        } else {
                            if (bean.getCode() == 404) {
                                view.showToast("当前小目标已被删除");
                            } else {
                                view.showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /***
     * @param small_goal_ids 小目标ID
     */
    public void deleteTarget(int small_goal_ids) {
        // A successful delete calls onDeleteSuccess; a 404 means the goal is already gone and only
        // shows a toast.
        dataSource.api()
                .deleteSmallGoal(small_goal_ids)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onResponse(BaseEntity bean) {
                        if (bean.isSuccess()) {
                            view.onDeleteSuccess();
                        } else {
                            if (bean.getCode() == 404) {
                                view.showToast("当前小目标已被删除");
                            } else {
                                view.showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }

    public void shareTarget(TargetDetailsEntity detailsBean) {
        // The message is handed to MessageSender and the view is told right away, with no response
        // awaited here.
        MessageSender.shared.sendMessage2(MessageSender.shared.createGoalReminder(detailsBean.getTitle(), detailsBean.getId()));
        view.onTargetShared();
    }
}
