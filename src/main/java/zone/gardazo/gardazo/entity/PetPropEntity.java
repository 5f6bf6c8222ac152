/*
 * Holds three lists of PetPropBean, for food, medicine and toy props, each read-only and null
 * until filled.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * 请求道具列表的实体
 */
public class PetPropEntity {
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
