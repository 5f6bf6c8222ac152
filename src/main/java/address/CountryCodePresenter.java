/*
 * Turns one colon- and comma-delimited string resource into country-code beans sorted by their
 * getPinyin() value, optionally preceded by a fixed hot block, and derives the distinct initials
 * for an index from such a list.
 */
package address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseView;
import zone.gardazo.gardazo.entity.CountryCodeBean;

public class CountryCodePresenter extends BasePresenter<BaseView> {

    public ArrayList<CountryCodeBean> loadCountryCodes(boolean showHotCities) {
        ArrayList<CountryCodeBean> cityLists = new ArrayList<>();
        // Entries split on a comma plus space and fields on colons: field 1 is the code, 2 the
        // name and 3 the pinyin, whose first character becomes the initial, so x:44:Name:abc gives
        // code 44 and initial a. A short entry, a non-numeric code or an empty pinyin throws.
        String str = context.getString(R.string.country_code_data);
        String[] arrayBean = str.split(", ");
        for (String city : arrayBean) {
            String[] strings = city.split(":");
            int code = Integer.parseInt(strings[1]);
            String name = strings[2];
            String pinyin = strings[3];
            String firstLetter = pinyin.substring(0, 1);
            CountryCodeBean countryCodeBean = new CountryCodeBean(name, code, firstLetter);
            cityLists.add(countryCodeBean);
        }

        // 根据a-z进行排序
        Collections.sort(cityLists, new Comparator<CountryCodeBean>() {
            @Override
            public int compare(CountryCodeBean countryCodeBean1, CountryCodeBean countryCodeBean2) {
                return countryCodeBean1.getPinyin().compareTo(countryCodeBean2.getPinyin());
            }
        });

        if (showHotCities) {
            // Each insert goes to index 0, so the nine hot entries appear in reverse of the order
            // written here, with code 86 first, all ahead of the sorted list.
            cityLists.add(0, new CountryCodeBean("加拿大", 1, "最热地区"));
            cityLists.add(0, new CountryCodeBean("英国", 44, "最热地区"));
            cityLists.add(0, new CountryCodeBean("新加坡", 65, "最热地区"));
            cityLists.add(0, new CountryCodeBean("美国", 1, "最热地区"));
            cityLists.add(0, new CountryCodeBean("马来西亚", 60, "最热地区"));
            cityLists.add(0, new CountryCodeBean("中国台湾", 886, "最热地区"));
            cityLists.add(0, new CountryCodeBean("中国澳门", 853, "最热地区"));
            cityLists.add(0, new CountryCodeBean("中国香港", 852, "最热地区"));
            cityLists.add(0, new CountryCodeBean("中国大陆", 86, "最热地区"));
        }

        return cityLists;
    }

    public List<String> extractInitials(List<CountryCodeBean> countryCodeBeanList) {
        // The HashSet removes duplicate initials but leaves the returned order unspecified; hot
        // entries are skipped by their marker value.
        Set<String> letters = new HashSet<>();
        for (CountryCodeBean bean : countryCodeBeanList) {
            if ("最热地区".equals(bean.getPinyin())) {
                continue;
            }
            String initial = String.valueOf(bean.getPinyin().charAt(0));
            letters.add(initial);
        }
        return new ArrayList<>(letters);
    }
}
