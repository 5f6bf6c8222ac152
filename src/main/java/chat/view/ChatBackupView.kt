package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.ChatBackupEntity

/**
 * A backup may find nothing to back up, a restore may find no cloud backup; both the backup and
 * the restore report finishing, whatever the outcome.
 */
interface ChatBackupView : BaseView {

    fun onBackupStatsUpdated(count: Int, startTime: Long, endTime: Long)

    fun onBackupStarted()

    fun onBackupItemLoaded(data: ChatBackupEntity.Data)

    fun onBackupProgress(progress: Float)

    fun onBackupFinished()

    fun onNoCloudBackup()

    fun onNothingToBackUp()

    fun onRestoreStarted()

    fun onRestoreProgress(progress: Float)


    fun onRestoreFinished()
}
