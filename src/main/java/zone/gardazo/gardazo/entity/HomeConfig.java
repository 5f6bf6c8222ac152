/*
 * Layout description: an overall width and height plus a list of positioned items. Each item has
 * optional figure or resource data and an untyped data payload. One shared static Gson converts
 * that payload: serializationData round-trips any object through JSON into a string-keyed map, and
 * parseData round-trips the map back into a requested class.
 */
package zone.gardazo.gardazo.entity;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HomeConfig {
    public int width, height;
    public List<Item> items;
    private static Gson gson = new Gson();

    public static class Item {
        public String id;
        public int type;
        public int x, y, z;
        public int width, height;
        public FigureData figureData;
        public ResourceData resourceData;
        private Object data;

        public <T> T parseData(Class<T> clss) {
            // Going through a JSON string lets the stored map become any target class. Gson keeps
            // numbers in such a map as doubles, so int fields in the target depend on Gson's
            // conversion. If data is null, the result is null.
            return gson.fromJson(gson.toJson(data), clss);
        }

        public void serializationData(Object data) {
            // Normalising to a map means the stored data no longer depends on the caller's class,
            // only on its JSON form.
            this.data = gson.fromJson(gson.toJson(data), new TypeToken<LinkedTreeMap<String, Object>>() {
            }.getType());
        }
    }

    public static class ResourceData {
        public String resource;
        public String dress_up_resource;
        public int resource_type;
    }

    public static class FigureData {
        public int menu_x, menu_y, menu_direction;
        public int bubble_x, bubble_y;
        public List<Layer> layers;
        public int click_width, click_height, click_x, click_y;

        public static class Layer {
            public int resource_type;
            public String resource;
            public String dress_up_resource;
            public String id;
        }

    }

}
