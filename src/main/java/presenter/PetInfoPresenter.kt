package presenter

import app.core.RxTransformers
import app.net.ApiCallback
import contract.PetInfoView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.PetInfoEntity
import zone.gardazo.gardazo.entity.SetPetNameBody

/** Loads the pet and renames it. */
class PetInfoPresenter : BasePresenter<PetInfoView>() {

    fun loadPet() {
        dataSource.mainApi().getPetInfo()
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<PetInfoEntity>>(disposables) {
                override fun onSuccess(response: BaseEntity<PetInfoEntity>) {
                    if (response.isSuccess && response.data?.pet != null) {
                        view.onPetSaved(response.data.pet)
                    }
                }
            })
    }

    fun updateNickname(nickname: String) {
        dataSource.mainApi().setPetName(SetPetNameBody(nickname))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(response: BaseEntity<*>) {
                    if (response.isSuccess) view.onNicknameChanged(nickname) else view.showToast(response.message)
                }
            })
    }
}
