/*
 * Holds the consumption order details and a status warning string returned when an order is
 * closed.
 */
package zone.gardazo.gardazo.entity;

public class CloseConsumeOrderEntity {

    /**
     * Reuses the nested order type from ConsumeOrderDetailsEntity.
     */
    private ConsumeOrderDetailsEntity.ConsumeOrderDetails order_consumption;
    private String order_status_warring;

    public ConsumeOrderDetailsEntity.ConsumeOrderDetails getOrder_consumption() {
        return order_consumption;
    }

    public String getOrder_status_warring() {
        return order_status_warring;
    }
}
