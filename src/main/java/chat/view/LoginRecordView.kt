package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.LoginRecordEntity

interface LoginRecordView : BaseView{

    fun onLoginRecordLoaded(loginRecordEntity: LoginRecordEntity)

    /**
     * Kept separate from onLoginRecordLoaded so the no-records case is handled apart.
     */
    fun onLoginRecordEmpty()
}
