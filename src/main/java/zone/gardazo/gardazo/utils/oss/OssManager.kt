/*
 * Uploads local media files to Alibaba Cloud OSS as multipart uploads and turns the
 * server-callback replies into typed BaseEntity results, all as RxJava Observables. The public
 * entry points lead to uploadInternal, which checks that the file exists, runs the Compressor
 * inside a cancellable task, fetches an OSS grant from the OssAuthService and hands the compressed
 * file to uploadToOss. uploadFile skips compression, and uploadAll runs uploads one after another
 * through uploadEach. uploadToOss builds an OSSClient from the grant's STS credentials and wraps
 * the SDK task in a CancellableObservable with a cancel hook. Each upload chain ends with
 * RetryPolicy, and the transformers then check the HTTP status and the decoded callback body.
 */
package zone.gardazo.gardazo.utils.oss

import app.core.Logger
import app.core.MediaFileUtils
import app.core.RxTransformers.CancellableObservable
import app.core.RxTransformers.CancellableObservable.Task
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.google.gson.Gson
import io.reactivex.functions.Function
import service.Compressor
import service.DefaultCompressor
import service.OssAuthService
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import app.error.UploadException
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.OSSAuthEntity
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

object OssManager {

    private val TAG = OssManager::class.simpleName
    /**
     * One Gson instance is shared by both transformers.
     */
    private val gson = Gson()

    /**
     * currentTaskIndex is the zero-based position within a batch and totalTask is the batch size.
     * Single uploads report 0 of 1, and uploadFile reports 0 of 0 with an empty MediaInfoBean.
     */
    fun interface ProgressListener {
        fun onProgress(
            mediaInfoBean: MediaInfoBean, currentTaskIndex: Int, totalTask: Int,
            currentSize: Long, totalSize: Long
        )
    }
    // ================= 核心方法 ================

    /**
     * 上传单个文件（默认使用 OssAuthProvider）
     */
    fun uploadWithCallback(
        mediaInfoBean: MediaInfoBean,
        ossAuthService: OssAuthService = OssAuthProvider(),
        compressor: Compressor = DefaultCompressor(),
        progressCallback: ProgressListener? = null
    ): Observable<CompleteMultipartUploadResult> {
        // Adapts the two-argument progress lambda to the listener, always as task 0 of 1. With a
        // null listener the lambda is still passed, but it does nothing.
        return uploadInternal(mediaInfoBean, ossAuthService, compressor, progressCallback = { currentSize, totalSize ->
            progressCallback?.onProgress(
                mediaInfoBean,
                0,
                1,
                currentSize,
                totalSize
            )
        })
    }

    /**
     * Uses every default: a new OssAuthProvider and DefaultCompressor for each call, and no
     * progress reporting.
     */
    fun upload(mediaInfoBean: MediaInfoBean): Observable<CompleteMultipartUploadResult> =
        uploadWithCallback(mediaInfoBean)

    /**
     * 上传单个文件（自定义 OssAuthService）
     */
    fun uploadWithAuth(
        mediaInfoBean: MediaInfoBean,
        ossAuthService: OssAuthService
    ): Observable<CompleteMultipartUploadResult> {
        return uploadWithCallback(mediaInfoBean, ossAuthService)
    }

    /**
     * 上传单个文件（自定义 OssAuthService + Compressor）
     */
    fun uploadWithCompressor(
        mediaInfoBean: MediaInfoBean,
        ossAuthService: OssAuthService,
        compressor: Compressor
    ): Observable<CompleteMultipartUploadResult> {
        return uploadWithCallback(mediaInfoBean, ossAuthService, compressor)
    }

    /**
     * 批量上传文件（默认使用 OssAuthProvider）
     */
    fun uploadAll(
        mediaInfoBeans: List<MediaInfoBean>,
        ossAuthService: OssAuthService = OssAuthProvider(),
        compressor: Compressor = DefaultCompressor(),
        progressCallback: ProgressListener? = null
    ): Observable<List<CompleteMultipartUploadResult>> {
        return uploadEach(mediaInfoBeans, ossAuthService, compressor, progressCallback)
    }

