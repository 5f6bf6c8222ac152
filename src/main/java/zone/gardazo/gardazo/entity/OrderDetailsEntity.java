/*
 * Wraps one order's details under order_lb: creation, expiry, payment and close times, title,
 * number, tip, amount, goods type and count, payment type, status, a detail image and the list of
 * refunds. Times that may not apply are boxed Long and read null when absent, while created_at is
 * primitive and reads 0. Both classes have getters only.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class OrderDetailsEntity {

    private OrderDetails order_lb;

    public OrderDetails getOrder_lb() {
        return order_lb;
    }


    public static class OrderDetails {

        private long created_at;
        private Long expired_at;
        private String title;
        private String no;
        private String tip;
        private int amount;
        private int lb_good_type;
        private int lbs_count;
        private Long paid_at;
        private Long closed_at;
        private int payment_type;
        private int status;
        private ResourcesBean detail_image;
        /**
         * Null when never filled rather than an empty list, so callers iterating it must check
         * first.
         */
        private List<Refunds> refunds;

        public long getCreated_at() {
            return created_at;
        }

        public Long getExpired_at() {
            return expired_at;
        }

        public String getTitle() {
            return title;
        }

        public String getNo() {
            return no;
        }

        public String getTip() {
            return tip;
        }

        public int getAmount() {
            return amount;
        }

        public int getLb_good_type() {
            return lb_good_type;
        }

        public int getLbs_count() {
            return lbs_count;
        }

        public Long getPaid_at() {
            return paid_at;
        }

        public Long getClosed_at() {
            return closed_at;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public int getStatus() {
            return status;
        }

        public ResourcesBean getDetail_image() {
            return detail_image;
        }

        public List<Refunds> getRefunds() {
            return refunds;
        }

    }

    /**
     * One refund entry. refunded_at is boxed and can be null, while created_at is a primitive long
     * that defaults to 0.
     */
    public static class Refunds {

        private int way_type;
        private String no;
        private int amount;
        private Long refunded_at;
        private long created_at;

        public int getWay_type() {
            return way_type;
        }

        public String getNo() {
            return no;
        }

        public int getAmount() {
            return amount;
        }

        public Long getRefunded_at() {
            return refunded_at;
        }

        public long getCreated_at() {
            return created_at;
        }

    }
}
