package presenter

import app.core.RxTransformers
import app.core.UserSession
import app.net.ApiCallback
import view.PetDeadView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.RevivePetEntity

/** Revives the dead pet with coins. */
class PetDeadPresenter : BasePresenter<PetDeadView>() {

    /**
     * On success the revived pet and the coins left are stored, so the page, which watches the
     * user info, closes. Code 40102 (too few coins) offers the recharge page.
     */
    fun revive() {
        dataSource.mainApi().revivePet()
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<RevivePetEntity>>(disposables) {
                override fun onSuccess(response: BaseEntity<RevivePetEntity>) {
                    if (response.isSuccess) {
                        val user = UserSession.getUserInfo() ?: return
                        user.lbs_count = response.data.lbs_count
                        user.pet = response.data.pet
                        UserSession.setUserInfo(user)
                    } else if (response.code == 40102) {
                        view.showReviveDialog(response.data?.lbs_count ?: 0)
                    } else {
                        view.showToast(response.message)
                    }
                }
            })
    }
}
