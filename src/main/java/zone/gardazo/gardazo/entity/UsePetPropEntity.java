package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * Reply of usePetProp: the pet after it and the props left.
 */
public class UsePetPropEntity {
    private PetBean pet;
    private List<PetPropBean> pet_prop_foods;
    private List<PetPropBean> pet_prop_toys;
    private List<PetPropBean> pet_prop_medicines;

    public PetBean getPet() {
        return pet;
    }

    public List<PetPropBean> getPet_prop_foods() {
        return pet_prop_foods;
    }

    public List<PetPropBean> getPet_prop_toys() {
        return pet_prop_toys;
    }

    public List<PetPropBean> getPet_prop_medicines() {
        return pet_prop_medicines;
    }
}
