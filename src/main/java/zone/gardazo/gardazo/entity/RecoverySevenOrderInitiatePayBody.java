/*
 * Pay request holding a type, the chosen records and a payment_type that can stay null.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class RecoverySevenOrderInitiatePayBody {
    public int type;

    public List<RecoverySevenInfoEntity.RegretMedicineRecord> regret_medicine_records;

    public Integer payment_type;
}
