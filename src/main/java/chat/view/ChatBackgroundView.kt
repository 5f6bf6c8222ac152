/*
 * Result callbacks for chat backgrounds: a loaded list or a load failure, deletion and change
 * reported by background id, and completion of save and upload.
 */
package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.ChatBackgroundListEntity

interface ChatBackgroundView : BaseView {

    fun onBackgroundListLoaded(chatBackgroundListEntity: ChatBackgroundListEntity)

    fun onBackgroundsLoadFailed()

    fun onBackgroundDeleted(backgroundId:Int)

    fun onBackgroundChanged(backgroundId:Int)

    fun onBackgroundSaved()

    fun onBackgroundUploadComplete()

}
