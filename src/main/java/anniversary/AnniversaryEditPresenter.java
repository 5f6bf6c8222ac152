/*
 * Builds a request body from the edit form's values and sends it as either a create or an update
 * of an anniversary, then reports the outcome to the view. Both methods fill the same fields and
 * set date type 2 when isLunar is true, else 1. Each request runs through the async transform and
 * a progress dialog bound to the view, and its subscription is added to the presenter's
 * disposables. On a successful result the view's onSaveSuccess runs; otherwise the server message
 * is shown as a toast. Only a successful create also counts guest creations in preferences.
 */
package anniversary;

import contract.AnniversaryEditView;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.RxTransformers;
import app.core.UserSession;

import java.util.List;

import app.net.ApiCallback;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.AnniversaryCreateBody;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.UpdateAnniversaryBody;

public class AnniversaryEditPresenter extends BasePresenter<AnniversaryEditView> {
    /**
     * The date goes into the body unchanged; AnniversaryListPresenter multiplies stored dates by
     * 1000 before using them as milliseconds, so callers must supply the same unit.
     */
    public void createAnniversary(String title, boolean isLunar, long date, int alertMethod, List<Integer> advanceDays) {
        AnniversaryCreateBody body = new AnniversaryCreateBody();
        body.setTitle(title);
        body.setDate_type(isLunar ? 2 : 1);
        body.setDate(date);
        body.setMethod(alertMethod);
        body.setAdvance_day(advanceDays);

        dataSource.service().createAnniversary(body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            // The counter only grows for a guest. A missing key reads as
                            // 0, so the first create stores 1.
                            if (UserSession.isGuest()) {
                                String key = PrefKeys.GUEST_CREATE_ANNIVERSARY_TIMES;
                                int times = Prefs.getInt(key, 0);
                                Prefs.putInt(key, times + 1);
                            }
                            // This runs only after the guest counter is written, so anything the
                            // view does on success already sees the new count.
                            view.onSaveSuccess();
                        } else {
                            // A failed result leaves the form as it is and shows the server's
                            // message; onSaveSuccess is not called and the guest counter is not
                            // touched.
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * The id travels in the request path, separate from the body. Unlike create, a successful
     * update never changes the guest creation counter.
     */
    public void updateAnniversary(int id, String title, boolean isLunar, long date, int alertMethod, List<Integer> advanceDays) {
        UpdateAnniversaryBody body = new UpdateAnniversaryBody();
        body.setTitle(title);
        body.setDate_type(isLunar ? 2 : 1);
        body.setDate(date);
        body.setMethod(alertMethod);
        body.setAdvance_day(advanceDays);

        dataSource.service().updateAnniversary(id, body)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void handleResult(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            view.onSaveSuccess();
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }
}
