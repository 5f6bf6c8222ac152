/*
 * Shows a bottom-anchored dialog with four diary visibility options, reports the chosen option to
 * listener as a number from 1 to 4, and closes. The init block inflates the layout, sizes and
 * places the window, then wires every option button through setupViews. A caller can preselect an
 * option and lock the two TalroLin options with selectVisibleType, which clicks the matching
 * button so a preselection follows the same click path as a tap. Each onClick branch calls
 * resetSelection first, so at most one option shows its check mark and highlight colors at a time.
 */
package app.dialog.visibletype

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.callback.ResultCallback
import app.core.UserSession
import app.ui.listener.ClickListener
import app.ui.view.getColor
import app.ui.view.getDrawable2
import app.ui.view.getString3
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.SafeDialog
import zone.gardazo.gardazo.databinding.DialogDiaryVisibleTypeBinding

    class VisibleTypeDialog(context: Context) : SafeDialog(context), View.OnClickListener {
        /**
         * Lazy, so inflation happens on first use, which is the setContentView call in init; this
         * declaration must stay above init, because property initializers and init blocks run in
         * source order and the delegate would not exist yet otherwise.
         */
        val binding: DialogDiaryVisibleTypeBinding by lazy {
            DialogDiaryVisibleTypeBinding.inflate(layoutInflater)
        }

        /**
         * Receives 1 for private, 2 for public, 3 for TalroLin and 4 for anonymous TalroLin; when
         * null, a selection still updates the view and dismisses.
         */
        var listener: ResultCallback<Int>? = null
        private fun setupViews() {
            // Both TalroLin descriptions pick one of two string resources from
            // UserSession.isAffectionZeroBoxed(), read once when the dialog is built.
            binding.syncTalroLinContentText.setText(
                if (UserSession.isAffectionZeroBoxed()) getString3(R.string.diary_visible_to_talrolin_introduction) else getString3(
                    R.string.lover_diary_page_visible_to_talrolin_introduction
                )
            )
            binding.syncAnonymousTalroLinContentText.setText(
                if (UserSession.isAffectionZeroBoxed()) getString3(R.string.diary_visible_to_anonymous_talrolin_introduction) else getString3(
                    R.string.lover_diary_page_visible_to_anonymous_talrolin_introduction
                )
            )
            //点击事件
            binding.privateDiaryBtn.setOnClickListener(ClickListener(this))
            binding.publicDiaryBtn.setOnClickListener(ClickListener(this))
            binding.syncTalroLinBtn.setOnClickListener(ClickListener(this))
            binding.syncAnonymousTalroLinBtn.setOnClickListener(ClickListener(this))
        }

        /**
         * Returns all four options to the unselected look; INVISIBLE keeps each check mark's
         * space, so rows do not shift when the selection moves.
         */
        private fun resetSelection() {
            binding.privateDiaryCheckedLayout.setVisibility(View.INVISIBLE)
            binding.publicDiaryCheckedLayout.setVisibility(View.INVISIBLE)
            binding.syncTalroLinCheckedLayout.setVisibility(View.INVISIBLE)
            binding.syncAnonymousTalroLinCheckedLayout.setVisibility(View.INVISIBLE)
            val normalColor: Int = getColor(context, R.color.diaryVisibleTypeTitle)
            val normalSubColor: Int = getColor(context, R.color.diaryVisibleTypeSubTitle)
            binding.privateDiaryTitleText.setTextColor(normalColor)
            binding.publicDiaryTitleText.setTextColor(normalColor)
            binding.syncTalroLinTitleText.setTextColor(normalColor)
            binding.syncAnonymousTalroLinTitleText.setTextColor(normalColor)
            binding.privateDiaryContentText.setTextColor(normalSubColor)
            binding.publicDiaryContentText.setTextColor(normalSubColor)
            binding.syncTalroLinContentText.setTextColor(normalSubColor)
            binding.syncAnonymousTalroLinContentText.setTextColor(normalSubColor)
        }

        /**
         * 选择点击
         */
        fun selectVisibleType(visibleType: Int, disableTalroLin: Boolean) {
            // Maps the type to its button and triggers that button's click listener from
            // setupViews; a value outside 1 to 4 selects nothing.
            when (visibleType) {
                1 -> binding.privateDiaryBtn.performClick()
                2 -> binding.publicDiaryBtn.performClick()
                3 -> binding.syncTalroLinBtn.performClick()
                4 -> binding.syncAnonymousTalroLinBtn.performClick()
                else -> {
                }
            }
            // The preselection above runs before the lock, so 3 or 4 can still be preselected with
            // disableTalroLin true. Locked buttons stop taking taps and are covered by a
            // foreground from the AppBackground color resource; the else branch clears both, since
            // the same dialog may be configured more than once.
            if (disableTalroLin) {
                binding.syncTalroLinBtn.setClickable(false)
                binding.syncAnonymousTalroLinBtn.setClickable(false)
                binding.syncTalroLinBtn.setForeground(getDrawable2(context, R.color.AppBackground))
                binding.syncAnonymousTalroLinBtn.setForeground(
                    getDrawable2(
                        context,
                        R.color.AppBackground
                    )
                )
            } else {
                binding.syncTalroLinBtn.setClickable(true)
                binding.syncAnonymousTalroLinBtn.setClickable(true)
                binding.syncTalroLinBtn.setForeground(null)
                binding.syncAnonymousTalroLinBtn.setForeground(null)
            }

            // The public row shows only when isAffectionZeroBoxed() is true, and GONE removes it
            // from the layout; a preselected 2 has already been clicked by this point.
            if (UserSession.isAffectionZeroBoxed()) {
                binding.publicDiaryBtn.setVisibility(View.VISIBLE)
            } else {
                binding.publicDiaryBtn.setVisibility(View.GONE)
            }
        }

        /**
         * 点击事件回调
         */
        public override fun onClick(v: View?) {
            // Matches the clicked view by equality against the four buttons; each branch clears
            // the old selection, highlights its own row in diaryVisibleTypePrivate, reports its
            // number and dismisses. Any other view does nothing.
            if (v == binding.privateDiaryBtn) {
                resetSelection()
                binding.privateDiaryCheckedLayout.setVisibility(View.VISIBLE)
                binding.privateDiaryTitleText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                binding.privateDiaryContentText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                if (listener != null) {
                    listener!!.onResult(1)
                }
                dismiss()
            } else if (v == binding.publicDiaryBtn) {
                resetSelection()
                binding.publicDiaryCheckedLayout.setVisibility(View.VISIBLE)
                binding.publicDiaryTitleText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                binding.publicDiaryContentText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                if (listener != null) {
                    listener!!.onResult(2)
                }
                dismiss()
            } else if (v == binding.syncTalroLinBtn) {
                resetSelection()
                binding.syncTalroLinCheckedLayout.setVisibility(View.VISIBLE)
                binding.syncTalroLinTitleText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                binding.syncTalroLinContentText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                if (listener != null) {
                    listener!!.onResult(3)
                }
                dismiss()
            } else if (v == binding.syncAnonymousTalroLinBtn) {
                resetSelection()
                binding.syncAnonymousTalroLinCheckedLayout.setVisibility(View.VISIBLE)
                binding.syncAnonymousTalroLinTitleText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                binding.syncAnonymousTalroLinContentText.setTextColor(
                    getColor(
                        context,
                        R.color.diaryVisibleTypePrivate
                    )
                )
                if (listener != null) {
                    listener!!.onResult(4)
                }
                dismiss()
            }
        }

        init {
            setContentView(binding.getRoot())

            // Full-width window sized to its content, pinned to the bottom with a bottom-to-top
            // animation; each call is skipped if getWindow() returns null.
            getWindow()?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            getWindow()?.setGravity(Gravity.BOTTOM)
            getWindow()?.setWindowAnimations(R.style.CustomDialogAnimationBottomTop)
            setupViews()
        }
    }
