/*
 * Holds a single space_exist flag and can be passed through an Android Parcel. writeToParcel and
 * the Parcel constructor must read and write the same fields in the same order. CREATOR rebuilds
 * instances from a Parcel.
 */
package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelAccountEntity implements Parcelable {
    private boolean space_exist;

    public CancelAccountEntity(Parcel in) {
        // The byte written below is read back here: any non-zero value means true.
        space_exist = in.readByte() != 0;
    }

    public boolean isSpace_exist() {
        return space_exist;
    }

    public void setSpace_exist(boolean space_exist) {
        this.space_exist = space_exist;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is packed as one byte, 1 or 0.
        dest.writeByte((byte) (space_exist ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 means the content holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<CancelAccountEntity> CREATOR = new Creator<CancelAccountEntity>() {
        @Override
        public CancelAccountEntity createFromParcel(Parcel in) {
            return new CancelAccountEntity(in);
        }

        @Override
        public CancelAccountEntity[] newArray(int size) {
            return new CancelAccountEntity[size];
        }
    };
}
