/*
 * Logs the user into the OpenIM SDK and exposes the login state and session ids. login2 takes
 * credentials from Prefs, or failing that from the auth API, and then logs in with a blocking
 * wrapper around the SDK's callback. It retries after failures. On success it saves the
 * credentials and starts history fetch, group login handling and ChatOnlineManager polling.
 * registerListeners installs an SDK user listener that forwards online status to statusListeners,
 * then calls login2. logout2 cancels a pending login, clears the stored credentials, logs out of
 * the SDK and stops the online polling.
 */
package app.chat

import api.ApiService
import app.core.Logger
import app.core.PrefKeys
import app.core.Prefs
import app.core.RxTransformers
import app.core.UserSession
import app.im.IMManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.openim.android.sdk.OpenIMClient
import io.openim.android.sdk.listener.OnBase
import io.openim.android.sdk.listener.OnUserListener
import io.openim.android.sdk.models.UserInfo
import io.openim.android.sdk.models.UsersOnlineStatus
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.ChatAuthEntity

object OpenImLoginManager {
    private val TAG: String = OpenImLoginManager::class.java.simpleName

    fun getTag(): String {
        return TAG
    }

    /**
     * Each callback receives true when the SDK reports status 3, and false for any other status or
     * a null report.
     */
    private var statusListeners: MutableList<Callback<Boolean>> = ArrayList()
    /**
     * While this subscription is not disposed, further login2 calls return early; logout2 disposes
     * it.
     */
    private var loginDisposable: Disposable? = null
    private fun setLoginDisposable(loginDisposable: Disposable?) {
        this.loginDisposable = loginDisposable
    }

    /**
     * 注册openIMSdk相关监听
     */
    fun registerListeners() {
        OpenIMClient.getInstance().userInfoManager.setOnUserListener(object : OnUserListener {
            override fun onSelfInfoUpdated(userInfo: UserInfo?) {
            }

            override fun onUserStatusChanged(status: UsersOnlineStatus?) {
                Logger.debug(
                    getTag(),
                    "onUserStatusChanged userId: " + status?.userID + ", status: " + status?.status
                )
                for (s in statusListeners) {
                    s.accept(status != null && status.status == 3)
                }
            }
        })
        login2()
    }

    /**
     * With a token held and affection zero, this needs a stored IM account, a couple user id
     * and SDK status 3; otherwise any loaded user detail counts.
     */
    val isLoggedIn: Boolean
        /**
         * 是否已登录
         */
        get() = if (UserSession.hasToken() && UserSession.isAffectionZero()) {
            // 登录状态3表示已登录成功
            (storedUserId != null && this.userId != null && OpenIMClient.getInstance()
                .loginStatus == 3)
        } else {
            UserSession.getUserDetail() != null
        }

