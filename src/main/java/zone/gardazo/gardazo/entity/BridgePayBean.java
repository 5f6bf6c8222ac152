/*
 * Holds a payment request: an integer payType plus the chosen PaySelect option.
 */
package zone.gardazo.gardazo.entity;

public class BridgePayBean {

    private PaySelect paySelect;
    private int payType;

    public PaySelect getPaySelect() {
        return paySelect;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * One selectable option, with an integer amount, an id and a display title.
     */
    public static class PaySelect {

        private int amount;
        private int id;
        private String title;

        public int getAmount() {
            return amount;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
