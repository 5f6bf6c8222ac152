/*
 * Read-only wrapper whose only content is the small_goal_sign record, typed as TargetRecordBean.
 */
package zone.gardazo.gardazo.entity;

public class CreateTargetDynamicEntity {

    private TargetRecordBean small_goal_sign;

    public TargetRecordBean getSmall_goal_sign() {
        return small_goal_sign;
    }
}
