/*
 * Builds a shareable card: the dialog shows a passed-in bitmap (rotated and unrotated), both
 * partners' round avatars, a nickname line fitted to its view width, and a QR code. Each save or
 * share button then renders shareLayout into a fresh bitmap at twice its on-screen size. Callers
 * must show the dialog and then call showShareBitmap, because the nickname and QR steps are posted
 * to their views and read sizes measured by layout. Saving first asks for external storage
 * permission, and sharing to QQ or Qzone also needs an attached activity.
 */
package zone.gardazo.gardazo.home.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import app.ui.view.AdConfig
import app.ui.listener.ClickListener
import app.core.AuthRequest
import app.core.MediaFileUtils
import app.core.ShareManager
import app.core.UserSession
import zone.gardazo.gardazo.base.BaseDialogFragment
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.common.ui.PermissionRequest
import zone.gardazo.gardazo.databinding.DialogHomeShareBinding

class HomeShareDialog : BaseDialogFragment<BasePresenter<BaseView>>(), View.OnClickListener {

    /**
     * Inflated lazily on first access, so onCreateView and showShareBitmap fill the same view tree
     * whichever of them runs first.
     */
    private val binding by lazy { DialogHomeShareBinding.inflate(layoutInflater) }
    private var shareBitmap: Bitmap? = null

