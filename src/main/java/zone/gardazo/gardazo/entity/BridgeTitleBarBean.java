/*
 * Describes a title bar: visibility, background color, opacity, status bar style, a title, left
 * and right buttons and a progress item. The snake_case field names match the JSON keys. Several
 * getters put in a default when a key is absent, so callers always get a usable color, opacity,
 * style or left-button list.
 */
package zone.gardazo.gardazo.entity;

import app.core.ResourceUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BridgeTitleBarBean {

    private boolean hidden;
    private String navigation_background_color;
    /**
     * These are boxed types, so a missing key stays null and the getters can tell "absent" apart
     * from an explicit 0.
     */
    private Float navigation_opacity;
    private Integer status_bar_style;
    private TitleItem title_item;
    private List<ButtonItems> left_bar_items;
    private List<ButtonItems> right_bar_items;
    private ProgressItem progress_item;

    @Nullable
    public List<ButtonItems> getLeft_bar_items() {

        // With no left items, the getter builds a new one-item list holding a "back" image button
        // of type 2. This list is made fresh on every call and never stored, so changes to it are
        // lost.
        if (this.left_bar_items == null) {
            ButtonItems items = new ButtonItems();
            items.image_name = "back";
            items.type = 2;

            List<ButtonItems> buttonItems = new ArrayList<>();
            buttonItems.add(items);

            return buttonItems;
        } else {

            return left_bar_items;
        }
    }

    public String getNavigation_background_color() {
        if (navigation_background_color == null) {
            // Falls back to a color from ResourceUtils. The mask drops the alpha byte and prints
            // six uppercase hex digits, e.g. 0xFF12AB34 becomes "#12AB34".
            return String.format("#%06X", ResourceUtils.getColor(2131099769) & 0xFFFFFF);
        }
        return navigation_background_color;
    }

    public float getNavigation_opacity() {
        if (navigation_opacity == null) {
            // An absent opacity means fully opaque (1f).
            return 1f;
        } else {
            return navigation_opacity;
        }
    }

    @Nullable
    public ProgressItem getProgress_item() {
        return progress_item;
    }

    @Nullable
    public List<ButtonItems> getRight_bar_items() {
        return right_bar_items;
    }


    public Integer getStatus_bar_style() {
        if (status_bar_style == null) {
            // An absent style defaults to 1.
            return 1;
        } else {
            return status_bar_style;
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    @Nullable
    public TitleItem getTitle_item() {
        return title_item;
    }

    public void setLeft_bar_items(List<ButtonItems> left_bar_items) {
        this.left_bar_items = left_bar_items;
    }

    /**
     * Title text plus its color. The color falls back to a resource color when absent.
     */
    public static class TitleItem {

        private String color;


        private String title;

        public String getColor() {
            if (color == null) {
                // Same fallback as the background color: the alpha is stripped and the result is
                // formatted as "#RRGGBB".
                return String.format("#%06X", ResourceUtils.getColor(2131099780) & 0xFFFFFF);
            }
            return color;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * One bar button. Its integer type and animation default to 0 when absent.
     */
    public static class ButtonItems {

        private int animation;
        private String color;
        private String image_name;


        public void setType(int type) {
            this.type = type;
        }

        private String route;
        private String title;
        private int type;

        public int getAnimation() {
            return animation;
        }

        public String getColor() {
            return color;
        }

        public String getImage_name() {
            return image_name;
        }

        public void setImage_name(String image_name) {
            this.image_name = image_name;
        }

        public String getRoute() {
            return route;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Color and hidden flag for the progress indicator.
     */
    public static class ProgressItem {

        private String color;
        private boolean hidden;

        public String getColor() {
            return color;
        }

        public boolean isHidden() {
            return hidden;
        }
    }
}
