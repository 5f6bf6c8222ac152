/*
 * Parcelable holder for invitation details: an avatar, nickname, way, phone and invite code.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order
 * (nickname, phone, inviteCode, avatar, way), which differs from declaration order. Changing one
 * side without the other would shift every later field.
 */
package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteInfoEntity implements Parcelable {
    /**
     * Android's Parcelable framework looks up this static field by the name CREATOR to rebuild
     * single instances and arrays.
     */
    public static final Creator<InviteInfoEntity> CREATOR = new Creator<InviteInfoEntity>() {
        @Override
        public InviteInfoEntity createFromParcel(Parcel in) {
            return new InviteInfoEntity(in);
        }

        @Override
        public InviteInfoEntity[] newArray(int size) {
            return new InviteInfoEntity[size];
        }
    };
    private ResourcesBean avatar;
    private String nickname;
    private String way;
    private String phone;
    private String inviteCode;

    /**
     * Reads must mirror writeToParcel step by step. The avatar is read with ResourcesBean's class
     * loader so its own creator can be found, which also means ResourcesBean must itself be
     * Parcelable.
     */
    public InviteInfoEntity(Parcel in) {
        nickname = in.readString();
        phone = in.readString();
        inviteCode = in.readString();
        avatar = in.readParcelable(ResourcesBean.class.getClassLoader());
        way = in.readString();
    }

    public ResourcesBean getAvatar() {
        return avatar;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getWay() {
        return way;
    }

    public void setAvatar(ResourcesBean avatar) {
        this.avatar = avatar;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWay(String way) {
        this.way = way;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickname);
        dest.writeString(phone);
        dest.writeString(inviteCode);
        // flags are passed on to the nested parcelable. A null avatar is written as a null marker
        // and read back as null.
        dest.writeParcelable(avatar, flags);
        dest.writeString(way);
    }
}
