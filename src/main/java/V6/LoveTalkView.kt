package V6

import zone.gardazo.gardazo.base.BaseView

/** The love-days card (LoveTalkDialogFragment); it reads LoveTalkPresenter whenever the user info changes. */
interface LoveTalkView : BaseView
