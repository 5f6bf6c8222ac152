package app.contract;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;

/**
 * A goal's detail: loaded, deleted on the server, not loaded; check-in cancelled, goal completed or deleted, invite or
 * reminder sent.
 */
public interface TargetDetailView extends BaseView {
    void onTargetNotFound();

    void showNoNetwork();

    void onTargetFinished(String msg);

    void onDeleteSuccess();

    void showTargetDetails(TargetDetailsEntity entity);

    void onTargetShared();

    void onCancelCheckInSuccess();

    void onInviteSent();
}
