/*
 * Read-only wrapper around one small_goal_id, which reads 0 when not filled in.
 */
package zone.gardazo.gardazo.entity;

public class CreateTargetEntity {

    private int small_goal_id;

    public int getSmall_goal_id() {
        return small_goal_id;
    }
}