    /**
     * 直接上传本地文件（不进行压缩）
     */
    fun uploadFile(
        filePath: String,
        ossAuthService: OssAuthService,
        progressCallback: ProgressListener?
    ): Observable<CompleteMultipartUploadResult> {
        // The "0" is only a seed, so the file check and fetchOss run inside flatMap at
        // subscription time. Their exceptions therefore become onError, and each resubscription by
        // retryWhen fetches the grant again. Duration, width and height are sent as 0.
        return Observable.just("0")
            .flatMap {
                // A missing file is not a ServiceException, so RetryPolicy passes the error
                // straight on without retrying.
                if (!File(filePath).exists()) throw UploadException()
                val ossAuth = ossAuthService.fetchOss()
                uploadToOss(filePath, 0, 0, 0, ossAuth) { currentSize, totalSize ->
                    progressCallback?.onProgress(
                        MediaInfoBean(),
                        0,
                        0,
                        currentSize,
                        totalSize
                    )
                }

            }.retryWhen(RetryPolicy())
    }

    /**
     * 列表转换器（处理 List<CompleteMultipartUploadResult> -> List<BaseEntity<T>>）
     */
    fun <T> listTransformer(
        clazz: Class<T>
    ): ObservableTransformer<List<CompleteMultipartUploadResult>, List<BaseEntity<T>>> {
        // Meant for compose() after uploadAll.
        return ObservableTransformer { transformListResult(clazz, it) }
    }

    /**
     * 单个结果转换器（处理 CompleteMultipartUploadResult -> BaseEntity<T>）
     */
    @JvmStatic
    fun <T> singleTransformer(
        clazz: Class<T>
    ): ObservableTransformer<CompleteMultipartUploadResult, BaseEntity<T>> {
        // Marked @JvmStatic so Java callers can compose it onto a single upload without going
        // through INSTANCE.
        return ObservableTransformer { transformResult(clazz, it) }
    }

    /**
     * 单个结果解析核心逻辑
     */
    private fun <T> transformResult(
        clazz: Class<T>,
        it: Observable<CompleteMultipartUploadResult>
    ): Observable<BaseEntity<T>> {
        // Any result without HTTP 200 fails the stream before the callback body is read.
        return it.map { result ->
            if (result.statusCode != 200) {
                throw UploadException()
            }

            val callbackBack = result.serverCallbackReturnBody
            Logger.debug(TAG, callbackBack)

            // 反序列化（支持泛型）
            val type = object : ParameterizedType {
                override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
                override fun getOwnerType(): Type? = null
                override fun getRawType(): Type = BaseEntity::class.java
            }

            val backResult = gson.fromJson<BaseEntity<T>>(callbackBack, type)

            // A reply the server marks as not successful becomes an UploadException that carries
            // the server's code and message.
            if (!backResult.isSuccess) {
                throw UploadException(backResult.code, backResult.message)
            }
            backResult
        }
    }

    /**
     * 列表结果解析核心逻辑
     */
    private fun <T> transformListResult(
        clazz: Class<T>,
        it: Observable<List<CompleteMultipartUploadResult>>
    ): Observable<List<BaseEntity<T>>> {
        // The list fails as a whole on the first bad result, and the entries already parsed before
        // it are dropped.
        return it.map { results ->
            val list = mutableListOf<BaseEntity<T>>()
            for (result in results) {
                if (result.statusCode != 200) {
                    throw UploadException()
                }

                val callbackBack = result.serverCallbackReturnBody
                Logger.debug(TAG, callbackBack)

                // 反序列化（支持泛型）
                val type = object : ParameterizedType {
                    override fun getActualTypeArguments(): Array<Type> = arrayOf(clazz)
                    override fun getOwnerType(): Type? = null
                    override fun getRawType(): Type = BaseEntity::class.java
                }

                val backResult = gson.fromJson<BaseEntity<T>>(callbackBack, type)

                if (!backResult.isSuccess) {
                    throw UploadException(backResult.code, backResult.message)
                }
                list.add(backResult)
            }
            list
        }
    }


    private fun uploadEach(
        mediaInfoBeans: List<MediaInfoBean>,
        ossAuthService: OssAuthService,
        compressor: Compressor,
        progressCallback: ProgressListener?
    ): Observable<List<CompleteMultipartUploadResult>> {
        // concatMap subscribes to the next upload only after the previous one completes, so files
        // go up one at a time and in list order, and the index it feeds the progress callback. An
        // empty list completes with an empty result list. If any file still fails after its retry,
        // the whole batch errors and no results are emitted.
        return Observable.range(0, mediaInfoBeans.size)
            .concatMap {
                uploadInternal(mediaInfoBeans[it], ossAuthService, compressor,
                    progressCallback = { currentSize, totalSize ->
                        progressCallback?.onProgress(
                            mediaInfoBeans[it],
                            it,
                            mediaInfoBeans.size,
                            currentSize,
                            totalSize
                        )
                    })
            }
            .toList()
            .toObservable()
            .map { it.toList() }
    }

