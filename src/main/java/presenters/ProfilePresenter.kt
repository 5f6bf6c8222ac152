/*
 * Changes the signed-in user's profile on the server and mirrors the result into the session
 * cache: unbinding the couple link, uploading a new avatar and editing nickname, sex or birthday.
 * Avatar upload and profile edits both end in an updateUserInfo response, which applyUserInfo
 * copies into the stored session object before the view is told the info changed. Every request
 * runs through asyncTransform and a progress dialog and shows the server message when the response
 * is not successful.
 */
package presenters

import app.core.UserSession
import app.core.RxTransformers.asyncTransform
import app.core.RxTransformers.withProgressDialog
import app.net.ApiCallback
import java.util.Date
import views.ProfileView
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.OssUploadBody
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.entity.UserInfoBean
import zone.gardazo.gardazo.entity.UserInfoBody
import zone.gardazo.gardazo.utils.oss.OssAuthProvider
import zone.gardazo.gardazo.utils.oss.OssManager

class ProfilePresenter : BasePresenter<ProfileView>() {


    fun unbindCouple() {
        dataSource.apiService()
            .unbindCouple()
            .compose(asyncTransform())
            .compose(withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<out Any>>(disposables) {
                override fun onNext(baseEntity: BaseEntity<out Any>) {
                    // Success only notifies the view; the session cache is not touched here.
                    if (baseEntity.isSuccess) view.onCoupleUnbound()
                    else view.showToast(baseEntity.message)
                }
            })
    }

    fun uploadAvatar(mediaInfoBean: MediaInfoBean) {
        val ossAuthProvider = OssAuthProvider(
            uploadBody = OssUploadBody("avatar")
        )
        // The profile update runs only after the upload emits its ResourcesBean; an upload error
        // reaches the subscriber without any updateUserInfo call being made.
        OssManager.uploadWithAuth(mediaInfoBean, ossAuthProvider)
            .compose(OssManager.singleTransformer(ResourcesBean::class.java))
            .flatMap {
                // 上传头像成功，使用返回的 resource id 更新用户信息
                dataSource.userApi().updateUserInfo(UserInfoBody().apply { avatar_id = it.data.id })
            }
            .compose(asyncTransform())
            .compose(withProgressDialog(view))
            .subscribe(object : ApiCallback<BaseEntity<UserInfoBean>>(disposables) {
                override fun onNext(baseEntity: BaseEntity<UserInfoBean>) {
                    if (baseEntity.isSuccess) {
                        applyUserInfo(baseEntity.data)
                        view.onUserInfoUpdated()
                    } else view.showToast(baseEntity.message)
                }
            })

    }

    /**
     * Copies just the profile fields listed below from the server response onto the cached session
     * user and saves it again, so other cached fields are kept. If no session info is cached,
     * nothing is written.
     */
    private fun applyUserInfo(userInfoBean: UserInfoBean) {
        UserSession.getUserInfo()?.let {
            it.user_info.nickname = userInfoBean.nickname
            it.user_info.sex = userInfoBean.sex
            it.user_info.avatar = userInfoBean.avatar
            it.user_info.avatar_id = userInfoBean.avatar_id
            it.user_info.birthday = userInfoBean.birthday
            it.user_info.birthday_type = userInfoBean.birthday_type
            it.user_info.alone_started_at = userInfoBean.alone_started_at
            it.user_info.love_started_at = userInfoBean.love_started_at
            it.user_info.isShow_love_started_at = userInfoBean.isShow_love_started_at
            it.user_info.affection_type = userInfoBean.affection_type
            UserSession.setUserInfo(it)
        }
    }

    /**
     * 更新用户信息，如昵称，性别，生日
     * @param nickname 显示昵称
     * @param sex 性别标识
     * @param birthday 生日，以秒为单位提交
     * @param birthIsLunar 是否农历生日：true 对应 birthday_type 2，false 对应 1
     */
    fun updateProfile(
            nickname: String? = null,
            sex: Int? = null,
            birthday: Date? = null,
            birthIsLunar: Boolean? = null
    ) {
        // Each of the four fields is set from its argument, so an argument left at its null
        // default sets that field to null in the body.
        val updateUserInfo = dataSource.userApi().updateUserInfo(UserInfoBody().apply {
            this.nickname = nickname
            this.sex = sex
            // Milliseconds become whole seconds by integer division, e.g. a time of
            // 1,000,000,000,500 ms is sent as 1,000,000,000.
            this.birthday = birthday?.let { it.time / 1000 }
            // A null flag leaves birthday_type null, true sends 2 (lunar) and false sends 1.
            this.birthday_type = when {
                birthIsLunar == null -> null
                birthIsLunar -> 2
                else -> 1
            }
        })
        updateUserInfo.compose(asyncTransform())
                .compose(withProgressDialog(view))
                .subscribe(object : ApiCallback<BaseEntity<UserInfoBean>>(disposables) {
                    override fun onNext(baseEntity: BaseEntity<UserInfoBean>) {
                        if (baseEntity.isSuccess) {
                            applyUserInfo(baseEntity.data)
                            view.onUserInfoUpdated()
                        } else view.showToast(baseEntity.message)
                    }
                })
    }
}
