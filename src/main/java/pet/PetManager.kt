/*
 * Connects the home pet views to user data. On first access it observes the user-info LiveData for
 * good and pushes each new pet into whichever HomePetView, PetBagView and HomePetShitView are
 * registered. While UserSession holds a pet, a main-thread handler ticks every 3 minutes and tells
 * the single PetListener. The notify methods pass other events to that listener, and each call is
 * skipped while its target is null.
 */
package pet

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.core.UserSession
import zone.gardazo.gardazo.entity.HomePetData
import zone.gardazo.gardazo.entity.PetBean
import zone.gardazo.gardazo.entity.PetPropBean
import zone.gardazo.gardazo.entity.UserInfoEntity
import zone.gardazo.gardazo.widget.HomePetShitView
import zone.gardazo.gardazo.widget.HomePetView
import zone.gardazo.gardazo.widget.PetBagView

object PetManager {

  private val TAG = PetManager::class.java.simpleName

  /**
   * Held as a named object so one observer instance is registered. updatePet runs only when both
   * the entity and its pet are non-null.
   */
  private object UserInfoCallback : (UserInfoEntity?) -> Unit {
    override fun invoke(entity: UserInfoEntity?) {
      onUserInfo(entity)
    }

    fun onUserInfo(entity: UserInfoEntity?) {
      // 监听 userInfo 变化，更新宠物
      entity?.pet?.let {
        val petData = HomePetData().apply { pet = it }
        updatePet(petData)
      }
    }
  }

  // 每 3 分钟 tick 一次
  private val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
    // Message 1000 schedules itself again after each tick. Calling removeMessages before every
    // send keeps at most one tick pending, so timers never stack.
    override fun dispatchMessage(msg: Message) {
      super.dispatchMessage(msg)
      if (msg.what == 1000) {
        notifyPetTick()
        removeMessages(1000)
        sendEmptyMessageDelayed(1000, 180000L)
      }
    }
  }

  private var homePetView: HomePetView? = null

  private var bagView: PetBagView? = null

  private var petShitView: HomePetShitView? = null

  private var listener: PetListener? = null

  init {
    // 监听 userInfo 变化，更新宠物
    UserSession.getUserInfoLiveData().observeForever(UserInfoCallback)
  }

  fun updatePet(petData: HomePetData?) {
    homePetView?.setPetData(petData)
    bagView?.refreshList()
    petShitView?.updateShits(petData)
    // Each update restarts the 180000 ms countdown. For example, an update 2 minutes into a cycle
    // pushes the next tick to 5 minutes after the previous one. With no pet, the timer stops.
    if (UserSession.getPet() != null) {
      mainHandler.removeMessages(1000)
      mainHandler.sendEmptyMessageDelayed(
        1000,
        180000L
      )
    } else {
      mainHandler.removeMessages(1000)
    }
  }

  @JvmStatic
  fun updateBagTab(propType:Int){
    bagView?.show(propType)
  }

  @JvmStatic
  fun reset(){
    homePetView = null
    bagView = null
    petShitView = null
    listener = null
  }

  @JvmStatic
  fun setPetShitView(petShitView: HomePetShitView){
    this.petShitView = petShitView
  }

  @JvmStatic
  fun setHomePetView(petView: HomePetView){
    this.homePetView = petView
  }

  @JvmStatic
  fun setBagView(petBagView:PetBagView){
    this.bagView = petBagView
  }

  @JvmStatic
  fun setListener(listener: PetListener?) {
    this.listener = listener
  }

  @JvmStatic
  fun notifyBagTab(propType:Int){
    listener?.onBagTab(propType)
  }

  fun notifyPetTick() {
    listener?.onPetTick()
  }

  @JvmStatic
  fun notifyPetRefresh() {
    listener?.onPetRefresh()
  }

  @JvmStatic
  fun notifyPetCleared() {
    listener?.onPetCleared()
  }

  @JvmStatic
  fun closeBagIfOpen(): Boolean {
    if (bagView?.isVisible == true) {
      bagView?.dismiss(true)
      return true
    }
    return false
  }

  @JvmStatic
  fun notifyPropUsed(prop: PetPropBean) {
    listener?.onPropUsed(prop)
  }

  @JvmStatic
  fun playPropAnimation(prop: PetPropBean) {
    homePetView?.loadSvga(prop.svga_url)
  }

  @JvmStatic
  fun showPet(pet:PetBean){
    // The pet data refreshes only when the clear animation calls back; with no HomePetShitView
    // set, the refresh never happens.
    petShitView?.playClearAnimation {
      UserSession.refreshPetData(pet)
    }
  }

  interface PetListener {
    /**
     * 宠物数据刷新
     */
    fun onPetRefresh()

    /**
     * 3分钟 宠物 1 次 / tick
     */
    fun onPetTick()

    /**
     * 清理完粑粑
     */
    fun onPetCleared()

    /**
     * 背包切换tab
     */
    fun onBagTab(propType:Int)

    /**
     * 宠物使用道具
     */
    fun onPropUsed(prop: PetPropBean?)

  }
}