    fun login2() {
        // Prevents parallel login chains, for example when registerListeners and another caller
        // both call login2.
        if (loginDisposable != null) {
            if (!loginDisposable!!.isDisposed()) {
                Logger.debug(getTag(), "已正在登录，过滤本次登录请求")
                return
            }
        }
        // Only sessions with a token and affection zero log into IM; otherwise login2 does
        // nothing.
        if (UserSession.hasToken() && UserSession.isAffectionZero()) {
            if (OpenIMClient.getInstance()
                    .loginStatus == 3
            ) {
                return
            }
            Logger.debug(getTag(), "正在登录")

            Observable.just(0)
                .map({
                    // Stored credentials are used when both are present. If either is missing, a
                    // fresh pair is fetched and replaces both.
                    var tokenUserId = storedUserId
                    var token = storedToken
                    if (tokenUserId == null || token == null) {
                        // blockingSingle waits for the auth API inside map, so this step blocks
                        // whichever thread runs the chain.
                        val keyValuePairBaseEntity: BaseEntity<ChatAuthEntity> = ApiService.getInstance()
                            .authApi()
                            .getChatAuth()
                            .blockingSingle() as BaseEntity<ChatAuthEntity>

                        if (keyValuePairBaseEntity.isSuccess && keyValuePairBaseEntity.getData()
                                .getSecret_chat_auth_openim() != null
                        ) {
                            val auth: ChatAuthEntity.SecretChatAuthOpenIM =
                                keyValuePairBaseEntity.getData().getSecret_chat_auth_openim()
                            tokenUserId = auth.getUserid()
                            token = auth.getToken()
                            Pair(tokenUserId, token)
                        } else {
                            // Throwing here sends the chain into retryWhen below.
                            throw LoginFailedException("获取token失败，自动重试")
                        }
                    } else {
                        Pair(tokenUserId, token)
                    }
                })
                .doOnNext({
                    // The SDK login runs in doOnNext, so onNext only ever sees credentials whose
                    // login reached status 3.
                    checkLoginResult(it)
                })
                .retryWhen(RxTransformers.RetryWithDelay(-1, 1000 * 10))
                .compose(RxTransformers.asyncTransform<Pair<String, String>>())
                .subscribe(object : Observer<Pair<String, String>> {
                    override fun onSubscribe(d: Disposable) {
                        setLoginDisposable(d)
                    }

                    override fun onNext(t: Pair<String, String>) {
                        onTokenReceived(t.first, t.second)
                    }

                    private fun onTokenReceived(
                        userID: String,
                        token: String,
                    ) {
                        // Credentials are written only after checkLoginResult has succeeded, so
                        // Prefs holds a pair that logged in.
                        Prefs.putString(PrefKeys.IM_ACCOUNT, userID)
                        Prefs.putString(PrefKeys.IM_TOKEN, token)


                        IMManager.friendManager.fetchHistory()
                        IMManager.groupManager.onLoginSuccess()
                        // 获取用户在线情况
                        ChatOnlineManager.start()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    /**
     * 检查登录是否成功
     * @throws LoginFailedException 登录失败抛异常
     */
    @Throws(LoginFailedException::class)
    private fun checkLoginResult(keyValuePair: Pair<String, String>) {
        // The returned code is logged only. Success is judged by the SDK's loginStatus after the
        // blocking call returns.
        val kv = loginAndGet(keyValuePair.first, keyValuePair.second)

        if (OpenIMClient.getInstance()
                .loginStatus == 3
        ) {
            Logger.debug(getTag(), "登录成功")
        } else {
            // Removing the pair forces the next retry to request new credentials.
            Prefs.remove(PrefKeys.IM_ACCOUNT)
            Prefs.remove(PrefKeys.IM_TOKEN)
            throw LoginFailedException("登录失败:" + kv.first + "," + kv.second + "，自动重试")
        }
    }

    val userId: String?
        get() {
            val coupleInfo = UserSession.getCoupleInfo()
            // Null when no couple info is loaded; this null also makes isLoggedIn false.
            return coupleInfo?.getUser_id()?.toString()
        }
    val imSessionId: String?
        get() {
            val user1Id = IMManager.getUserId() ?: return null
            val user2Id = IMManager.getImUserName() ?: return null
            val ids: Array<String> = arrayOf<String>(user1Id, user2Id)

            // 按字符排序
            val sorted: List<String> =
                ids.sortedWith(Comparator { a: String, b: String ->
                    compareValues(a, b)
                })

            // The two ids are sorted, so both sides of a chat build the same id. For example, "b7"
            // and "a3" sort to "a3", "b7" and give "si_a3_b7". If either id is null, the result is
            // null.
            val join = sorted.joinToString("_")
            return "si_" + join
        }
    public val storedUserId: String?
        get() = Prefs.getString(PrefKeys.IM_ACCOUNT, null)

    public val storedToken: String?
        get() = Prefs.getString(PrefKeys.IM_TOKEN, null)

    fun loginAndGet(un: String, pw: String): Pair<Int, String?> {
        // Takes the account first and the token second, and returns the SDK's error code and
        // message, or 0 and the success data.
        return loginBlocking(un, pw)
    }

    fun loginBlocking(un: String, pw: String): Pair<Int, String?> {
        val deferred: Observable<Pair<Int, String?>> =
            Observable.create { emitter ->
                loginIm(
                    un,
                    pw,
                    emitter
                )
            }
        // Blocks the calling thread until one of the SDK callbacks in loginIm emits.
        return deferred.blockingFirst()
    }


    fun loginIm(
        imAccount: String,
        imToken: String,
        emitter: ObservableEmitter<Pair<Int, String?>>
    ) {
        OpenIMClient.getInstance().login(object : OnBase<String?> {
            override fun onError(code: Int, error: String?) {
                Logger.error(getTag(), "loginIMSDK onError code:" + code + ", msg:" + error)

                // Errors are emitted as values rather than through onError, so loginBlocking never
                // throws for a rejected login.
                emitter.onNext(Pair<Int, String?>(code, error))
                emitter.onComplete()
            }

            override fun onSuccess(data: String?) {
                Logger.debug(getTag(), "loginIMSDK onSuccess msg:" + data)

                emitter.onNext(Pair<Int, String?>(0, data))
                emitter.onComplete()
            }
        }, imAccount, imToken)
    }

    fun logout2() {
        // Disposed first, so a login still retrying cannot log back in after logout.
        loginDisposable?.dispose()
        Prefs.remove(PrefKeys.IM_ACCOUNT)
        Prefs.remove(PrefKeys.IM_TOKEN)
        // Logs out of the SDK with a null callback, so the result of the SDK logout is not
        // observed here.
        OpenIMClient.getInstance().logout(null)
        ChatOnlineManager.stop()
    }

    /** Takes the app's notifications (chat pushes among them) off the status bar while the chat is shown. */
    fun clearMessageNotifications() {
        val context = zone.gardazo.gardazo.LoveApplication.getAppContext()
        (context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager).cancelAll()
    }

    /**
     * Thrown inside login2's chain to trigger its automatic retry.
     */
    class LoginFailedException(message: String) : RuntimeException(message)
}
