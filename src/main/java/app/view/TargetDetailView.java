package app.view;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.TargetDetailsEntity;

/**
 * The goals list: goals loaded or not, one goal reloaded, checked in, joined by invite, or its partner reminded.
 */
public interface TargetDetailView extends BaseView {
    void showTargets(List<TargetDetailsEntity> entities);

    void finishRefresh(boolean isForce);

    void showDetail(TargetDetailsEntity entity);

    void showInviteSuccess(int id);

    void showSignSuccess(String message, int id);

    void onRemindSent(int id);
}
