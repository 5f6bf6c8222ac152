/*
 * Shows a user's profile screen: a header with avatar and counts, two pages of
 * TalroLinUserFragment in a ViewPager2, and, when the user has a couple, a scaled-down "home"
 * scene that can be zoomed to full size and shrunk back. bindUser fills the header, and its first
 * call asks UserHomePresenter to load the home. The presenter answers through showUserHome, which
 * caches the entity and gives HomeLayout its data. homeExpanded tracks the zoom state, so Back
 * shrinks the home before leaving. Liking the home and toggling the room switch also go to the
 * presenter, which reports back through onLikeSuccess and onRoomSwitchChanged.
 */
package zone.gardazo.gardazo.talrolin.ui

import android.graphics.drawable.ColorDrawable
import android.annotation.SuppressLint
import app.core.AuthRequest
import app.core.ResourceUtils
import app.core.UserSession
import app.talrolin.UserHomePresenter
import app.talrolin.view.UserHomeView
import app.ui.listener.ClickListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.databinding.ActivityTalroLinUserBinding
import zone.gardazo.gardazo.entity.HomeBacklogData
import zone.gardazo.gardazo.entity.HomeConfig
import zone.gardazo.gardazo.entity.HomeFigureData
import zone.gardazo.gardazo.entity.HomeLoveDaysData
import zone.gardazo.gardazo.entity.HomePetData
import zone.gardazo.gardazo.entity.HomeWishData
import zone.gardazo.gardazo.entity.TalroLinUserBean
import zone.gardazo.gardazo.entity.TalroLinUserHomeEntity
import zone.gardazo.gardazo.utils.HomeConfigManager
import zone.gardazo.gardazo.utils.ScreenHelper
import zone.gardazo.gardazo.widget.HomeLayout

/**
 * Acts as the UserHomeView for its presenter, and is the single click dispatcher for the header,
 * tab and home controls.
 */
class TalroLinUserActivity : BaseActivity<UserHomePresenter>(), UserHomeView, View.OnClickListener {

