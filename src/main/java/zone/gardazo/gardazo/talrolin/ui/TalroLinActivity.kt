package zone.gardazo.gardazo.talrolin.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.AvatarLoader
import app.core.EventTracker
import app.core.UnreadCountManager
import app.core.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zone.gardazo.gardazo.R
import zone.gardazo.gardazo.base.BaseActivity
import zone.gardazo.gardazo.base.BasePresenter
import zone.gardazo.gardazo.base.BaseView
import zone.gardazo.gardazo.databinding.ActivityTalroLinBinding
import zone.gardazo.gardazo.entity.SimpleEvent

/**
 * ## 爱情圈
 * */
class TalroLinActivity : BaseActivity<BasePresenter<BaseView>>(), View.OnClickListener {
  
  private val binding by lazy { ActivityTalroLinBinding.inflate(layoutInflater) }
  
  /**
   * The adapter hands out these instances; after a recreation the pager shows the fragments it
   * restored instead, so onClick and onEvent find the shown page by the pager's tag "f" + position.
   * Index 0 is the hot list and index 1 the newest list, matching the tab and indicator handling.
   */
  val fragments = listOf(
    TalroLinFragment.newInstance(1),
    TalroLinFragment.newInstance(2),
  )
  
  
  override fun createPresenter() = BasePresenter<BaseView>()
  
  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, TalroLinActivity::class.java))
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    immersive()
    setContentView(binding.root)
    initView()
    
    
    // Paired with unregister in onDestroy; EventBus throws if the same subscriber registers twice.
    EventBus.getDefault().register(this)
    
  }
  
  
  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }
  
  private fun initView() {
    binding.run {
      
      titleText.text = if (UserSession.isAffectionZeroBoxed()) {
        getString(R.string.profile_love_value_title)
      } else {
        getString(R.string.love_circle)
      }
      
      AvatarLoader.loadAvatar(avatarImg)
      
      if (UserSession.isVip()) {
        avatarCrownImg.visibility = View.VISIBLE
        avatarImg.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow))
      } else {
        avatarCrownImg.visibility = View.INVISIBLE
        avatarImg.strokeColor = null
      }
      
      viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
      viewPager.adapter = object : FragmentStateAdapter(this@TalroLinActivity) {
        override fun createFragment(position: Int): Fragment {
          return fragments[position]
        }
        
        override fun getItemCount(): Int {
          return fragments.size
        }
        
      }
      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // Tab check state and text style follow the page, not the click, so swipes and taps stay
          // in sync.
          hotCheckedText.isChecked = position == 0
          newestCheckedText.isChecked = position == 1
          hotCheckedText.setTextAppearance(context, if (position == 0) R.style.CheckedTextStyle else R.style.CheckedTextStyleLight)
          newestCheckedText.setTextAppearance(context, if (position == 1) R.style.CheckedTextStyle else R.style.CheckedTextStyleLight)
          
          val indicatorView = indicatorView // 获取要平移的 View
          
          val layoutParams = indicatorView.layoutParams as ConstraintLayout.LayoutParams
          // Bias 0f pins the indicator to the start and 1f to the end. This works only for two
          // pages; a third would give 2f, outside the 0..1 range.
          layoutParams.horizontalBias = position.toFloat()
          indicatorView.layoutParams = layoutParams
        }
      })
      
      // The observer is bound to the activity lifecycle, so it needs no manual removal.
      UnreadCountManager.getUnreadLiveData().observe(this@TalroLinActivity) {
        messageUnreadView.setNumber(it.talroLinUnreadCount())
      }
      
      createBtn.setOnClickListener(this@TalroLinActivity)
      newestCheckedText.setOnClickListener(this@TalroLinActivity)
      hotCheckedText.setOnClickListener(this@TalroLinActivity)
      messageImg.setOnClickListener(this@TalroLinActivity)
      avatarImg.setOnClickListener(this@TalroLinActivity)
      topNavLayout.setOnClickListener(this@TalroLinActivity)
    }
  }
  
  override fun onClick(v: View?) {
    if (v == binding.createBtn) {
      if (UserSession.isGuest()) {
        zone.gardazo.gardazo.common.ui.GuestLoginDialog(context).show()
      } else {
        EventTracker.trackEvent("talrolin_list_creat").click().send()
        TalroLinCreateActivity.start(context)
      }
    } else if (v == binding.hotCheckedText) {
      binding.viewPager.setCurrentItem(0)
    } else if (v == binding.newestCheckedText) {
      binding.viewPager.setCurrentItem(1)
    } else if (v == binding.avatarImg) {
      TalroLinUserActivity.Launcher.start(context)
    } else if (v == binding.messageImg) {
      TalroLinMessageActivity.Launcher.start(context)
    } else if (v == binding.topNavLayout) {
      // A tap on the top bar scrolls whichever page is visible back to the top.
      (supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? TalroLinFragment)?.smoothScrollToTop()
    }
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: SimpleEvent<*>) {
    // Event code 31 resets the newest list, and only while that page is the one shown.
    if (event.code == 31) {
      if (binding.viewPager.currentItem == 1) {
        (supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? TalroLinFragment)?.resetToTop()
      }
    }
  }
  
}
