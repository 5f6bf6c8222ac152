/*
 * A read-only amount plus a list of RegretMedicineRecord items. The nested record class is public
 * with public fields, and RecoverySevenOrderInitiatePayBody reuses it as the item type of its own
 * list.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class RecoverySevenInfoEntity {

    /**
     * regret_medicine_records : [{"type":1,"name":"禁止撤回3秒","quantity_name":"文件","icon":"","count":1},{"type":2,"name":"禁止撤回60秒","quantity_name":"年","icon":"","count":1}]
     * amount : 100
     */

    private int amount;
    private List<RegretMedicineRecord> regret_medicine_records;

    public int getAmount() {
        return amount;
    }

    public List<RegretMedicineRecord> getRegret_medicine_records() {
        return regret_medicine_records;
    }


    /**
     * Public mutable fields, so the same record objects can be placed straight into a pay request
     * body without conversion.
     */
    public static class RegretMedicineRecord {
        /**
         * type : 1
         * name : 禁止撤回3秒
         * quantity_name : 文件
         * icon :
         * count : 1
         */

        public int type;
        public String name;
        public String quantity_name;
        public String icon;
        public int count;
    }
}
