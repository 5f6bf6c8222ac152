/*
 * Read-only wrapper for a list of consumption orders. Each ConsumeOrder holds an order number,
 * title, status, creation time, cost, display type, its own cursor string and an image. Nothing
 * here sets a field, so getList() returns null if no list was filled in.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * 消费订单 实体
 */
public class ConsumeOrderEntity {

    private List<ConsumeOrder> list;

    public List<ConsumeOrder> getList() {
        return list;
    }

    public static class ConsumeOrder {

        private String no;
        private String title;
        private int status;
        private long created_at;
        private int lb_cost;
        private int show_type;
        private String cursor;
        private ResourcesBean image;

        public long getCreated_at() {
            return created_at;
        }

        public String getCursor() {
            return cursor;
        }

        public ResourcesBean getImage() {
            return image;
        }

        public int getLb_cost() {
            return lb_cost;
        }

        public String getNo() {
            return no;
        }

        public int getShow_type() {
            return show_type;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