    companion object Launcher {

        /**
         * 启动爱情圈用户信息页面
         * @param context 上下文
         * @param userUID 用户UID，为空则跳转到当前用户的信息页面
         */
        fun start(context: Context, userUID: String? = null, zoomInHome: Boolean = false) {
            // The "userUID" and "showHome" extras are read back by the userUID property and by the
            // delayed check in showUserHome.
            val intent = Intent(context, TalroLinUserActivity::class.java)
            intent.putExtra("userUID", userUID)
            intent.putExtra("showHome", zoomInHome)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later view
     * lookup goes through this same instance.
     */
    val binding
            by lazy { ActivityTalroLinUserBinding.inflate(layoutInflater) }

    /**
     * Falls back to the logged-in user's uid when no "userUID" extra was passed. If there is no
     * session user either, Kotlin's null.toString() makes this the string "null".
     */
    val userUID
            by lazy { intent.getStringExtra("userUID") ?: UserSession.getUserDetail()?.uid.toString() }

    /**
     * Created on the first "more" click and reused afterwards, so its switch state can be updated
     * by onRoomSwitchChanged.
     */
    private var moreDialog: UserSettingsDialog? = null
    /**
     * Set by the first bindUser call so the home is requested only once from there.
     */
    private var loaded = false
    /**
     * True from zoomInHome until zoomOutHome; onBackPressed reads it to decide whether Back
     * shrinks the home or closes the screen.
     */
    private var homeExpanded = false
    /**
     * Last entity passed to showUserHome; onLikeSuccess edits it in place, and the likes click
     * reads is_like_space from it.
     */
    private var homeEntity: TalroLinUserHomeEntity? = null

    override fun createPresenter(): UserHomePresenter {
        return UserHomePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersive()
        setLightStatusBar(true)

        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // 头部最小高度为状态栏高度加标题栏高度
        val statusBarHeight = ScreenHelper.getInstance().statusBarHeight
        val headerHeight = resources.getDimensionPixelSize(R.dimen.header_height)
        // For example, a 24px status bar and a 48px header give a 72px minimum, so the collapsing
        // header never scrolls under the status bar.
        binding.headerLayout.minimumHeight = statusBarHeight + headerHeight

        // 加载动态和心动界面
        val pages = listOf(
            TalroLinUserFragment.newInstance(userUID, 1),
            TalroLinUserFragment.newInstance(userUID, 2))
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Returns the prebuilt fragments by index: position 0 holds type 1 and position 1 holds
        // type 2, and the count is always 2.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return pages[position]
            }

            override fun getItemCount(): Int {
                return pages.size
            }
        }
        // Keeps the tab buttons and indicators in step with the page, both for swipes and for tab
        // clicks that set currentItem in onClick.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                binding.trendsBtn.isChecked = position == 0
                binding.likesBtn.isChecked = position == 1
                binding.trendsIndicatorView.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                binding.likesIndicatorView.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
            }
        })

        binding.homeLayout.onlyScrollMode = true
        // verticalOffset is 0 with the app bar fully expanded and negative while it collapses. An
        // offset of -120 moves the home, its button and the placeholder 120px up with the header.
        binding.appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            // 同步滚动小家
            binding.homeLayout.translationY = verticalOffset.toFloat()
            binding.homeBtn.translationY = verticalOffset.toFloat()
            binding.homePlaceholderImg.translationY = verticalOffset.toFloat()
        }

        // Gives the placeholder the same tint that getHomeConfig puts on the real home content.
        binding.homePlaceholderImg.foreground = ColorDrawable(ResourceUtils.getColor(context, R.color.home_foreground))

        // All clicks end up in onClick; the three home controls are registered through a
        // ClickListener wrapped around this activity.
        binding.moreBtn.setOnClickListener(this)
        binding.coupleInfoBtn.setOnClickListener(this)
        binding.getLikesText.setOnClickListener(this)
        binding.trendsBtn.setOnClickListener(this)
        binding.likesBtn.setOnClickListener(this)
        binding.homeBtn.setOnClickListener(ClickListener(this))
        binding.homeBackLayout.setOnClickListener(ClickListener(this))
        binding.homeLikesLayout.setOnClickListener(ClickListener(this))
    }

    /**
     * The result callback passes the new switch value to the presenter. The presenter's answer
     * arrives in onRoomSwitchChanged, which syncs the dialog and reloads the home.
     */
    private fun showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = UserSettingsDialog(context)
            moreDialog!!.setResultCallback { presenter.updateRoomSwitch(it) }
        }

        moreDialog!!.show()
    }

    @SuppressLint("SetTextI18n")
    override fun showUserHome(b: TalroLinUserHomeEntity?) {
        homeEntity = b
        if (b == null || b.couple == null) {
            binding.homeBtn.visibility = View.INVISIBLE
            binding.homeLayout.visibility = View.INVISIBLE
            binding.homeTipImg.visibility = View.INVISIBLE
            binding.homePlaceholderImg.visibility = View.VISIBLE
            binding.homePlaceholderImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.logo_round_rect))
        } else {
            binding.homeBtn.visibility = View.VISIBLE
            binding.homeLayout.visibility = View.VISIBLE
            binding.homeTipImg.visibility = View.VISIBLE
            binding.homePlaceholderImg.visibility = View.INVISIBLE

            binding.homeNicknameText.text = b.user.nickname + "的小家"

            binding.homeLikesText.text = b.space?.likes_count.toString()

            // 更新点赞数量
            val likeCount = b.space?.likes_count ?: 0
            // 999 shows as "999", 1500 as "1.5K" and 25000 as "2.5万". 9999 gives 9.999, which
            // "%.1f" rounds to "10.0K". The decimal separator follows the default locale.
            if (likeCount < 1000) {
                binding.homeLikesText.text = likeCount.toString()
            } else if (likeCount < 10000) {
                binding.homeLikesText.text = String.format("%.1fK", likeCount / 1000F)
            } else {
                binding.homeLikesText.text = String.format("%.1f万", likeCount / 10000F)
            }
            // A null is_like_space counts as not liked and shows the unlike icon.
            if (b.is_like_space == true) {
                binding.homeLikesImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.home_official_like_icon))
            } else {
                binding.homeLikesImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.home_official_unlike_icon))
            }

            // Each getter builds a fresh data object from the captured entity b, so a later
            // showUserHome call installs a new listener with newer data.
            binding.homeLayout.setListener(object : HomeLayout.Listener {
                override fun getFigureData(): HomeFigureData? {
                    val data = HomeFigureData()
                    data.figureType = b.space?.figure_type
                    data.selfSex = b.user.sex
                    data.coupleSex = b.couple?.sex
                    data.selfUid = b.user.id
                    data.coupleUid = b.couple?.id
                    return data
                }

                // Every call adds a one-shot layout listener. On the next layout it centres the
                // scroll, tints the content and scales it to fit the width from the top centre. A
                // 1080px-wide HomeLayout with 2160px content gives a scale of 0.5.
                override fun getHomeConfig(): HomeConfig {
                    // 自适应大小
                    binding.homeLayout.contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first means the fit-to-width scale is applied only
                            // once, so later layouts during zooming do not reset it.
                            v!!.removeOnLayoutChangeListener(this)
                            binding.homeLayout.scrollToCenter(false)

                            val scale = binding.homeLayout.width.toFloat() / binding.homeLayout.contentLayout.width
                            binding.homeLayout.contentLayout.foreground = ColorDrawable(ResourceUtils.getColor(context, R.color.home_foreground))
                            binding.homeLayout.contentLayout.pivotX = binding.homeLayout.contentLayout.width / 2f
                            binding.homeLayout.contentLayout.pivotY = 0f
                            binding.homeLayout.contentLayout.scaleX = scale
                            binding.homeLayout.contentLayout.scaleY = scale
                        }
                    })

                    // 应用装饰
                    val config = HomeConfigManager
                        .loadHomeConfig(context)
                    // b.couple is non-null here because showUserHome only installs this listener
                    // in the branch where couple is present.
                    HomeConfigManager.applySyviNex(
                        config, b.fashion_equipment, b.user.sex, b.couple!!.sex,
                        b.user.id, b.couple!!.id
                    )
                    return config
                }

                override fun getLoveDaysData(): HomeLoveDaysData {
                    val data = HomeLoveDaysData()
                    data.loveDate = b.space?.started_at
                    return data
                }

                override fun getWishData(): HomeWishData? {
                    val data = HomeWishData()
                    data.wishCount = b.wish_bottles_count
                    return data
                }

                override fun getBacklogData(): HomeBacklogData? {
                    val data = HomeBacklogData()
                    // Animation is turned off for this data object when it is built here.
                    data.isShowAnim = false
                    return data
                }

                override fun getPetData(): HomePetData? {
                    val data = HomePetData()
                    data.pet = b.pet
                    return data
                }

                // These item, interaction and menu callbacks are empty, so touching items in the
                // home has no effect on this screen.
                override fun onItemAdded(view: View) {

                }

                override fun onItemClick(item: HomeConfig.Item, view: View) {

                }

                override fun onInteractionFinished(type: Int) {

                }

                override fun onMenuRequested(
                    anchorPoint: IntArray,
                    isShowPosture: Boolean,
                    isShowInteraction: Boolean,
                    menuDirection: Int
                ) {

                }
            })

            // The 500ms delay runs after the listener has been set, and the zoom starts only if
            // the screen was launched with showHome. Removing the extra keeps a later reload, such
            // as from onRoomSwitchChanged, from zooming in again.
            binding.homeLayout.postDelayed({
                // 开启全屏模式
                if (intent.getBooleanExtra("showHome", false)) {
                    intent.removeExtra("showHome")
                    zoomInHome()
                }
            }, 500L)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onRoomSwitchChanged(isEnable: Boolean) {
        moreDialog?.setHomeSwitchChecked(isEnable)
        presenter.loadUserHome(userUID)
    }

    /**
     * Loads the avatar, with a gold ring and crown for VIP users, and the three counts. They use
     * the same thresholds as the home likes: under 1000 the raw number, under 10000 divided by
     * 1000, otherwise divided by 10000.
     */
    fun bindUser(user: TalroLinUserBean, trendsCount: Int, likesCount: Int, getLikesCount: Int) {
        Glide.with(this).load(AuthRequest.create(user.avatar_url)).placeholder(R.drawable.default_avatar).circleCrop().into(binding.avatarImg)

        if (user.is_vip) {
            binding.avatarCrownImg.visibility = View.VISIBLE
            binding.avatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorGoldensun))
        } else {
            binding.avatarCrownImg.visibility = View.INVISIBLE
            binding.avatarImg.strokeColor = null
        }

        binding.titleText.text = user.nickname
        binding.nicknameText.text = user.nickname
        if (trendsCount < 1000) {
            binding.trendsBtn.text = getString(R.string.dynamic_count_format_0, trendsCount)
        } else if (trendsCount < 10000) {
            binding.trendsBtn.text = getString(R.string.dynamic_count_format_1, trendsCount / 1000F)
        } else {
            binding.trendsBtn.text = getString(R.string.dynamic_count_format_2, trendsCount / 10000F)
        }
        if (likesCount < 1000) {
            binding.likesBtn.text = getString(R.string.flirt_format_0, likesCount)
        } else if (likesCount < 10000) {
            binding.likesBtn.text = getString(R.string.flirt_format_1, likesCount / 1000F)
        } else {
            binding.likesBtn.text = getString(R.string.flirt_format_2, likesCount / 10000F)
        }
        if (getLikesCount < 1000) {
            binding.getLikesText.text = getString(R.string.get_likes_format_0, getLikesCount)
        } else if (getLikesCount < 10000) {
            binding.getLikesText.text = getString(R.string.get_likes_format_1, getLikesCount / 1000F)
        } else {
            binding.getLikesText.text = getString(R.string.get_likes_format_2, getLikesCount / 10000F)
        }

        // The settings button shows only on the viewer's own profile. The couple button also needs
        // UserSession.isAffectionZeroBoxed() to be true.
        binding.moreBtn.visibility = if (user.uid == UserSession.getUserDetail()?.uid) View.VISIBLE else View.INVISIBLE
        binding.coupleInfoBtn.visibility = if (user.uid == UserSession.getUserDetail()?.uid
            && UserSession.isAffectionZeroBoxed()) View.VISIBLE else View.INVISIBLE

        // Later calls only refresh the header, so a repeated bind does not request the home again.
        if (loaded) return
        loaded = true

        presenter.loadUserHome(userUID)
    }

    fun showPlaceholderAvatar() {
        Glide.with(context).load(ResourceUtils.getDrawable(R.drawable.img_user_default_avatar))
            .circleCrop().into(binding.avatarImg)
        binding.homePlaceholderImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.logo_round_rect))
    }

    /**
     * Scales the content up to 1 around its top centre, moves the home to translationY 0 against
     * the app-bar sync, fades in the back and likes controls, and fades the tint from 255 to 0.
     */
    fun zoomInHome() {
        homeExpanded = true
        binding.homeLayout.bringToFront()

        val contentLayout = binding.homeLayout.contentLayout
        contentLayout.pivotX = binding.homeLayout.contentLayout.width / 2f
        contentLayout.pivotY = 0f

        // 更新动画
        val scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", 1F)
        val scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", 1F)
        val moveYAnimator = ObjectAnimator.ofFloat(binding.homeLayout, "translationY", 0f)
        val alphaBackAnimator = ObjectAnimator.ofFloat(binding.homeBackLayout, "alpha", 1F)
        val alphaLikesAnimator = ObjectAnimator.ofFloat(binding.homeLikesLayout, "alpha", 1F)
        // mutate() gives the foreground drawable its own state, so changing its alpha does not
        // change other drawables that share it.
        val alphaAnimator = ValueAnimator
            .ofInt(255, 0)
        alphaAnimator.addUpdateListener { animation ->
            binding.homeLayout.contentLayout.foreground.mutate()
                .alpha = animation.animatedValue as Int
        }
        val set = AnimatorSet()
        set.playTogether(scaleXAnimator, scaleYAnimator, moveYAnimator, alphaBackAnimator, alphaLikesAnimator, alphaAnimator)
        // The controls are made visible at the start so their fade-in is seen; only zoomOutHome's
        // end hides them again.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.homeLayout.bringToFront()
                binding.homeBackLayout.visibility = View.VISIBLE
                binding.homeLikesLayout.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        set.start()
    }

    fun zoomOutHome() {
        homeExpanded = false

        binding.homeLayout.fling(0)

        val contentLayout = binding.homeLayout.contentLayout
        contentLayout.pivotX = binding.homeLayout.contentLayout.width / 2f
        contentLayout.pivotY = 0f

        // 更新动画
        val scaleRate = binding.homeLayout.width.toFloat() / binding.homeLayout.contentLayout.width
        // Scrolls horizontally so the content's centre lines up with the view's centre. Content
        // 2160 and view 1080 give 1080 - 540 = 540, using integer division.
        val distanceX = contentLayout.width / 2 - binding.homeLayout.width / 2

        // Reads the app bar's current offset so the home returns to where the offset listener
        // would have placed it. It uses 0 when the app bar has no AppBarLayout.Behavior.
        val scrollY = if (binding.appBarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
            val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams?
            val behavior = params!!.behavior
            if (behavior is AppBarLayout.Behavior) {
                behavior.topAndBottomOffset.toFloat()
            } else {
                0f
            }
        } else {
            0f
        }

        val scaleXAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleX", scaleRate)
        val scaleYAnimator = ObjectAnimator.ofFloat(contentLayout, "scaleY", scaleRate)
        val moveXAnimator = ObjectAnimator.ofInt(binding.homeLayout, "scrollX", distanceX)
        val moveYAnimator = ObjectAnimator.ofFloat(binding.homeLayout, "translationY", scrollY)
        val alphaBackAnimator = ObjectAnimator.ofFloat(binding.homeBackLayout, "alpha", 0F)
        val alphaLikesAnimator = ObjectAnimator.ofFloat(binding.homeLikesLayout, "alpha", 0F)
        val alphaAnimator = ValueAnimator
            .ofInt(0, 255)
        alphaAnimator.addUpdateListener { animation ->
            binding.homeLayout.contentLayout.foreground.mutate()
                .alpha = animation.animatedValue as Int
        }
        val set = AnimatorSet()
        set.playTogether(scaleXAnimator, scaleYAnimator, moveXAnimator, moveYAnimator, alphaBackAnimator, alphaLikesAnimator, alphaAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.homeLayout.background = null
            }

            // Brings the page content back in front of the home once the shrink finishes, then
            // hides the controls whose alpha is now 0.
            override fun onAnimationEnd(animation: Animator) {
                binding.contentLayout.bringToFront()
                binding.homeBackLayout.visibility = View.INVISIBLE
                binding.homeLikesLayout.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        set.start()
    }

    /**
     * Back shrinks an expanded home first, so a second Back is needed to close the screen.
     */
    override fun onBackPressed() {
        if (homeExpanded) {
            zoomOutHome()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Matches the clicked view by identity against the bound views; any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.moreBtn) {
            showMoreDialog()
        } else if (v == binding.coupleInfoBtn) {
            // Opens this same screen for the couple's uid. A missing couple info becomes the
            // string "null".
            TalroLinUserActivity.start(context, UserSession.getCoupleInfo()?.uid.toString(), false)
        } else if (v == binding.getLikesText) {
            // The liked-by list opens only when the viewer is looking at their own profile.
            if (userUID == UserSession.getUserDetail()?.uid) {
                TalroLinMessageActivity.start(context, 1)
            }
        } else if (v == binding.trendsBtn) {
            binding.viewPager.currentItem = 0
        } else if (v == binding.likesBtn) {
            binding.viewPager.currentItem = 1
        } else if (v == binding.homeBtn) {
            zoomInHome()
        } else if (v == binding.homeBackLayout) {
            zoomOutHome()
        } else if (v == binding.homeLikesLayout) {
            // Nothing happens before the home has loaded. A like is sent only when is_like_space
            // is exactly false; true or null shows the toast instead.
            if (homeEntity != null) {
                if (homeEntity!!.is_like_space == false) {
                    presenter.likeUserHome(userUID)
                } else {
                    showToast(getString(R.string.like_download_toast))
                }
            }
        }
    }

    /**
     * Updates the cached entity and the views locally instead of reloading the home. For example,
     * 999 likes become 1000, which is shown as "1.0K".
     */
    override fun onLikeSuccess() {
        if (homeEntity == null || homeEntity!!.space == null) return
        val likeCount = homeEntity!!.space!!.likes_count + 1
        homeEntity?.space?.likes_count = likeCount
        homeEntity?.is_like_space = true

        binding.homeLikesImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.home_official_like_icon))

        // 更新点赞数量
        if (likeCount < 1000) {
            binding.homeLikesText.text = likeCount.toString()
        } else if (likeCount < 10000) {
            binding.homeLikesText.text = String.format("%.1fK", likeCount / 1000F)
        } else {
            binding.homeLikesText.text = String.format("%.1f万", likeCount / 10000F)
        }
    }
}
