/*
 * Fixed set of backlog colors. Each constant ties together the resource ids for its color, text
 * color, hint color and check drawable, and the enum can look a constant up from a hex string,
 * pick one at random or turn one back into hex.
 */
package zone.gardazo.gardazo.entity;

import app.core.ResourceUtils;

import android.graphics.Color;

import java.util.Random;

public enum BacklogColorEnum {
    red(2131099787, 2131099784, 2131099750, 2131232588),
    yellow(2131099774, 2131099741, 2131099751, 2131232589),
    blue(2131099740, 2131099739, 2131099749, 2131232587),;

    public int color;
    public int hintColor;
    public int textColor;
    public int checkDrawableId;

    BacklogColorEnum(int color, int textColor, int hintColor, int checkDrawableId) {
        this.color = color;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.checkDrawableId = checkDrawableId;
    }

    /**
     * Compares the parsed string with each constant's resolved color and returns red when none
     * match. Color.parseColor throws IllegalArgumentException on a malformed string.
     */
    public static BacklogColorEnum get(String text) {
        int color = Color.parseColor(text);
        for (BacklogColorEnum backlogColorEnum : BacklogColorEnum.values()) {
            if (ResourceUtils.getColor(backlogColorEnum.color) == color) {
                return backlogColorEnum;
            }
        }
        return red;
    }

    public static BacklogColorEnum random() {
        Random random = new Random();
        int randomIndex = random.nextInt(BacklogColorEnum.values().length);
        return BacklogColorEnum.values()[randomIndex];
    }

    public String toHexColor() {
        // Masking with 0xFFFFFF drops the alpha byte, so a resolved 0xFF3366CC becomes "#3366CC".
        return String.format("#%06X", (0xFFFFFF & ResourceUtils.getColor(color)));
    }

}
