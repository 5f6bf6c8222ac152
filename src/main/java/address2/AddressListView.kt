package address2

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.AddressListEntity

/**
 * The address list screen implements this to hear that the list failed to load, to take loaded list
 * data, and to learn which address id was deleted.
 */
interface AddressListView: BaseView {
    fun onAddressListLoadFailed()
    fun onAddressListLoaded(addressListEntity: AddressListEntity)
    fun onAddressDeleted(addressId: Int)
}
