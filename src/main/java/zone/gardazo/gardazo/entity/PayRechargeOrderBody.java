/*
 * Holds one type int set at construction, readable only through reflection.
 */
package zone.gardazo.gardazo.entity;

/**
 * 礼包购买
 */
public class PayRechargeOrderBody {
    private int type;

    public PayRechargeOrderBody(int type) {
        this.type = type;
    }
}
