/*
 * Holds the recharge order details and a status warning string from closing an order.
 */
package zone.gardazo.gardazo.entity;

public class CloseRechargeOrderEntity {

    public OrderDetailsEntity.OrderDetails getOrder_lb() {
        return order_lb;
    }

    public String getOrder_status_warring() {
        return order_status_warring;
    }

    private OrderDetailsEntity.OrderDetails order_lb;
    private String order_status_warring;
}
