/*
 * Screen callbacks for a finished address save and an added address entity.
 */
package address2

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.AddAddressEntity

interface AddAddressView : BaseView {
    fun onSaveComplete()
    fun onAddressAdded(addAddressEntity: AddAddressEntity)
}
