/*
 * Holds a list of orders, each Order exposing read-only values such as amount, status, title, a
 * cursor string, an lbs_count and two ResourcesBean images. Neither class has setters or
 * constructors that take values, so its private fields get values only through reflection, as a
 * JSON deserializer such as Gson does.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class OrderEntity {
    /**
     * Null until filled; getList returns this same list reference, not a copy.
     */
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public static class Order{
        private int amount;
        private long created_at;
        private String cursor;
        private ResourcesBean image;
        private int lbs_count;
        private String no;
        private ResourcesBean order_list_bg_image;
        private int status;
        private String title;

        public int getAmount() {
            return amount;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getCursor() {
            return cursor;
        }

        public ResourcesBean getImage() {
            return image;
        }

        public int getLbs_count() {
            return lbs_count;
        }

        public String getNo() {
            return no;
        }

        public ResourcesBean getOrder_list_bg_image() {
            return order_list_bg_image;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }

}