    /**
     * 上传核心逻辑
     */
    private fun uploadInternal(
        mediaInfoBean: MediaInfoBean,
        ossAuthService: OssAuthService,
        compressor: Compressor,
        progressCallback: ((Long, Long) -> Unit)?
    ): Observable<CompleteMultipartUploadResult> {
        return Observable.just(mediaInfoBean)
            // 文件存在性检查、媒体压缩
            .flatMap {
                // The original path is checked before compression; uploadToOss then uses the path
                // returned by the compressor.
                if (!File(mediaInfoBean.path).exists()) {
                    throw UploadException()
                }
                // The cancel hook reaches compressor.cancel() while compression is running.
                CancellableObservable(object : Task<MediaInfoBean> {
                    override fun cancel() {
                        Logger.debug(TAG, "cancelCompress")
                        compressor.cancel()
                    }

                    override fun call(): MediaInfoBean {
                        return compressor.compress(it)
                    }

                })
            }
            // 获取授权并上传
            .flatMap { mediaInfo ->
                val ossAuth = ossAuthService.fetchOss()

                // The duration is divided by 1000 and rounded to the nearest integer, so 2500
                // becomes 3 and 1499 becomes 1.
                val duration = Math.round(mediaInfo.duration / 1000.0f)
                uploadToOss(
                    mediaInfo.path,
                    duration,
                    mediaInfo.width,
                    mediaInfo.height,
                    ossAuth,
                    progressCallback
                )
            }
            .retryWhen(RetryPolicy())
    }

    /**
     * 上传到 OSS 核心逻辑
     */
    fun uploadToOss(
        filePath: String,
        duration: Int,
        width: Int,
        height: Int,
        ossAuth: OSSAuthEntity.OSS,
        progressCallback: ((Long, Long) -> Unit)?
    ): Observable<CompleteMultipartUploadResult> {
        // The provider wraps the grant that was already fetched and never refreshes it. An expired
        // token therefore shows up as a ServiceException, which RetryPolicy handles.
        val credentialProvider = StsCredentialProvider(ossAuth)
        val file = File(filePath)
        val endpoint = ossAuth.endpoint
        val bucket = ossAuth.bucket
        // A millisecond timestamp is appended to the grant's object key, so "a/b" becomes
        // "a/b.123456". This keeps repeated uploads made under the same key from overwriting each
        // other.
        val object1 = ossAuth.`object` + "." + System.currentTimeMillis()
        val callback = ossAuth.callback

        // A new client is built for every upload, from the application context and the grant's
        // endpoint.
        val oss = OSSClient(LoveApplication.getAppContext(), endpoint, credentialProvider)

        // 构建上传请求
        val multipartUploadRequest =
            MultipartUploadRequest<MultipartUploadRequest<*>>(bucket, object1, filePath).apply {
                // These parameters make OSS call the app server after the upload completes. That
                // server's reply becomes serverCallbackReturnBody, which the transformers parse.
                setCallbackParam(CallbackParams(callback))
                setCallbackVars(CallbackVars(width, height, duration, file))
                // 设置分块大小（可选）
                partSize = 256 * 1024
                // 设置进度回调
                setProgressCallback { request, currentSize, totalSize ->
                    logUploadProgress(progressCallback, request, currentSize, totalSize)
                }
            }
        // 执行上传
        val task = oss.asyncMultipartUpload(multipartUploadRequest, null)
        // The multipart upload starts when asyncMultipartUpload is called, before anything
        // subscribes. The returned Observable waits for that task and delivers its result.
        return CancellableObservable(UploadTask(task))
    }

    /**
     * Logs each progress update, then forwards the byte counts to the optional callback.
     */
    private fun logUploadProgress(
        progressCallback: ((Long, Long) -> Unit)?,
        request: MultipartUploadRequest<*>,
        currentSize: Long,
        totalSize: Long
    ) {
        Logger.debug(TAG, "上传进度：${currentSize}/${totalSize}")
        progressCallback?.invoke(currentSize, totalSize)
    }

