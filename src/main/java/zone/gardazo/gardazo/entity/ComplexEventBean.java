/*
 * Holds an event name and an optional expiry time; a null Long means no expiry.
 */
package zone.gardazo.gardazo.entity;

public class ComplexEventBean {
    // 事件名称
    public String name;
    // 过期时间
    public Long expired_at;
}
