package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import zone.gardazo.gardazo.entity.UnreadCountEntity

/**
 * The unread counters behind the home and list badges. The realtime channel posts them; a screen that
 * shows the items clears its counter here.
 */
object UnreadCountManager {

    @JvmField
    val instance = this

    private val unread = MutableLiveData<UnreadCountEntity>()

    @get:JvmName("unreadLive")
    val unreadLiveData: LiveData<UnreadCountEntity> = unread

    @JvmStatic
    fun getUnreadLiveData(): LiveData<UnreadCountEntity> = unread

    @JvmStatic
    fun postUnreadCount(entity: UnreadCountEntity) = unread.postValue(entity)

    /** Shows the last counters again, e.g. to a screen that comes back. */
    @JvmStatic
    fun postUnread() {
        unread.value?.let { unread.postValue(it) }
    }

    private inline fun change(block: UnreadCountEntity.() -> Unit) {
        val entity = unread.value ?: return
        entity.block()
        unread.postValue(entity)
    }

    @JvmStatic fun clearLoveDiaries() = change { love_diaries_unread_count = 0 }
    @JvmStatic fun clearLoveDiaryComments() = change { love_diary_comments_unread_count = 0 }
    @JvmStatic fun clearMessageChallenges() = change { message_challenges_count = 0 }
    @JvmStatic fun clearWishBottles() = change { wish_bottles_unread_count = 0 }
    @JvmStatic fun removeAlbumUnread(albumId: Int) = change { album_unread_ids.remove(albumId) }
    @JvmStatic fun setWeeklySweetnessGift(has: Boolean) = change { has_weekly_sweetness_gift = has }
    @JvmStatic fun setMonthlySweetnessGift(has: Boolean) = change { has_monthly_sweetness_gift = has }
}
