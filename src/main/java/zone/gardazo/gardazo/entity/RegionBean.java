package zone.gardazo.gardazo.entity;

import com.google.gson.annotations.SerializedName;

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

    /**
     * ids are strings, and the sample municipality city has id "0", so do not treat id as a unique
     * region code.
     */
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

    public static class Street {
        @SerializedName("n")
        public String street;
        @SerializedName("i")
        public String id;
        @SerializedName("p")
        public String pinyin;
    }

}
