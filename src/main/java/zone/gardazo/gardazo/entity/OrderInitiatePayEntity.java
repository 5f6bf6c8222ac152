/*
 * Carries a prepayment response: an order number plus a Payment that holds a numeric type and a
 * Payload of string fields. Payload is a static nested class of the outer type rather than of
 * Payment, though only Payment refers to it. Every member is a read-only getter over a private
 * field, so values arrive only through reflection-based deserialization.
 */
package zone.gardazo.gardazo.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 生成支付信息（预支付）的实体
 */
public class OrderInitiatePayEntity {

    private String                order_lb_no;
    private Payment               payment;

    public String getOrder_lb_no() {
        return order_lb_no;
    }

    public Payment getPayment() {
        return payment;
    }

    public static class Payment {

        private Payload payload;
        private int     type;

        public Payload getPayload() {
            return payload;
        }

        public int getType() {
            return type;
        }

    }
    public static class Payload{

        private String appid;
        private String noncestr;
        private String order_info;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;
        /**
         * The JSON key is package, a reserved word in Java, so the field takes another name and
         * this annotation maps the key to it for Gson.
         */
        @SerializedName("package")
        private String wxPackage;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getOrder_info() {
            return order_info;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getWxPackage() {
            return wxPackage;
        }
    }




}
