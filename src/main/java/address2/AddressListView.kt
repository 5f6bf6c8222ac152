package address2

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.AddressListEntity

/**
 * The address list screen implements this to refresh, to take loaded list data, and to learn which
 * address id was deleted.
 */
interface AddressListView: BaseView {
    fun onListRefresh()
    fun onAddressListLoaded(addressListEntity: AddressListEntity)
    fun onAddressDeleted(addressId: Int)
}
