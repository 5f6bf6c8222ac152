/*
 * Read-only holder for one consumption order's details, wrapped in the single order_consumption
 * field. ConsumeOrderDetails groups the order number, title, type and status codes, tip texts,
 * cost, page count, a detail image and a DownloadLink, which itself carries a status code and a
 * URL. No class here sets a field, so the values come only from reflection-based filling, and
 * otherwise Java defaults remain.
 */
package zone.gardazo.gardazo.entity;

public class ConsumeOrderDetailsEntity {

    private ConsumeOrderDetails order_consumption;

    public ConsumeOrderDetails getOrder_consumption() {
        return order_consumption;
    }


    public static class DownloadLink {

        private int status;
        private String url;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class ConsumeOrderDetails {

        private String no;
        private String title;
        private int type;
        private int status;
        private String tip;
        private String discount_tip;
        private long created_at;
        /**
         * expired_at, paid_at and closed_at are boxed Long, so they can be null when absent,
         * unlike created_at, which defaults to 0. Callers must null-check these three before
         * unboxing.
         */
        private Long expired_at;
        private Long paid_at;
        private Long closed_at;
        private int ebook_page_num;
        private ResourcesBean detail_image;
        private DownloadLink download_link;

        /**
         * lb_cost is a primitive int and reads 0 when it was never filled in.
         */
        private int lb_cost;

        public Long getClosed_at() {
            return closed_at;
        }

        public long getCreated_at() {
            return created_at;
        }

        public ResourcesBean getDetail_image() {
            return detail_image;
        }

        public String getDiscount_tip() {
            return discount_tip;
        }

        public DownloadLink getDownload_link() {
            return download_link;
        }

        public int getEbook_page_num() {
            return ebook_page_num;
        }

        public Long getExpired_at() {
            return expired_at;
        }

        public int getLb_cost() {
            return lb_cost;
        }

        public String getNo() {
            return no;
        }

        public Long getPaid_at() {
            return paid_at;
        }

        public int getStatus() {
            return status;
        }

        public String getTip() {
            return tip;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
