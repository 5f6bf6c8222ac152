/*
 * Serializable region selection: names for province, city, district and street, an adcode, and the
 * chosen list position at each level.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class RegionResultBean implements Serializable {
    public String province;
    public String city;
    public String district;
    public String street;

    public String adcode;
    
    public int provinceIndex;
    public int cityIndex;
    public int districtIndex;
    public int streetIndex;
}
