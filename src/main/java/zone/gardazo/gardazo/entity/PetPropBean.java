/*
 * Describes one pet prop with a count, an image, a name, a sample id, an svga_url and a type; only
 * type can be changed after loading.
 */
package zone.gardazo.gardazo.entity;

/**
 * 宠物道具实体
 */
public class PetPropBean {
    private int count;
    private ResourcesBean image;
    private String name;
    private int pet_prop_sample_id;
    private String svga_url;
    private int type;

    public int getCount() {
        return count;
    }

    public ResourcesBean getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getPet_prop_sample_id() {
        return pet_prop_sample_id;
    }

    public String getSvga_url() {
        return svga_url;
    }

    public int getType() {
        return type;
    }

    /**
     * The only setter, so type is the single field callers can change on a loaded prop.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Omits image and type from the text.
        return "PetPropBean{" +
                "pet_prop_sample_id=" + pet_prop_sample_id +
                ", name='" + name + '\'' +
                ", count=" + count +
                ", svga_url='" + svga_url + '\'' +
                '}';
    }
}
