package presenter;

import android.app.Activity;

import app.core.RxTransformers;
import app.net.ApiCallback;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.BaseEntity;

/**
 * One completed challenge: deleting it resets the challenge to not started and closes its screen.
 */
public class ChallengeCompletedPresenter extends BasePresenter<BaseView> {
    public void deleteChallenge(final int id) {
        dataSource.getApi().removeChallenge(id)
                .compose(RxTransformers.<BaseEntity>asyncTransform())
                .compose(RxTransformers.<BaseEntity>withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        if (entity.isSuccess()) {
                            if (view instanceof Activity) {
                                ((Activity) view).setResult(Activity.RESULT_OK);
                                ((Activity) view).finish();
                            }
                        } else if (entity.getCode() == 404) {
                            view.showToast("当前情侣挑战已被删除");
                        } else {
                            view.showToast(entity.getMessage());
                        }
                    }
                });
    }
}
