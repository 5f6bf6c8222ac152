/*
 * Shows one level of nested region data at a time. level chooses whether the item count comes from
 * items or from a list reached through the three nullable indexes. Each getter unwraps these with
 * !!, so they must be set before level goes above 0.
 */
package zone.gardazo.gardazo.common.adapter

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.entity.RegionBean

class RegionPickerAdapter : BaseAdapter<RegionBean>() {
    var cityIndex: Int? = null
    var districtIndex: Int? = null
    var streetIndex: Int? = null

    // 0: regions, 1: cities, 2: districts, 3: streets
    var level: Int

    init {
        level = 0
    }

    /**
     * Example: with level 2, cityIndex 1 and districtIndex 0, the count is
     * items[1].citys[0].districts.size; a level outside 0 to 3 falls back to items.size.
     */
    override fun getItemCount(): Int {
        if (level == 0) {
            return getRegions().size
        } else if (level == 1) {
            return getCities().size
        } else if (level == 2) {
            return getDistricts().size
        } else if (level == 3) {
            return getStreets().size
        } else {
            return items.size
        }
    }

    fun getRegions(): MutableList<RegionBean> {
        return items
    }

    fun getCities(): MutableList<RegionBean.City> {
        return items[cityIndex!!].citys
    }

    fun getDistricts(): MutableList<RegionBean.District> {
        return items[cityIndex!!].citys[districtIndex!!].districts
    }

    fun getStreets(): MutableList<RegionBean.Street> {
        return items[cityIndex!!].citys[districtIndex!!].districts[streetIndex!!].streets
    }

    companion object
}
