/*
 * Read-only response with one nested contact block that holds four strings: icon url, qrcode,
 * subtitle and title. There are no setters, so the values come only from reflection-based filling.
 */
package zone.gardazo.gardazo.entity;

public class GetGroupEntity {
    private ContactWechat contact_wechat;

    public ContactWechat getContact_wechat() {
        return contact_wechat;
    }

    public static class ContactWechat {
        private String icon_url;
        private String qrcode;
        private String subtitle;
        private String title;

        public String getIcon_url() {
            return icon_url;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