    companion object Factory {
        fun newInstance(): HomeShareDialog {
            return HomeShareDialog().apply {
                // setStyle has to run before the dialog is created, which is why it is applied on
                // the fresh instance here rather than later.
                setStyle(DialogFragment.STYLE_NORMAL, 2132017473)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root receives taps outside the inner buttons, and onClick treats those as a request
        // to dismiss.
        binding.root.setOnClickListener(ClickListener(this))
        binding.apply {
            saveBtn.setOnClickListener(ClickListener(this@HomeShareDialog))
            wechatBtn.setOnClickListener(ClickListener(this@HomeShareDialog))
            qqBtn.setOnClickListener(ClickListener(this@HomeShareDialog))
            wechatMomentsBtn.setOnClickListener(ClickListener(this@HomeShareDialog))
            qzoneBtn.setOnClickListener(ClickListener(this@HomeShareDialog))
        }
    }

    /**
     * Only the view tree is filled here, and the exported image is built later from shareLayout,
     * so anything added to that layout appears in the saved or shared card.
     */
    fun showShareBitmap(bitmap: Bitmap) {
        shareBitmap = bitmap
        val matrix = Matrix()
        // The rotated copy is created with filtering on and goes only to imageView, while shareImg
        // below receives the unrotated bitmap.
        matrix.setRotate(90f, 0f, 0f)
        matrix.postTranslate(bitmap.width.toFloat(), 0f)
        binding.imageView.setImageBitmap(
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        )

        // An override of Int.MIN_VALUE is Glide's original-size value, so the avatar is decoded at
        // full size before circleCrop.
        Glide.with(context).load(AuthRequest.fromUrl(UserSession.getAvatarUrl()))
            .circleCrop()
            .override(Int.MIN_VALUE)
            .into(binding.selfAvatarImg)
        Glide.with(context).load(AuthRequest.fromUrl(UserSession.getCoupleAvatarUrl()))
            .circleCrop()
            .override(Int.MIN_VALUE)
            .into(binding.coupleAvatarImg)
        // Posted so the fitting runs after layout; if the view still has zero width,
        // fitNicknameText sets nothing and the text stays as inflated.
        binding.nicknameText.post { fitNicknameText() }

        binding.shareImg.setImageBitmap(bitmap)

        // The QR bitmap is built at twice the view's measured size so it stays sharp in the
        // doubled capture; on a WriterException the view keeps its previous image.
        binding.qrCodeImg.post {
            try {
                //生成无白边的bitmap
                val options = HmsBuildBitmapOption.Creator().setBitmapMargin(0).create()
                val bitmap = ScanUtil.buildBitmap(
                    AdConfig.qrContent,
                    HmsScanBase.QRCODE_SCAN_TYPE,
                    binding.qrCodeImg.width * 2,
                    binding.qrCodeImg.height * 2,
                    options
                )
                binding.qrCodeImg.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null on any failure, for example when shareLayout has not been laid out yet and its
     * zero size makes createBitmap throw, and every caller then stops without saving or sharing.
     */
    private fun captureShareLayout(): Bitmap? {
        try {
            val outBmp = Bitmap.createBitmap(
                binding.shareLayout.width * 2,
                binding.shareLayout.height * 2,
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(outBmp)
            // Scaling by 2 lets the view draw in its own coordinates and still fill the doubled
            // bitmap, so a 360x640 layout yields a 720x1280 RGB_565 image with no alpha.
            canvas.scale(2f, 2f)
            binding.shareLayout.draw(canvas)
            return outBmp
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Each pass drops the last two characters and appends "…", so the text loses one real
     * character per pass: "abcd…" becomes "abc…". The loop stops once the text fits, or when it is
     * down to one character even if that is still too wide.
     */
    private fun ellipsizeToWidth(nickname: String, maxWidth: Float, paint: TextPaint): String {
        var nickname1 = nickname
        while (nickname1.length >= 2 && Layout.getDesiredWidth(nickname1, paint) > maxWidth) {
            nickname1 = nickname1.substring(0, nickname1.length - 2) + "…"
        }
        return nickname1
    }

    private fun fitNicknameText() {
        try {
            // Zero width means layout has not measured the view, and any budget computed from it
            // would be meaningless.
            if (binding.nicknameText.width == 0) {
                return
            }
            var nickname = UserSession.getNickname()
            var coupleNickname = UserSession.getCoupleNickname()
            val paint = binding.nicknameText.paint
            val nicknameLen = Layout.getDesiredWidth(nickname, paint)
            val coupleNicknameLen = Layout.getDesiredWidth(coupleNickname, paint)
            val suffixLen = Layout.getDesiredWidth(" & ", paint)
            val tail = Layout.getDesiredWidth("的小家", paint)
            val maxWidth = binding.nicknameText.width.toFloat()
            // Both names share the width left after " & " and the fixed tail. Example: maxWidth
            // 300, separator 20 and tail 40 give each name 120.
            val halfWidth = (maxWidth - suffixLen - tail)/2
            if (nicknameLen + coupleNicknameLen + suffixLen + tail <= maxWidth) {
                binding.nicknameText.text = String.format("%s & %s的小家", nickname, coupleNickname)
            } else if (nicknameLen > halfWidth && coupleNicknameLen > halfWidth) {
                // Both names are over their half, so each is cut to 120 in the example. The name
                // is first shortened by one character with "…" appended, so it is truncated even
                // if that alone fits. An empty nickname makes substring throw, and the catch then
                // sets the untruncated text.
                nickname = ellipsizeToWidth(nickname.substring(0, nickname.length - 1) + "…", halfWidth, paint)
                coupleNickname = ellipsizeToWidth(coupleNickname.substring(0, coupleNickname.length - 1) + "…",halfWidth, paint)
                binding.nicknameText.text = String.format("%s & %s的小家", nickname, coupleNickname)
            } else if (nicknameLen > coupleNicknameLen) {
                // Only the longer name is shortened, and the shorter one keeps its full width.
                // Example: with nickname 200, partner 50, separator 20 and tail 40 in 300, the
                // nickname gets 300-50-20-40 = 190.
                nickname = ellipsizeToWidth(nickname.substring(0, nickname.length - 1) + "…", maxWidth - coupleNicknameLen - suffixLen - tail, paint)
                binding.nicknameText.text = String.format("%s & %s的小家", nickname, coupleNickname)
            } else if (nicknameLen <= coupleNicknameLen) {
                coupleNickname = ellipsizeToWidth(coupleNickname.substring(0, coupleNickname.length - 1) + "…", maxWidth - nicknameLen - suffixLen - tail, paint)
                binding.nicknameText.text = String.format("%s & %s的小家", nickname, coupleNickname)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.nicknameText.text = String.format("%s & %s的小家", UserSession.getNickname(), UserSession.getCoupleNickname())
        }
    }

    private fun saveShareBitmap() {
        // The card is captured only after permission is granted, so it reflects the layout at that
        // moment.
        val bitmap = captureShareLayout() ?: return
        MediaFileUtils.saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG)
        showToast(getString(2131952316))
    }

    override fun getPresenter() = BasePresenter<BaseView>()

    /**
     * Views are matched by identity against the binding, so a clicked view not listed here is
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.root -> dismissAllowingStateLoss()
            binding.saveBtn -> {
                // 先请求权限
                PermissionRequest(this, PermissionRequest.PermissionType.ExternalStorage).request(
                    onSuccess = {
                        saveShareBitmap()
                    })
            }
            // Every share button captures a new bitmap, so a capture that fails only skips that
            // one tap.
            binding.wechatBtn -> {
                val bitmap = captureShareLayout() ?: return
                ShareManager.instance.shareBitmapToWeChat(bitmap)
            }
            binding.wechatMomentsBtn -> {
                val bitmap = captureShareLayout() ?: return
                ShareManager.instance.shareBitmapToMoments(bitmap)
            }
            binding.qqBtn -> {
                val bitmap = captureShareLayout() ?: return
                // QQ and Qzone sharing need the host activity, so nothing is shared while the
                // dialog is detached.
                activity?.apply { ShareManager.instance.shareBitmapToQq(this, bitmap) }
            }
            binding.qzoneBtn -> {
                val bitmap = captureShareLayout() ?: return
                activity?.apply { ShareManager.instance.shareBitmapToQzone(this, bitmap) }
            }
        }
    }
}
