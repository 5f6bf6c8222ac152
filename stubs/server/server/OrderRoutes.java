// Backend stand-in (not the real backend): orders and their payment status. No payment provider exists here: an
// order stays unpaid until a test's own call (StubServer.markOrderPaid) marks it paid.
package server;

import java.util.HashMap;
import java.util.Map;

import server.Router.ApiError;
import server.Router.Req;
import server.Store.Account;

public final class OrderRoutes {
    /** order_status values the app reads: 1 waiting for payment, 3 paid (4 failed). */
    static final int UNPAID = 1, PAID = 3;

    public static final class Order {
        public String no;
        public int userId, amount, status = UNPAID;
        public Integer paymentType;
        /** What paying delivers (L-coins, VIP days, a recovery, ...); runs once when the order is paid. */
        public Runnable onPaid;
    }

    /** L-coin goods: id, coins, price in cents. */
    private static final int[][] LB_GOODS = {{1, 100, 600}, {2, 650, 30000}, {3, 880, 49800}, {4, 8210, 440000}};

    private final StubServer server;
    private final Store store;
    public final Map<String, Order> orders = new HashMap<>();
    /** Goods of other areas (VIP) bought through the same endpoint: id -> the new order for the buyer. */
    public final Map<String, java.util.function.Function<Account, Order>> goods = new HashMap<>();

    OrderRoutes(StubServer server) {
        this.server = server;
        this.store = server.store;
        Router r = server.router;
        r.post("v1/lbs/goods/{lbGoodsId}/receptions", this::createRechargeOrder);
        r.post("v1/orders/lbs/{orderNo}/payments", q -> initiatePayment(q, q.params.get("orderNo"), q.integer("type")));
        r.get("v1/orders/lbs/{orderNo}/statuses", this::status);
    }

    /** A new unpaid order of the user; feature areas create theirs here too. */
    public Order create(Account user, int amount, Runnable onPaid) {
        Order o = new Order();
        o.no = "LB" + System.currentTimeMillis() + store.nextId();
        o.userId = user.id;
        o.amount = amount;
        o.onPaid = onPaid;
        orders.put(o.no, o);
        return o;
    }

    private Object createRechargeOrder(Req q) {
        Account me = q.user();
        String id = q.params.get("lbGoodsId");
        for (int[] goods : LB_GOODS) {
            if (String.valueOf(goods[0]).equals(id)) {
                Order o = create(me, goods[2], () -> me.lbsCount += goods[1]);
                return Store.map("order_lb_no", o.no);
            }
        }
        if (goods.containsKey(id)) return Store.map("order_lb_no", goods.get(id).apply(me).no);
        throw new ApiError(422, "商品不存在");
    }

    Order own(Req q, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.userId != q.user().id) throw new ApiError(422, "订单不存在");
        return o;
    }

    /** Starts paying: hands out the order for WeChat (type 1) or Alipay (type 2); the order stays unpaid. */
    public Object initiatePayment(Req q, String orderNo, Integer type) {
        Order o = own(q, orderNo);
        if (o.status == PAID) throw new ApiError(422, "订单已支付");
        if (type == null || (type != 1 && type != 2)) throw new ApiError(422, "请选择支付方式");
        o.paymentType = type;
        String nonce = Store.randomHex(8);
        Map<String, Object> payload = type == 1
                ? Store.map("appid", "stub", "partnerid", "stub", "prepayid", o.no, "noncestr", nonce,
                "timestamp", String.valueOf(Store.now()), "package", "Sign=WXPay", "sign", Store.randomHex(16))
                : Store.map("order_info", "out_trade_no=" + o.no + "&total_amount=" + o.amount / 100.0);
        return Store.map("order_lb_no", o.no, "payment", Store.map("type", type, "payload", payload));
    }

    private Object status(Req q) {
        Order o = own(q, q.params.get("orderNo"));
        return Store.map("order_status", o.status, "lbs_count", store.accounts.get(o.userId).lbsCount);
    }

    void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no order " + orderNo);
        if (o.status == PAID) return;
        o.status = PAID;
        if (o.onPaid != null) o.onPaid.run();
        server.realtime.spaceUpdated(store.accounts.get(o.userId));
    }
}