    // ================= 辅助类 ================

    /**
     * OSS 联邦令牌提供者
     */
    class StsCredentialProvider(
        private val oss: OSSAuthEntity.OSS,
    ) : OSSFederationCredentialProvider() {
        /**
         * Each time the SDK asks for credentials, it gets a token built from the same fixed STS
         * fields of the grant.
         */
        override fun getFederationToken(): OSSFederationToken {
            val accessKeyId = oss.sts_credential.access_key_id
            val accessKeySecret = oss.sts_credential.access_key_secret
            val securityToken = oss.sts_credential.security_token
            val expire = oss.sts_credential.expiration

            return OSSFederationToken(
                accessKeyId,
                accessKeySecret,
                securityToken,
                expire
            )
        }
    }

    /**
     * OSS 回调参数
     */
    class CallbackParams(callback: OSSAuthEntity.Callback) :
        HashMap<String, String>() {
        /**
         * callbackBody comes from the grant and can refer to the x: variables set by CallbackVars.
         */
        init {
            put("callbackUrl", callback.url)
            put("callbackBody", callback.body)
            put("callbackBodyType", callback.content_type)
        }
    }

    /**
     * OSS 回调变量
     */
    class CallbackVars(
        width: Int,
        height: Int,
        duration: Int,
        file: File
    ) : HashMap<String, String>() {
        /**
         * The x: prefix marks custom callback variables. The MIME type is taken from the file
         * being uploaded, and an empty string is sent when it cannot be determined.
         */
        init {
            put("x:width", width.toString())
            put("x:height", height.toString())
            put("x:duration", duration.toString())
            val extension = MediaFileUtils.getMimeType(file)
            put("x:contentType", extension ?: "")
        }
    }


    /**
     * 上传任务实现
     */
    class UploadTask(
        private val task: OSSAsyncTask<CompleteMultipartUploadResult>
    ) : Task<CompleteMultipartUploadResult> {
        /**
         * Cancels the SDK task, which stops the multipart upload.
         */
        override fun cancel() {
            task.cancel()
            Logger.info(TAG, "cancel oss task!")
        }

        /**
         * task.result blocks until the upload finishes. SDK failures are thrown here, and that is
         * how a ServiceException reaches RetryPolicy.
         */
        override fun call(): CompleteMultipartUploadResult {
            return task.result as CompleteMultipartUploadResult
        }
    }

    /**
     * 重试策略
     */
    class RetryPolicy :
        Function<Observable<Throwable>, ObservableSource<*>> {
        /**
         * The counter lives in the instance. Each upload chain creates its own RetryPolicy, so
         * every file gets its own single retry.
         */
        private var retryCount = 0
        private val maxRetries = 1

        override fun apply(t: Observable<Throwable>): ObservableSource<*> {
            // Within retryWhen, emitting an item resubscribes the upstream, while emitting an
            // error ends the chain with that error.
            return t.flatMap { throwable ->
                throwable.printStackTrace()
                // The auth cache is cleared for every error, whether or not it is retried.
                OssAuthProvider.clearCache()
                // Only a ServiceException whose code is one of the credential errors below is
                // retried, and only once per RetryPolicy instance. Every other error goes to the
                // branch that returns Observable.error(throwable).
                if (throwable is ServiceException && retryCount < maxRetries) {
                    val errorCode = throwable.errorCode
                    if (errorCode == "SecurityTokenExpired" ||
                        errorCode == "InvalidAccessKeyId" ||
                        errorCode == "SignatureDoesNotMatch" ||
                        errorCode == "InvalidSecurityToken" ||
                        errorCode == "AccessKeyIdAndSecurityTokenNotMatch"
                    ) {
                        Logger.info(TAG, "许可过期，清空许可缓存进行重试")
                        // The counter is raised before resubscribing, so a second credential error
                        // in the same chain goes to the error branch. timer(0) emits at once,
                        // which triggers the resubscription.
                        retryCount++
                        return@flatMap Observable.timer(0, TimeUnit.MILLISECONDS)
                    }
                }
                // Any error that is not retried is passed on unchanged to the subscriber.
                return@flatMap Observable.error(throwable)
            }
        }
    }
}
