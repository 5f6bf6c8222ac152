package T6

import app.core.RxTransformers
import app.net.ApiCallback
import contract.BindView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.CreateInviteEntity
import zone.gardazo.gardazo.entity.HandleInviteBody
import zone.gardazo.gardazo.entity.InviteInfoEntity

/** Pairing by code: shows the own code, looks up the partner's code, then accepts the invite. */
class BindPresenter : BasePresenter<BindView>() {
    fun fetchInitialData() {
        dataSource.coupleApi().getCoupleInvite(1)
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<CreateInviteEntity>>(disposables) {
                override fun onNext(t: BaseEntity<CreateInviteEntity>) {
                    if (t.isSuccess) view.showPairCode(t.data.code) else view.showToast(t.message)
                }
            })
    }

    fun bindWithCode(code: String) {
        dataSource.coupleApi().getInviteInfo(code)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<InviteInfoEntity>>(disposables) {
                override fun onNext(t: BaseEntity<InviteInfoEntity>) {
                    if (t.isSuccess) view.showInviteDialog(t.data) else view.showToast(t.message)
                }
            })
    }

    fun acceptInvite(code: String) {
        dataSource.coupleApi().handleInvite(HandleInviteBody(code))
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<out Any>>(disposables) {
                override fun onNext(t: BaseEntity<out Any>) {
                    if (t.isSuccess) view.onBindFinished() else view.showToast(t.message)
                }
            })
    }
}
