/*
 * Public-field payload that pairs an order consumption number string with a download link string.
 */
package zone.gardazo.gardazo.entity;

public class EBookCompletedPushBean {
    public String order_consumption_no;
    public String download_url;
}
