/*
 * Describes one location choice (an address line, optional details, coordinates, a poiId, and
 * selected and custom flags) and lets it be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the six fields in the same order, because a
 * Parcel is read back by position, not by name.
 */
package zone.gardazo.gardazo.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class LocationBean implements Parcelable {
    private boolean isSelected;
    private String address;
    private String addressDetails;
    private LBLatLng latLng;
    private boolean isCustomAddress = false;
    private String poiId;

    public String getAddress() {
        return address;
    }

    /**
     * Maps both null and empty to "", so callers never get null here, though the raw field,
     * possibly null, is what goes into the parcel.
     */
    public String getAddressDetails() {
        if (TextUtils.isEmpty(addressDetails))
            return "";
        return addressDetails;
    }

    /**
     * May be null when no coordinates were set; writeParcelable and readParcelable carry that null
     * through a parcel unchanged.
     */
    @Nullable
    public LBLatLng getLatLng() {
        return latLng;
    }

    public String getPoiId() {
        return poiId;
    }

    public boolean isCustomAddress() {
        return isCustomAddress;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public void setCustomAddress(boolean customAddress) {
        isCustomAddress = customAddress;
    }

    public void setLatLng(LBLatLng latLng) {
        this.latLng = latLng;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public LocationBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as single bytes, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.address);
        dest.writeString(this.addressDetails);
        // Delegates to LBLatLng's own parceling; the constructor reads it with LBLatLng's class
        // loader so the type can be resolved.
        dest.writeParcelable(this.latLng, flags);
        dest.writeByte(this.isCustomAddress ? (byte) 1 : (byte) 0);
        dest.writeString(this.poiId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so adding a field means adding
     * it at the same position in both methods.
     */
    public LocationBean(Parcel in) {
        this.isSelected = in.readByte() != 0;
        this.address = in.readString();
        this.addressDetails = in.readString();
        this.latLng = in.readParcelable(LBLatLng.class.getClassLoader());
        this.isCustomAddress = in.readByte() != 0;
        this.poiId = in.readString();
    }

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and typed arrays from a
     * parcel.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };
}
