package address;

import app.core.RxTransformers;

import app.net.ApiCallback;

import address2.ScanCallback;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.HandleInviteBody;
import zone.gardazo.gardazo.entity.ScanErrorEnum;

public class InviteBindPresenter extends BasePresenter<ScanCallback> {
    /**
     * A successful response calls onBindSuccess. Server code 40120 maps to INVALID, and any other
     * failure code maps to BIND_FAIL. Transport errors map to NETWORK. The progress dialog lasts
     * only as long as the request.
     */
    public void bindInvite(String inviteCode) {
        dataSource.getService().handleInvite(new HandleInviteBody(inviteCode))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        if (entity.isSuccess()) {
                            view.onBindSuccess();
                        } else if (entity.getCode() == 40120) {
                            view.onBindError(ScanErrorEnum.INVALID);
                        } else {
                            view.onBindError(ScanErrorEnum.BIND_FAIL);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onBindError(ScanErrorEnum.NETWORK);
                    }
                });
    }
}
