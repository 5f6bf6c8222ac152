package scan;

import java.io.Serializable;

/** What the scan page reads: QR codes, barcodes, and whether an image may be picked from the album. */
public class ScanConfig implements Serializable {
    public boolean qrEnabled = true;
    public boolean barcodeEnabled;
    public boolean albumEnabled = true;
}
