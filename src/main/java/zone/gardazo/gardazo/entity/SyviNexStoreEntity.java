/*
 * Store catalogue of fashion goods grouped by group, where each group has an id, a name, a
 * required flag and its goods. Each good keeps image URLs, a Resource list, a possession flag, an
 * amount, a VIP discount and an optional tag, plus transient fields the caller assigns.
 * transformFashionEquipment converts a good into a SyviNexDetailEntity.FashionEquipment using
 * group_id and syviNexType.
 */
package zone.gardazo.gardazo.entity;

import app.syvinex.ui.SyviNexType;

import java.io.Serializable;
import java.util.List;

/**
 * 装扮商店
 */
public class SyviNexStoreEntity implements Serializable {

    public List<FashionGoodsGroupEntity> fashion_good_groups;

    /**
     * 商品组
     */
    public static class FashionGoodsGroupEntity implements Serializable {

        public int id;
        public String name;
        public List<FashionGoodsEntity> fashion_goods;

        /**
         * The group's required flag is a serialized field. Each good has its own transient
         * required, and nothing here copies the group's value into it.
         */
        public boolean required;

        public static class Tag implements Serializable {
            public String text;
        }

        /**
         * 商品
         */
        public static class FashionGoodsEntity implements Serializable {

            public int id;
            public String image_url;
            public String extra_image_url;
            public List<SyviNexDetailEntity.Resource> resources;
            public boolean is_possessed;
            public int amount;
            public int vip_discount;
            /**
             * tag is an object reference and is null when no value was filled in; its only content
             * is text.
             */
            public Tag tag;

            // 装扮转换

            public transient SyviNexType syviNexType;

            /**
             * group_id, syviNexType and required are transient, so JSON parsing and Java
             * serialization both skip them. They must be set on the object before
             * transformFashionEquipment is called.
             */
            public transient int group_id;

            /**
             * transformFashionEquipment does not read this flag; it uses only id, group_id,
             * resources and syviNexType.
             */
            public transient boolean required;

            /**
             * Prints only id, amount, vip_discount, is_possessed and image_url, leaving out
             * resources, tag and the transient fields.
             */
            @Override
            public String toString() {
                return "FashionGoodsEntity{" +
                        "id=" + id +
                        ", amount=" + amount +
                        ", vip_discount=" + vip_discount +
                        ", is_possessed=" + is_possessed +
                        ", image_url='" + image_url + '\'' +
                        '}';
            }

            /**
             * 转换
             */
            public SyviNexDetailEntity.FashionEquipment transformFashionEquipment() {
                SyviNexDetailEntity.FashionEquipment syviNexDetailEntity = new SyviNexDetailEntity.FashionEquipment();
                syviNexDetailEntity.setFashion_good_id(id);
                syviNexDetailEntity.setFashion_good_group_id(group_id);
                // The new equipment shares this good's resources list instead of a copy, so
                // changes to either list show in both.
                syviNexDetailEntity.setResources(resources);

                // If syviNexType is null, this switch throws a NullPointerException. A type not
                // listed here leaves the type at 0.
                switch (syviNexType) {
                    // Example: a good with syviNexType TYPE_ORNAMENT, id 12 and group_id 7 becomes
                    // equipment with type 4, good id 12 and group id 7.
                    case TYPE_CLOTHES_SELF:
                        syviNexDetailEntity.setType(2);
                        break;
                    case TYPE_CLOTHES_COUPLE:
                        syviNexDetailEntity.setType(3);
                        break;
                    case TYPE_FURNITURE:
                        syviNexDetailEntity.setType(1);
                        break;
                    case TYPE_ORNAMENT:
                        syviNexDetailEntity.setType(4);
                        break;
                }
                // Each call returns a fresh object, and the good itself is left unchanged.
                return syviNexDetailEntity;
            }
        }
    }
}
