/*
 * Response holding a single lbs_count value, readable only through its getter.
 */
package zone.gardazo.gardazo.entity;

public class AdoptPetEntity {
    private int lbs_count;

    public int getLbs_count() {
        return lbs_count;
    }

}
