/*
 * Publishing a check-in post takes two chained steps. First OssManager uploads the media and
 * singleTransformer maps the result to a BaseEntity<ResourcesBean>. Then flatMap sends the
 * create-post request with the resource id from that result. The create request starts only after
 * the upload emits. asyncTransform and the progress dialog wrap the whole chain, so one dialog
 * covers both steps, and an error in either step goes to the same ApiCallback.
 */
package app.target;

import app.contract.TargetDynamicPublishView;

import app.core.RxTransformers;

import app.net.ApiCallback;

import androidx.annotation.NonNull;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.CreateTargetDynamicBody;
import zone.gardazo.gardazo.entity.CreateTargetDynamicEntity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.utils.oss.OssManager;

public class TargetDynamicPublishPresenter extends BasePresenter<TargetDynamicPublishView> {

    /***
     * 发布打卡动态
     *
     * @param small_goal_id 小目标ID
     * @param resourceInfoBean 资源信息
     */
    public void publishDynamic(final int small_goal_id, final int small_goal_sign, MediaInfoBean resourceInfoBean, final String resource_desc) {
        //上传资源
        OssManager.INSTANCE.upload(resourceInfoBean)
                .compose(OssManager.singleTransformer(ResourcesBean.class))
                .flatMap(new Function<BaseEntity<ResourcesBean>, ObservableSource<BaseEntity<CreateTargetDynamicEntity>>>() {
                    @Override
                    public ObservableSource<BaseEntity<CreateTargetDynamicEntity>> apply(@NonNull BaseEntity<ResourcesBean> bean) throws Exception {
                        // The upload result's data id becomes the resource id in the post body,
                        // together with the caller's description, goal id and sign value.
                        return dataSource.api().createSmallGoalTrend(small_goal_id, small_goal_sign, new CreateTargetDynamicBody(bean.getData().getId(), resource_desc));
                    }
                })
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity<CreateTargetDynamicEntity>>(disposables) {
                    @Override
                    public void onResponse(BaseEntity<CreateTargetDynamicEntity> bean) {
                        if (bean.isSuccess()) {
                            // The sign value from the response's data, not the one passed in, is
                            // reported to the view.
                            view.viewPublishSuccess(bean.getData().getSmall_goal_sign());
                        } else {
                            view.showToast(bean.getMessage());
                        }
                    }
                });
    }
}
