package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * The sign records of one small goal.
 */
public class TargetRecordEntity {
    private List<TargetRecordBean> list;

    public List<TargetRecordBean> getList() {
        return list;
    }
}
