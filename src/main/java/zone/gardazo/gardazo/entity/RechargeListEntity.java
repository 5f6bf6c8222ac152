/*
 * A read-only recharge catalogue: a count plus a list of goods, each with id, tip, count, amount
 * and two flags, exposed through getters only. The fields are private and there are no setters or
 * constructors taking values, so they can only be filled by reflection, for example by a JSON
 * mapper.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class RechargeListEntity {

    /**
     * lbs_count : 840
     * lb_goods : [{"id":1,"tip":"双份首充","count":100,"amount":600,"is_recommended":false,"is_selected":true},{"id":2,"tip":"首次充值","count":650,"amount":30000,"is_recommended":true,"is_selected":false},{"id":3,"tip":"推荐","count":880,"amount":49800,"is_recommended":false,"is_selected":false},{"id":4,"tip":"","count":8210,"amount":440000,"is_recommended":false,"is_selected":false}]
     */

    private int lbs_count;
    /**
     * Null when the payload has no list; the getter hands back this same list object, not a copy.
     */
    private List<LBGood> lb_goods;

    public int getLbs_count() {
        return lbs_count;
    }


    public List<LBGood> getLb_goods() {
        return lb_goods;
    }


    /**
     * is_recommended and is_selected are exposed as isRecommended and isSelected; in the sample
     * one item is selected and a different item is recommended.
     */
    public static class LBGood {
        /**
         * id : 1
         * tip : 双份首充
         * count : 100
         * amount : 600
         * is_recommended : false
         * is_selected : true
         */

        private int id;
        private String tip;
        private int count;
        private int amount;
        private boolean is_recommended;
        private boolean is_selected;

        public int getId() {
            return id;
        }

        public String getTip() {
            return tip;
        }


        public int getCount() {
            return count;
        }


        public int getAmount() {
            return amount;
        }

        public boolean isRecommended() {
            return is_recommended;
        }


        public boolean isSelected() {
            return is_selected;
        }

    }
}
