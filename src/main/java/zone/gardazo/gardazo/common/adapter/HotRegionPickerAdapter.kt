/*
 * BaseAdapter over HotRegionBean items, adding no behavior of its own.
 */
package zone.gardazo.gardazo.common.adapter

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.entity.HotRegionBean

class HotRegionPickerAdapter : BaseAdapter<HotRegionBean>()
