/*
 * Holds a list of VIP goods items, each with id, type, texts, original and current amounts, and
 * two flags, as plain public fields.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class VipGoodsEntity {

    public List<VipGood> vip_goods;

    public static class VipGood {

        public int id;
        public int type;
        public String title;
        public String tip;
        public String subscription_tip;
        public int original_amount;
        public int amount;
        public boolean is_selected;
        public boolean is_recommended;
    }
}
