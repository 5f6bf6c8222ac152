package zone.gardazo.gardazo.entity;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

/** One page of the intro carousel: its picture. */
public class GuideBean implements Serializable {
    @DrawableRes
    public final int image;

    public GuideBean(@DrawableRes int image) {
        this.image = image;
    }
}
