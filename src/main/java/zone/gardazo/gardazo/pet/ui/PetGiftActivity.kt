/*
 * Shows a dialog-style screen for the first pending gift reception in the user session and lets
 * the user claim it. onCreate inflates the binding, then initView starts the entrance animations
 * and wires the claim button, then loadGift fills the title, description and two images, or closes
 * at once when there is no gift. The overridden finish plays the reverse animation and only ends
 * the activity when it completes. Errors from the presenter reach showError, which shows a toast
 * and then goes through that same animated close.
 */
package zone.gardazo.gardazo.pet.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import com.bumptech.glide.Glide
import presenter.PetGiftPresenter
import contract.PetGiftView
import app.core.AuthRequest
import app.core.UserSession
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityPetGiftBinding

class PetGiftActivity : BaseActivity<PetGiftPresenter>(), PetGiftView {

    companion object {
        /**
         * Starts the screen; when called from an Activity, R.anim.dialog_open replaces both the
         * enter and exit transitions, so the screen opens like a dialog.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PetGiftActivity::class.java))
            if (context is Activity) {
                context.overridePendingTransition(R.anim.dialog_open, R.anim.dialog_open)
            }
        }
    }

    private lateinit var binding: ActivityPetGiftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPetGiftBinding.inflate(layoutInflater)
        immersive()
        setContentView(binding.root)
        initView()
        // loadGift may call finish straight away; binding is already assigned, which the
        // overridden finish needs because it animates binding views.
        loadGift()
    }

    override fun createPresenter(): PetGiftPresenter {
        return PetGiftPresenter()
    }

    private fun initView() {
        // Deferred with post so the frame animation starts once the view is attached; only an
        // AnimationDrawable source is started.
        binding.butterflyImg.post {
            val drawable = binding.butterflyImg.drawable
            if (drawable is AnimationDrawable) {
                drawable.start()
            }
        }

        val backgroundAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 0f, 1f)
        backgroundAnimator.duration = 300

        val contentAnimator = ObjectAnimator.ofFloat(binding.contentRoot, "scaleY", 0f, 1f)
        contentAnimator.duration = 300

        // The background fades in and the content grows vertically over 300 ms, while the button
        // waits 300 ms and then fades in from 300 to 600 ms, after the content is full size.
        val buttonAnimator = ObjectAnimator.ofFloat(binding.receiveGiftBtn, "alpha", 0f, 1f)
        buttonAnimator.startDelay = 300
        buttonAnimator.duration = 300

        val set = AnimatorSet()
        set.playTogether(backgroundAnimator, contentAnimator, buttonAnimator)
        set.start()

        binding.receiveGiftBtn.setOnClickListener {
            // Claims the same entry loadGift shows, the first in gift_receptions; with no user
            // info or no receptions the tap does nothing.
            UserSession.getUserInfo()?.gift_receptions?.firstOrNull()?.let {
                presenter.receiveGift(it.id)
            }

        }
    }

    private fun loadGift() {
        val gift = UserSession.getUserInfo()?.gift_receptions?.firstOrNull()
        if (gift == null) {
            finish()
        } else {
            binding.titleText.text = gift.title
            binding.descriptionText.text = gift.description
            // Each image slot is filled from the matching list entry, wrapped in AuthRequest
            // before Glide loads it; a null entry leaves that slot untouched.
            gift.images[0]?.let {
                Glide.with(activity).load(AuthRequest.fromUrl(it.url)).into(binding.gift1Img)
            }
            gift.images[1]?.let {
                Glide.with(activity).load(AuthRequest.fromUrl(it.url)).into(binding.gift2Img)
            }
        }
    }

    // Plays the closing animation and only then really finishes the activity.
    override fun finish() {
        val backgroundAnimator = ObjectAnimator.ofFloat(binding.root, "alpha", 1f, 0f)
        backgroundAnimator.duration = 300

        val contentAnimator = ObjectAnimator.ofFloat(binding.contentRoot, "scaleY", 1f, 0f)
        contentAnimator.duration = 300
        contentAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The qualified super call reaches the base finish; a plain finish() here would
            // re-enter this override and start another closing animation.
            override fun onAnimationEnd(animation: Animator) {
                super@PetGiftActivity.finish()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        val set = AnimatorSet()
        set.playTogether(backgroundAnimator, contentAnimator)
        set.start()
    }

    override fun showError(message: String) {
        // Errors use the same animated close.
        showToast(message)
        finish()
    }
}
