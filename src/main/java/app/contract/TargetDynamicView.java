package app.contract;

import java.util.List;

import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.TargetDynamicListEntity;

/**
 * A goal's check-in moments: a page loaded or failed, a moment deleted.
 */
public interface TargetDynamicView extends BaseView {
    void onDynamicDeleted(int id);

    void viewListSuccess(boolean fromStart, List<TargetDynamicListEntity.SmallGoalTrend> list);

    void viewListLoadError(boolean fromStart);
}
