/*
 * Holds two ints fixed at construction; with no getters, they are read only through reflection,
 * such as a JSON serializer.
 */
package zone.gardazo.gardazo.entity;

/**
 * 消耗性商品购买
 */
public class PayConsumeOrderBody {
    private int type;
    private int order_consumption_type;

    public PayConsumeOrderBody(int type, int order_consumption_type) {
        this.type = type;
        this.order_consumption_type = order_consumption_type;
    }
}
