/*
 * Lists props for sale along with an lbs_count; each PetProp gives an id, a name, a type name,
 * usage text, an lb_cost, an image and a detail_image.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

/**
 * 宠物商店道具列表的实体
 */
public class PetStorePropEntity {
    private int lbs_count;
    private List<PetProp> pet_prop_goods;

    public int getLbs_count() {
        return lbs_count;
    }

    public List<PetProp> getPet_prop_goods() {
        return pet_prop_goods;
    }

    /**
     * Read-only item type; all seven fields lack setters and are filled by reflection.
     */
    public static class PetProp {
        private ResourcesBean detail_image;
        private int id;
        private ResourcesBean image;
        private int lb_cost;
        private String name;
        private String type_name;
        private String usage;

        public ResourcesBean getDetail_image() {
            return detail_image;
        }

        public int getId() {
            return id;
        }

        public ResourcesBean getImage() {
            return image;
        }

        public int getLb_cost() {
            return lb_cost;
        }

        public String getName() {
            return name;
        }

        public String getType_name() {
            return type_name;
        }

        public String getUsage() {
            return usage;
        }
    }
}
