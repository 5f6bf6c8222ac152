/*
 * Read-only result of creating an e-book. It reuses EBookEstimateEntity.EBookEstimate for the
 * estimate, adds a tip string, and nests OrderConsumption with an order number and type. Every
 * field stays null or 0 until filled by reflection, so the getters may return null.
 */
package zone.gardazo.gardazo.entity;

public class CreateEBookEntity {

    private EBookEstimateEntity.EBookEstimate ebook_estimate;
    private OrderConsumption order_consumption;
    private String tip;

    public EBookEstimateEntity.EBookEstimate getEbook_estimate() {
        return ebook_estimate;
    }

    public OrderConsumption getOrder_consumption() {
        return order_consumption;
    }

    public String getTip() {
        return tip;
    }

    public static class OrderConsumption {

        private String no;
        private int type;

        public String getNo() {
            return no;
        }

        public int getType() {
            return type;
        }
    }

}
