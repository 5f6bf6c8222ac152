/*
 * Carries a purchase count set once in the constructor.
 */
package zone.gardazo.gardazo.entity;

public class BuyPetStorePropBody {

    private int count;

    public BuyPetStorePropBody(int count) {
        this.count = count;
    }
}
