package zone.gardazo.gardazo.base;

/**
 * Which wheels a date picker shows (the masks of BaseDatePicker).
 */
public enum PickerType {
    DATE(BaseDatePicker.DATE_TYPE);

    public final boolean[] typeMask;

    PickerType(boolean[] typeMask) {
        this.typeMask = typeMask;
    }
}
