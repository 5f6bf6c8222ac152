package zone.gardazo.gardazo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user-info API's payload: the user, the partner, their shared space, the pet and its props, and
 * where the realtime channels are.
 */
public class UserInfoEntity implements Serializable {

    public UserInfoBean user_info;
    public UserInfoBean couple_info;
    public SpaceInfoBean space_info;
    public PetBean pet;
    public List<PetPropBean> pet_prop_foods;
    public List<PetPropBean> pet_prop_toys;
    public List<PetPropBean> pet_prop_medicines;
    /** Pet gifts waiting to be received. */
    public List<PetGiftBean> gift_receptions;
    public List<ComplexEventBean> complex_events;
    public String websocket_host;
    public String pusher_channel_name;
    public int lbs_count;
    public boolean need_device_info;
    public boolean has_self_calendar_task;
    public boolean has_couple_calendar_task;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public UserInfoBean getCouple_info() {
        return couple_info;
    }

    public SpaceInfoBean getSpace_info() {
        return space_info;
    }

    public List<ComplexEventBean> getComplex_events() {
        return complex_events;
    }

    public boolean isNeed_device_info() {
        return need_device_info;
    }

    public void setLbs_count(int lbs_count) {
        this.lbs_count = lbs_count;
    }

    public void setPet(PetBean pet) {
        this.pet = pet;
    }

    public void setPet_prop_foods(List<PetPropBean> pet_prop_foods) {
        this.pet_prop_foods = pet_prop_foods;
    }

    public void setPet_prop_toys(List<PetPropBean> pet_prop_toys) {
        this.pet_prop_toys = pet_prop_toys;
    }

    public void setPet_prop_medicines(List<PetPropBean> pet_prop_medicines) {
        this.pet_prop_medicines = pet_prop_medicines;
    }
}
