package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * The sign records of one small goal.
 */
public class TargetRecordEntity {
    private List<TargetRecordBean> list;
    private Long remind;

    public List<TargetRecordBean> getList() {
        return list;
    }

    public Long getRemind() {
        return remind;
    }
}
