/*
 * Declares a BaseAdapter over nullable backup entries that registers no row types.
 */
package zone.gardazo.gardazo.chat.adapter

import zone.gardazo.gardazo.base.BaseAdapter
import zone.gardazo.gardazo.entity.ChatBackupEntity

class ChatBackupRecoveryAdapter : BaseAdapter<ChatBackupEntity.Data?>()
