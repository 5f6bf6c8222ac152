/*
 * Public-field body with only an area string and a language string.
 */
package zone.gardazo.gardazo.entity;

public class DeviceInfosBody {

    public String area;

    public String language;

}
