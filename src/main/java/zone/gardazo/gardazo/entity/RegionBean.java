/*
 * A four-level region tree read from JSON with single-letter keys: provinces list cities, cities
 * list districts, and districts list streets. The first three levels map keys to fields through
 * @SerializedName. Street uses its own TypeAdapter because a street entry may be either a bare
 * string or an object. Every level below the province is a list, so an absent level reads as null.
 */
package zone.gardazo.gardazo.entity;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.List;

public class RegionBean {

    /**
     * i : 110000
     * n : 北京市
     * p : bjs
     * c : [{"i":"0","n":"北京","p":"beijing","c":[{"i":"110101","n":"东城区","p":"dongchen","c":["安定门街道"]}]}]
     */

    @SerializedName("i")
    public String id;
    @SerializedName("n")
    public String province;
    @SerializedName("p")
    public String pinyin;
    @SerializedName("c")
    public List<City> citys;

    public static class City {
        /**
         * i : 0
         * n : 北京
         * p : beijing
         * c : [{"i":"110101","n":"东城区","p":"dongchen","c":["安定门街道"]}]
         */

        @SerializedName("i")
        public String id;
        @SerializedName("n")
        public String city;
        @SerializedName("p")
        public String pinyin;
        @SerializedName("c")
        public List<District> districts;

    }

    public static class District {
        /**
         * i : 110101
         * n : 东城区
         * p : dongchen
         * c : ["安定门街道"]
         */

        @SerializedName("i")
        public String id;
        @SerializedName("n")
        public String district;
        @SerializedName("p")
        public String pinyin;
        @SerializedName("c")
        public List<Street> streets;

    }

    @JsonAdapter(Street.StreetAdapter.class)
    public static class Street {
        @SerializedName("n")
        public String street;
        @SerializedName("i")
        public String id;
        @SerializedName("p")
        public String pinyin;

        private static class StreetAdapter extends TypeAdapter<Street> {
            @Override
            public void write(JsonWriter out, Street value) throws IOException {
                // Writes the object form in every case and never the bare string form, so a street
                // read from a string is written back as an object.
                if (value == null) {
                    out.nullValue();
                    return;
                }
                out.beginObject();
                out.name("n").value(value.street);
                out.name("i").value(value.id);
                out.name("p").value(value.pinyin);
                out.endObject();
            }

            @Override
            public Street read(JsonReader in) throws IOException {
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                Street s = new Street();
                // Bare string entry, as in the sample "c":["安定门街道"]: the string becomes the street
                // name, and id and pinyin stay null.
                if (in.peek() == JsonToken.STRING) {
                    s.street = in.nextString();
                    return s;
                }
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    // A null value is consumed and skipped, so the field keeps null instead of
                    // nextString throwing on a null token.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        continue;
                    }
                    switch (name) {
                        case "n":
                            s.street = in.nextString();
                            break;
                        case "i":
                            // nextString also accepts a number token and returns its text, so a
                            // numeric id is still read.
                            s.id = in.nextString();
                            break;
                        case "p":
                            s.pinyin = in.nextString();
                            break;
                        // Unknown keys are skipped, so extra fields in the payload do not break
                        // parsing.
                        default:
                            in.skipValue();
                    }
                }
                in.endObject();
                return s;
            }
        }
    }

}
