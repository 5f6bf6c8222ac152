package contract

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.PetBean

/** Pet info and rename (PetInfoActivity). */
interface PetInfoView : BaseView {
    fun onPetSaved(result: PetBean)
    fun onNicknameChanged(nickname: String)
}
