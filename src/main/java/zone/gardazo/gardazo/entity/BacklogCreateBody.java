/*
 * Request body for creating backlog items with a color string, a reminder time and a target type.
 * The constructor sets them, the setters can replace them, and there are no getters.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class BacklogCreateBody {

    private String color;
    private long reminded_at;
    private int target_type;
    /**
     * The item list is held by reference, so later changes to the caller's list also appear in
     * this body.
     */
    private List<BacklogItemBean> items;

    public BacklogCreateBody(String color, long reminded_at, int target_type, List<BacklogItemBean> items) {
        this.color = color;
        this.reminded_at = reminded_at;
        this.target_type = target_type;
        this.items = items;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setItems(List<BacklogItemBean> items) {
        this.items = items;
    }

    public void setReminded_at(long reminded_at) {
        this.reminded_at = reminded_at;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }
}
