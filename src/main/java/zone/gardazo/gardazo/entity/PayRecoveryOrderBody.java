/*
 * Holds one payment_type int set at construction, readable only through reflection.
 */
package zone.gardazo.gardazo.entity;

/**
 * 宠物复活body
 */
public class PayRecoveryOrderBody {
    private int payment_type;

    public PayRecoveryOrderBody(int payment_type) {
        this.payment_type = payment_type;
    }
}
