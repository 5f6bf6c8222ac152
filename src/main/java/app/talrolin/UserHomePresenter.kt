/*
 * Backs a user home screen with three independent requests: loading the home data, switching a
 * room setting, and liking the home. Each goes through asyncTransform and an ApiCallback bound to
 * the presenter's disposables, and only the setting switch shows a progress dialog. The setting
 * switch is also the only path that writes shared state: it updates the SettingConfigEntity cached
 * in UserSession once the server accepts the change.
 */
package app.talrolin

import app.core.RxTransformers
import app.core.UserSession
import app.talrolin.view.UserHomeView
import app.net.ApiCallback
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.TalroLinUserHomeEntity
import zone.gardazo.gardazo.entity.TalroLinUserHomeLikesBody
import zone.gardazo.gardazo.entity.PetBean
import zone.gardazo.gardazo.entity.SettingConfigEntity
import zone.gardazo.gardazo.entity.UpdateSettingConfigBody

class UserHomePresenter : BasePresenter<UserHomeView>() {
    fun loadUserHome(id: String) {
        dataSource.api.getTalroLinUserHome(id)
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<TalroLinUserHomeEntity>>(disposables) {
                override fun onSuccess(response: BaseEntity<TalroLinUserHomeEntity>) {
                    if (response.isSuccess) {
                        // Copies gift_receptions onto the pet before the view sees the data. When
                        // there is no pet, the gift data stays only on the response.
                        val pet: PetBean? = response.data.pet
                        if (pet != null) {
                            pet.gift = response.data.gift_receptions
                        }
                        view.showUserHome(response.data)
                    } else if (response.code == 404) {
                        // A 404 is shown as an empty home by passing null, while other failures
                        // only show a toast.
                        view.showUserHome(null)
                    } else {
                        view.showToast(response.message)
                    }
                }
            })
    }

    fun updateRoomSwitch(open: Boolean) {
        // Only tweet_user_room_switch is set on the body; every other field keeps whatever
        // UpdateSettingConfigBody() starts with.
        val body = UpdateSettingConfigBody()
        body.tweet_user_room_switch = open
        dataSource.userApi().updateSettingConfig(body)
            .compose(RxTransformers.asyncTransform())
            .compose(RxTransformers.withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(response: BaseEntity<*>) {
                    if (response.isSuccess) {
                        // The cache changes only after the server confirms, so a failed request
                        // leaves both cache and view untouched. When no config is cached, the view
                        // is still told the new value.
                        val config: SettingConfigEntity? = UserSession.getSettingConfig()
                        config?.let { it.tweet_user_room_switch = open
                            UserSession.setSettingConfig(it)}
                        view.onRoomSwitchChanged(open)
                    } else {
                        view.showToast(response.message)
                    }
                }
            })
    }

    fun likeUserHome(id: String) {
        // Always sends 1, so this method can only like and never unlike. No progress dialog is
        // shown.
        dataSource.api.likeTalroLinUserHome(id, TalroLinUserHomeLikesBody(1))
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : ApiCallback<BaseEntity<*>>(disposables) {
                override fun onSuccess(response: BaseEntity<*>) {
                    if (response.isSuccess) {
                        view.onLikeSuccess()
                    } else {
                        view.showToast(response.message)
                    }
                }
            })
    }
}
