/*
 * Pairs a region name with an adcode string; both fields are public and set by the constructor.
 */
package zone.gardazo.gardazo.entity;

public class HotRegionBean {
    public String name,adcode;
    public HotRegionBean(String name,String adcode){
        this.name = name;
        this.adcode = adcode;
    }
}
