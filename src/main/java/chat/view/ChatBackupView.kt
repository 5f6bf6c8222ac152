package chat.view

import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.entity.ChatBackupEntity

/**
 * Backup ends in success, cancel or failure, while restore only reports finishing.
 */
interface ChatBackupView : BaseView {

    fun onBackupStatsUpdated(count: Int, startTime: Long, endTime: Long)

    fun onBackupStarted()

    fun onBackupItemLoaded(data: ChatBackupEntity.Data)

    fun onBackupProgress(progress: Float)

    fun onBackupSucceeded()

    fun onBackupCancelled()

    fun onBackupFailed()

    fun onRestoreStarted()

    fun onRestoreProgress(progress: Float)


    fun onRestoreFinished()
}
