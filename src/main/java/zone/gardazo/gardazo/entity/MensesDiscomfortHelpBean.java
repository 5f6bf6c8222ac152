/*
 * Holds a titled group of help items, each with a title, a description and an int drawableId.
 */
package zone.gardazo.gardazo.entity;

import java.util.List;

public class MensesDiscomfortHelpBean {
    public String title;
    public List<Item> items;

    public static class Item {
        public String title;
        public String description;
        public int drawableId;
    }
}
