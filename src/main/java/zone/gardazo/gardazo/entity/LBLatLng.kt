/*
 * Holds one point in both the BD09 and GCJ02 coordinate systems and passes it between Android
 * components as a Parcelable. CREATOR.create takes a point in one system and derives the other
 * through CoordinateConverter. The primary constructor takes all four values as given.
 * writeToParcel writes the four doubles in declaration order and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package zone.gardazo.gardazo.entity

import android.os.Parcel
import android.os.Parcelable
import app.core.CoordinateConverter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

data class LBLatLng(
    val bd09Lat: Double,
    val bd09Lng: Double,
    val gcj02Lat: Double,
    val gcj02Lng: Double,
) : Parcelable {
    /**
     * Rounds to seven decimals, so 39.123456789 becomes 39.1234568, then parses the text back into
     * a Double, falling back to 0.0 if parsing fails.
     */
    val formatBD09Lat: Double
        get() {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
            decimalFormatSymbols.decimalSeparator = '.'
            val decimalFormat = DecimalFormat("0.0000000", decimalFormatSymbols)
            return decimalFormat.format(bd09Lat).toDoubleOrNull() ?: 0.0
        }

    val formatBD09Lng: Double
        get() {
            val decimalFormatSymbols = DecimalFormatSymbols.getInstance()
            decimalFormatSymbols.decimalSeparator = '.'
            val decimalFormat = DecimalFormat("0.0000000", decimalFormatSymbols)
            return decimalFormat.format(bd09Lng).toDoubleOrNull() ?: 0.0
        }

    /**
     * The write order must match the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(bd09Lat)
        parcel.writeDouble(bd09Lng)
        parcel.writeDouble(gcj02Lat)
        parcel.writeDouble(gcj02Lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR :
        Parcelable.Creator<LBLatLng> {
        // Builds both coordinate systems from a point given in the system named by type
        fun create(type: Type, lat: Double, lng: Double): LBLatLng {
            // The pair for the input system keeps the given values, and only the other pair is
            // overwritten below.
            var bd09Lat = lat
            var bd09Lng = lng
            var gcj02Lat = lat
            var gcj02Lng = lng
            when (type) {
                Type.BD09 -> {
                    // The converter result is read as latitude at index 0 and longitude at index
                    // 1.
                    val array = CoordinateConverter.removeOffset(lat, lng)
                    gcj02Lat = array[0]
                    gcj02Lng = array[1]
                }
                Type.GCJ02 -> {
                    val array = CoordinateConverter.addOffset(lat, lng)
                    bd09Lat = array[0]
                    bd09Lng = array[1]
                }
            }
            return LBLatLng(bd09Lat, bd09Lng, gcj02Lat, gcj02Lng)
        }

        override fun createFromParcel(parcel: Parcel): LBLatLng {
            return LBLatLng(parcel)
        }

        override fun newArray(size: Int): Array<LBLatLng?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads bd09Lat, bd09Lng, gcj02Lat and gcj02Lng in the order writeToParcel wrote them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()) {

    }

    enum class Type {
        BD09, GCJ02
    }
}
