/*
 * Presenter for a goal's list of check-in posts. It loads pages by cursor and deletes single
 * posts. A page load shows no progress dialog and reports both outcomes with a refresh flag. A
 * delete shows a progress dialog and reports the id that was asked for. Both subscriptions go into
 * the shared disposables.
 */
package app.target;

import app.contract.TargetDynamicView;

import app.core.RxTransformers;

import app.net.ApiCallback;

import android.text.TextUtils;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.TargetDynamicListEntity;

public class TargetDynamicPresenter extends BasePresenter<TargetDynamicView> {

    /**
     * 加载打卡动态
     */
    public void loadDynamics(int targetId, int userId, String cursor) {
        // An empty or null cursor means the first page; the flag is fixed here so both
        // callbacks report which kind of load it was.
        final boolean doRefresh = TextUtils.isEmpty(cursor);
        // Unlike deleteDynamic, this chain has no withProgressDialog, so paging runs without a
        // blocking dialog.
        dataSource.api()
                .getSmallGoalTrend(targetId, userId, cursor)
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<TargetDynamicListEntity>>(disposables, false) {

                    @Override
                    public void onFailure(Throwable e) {
                        super.onFailure(e);
                        // A transport error and a non-success response (below) both end in
                        // viewListLoadError with the same flag. The view cannot tell them apart.
                        view.viewListLoadError(doRefresh);
                    }

                    @Override
                    public void onResponse(BaseEntity<TargetDynamicListEntity> bean) {
                        if (bean.isSuccess()) {
                            // On success, getData() is expected to be non-null because its list is
                            // read directly.
                            view.viewListSuccess(doRefresh, bean.getData().getSmall_goal_trend_list());
                        } else {
                            view.viewListLoadError(doRefresh);
                        }
                    }
                });

    }

    /***
     * @param dynamicId 打卡动态ID
     */
    public void deleteDynamic(int targetId, final int dynamicId) {
        // A 404 means the post is already gone and shows a fixed toast for that case. Any other
        // failure shows the server message.
        dataSource.api()
                .deleteSmallGoalTrend(targetId, dynamicId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onResponse(BaseEntity bean) {
                        if (bean.isSuccess()) {
                            // Reports the requested id back, not a value from the response.
                            view.onDynamicDeleted(dynamicId);
                        } else {
                            if (bean.getCode() == 404) {
                                view.showToast("当前打卡动态已被删除");
                            } else {
                                view.showToast(bean.getMessage());
                            }
                        }
                    }
                });
    }
}
