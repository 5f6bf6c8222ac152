/*
 * Request body for updating backlog items, carrying both the current reminded_at and
 * new_reminded_at, and set only through its constructor.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class BacklogUpdateBody {

    private int target_type;
    private long reminded_at;
    private long new_reminded_at;
    private List<BacklogItemBean> items;

    public BacklogUpdateBody(int target_type, long reminded_at, long new_reminded_at, List<BacklogItemBean> items) {
        this.target_type = target_type;
        this.reminded_at = reminded_at;
        this.new_reminded_at = new_reminded_at;
        this.items = items;
    }
}
