/*
 * Recharge order status together with an optional count.
 */
package zone.gardazo.gardazo.entity;

public class RechargeStatusEntity {

    /**
     * order_status : 2
     * lbs_count : 840
     */

    private int order_status;
    /**
     * Boxed, so it reads null when absent, while order_status falls back to 0.
     */
    private Integer lbs_count;

    public Integer getLbs_count() {
        return lbs_count;
    }

    /**
     * 订单状态
     */
    public int getOrder_status() {
        return order_status;
    }

}
