package dialogs

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.core.UnreadCountManager
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.anniversary.ui.AnniversaryActivity
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.desktopImage.ui.DesktopImageActivity
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumActivity
import zone.gardazo.gardazo.talrolin.ui.TalroLinActivity
import zone.gardazo.gardazo.wish.ui.WishActivity
import zone.lovebook.lovebook.databinding.DialogMainBoxBinding

/**
 * The home's feature box: anniversary, desktop image, love circle, photo album and wish each open
 * their screen and close the box. The menses tile has no screen.
 */
class BoxDialog(context: Context) : SafeDialog(context), View.OnClickListener {
    private val binding = DialogMainBoxBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        binding.anniversaryLayout.setOnClickListener(ClickListener(this))
        binding.desktopImageLayout.setOnClickListener(ClickListener(this))
        binding.talroLinLayout.setOnClickListener(ClickListener(this))
        binding.photoAlbumLayout.setOnClickListener(ClickListener(this))
        binding.wishLayout.setOnClickListener(ClickListener(this))
        UnreadCountManager.unreadLiveData.value?.let { binding.talroLinUnreadView.setNumber(it.talroLinUnreadCount()) }
        UnreadCountManager.unreadLiveData.value?.let { if (it.album_unread_ids.isNotEmpty()) binding.photoAlbumUnreadView.visibility = View.VISIBLE }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.anniversaryLayout -> AnniversaryActivity.start(v.context)
            binding.desktopImageLayout -> DesktopImageActivity.start(v.context)
            binding.talroLinLayout -> TalroLinActivity.start(v.context)
            binding.photoAlbumLayout -> PhotoAlbumActivity.start(v.context)
            binding.wishLayout -> WishActivity.start(v.context)
        }
        dismiss()
    }
}
