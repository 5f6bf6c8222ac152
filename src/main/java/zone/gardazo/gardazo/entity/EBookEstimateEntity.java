/*
 * Read-only response holding an estimate (count, cost and a page-number range) and a tip string.
 * Both classes are Serializable, so the estimate can sit inside EBookCreateInfo.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class EBookEstimateEntity implements Serializable {

    private EBookEstimate ebook_estimate;
    private String tip;

    public EBookEstimate getEbook_estimate() {
        return ebook_estimate;
    }

    public String getTip() {
        return tip;
    }

    public static class EBookEstimate implements Serializable{

        private int count;
        private int lb_cost;
        /**
         * page_num_min and page_num_max form a range, but nothing here checks that min is at most
         * max.
         */
        private int page_num_max;
        private int page_num_min;

        public int getCount() {
            return count;
        }

        public int getLb_cost() {
            return lb_cost;
        }

        public int getPage_num_max() {
            return page_num_max;
        }

        public int getPage_num_min() {
            return page_num_min;
        }
    }
}
