/*
 * Read-only response that sorts PetPropBean items into three lists: foods, medicines and toys.
 * Each list stays null unless assigned reflectively.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class HandleGiftEntity {

    private List<PetPropBean> pet_prop_foods;
    private List<PetPropBean> pet_prop_medicines;
    private List<PetPropBean> pet_prop_toys;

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
