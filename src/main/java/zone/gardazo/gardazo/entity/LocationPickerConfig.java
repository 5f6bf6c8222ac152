/*
 * Holds options for a location picker (a preselected LocationBean, three boolean flags and a
 * confirm text) that can be written to and restored from a Parcel.
 */
package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocationPickerConfig implements Parcelable {
    /**
     * Public and nullable; a null bean is written and read back as null.
     */
    public LocationBean locationBean;
    public boolean showNoneLocation;
    public String confirmText;
    public boolean supportCustomAddress;
    public boolean autoPick;

    public LocationPickerConfig() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested LocationBean writes its own six fields here, so its layout becomes part of
        // this parcel's layout.
        dest.writeParcelable(this.locationBean, flags);
        dest.writeByte(this.showNoneLocation ? (byte) 1 : (byte) 0);
        dest.writeString(this.confirmText);
        dest.writeByte(this.supportCustomAddress ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoPick ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order as writeToParcel: bean, showNoneLocation, confirmText,
     * supportCustomAddress, autoPick.
     */
    public LocationPickerConfig(Parcel in) {
        this.locationBean = in.readParcelable(LocationBean.class.getClassLoader());
        this.showNoneLocation = in.readByte() != 0;
        this.confirmText = in.readString();
        this.supportCustomAddress = in.readByte() != 0;
        this.autoPick = in.readByte() != 0;
    }

    public static final Creator<LocationPickerConfig> CREATOR = new Creator<LocationPickerConfig>() {
        @Override
        public LocationPickerConfig createFromParcel(Parcel source) {
            return new LocationPickerConfig(source);
        }

        @Override
        public LocationPickerConfig[] newArray(int size) {
            return new LocationPickerConfig[size];
        }
    };
}
