/*
 * Carries a prop drop together with three prop lists split into food, medicine and toy. Only
 * PetPropDrop implements Serializable; the outer class does not, so Java serialization can write a
 * PetPropDrop on its own but not this wrapper.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 道具掉落
 */
public class PetPropDropPushBean {
    private PetPropDrop pet_prop_drop;
    private List<PetPropBean> pet_prop_foods;
    private List<PetPropBean> pet_prop_medicines;
    private List<PetPropBean> pet_prop_toys;

    public PetPropDrop getPet_prop_drop() {
        return pet_prop_drop;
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

    /**
     * Holds a numeric category, an image and a tip; category values are not interpreted here.
     */
    public static class PetPropDrop implements Serializable {
        private int category;
        private ResourcesBean image;
        private String tip;

        public int getCategory() {
            return category;
        }

        public ResourcesBean getImage() {
            return image;
        }

        public String getTip() {
            return tip;
        }
    }
}
