package zone.gardazo.gardazo.diary.ui;

import zone.gardazo.gardazo.common.ui.PickMediaDialog;

/**
 * The diary cover picker: one photo from the camera or the album, cropped before it is handed on.
 */
public class PickDiaryCoverDialog extends PickMediaDialog {

    public PickDiaryCoverDialog() {
        setMediaType(0);
        setMaxSelect(1);
        setCropEnabled(true);
    }
}
