/*
 * Moves an order number, name and amount as JSON text, using one shared Gson instance for both
 * directions.
 */
package zone.gardazo.gardazo.entity;

import com.google.gson.Gson;

/**
 * 传递给充值和支付页面的实体
 */
public class PayInfoBean {
    public String orderNo; //订单号
    public String goodsName; //金币名称
    public int amount; //订单价格

    private static final Gson gson = new Gson();

    public static PayInfoBean fromJson(String json) {
        try {
            return gson.fromJson(json, PayInfoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new PayInfoBean();
        }
    }

    public String toJson() {
        return gson.toJson(this);
    }
}
