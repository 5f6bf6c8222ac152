/*
 * List of equipped fashion items. Each FashionEquipment carries a good id, a group id, an integer
 * type and a list of Resource entries, where a Resource is a name plus an image URL.
 * SyviNexStoreEntity's transformFashionEquipment builds these objects through the setters and
 * passes its Resource list through unchanged, so a store good and its equipped form share the same
 * Resource objects. Only Resource is Serializable, because Serializable store goods hold lists of
 * it.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

public class SyviNexDetailEntity {

    private List<FashionEquipment> fashion_equipment;

    public List<FashionEquipment> getFashion_equipment() {
        return fashion_equipment;
    }

    public void setFashion_equipment(List<FashionEquipment> fashion_equipment) {
        this.fashion_equipment = fashion_equipment;
    }

    /**
     * fashion_equipment resources
     */
    public static class Resource implements Serializable {

        private String name;
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 装扮
     */
    public static class FashionEquipment {

        private int fashion_good_id;
        /**
         * transformFashionEquipment sets type to 1 for TYPE_FURNITURE, 2 for TYPE_CLOTHES_SELF, 3
         * for TYPE_CLOTHES_COUPLE and 4 for TYPE_ORNAMENT; an object that is not assigned a type
         * reads 0.
         */
        private int type;
        private int fashion_good_group_id;
        private List<Resource> resources;

        public int getFashion_good_group_id() {
            return fashion_good_group_id;
        }

        public int getFashion_good_id() {
            return fashion_good_id;
        }

        public List<Resource> getResources() {
            return resources;
        }

        public int getType() {
            return type;
        }

        public void setFashion_good_group_id(int fashion_good_group_id) {
            this.fashion_good_group_id = fashion_good_group_id;
        }

        public void setFashion_good_id(int fashion_good_id) {
            this.fashion_good_id = fashion_good_id;
        }

        public void setResources(List<Resource> resources) {
            this.resources = resources;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


}
