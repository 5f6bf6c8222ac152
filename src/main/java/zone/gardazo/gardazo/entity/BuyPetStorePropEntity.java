/*
 * Holds the result of a pet-store purchase: an lbs_count and three PetPropBean lists, one each for
 * foods, medicines and toys.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class BuyPetStorePropEntity {

    private int lbs_count;

    /**
     * Each list is null if its key is absent.
     */
    private List<PetPropBean> pet_prop_foods;

    private List<PetPropBean> pet_prop_medicines;

    private List<PetPropBean> pet_prop_toys;

    public int getLbs_count() {
        return lbs_count;
    }

    public List<PetPropBean> getPet_prop_foods() {
        return pet_prop_foods;
    }

    public List<PetPropBean> getPet_prop_medicines() {
        return pet_prop_medicines;
    }

    public List<PetPropBean> getPet_prop_toys() {
        return pet_prop_toys;
    }
}
