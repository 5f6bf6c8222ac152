/*
 * Public-field record of device identifiers and traits: several id strings, MAC, manufacturer,
 * model, SDK version code and a root flag.
 */
package zone.gardazo.gardazo.entity;

public class DeviceInfoBean {
    public String android_id;
    public String guid;
    public String imei;
    public boolean is_root;
    public String mac;
    public String manufacturer;
    public String model;
    public String pseudo_id;
    public int sdk_version_code;
    public String widevine_id;
    public String oaid;
}
