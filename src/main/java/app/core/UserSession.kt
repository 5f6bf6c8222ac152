/*
 * Keeps one process-wide copy of the user info, the setting config and the SyviNex detail. Each is
 * held in memory, mirrored to Prefs as Gson JSON and pushed to observers through LiveData. Readers
 * go through lazy getters that parse the stored JSON on first use. Each setter writes memory, then
 * Prefs, then posts to its LiveData, and the fetch methods pull fresh data from ApiService with Rx
 * and end in those setters. Each fetch keeps its Disposable, so a second call while one is live
 * returns at once; disposeAll and clearSession cancel them.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import api.ApiService
import app.error.CancelledException
import app.net.ErrorHandler
import app.core.RxTransformers
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.SyviNexListEntity
import zone.gardazo.gardazo.entity.PetBean
import zone.gardazo.gardazo.entity.PetPropBean
import zone.gardazo.gardazo.entity.SettingConfigEntity
import zone.gardazo.gardazo.entity.SimpleEvent
import zone.gardazo.gardazo.entity.SpaceInfoBean
import zone.gardazo.gardazo.entity.UserInfoBean
import zone.gardazo.gardazo.entity.UserInfoEntity

object UserSession {

    /**
     * These caches must stay declared above the LiveData fields. Object properties initialize in
     * source order, so the getters called by the later initializers fill them; a cache declared
     * below would be reset to null after that load.
     */
    private var userInfo: UserInfoEntity? = null
    private var settingConfig: SettingConfigEntity? = null
    private var syviNexDetail: SyviNexDetailEntity? = null
    /**
     * Seeded from whatever Prefs holds when the object is first touched, so observers get the
     * stored value before any fetch; a missing or unparsable entry seeds null.
     */
    private val userInfoMutable = MutableLiveData<UserInfoEntity?>(getUserInfo())
    private val settingConfigMutable = MutableLiveData<SettingConfigEntity?>(getSettingConfig())
    private val syviNexDetailMutable = MutableLiveData<SyviNexDetailEntity?>(getSyviNexDetailCached())
    /**
     * Renamed on the JVM because the default getter name would clash with getUserInfoLiveData()
     * below; Kotlin callers still use userInfoLiveData.
     */
    @get:JvmName("userInfoLive")
    val userInfoLiveData: LiveData<UserInfoEntity?> = userInfoMutable
    /**
     * No rename is needed here because no function named getSettingConfigLiveData exists in this
     * object.
     */
    val settingConfigLiveData: LiveData<SettingConfigEntity?> = settingConfigMutable
    /**
     * The same clash, with getSyviNexDetailLiveData(), forces this rename.
     */
    @get:JvmName("syviNexDetailLive")
    val syviNexDetailLiveData: LiveData<SyviNexDetailEntity?> = syviNexDetailMutable

    @JvmStatic
    fun getUserInfoLiveData(): LiveData<UserInfoEntity?> = userInfoMutable

    @JvmStatic
    fun getSyviNexDetailLiveData(): LiveData<SyviNexDetailEntity?> = syviNexDetailMutable


    /**
     * Each holds the subscription of its fetch. A non-null, undisposed value makes that fetch
     * return early, so only one request of each kind runs at a time.
     */
    private var settingsDisposable: Disposable? = null
    private var userInfoDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    private var syviNexDisposable: Disposable? = null

    /**
     * The pet list readers use the cached entity and return null when no user info is stored or
     * the list is absent.
     */
    @JvmStatic
    fun getPetMedicines(): List<PetPropBean>? {
        val userInfo = UserSession.getUserInfo()
        return userInfo?.pet_prop_medicines
    }

    @JvmStatic
    fun getPetFoods(): List<PetPropBean>? {
        val userInfo = UserSession.getUserInfo()
        return userInfo?.pet_prop_foods
    }

    @JvmStatic
    fun getPetToys(): List<PetPropBean>? {
        val userInfo = UserSession.getUserInfo()
        return userInfo?.pet_prop_toys
    }

    /**
     * Unlike most readers here, it re-parses Prefs through reloadUserInfo instead of using the
     * cache. A stored name "abc" gives "private-abc"; a blank or missing name gives null.
     */
    @JvmStatic
    fun getPusherChannelName(): String? {
        val userInfo = UserSession.reloadUserInfo()
        return userInfo?.pusher_channel_name?.let {
            if (!it.isBlank())
                "private-$it"
            else null
        }
    }

    @JvmStatic
    fun getWebsocketHost(): String? {
        // Also reads through reloadUserInfo, and blank hosts map to null so callers handle a
        // single empty case.
        val userInfo = UserSession.reloadUserInfo()
        return userInfo?.websocket_host?.let {
            if (!it.isBlank()) it else null
        }
    }

    @JvmStatic
    fun getUserDetail(): UserInfoBean? {
        val userInfo = UserSession.getUserInfo()
        return userInfo?.user_info
    }

    @JvmStatic
    fun getSettingConfig(): SettingConfigEntity? {
        // With no stored config, or JSON that fails to parse, the cache stays null, so each later
        // call tries Prefs again.
        if (settingConfig == null) {
            val config = Prefs.getString(PrefKeys.SETTING_CONFIG, "")
            if (config != "") {
                try {
                    settingConfig = Gson().fromJson<SettingConfigEntity>(config, SettingConfigEntity::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return settingConfig
    }

    @JvmStatic
    @JvmOverloads
    fun getSex(defaultVal: Int = 1): Int {
        val userInfo = UserSession.getUserInfo()
        return userInfo?.user_info?.sex ?: defaultVal
    }

    @JvmStatic
    fun getAloneStartedAt(): Long? {
        return getUserDetail()?.alone_started_at
    }

    @JvmStatic
    fun getSpaceInfo(): SpaceInfoBean? {
        val userInfo = UserSession.getUserInfo()
        return userInfo?.space_info
    }

    @JvmStatic
    @JvmOverloads
    fun getSweetnessesCount(defaultVal: String = "-"): String {
        // A count of 12 gives "12"; a missing space_info or count gives defaultVal, which is "-"
        // by default.
        return getSpaceInfo()?.sweetnesses_count?.toString() ?: defaultVal
    }

    @JvmStatic
    @JvmOverloads
    fun getUserId(defaultVal: Int = -1): Int {
        val userInfo = UserSession.getUserInfo()
        return userInfo?.user_info?.user_id ?: defaultVal
    }

    @JvmStatic
    fun getUserInfo(): UserInfoEntity? {
        // Parses Prefs only while the cache is null. After one success it returns the same
        // instance every time, so callers that mutate it change the shared cache.
        if (userInfo == null) {
            val userInfoString = Prefs.getString(PrefKeys.USER_INFO, "")
            if (userInfoString != "") {
                try {
                    userInfo = Gson().fromJson<UserInfoEntity>(
                        userInfoString,
                        UserInfoEntity::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        return userInfo
    }

    /**
     * Always re-parses Prefs and replaces the cache. With nothing stored, or when parsing fails,
     * it returns the previous cached value unchanged rather than null.
     */
    @JvmStatic
    fun reloadUserInfo(): UserInfoEntity? {
        val userInfoString = Prefs.getString(PrefKeys.USER_INFO, "")
        if (userInfoString != "") {
            try {
                userInfo = Gson().fromJson<UserInfoEntity>(
                    userInfoString,
                    UserInfoEntity::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return userInfo
    }

    @JvmStatic
    fun fetchSettingConfig() {
        // Returns while an earlier call's subscription is still live, so repeated calls don't
        // stack requests.
        if (settingsDisposable != null && !settingsDisposable!!.isDisposed) {
            return
        }
        // Asks for the setting config only after a successful user-info reply. A failed reply
        // shows its message and emits nothing, so the settings request is skipped and the chain
        // just completes.
        ApiService.getInstance().userApi().userInfo
            .retryWhen(RxTransformers.RetryWithDelay(-1, 10000))
            .flatMap { baseEntity ->
                if (baseEntity.isSuccess) {
                    setUserInfo(baseEntity.data)
                    // Event code 4 is posted only on this path, not by fetchUserInfo; code 28 is
                    // posted whenever the reply sets isNeed_device_info.
                    EventBus.getDefault().post(SimpleEvent<Any>(4))
                    if (baseEntity.data.isNeed_device_info)
                        EventBus.getDefault().post(SimpleEvent<Any>(28))
                    ApiService.getInstance().userApi().settingConfig
                } else {
                    ToastUtil.showOnMainThread(LoveApplication.getAppContext(), baseEntity.message)
                    return@flatMap Observable.empty<BaseEntity<SettingConfigEntity>>()
                }
            }.compose(RxTransformers.asyncTransform<BaseEntity<SettingConfigEntity>>())
            .subscribe(object : Observer<BaseEntity<SettingConfigEntity>> {
                override fun onSubscribe(d: Disposable) {
                    // Stored at subscription time so the guard above sees the running request.
                    setSettingsDisposable(d)
                }

                override fun onNext(settingConfigEntity: BaseEntity<SettingConfigEntity>) {
                    if (settingConfigEntity.isSuccess) {
                        setSettingConfig(settingConfigEntity.data)
                    } else {
                        ToastUtil.showOnMainThread(
                            LoveApplication.getAppContext(),
                            settingConfigEntity.message
                        )
                    }

                }

                override fun onError(e: Throwable) {
                    ErrorHandler.handleError(e, false)
                    e.printStackTrace()
                }

                override fun onComplete() {

                }
            })
    }

    @JvmStatic
    @JvmOverloads
    fun isAffectionZero(defaultVal: Boolean = false): Boolean {
        // True only when user detail exists and its affection_type is 0; with no detail, the
        // caller's default decides.
        return if (getUserDetail() != null) {
            getUserDetail()?.affection_type == 0
        } else defaultVal
    }

    /**
     * Returns true only for affection_type 1 and returns defaultVal in every other case. So type 0
     * with defaultVal true still gives true, and a null defaultVal can return null.
     */
    @JvmStatic
    fun isAffectionOne(defaultVal: Boolean?): Boolean? {
        if (getUserDetail() != null) {
            if (getUserDetail()?.affection_type == 1) {
                return true
            }
        }
        return defaultVal
    }

    @JvmStatic
    fun isAffectionOne(): Boolean {
        // Maps a null or false result to false.
        return isAffectionOne(false) == true
    }

    @JvmStatic
    fun isAffectionZeroBoxed(defaultVal: Boolean?): Boolean? {
        // isAffectionZero() runs here with its false default, so this is true only when detail
        // exists with affection_type 0; otherwise defaultVal is returned as given.
        if (isAffectionZero()) {
            if (getUserDetail()?.affection_type == 0) {
                return true
            }
        }
        return defaultVal
    }

    @JvmStatic
    fun isAffectionZeroBoxed(): Boolean {
        return isAffectionZeroBoxed(false) == true
    }

    @JvmStatic
    @JvmOverloads
    fun isGuest(): Boolean {
        // Guest status needs both a blank token and the GUEST flag, so any stored token overrides
        // the flag.
        return getSessionToken().isBlank() &&
                Prefs.getBoolean(PrefKeys.GUEST, false)
    }

    @JvmStatic
    fun hasToken(): Boolean = getSessionToken().isNotBlank()

    /**
     * These wrappers forward unchanged to the methods they name, giving a second name for the same
     * call.
     */
    @JvmStatic
    fun checkVip(): Boolean = isVip()

    @JvmStatic
    fun refreshUserInfo() = fetchUserInfo()

    @JvmStatic
    fun saveUserInfo(userInfoEntity: UserInfoEntity) = setUserInfo(userInfoEntity)

    @JvmStatic
    fun saveSyviNexDetail(syviNexEntity: SyviNexDetailEntity) = setSyviNexDetail(syviNexEntity)

    @JvmStatic
    fun savePetProps(foods: List<PetPropBean>, toys: List<PetPropBean>, drug: List<PetPropBean>) =
        setPetProps(foods, toys, drug)

    @JvmStatic
    fun setPet(pet: PetBean?) = savePet(pet)

    @JvmStatic
    fun refreshPetData(pet: PetBean?) = updatePet(pet)


    private fun setSettingsDisposable(d: Disposable) {
        this.settingsDisposable = d
    }

    @JvmStatic
    fun isVip(): Boolean {
        val userInfo = UserSession.getUserInfo()
        // vip_expired_at is multiplied by 1000 before it is compared with
        // ServerTime.currentTime(), so 1700 becomes 1,700,000. A missing space_info or expiry
        // counts as 0, which gives false for any non-negative current time.
        return (userInfo?.space_info?.vip_expired_at ?: 0) * 1000 >
                ServerTime.currentTime()
    }

    private fun setSyviNexDisposable(h: Disposable) {
        this.syviNexDisposable = h
    }

    @JvmStatic
    fun fetchSyviNexDetail() {
        if (syviNexDisposable != null && !syviNexDisposable!!.isDisposed) {
            return
        }
        // Reads the version from the getDressUps(3) reply and passes it, with 4, to
        // getSyviNexDetail. A failed first reply emits nothing, so no detail request is made.
        ApiService.getInstance()
            .dressApi()
            .getDressUps(3)
            .toObservable()
            .retryWhen(RxTransformers.RetryWithDelay(-1, 10000))
            .flatMap { baseEntity ->
                if (baseEntity.isSuccess) {
                    return@flatMap ApiService.getInstance().dressApi().getSyviNexDetail(
                        4, baseEntity.data.version
                    ).toObservable()
                } else {
                    return@flatMap Observable.empty<BaseEntity<SyviNexDetailEntity>>()
                }
            }
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : Observer<BaseEntity<SyviNexDetailEntity>> {
                override fun onSubscribe(h: Disposable) {
                    setSyviNexDisposable(h)
                }

                override fun onNext(baseEntity: BaseEntity<SyviNexDetailEntity>) {
                    if (baseEntity.isSuccess) {
                        setSyviNexDetail(baseEntity.data)
                    } else {
                        // Unlike the user-info fetches, this shows the message through
                        // ToastUtil.showGlobal.
                        ToastUtil.showGlobal(baseEntity.message)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A CancelledException is still printed but never reaches ErrorHandler.
                    if (e is CancelledException) {
                        return
                    }
                    ErrorHandler.handleError(e, false)
                }

                override fun onComplete() {

                }
            })
    }

    private fun setUserInfoDisposable(f: Disposable?) {
        this.userInfoDisposable = f
    }

    @JvmStatic
    fun disposeAll() {
        if (settingsDisposable != null) {
            settingsDisposable!!.dispose()
        }
        if (userInfoDisposable != null) {
            userInfoDisposable!!.dispose()
        }
        if (pendingDisposable != null) {
            pendingDisposable!!.dispose()
        }
        if (syviNexDisposable != null) {
            syviNexDisposable!!.dispose()
        }
    }

    @JvmStatic
    fun fetchUserInfo() {
        // This guard is separate from fetchSettingConfig's, so both methods can fetch user info at
        // once, and whichever reply reaches setUserInfo last is kept.
        if (userInfoDisposable != null && !userInfoDisposable!!.isDisposed) {
            return
        }
        ApiService.getInstance().userApi().userInfo
            .retryWhen(RxTransformers.RetryWithDelay(-1, 10000))
            .compose(RxTransformers.asyncTransform())
            .subscribe(object : Observer<BaseEntity<UserInfoEntity>> {
                override fun onSubscribe(f: Disposable) {
                    setUserInfoDisposable(f)
                }

                override fun onNext(userInfoEntity: BaseEntity<UserInfoEntity>) {
                    if (userInfoEntity.isSuccess) {
                        setUserInfo(userInfoEntity.data)
                        if (userInfoEntity.data.isNeed_device_info)
                            EventBus.getDefault()
                                .post(SimpleEvent<Any>(28))
                    } else {
                        ToastUtil.showOnMainThread(
                            LoveApplication.getAppContext(),
                            userInfoEntity.message
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    ErrorHandler.handleError(e, false)
                    e.printStackTrace()
                }

                override fun onComplete() {

                }
            })
    }

    @JvmStatic
    fun clearSession() {
        // Disposing first stops in-flight fetches, so they deliver nothing after the clear.
        disposeAll()
        userInfo = null
        settingConfig = null
        syviNexDetail = null
        // Only these two keys are removed. The DRESS_UP entry stays, so getSyviNexDetailCached
        // reloads it after a clear. Nothing is posted, so LiveData observers keep the values they
        // last received.
        Prefs.remove(PrefKeys.USER_INFO)
        Prefs.remove(PrefKeys.SETTING_CONFIG)

    }

    @JvmStatic
    fun getSessionToken(): String = Prefs.getString(PrefKeys.AUTHORIZATION, "")

    @JvmStatic
    fun setSettingConfig(settingConfigEntity: SettingConfigEntity) {
        // postValue may be called off the main thread. If several posts arrive before the main
        // thread dispatches, observers see only the latest one.
        this.settingConfig = settingConfigEntity
        Prefs.putString(PrefKeys.SETTING_CONFIG, Gson().toJson(settingConfigEntity))
        settingConfigMutable.postValue(settingConfigEntity)
    }

    @JvmStatic
    fun getAvatarUrl(): String {
        return getAvatarUrlOrDefault("")
    }

    @JvmStatic
    fun setUserInfo(userInfoEntity: UserInfoEntity) {
        // Copies gift_receptions onto the pet before saving, so the stored JSON and later readers
        // of pet.gift carry them; without a pet, nothing is copied.
        userInfoEntity.pet?.gift = userInfoEntity.gift_receptions
        this.userInfo = userInfoEntity
        Prefs.putString(PrefKeys.USER_INFO, Gson().toJson(userInfoEntity))
        userInfoMutable.postValue(userInfoEntity)
    }

    @JvmStatic
    fun updatePet(pet: PetBean?) {
        savePet(pet)
    }

    @JvmStatic
    fun getCoupleAvatarUrl(): String {
        return getCoupleAvatarUrlOrDefault("")
    }

    @JvmStatic
    fun getPet(): PetBean? {
        return getUserInfo()?.pet
    }

    @JvmStatic
    @JvmOverloads
    fun savePet(pet: PetBean?, cloneGift: Boolean = true) {
        // Returns early when the new pet equals the cached one by equals(), so no write or post
        // happens.
        val localPet = getPet()
        if (localPet != null && localPet == pet) {
            return
        }
        // With no user info there is nowhere to attach the pet, so the call does nothing.
        val user = getUserInfo() ?: return

        if (cloneGift && pet != null) {
            pet.gift = user.pet?.gift
        }
        // The cached entity is changed in place before setUserInfo persists and posts it.
        user.pet = pet
        setUserInfo(user)
    }

    @JvmStatic
    fun getNickname(): String {
        return getNicknameOrDefault("")
    }

    @JvmStatic
    fun getCoupleInfo(): UserInfoBean? {
        return getUserInfo()?.couple_info
    }

    @JvmStatic
    fun setPetName(petName: String) {
        // If the pet is null, the name is dropped, yet the user info is still persisted and
        // posted.
        val user = getUserInfo() ?: return
        user.pet?.name = petName
        setUserInfo(user)
    }

    @JvmStatic
    fun setPetProps(
        foods: List<PetPropBean>,
        toys: List<PetPropBean>,
        drug: List<PetPropBean>
    ) {
        // Replaces all three lists on the cached entity, then persists and posts once.
        val user = getUserInfo() ?: return
        user.pet_prop_foods = foods
        user.pet_prop_toys = toys
        user.pet_prop_medicines = drug
        setUserInfo(user)
    }

    @JvmStatic
    fun getCoupleNickname(): String {
        return getCoupleNicknameOrDefault("")
    }

    @JvmStatic
    @JvmOverloads
    fun getCoupleSex(defaultVal: Int = 1): Int {
        // When isGuest() is true, the couple's sex is taken as the opposite of the user's.
        // Own sex 1 gives 0; any other value gives 1.
        if (isGuest()) {
            return if (getSex() == 1) 0 else 1
        }
        // For non-guests, a missing couple_info or sex falls back to defaultVal, which is 1 unless
        // given.
        return getUserInfo()?.couple_info?.sex ?: defaultVal
    }

    @JvmStatic
    @JvmOverloads
    fun getCoupleUserId(defaultVal: Int = -1): Int {
        return getUserInfo()?.couple_info?.user_id ?: defaultVal
    }

    @JvmStatic
    fun getSyviNexDetailCached(): SyviNexDetailEntity? {
        // Uses the same lazy pattern as getSettingConfig, reading the DRESS_UP key.
        if (syviNexDetail == null) {
            val syviNexJSON = Prefs.getString(PrefKeys.DRESS_UP, "")

            if (syviNexJSON!!.isNotEmpty()) {
                try {
                    syviNexDetail = Gson().fromJson(
                        syviNexJSON,
                        SyviNexDetailEntity::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return syviNexDetail
    }

    @JvmStatic
    fun setSyviNexDetail(syviNexEntity: SyviNexDetailEntity) {
        // Follows the same memory, then Prefs, then postValue order as the other setters.
        syviNexDetail = syviNexEntity
        Prefs.putString(PrefKeys.DRESS_UP, Gson().toJson(syviNexEntity))
        syviNexDetailMutable.postValue(syviNexEntity)
    }

    @JvmStatic
    fun getLbsCount(): String {
        return getLbsCountOrDefault("-")
    }

    @JvmStatic
    fun getLbsCountOrDefault(defaultVal: String): String {
        val userInfo = getUserInfo()
        // A count of 0 gives "0"; only a missing user info or count yields defaultVal.
        return userInfo?.lbs_count?.toString() ?: defaultVal
    }

    @JvmStatic
    fun getCoupleAvatarUrlOrDefault(defaultVal: String): String {
        // The OrDefault readers return the caller's fallback when any link from the user info down
        // to the field is null; the no-argument forms above pass an empty string.
        val userInfo = getUserInfo()
        return userInfo?.couple_info?.avatar?.url ?: defaultVal
    }

    @JvmStatic
    fun getCoupleNicknameOrDefault(defaultVal: String): String {
        val userInfo = getUserInfo()
        return userInfo?.couple_info?.nickname ?: defaultVal
    }

    @JvmStatic
    fun getAvatarUrlOrDefault(defaultVal: String): String {
        val userInfo = getUserInfo()
        return userInfo?.user_info?.avatar?.url ?: defaultVal
    }

    @JvmStatic
    fun getNicknameOrDefault(defaultVal: String): String {
        val userInfo = getUserInfo()
        return userInfo?.user_info?.nickname ?: defaultVal
    }

}
