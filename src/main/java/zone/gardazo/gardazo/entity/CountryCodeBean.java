/*
 * Immutable after construction: name, numeric code and pinyin are set once and exposed only
 * through getters. It implements Serializable, so all three fields go into its serialized form.
 */
package zone.gardazo.gardazo.entity;

import java.io.Serializable;

public class CountryCodeBean implements Serializable {

    private String name;
    private int code;
    private String pinyin;


    public CountryCodeBean(String name, int code, String pinyin) {
        this.name = name;
        this.code = code;
        this.pinyin = pinyin;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
