package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.LoginRecordEntity

interface LoginRecordView : BaseView{

    fun onLoginRecordLoaded(loginRecordEntity: LoginRecordEntity)

    /**
     * A failed load or a rejected response; an empty record list comes through onLoginRecordLoaded.
     */
    fun onLoginRecordLoadFailed()
}
