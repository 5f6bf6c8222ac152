/*
 * Read-only wrapper around a single order_lb_no string; getOrder_lb_no() returns null if the value
 * was never filled in.
 */
package zone.gardazo.gardazo.entity;

public class CreateRechargeOrderEntity {

    /**
     * order_lb_no : string
     */

    private String order_lb_no;

    public String getOrder_lb_no() {
        return order_lb_no;
    }
}
