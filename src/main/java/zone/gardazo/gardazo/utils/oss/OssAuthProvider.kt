/*
 * Gets OSS upload credentials from the API, blocking the calling thread, and keeps successful
 * replies in a process-wide cache. The cache is keyed by authorization, upload path and JSON of
 * the upload body. fetchOss passes the constructor values to fetchOssAuth. fetchOssAuth builds the
 * key and runs AuthFetchFunction through a single-item Observable. That function returns the
 * cached entity or picks one of the API calls. Failed replies are never cached and raise
 * AuthFailedException. clearCache empties the cache for every instance.
 */
package zone.gardazo.gardazo.utils.oss

import app.core.Logger
import app.core.PrefKeys
import app.core.Prefs
import android.text.TextUtils
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import service.OssAuthService
import io.reactivex.Observable
import io.reactivex.ObservableSource
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.GetOSSAuthBody
import zone.gardazo.gardazo.entity.OSSAuthEntity
import zone.gardazo.gardazo.entity.OssUploadBody
import api.ApiService

class OssAuthProvider(

    private val authorization: String? = null,
    private val uploadPath: String? = null,
    private val uploadBody: Any? = null): OssAuthService {

    companion object {
        private val TAG: String = OssAuthProvider::class.java.simpleName

        /**
         * Shared by all instances through the companion, so equal keys reuse one reply across
         * providers.
         */
        private val authCache = ConcurrentHashMap<String, BaseEntity<OSSAuthEntity>>()
        private val gson = Gson()

        fun clearCache() {
            authCache.clear()
        }

    }

    override fun fetchOss(): OSSAuthEntity.OSS {
        return fetchOssAuth(authorization, uploadPath, uploadBody)
    }

    fun buildCacheKey(authorization: String?, uploadPath: String?, uploadBody: Any?): String {
        // A null authorization is replaced by the stored preference before building the key. Gson
        // writes a null body as "null", so authorization "abc", path "/up" and no body give
        // "abc_/up_null".
        return (authorization ?: Prefs.getString(PrefKeys.AUTHORIZATION, "")) + "_" + uploadPath + "_" + gson.toJson(uploadBody)
    }

    fun fetchOssAuth(authorization: String?,
                     uploadPath: String?,
                     uploadBody: Any?
    ): OSSAuthEntity.OSS {
        Logger.i(TAG, "获取上传许可")
        val cacheKey = buildCacheKey(authorization, uploadPath, uploadBody)
        val previousPr = Observable.just("")
        val fetchFunction: (String) -> ObservableSource<out BaseEntity<OSSAuthEntity>> =
            AuthFetchFunction(cacheKey, authorization, uploadPath, uploadBody)
        // blockingSingle waits on the calling thread for exactly one emitted entity and rethrows
        // any error from the request.
        val entity: BaseEntity<OSSAuthEntity> = previousPr.flatMap(fetchFunction).blockingSingle()
        if (!entity.isSuccess) {
            throw AuthFailedException()
        }
        // A cache hit is written back unchanged. Only a reply that passed the success check is
        // ever stored.
        authCache[cacheKey] = entity
        return entity.data.oss
    }

    class AuthFetchFunction(private val cacheKey: String,
                            private val authorization: String?,
                            private val uploadPath: String?,
                            private val uploadBody: Any?)
        : (String) -> ObservableSource<out BaseEntity<OSSAuthEntity>> {

        /**
         * The string argument is ignored. The check below uses the authorization passed in, not
         * the preference fallback used in the cache key. Branch order sets priority: a non-empty
         * authorization wins, then path with body, then path alone, then an OssUploadBody alone,
         * then the default request.
         */
        override fun invoke(t: String): ObservableSource<out BaseEntity<OSSAuthEntity>> {
            val cached = authCache[cacheKey]
            if (cached != null) {
                Logger.i(TAG, "命中缓存上传许可")
                return Observable.just(cached)
            } else {
                return if (!TextUtils.isEmpty(authorization)) {
                    ApiService.getInstance().logApi.getOssAuthWithAuthorization(authorization.toString(), GetOSSAuthBody(2))
                } else if (uploadPath != null && uploadPath.isNotEmpty() && uploadBody != null) {
                    ApiService.getInstance().logApi.uploadOssFileAt(uploadPath, uploadBody)
                } else if (uploadPath != null && uploadPath.isNotEmpty()) {
                    ApiService.getInstance().logApi.getOssAuthAt(uploadPath)
                } else if (uploadBody is OssUploadBody) {
                    ApiService.getInstance().logApi.uploadOssResource(uploadBody)
                } else {
                    ApiService.getInstance().logApi.getOssAuth(GetOSSAuthBody(2))
                }
            }
        }
    }

    class AuthFailedException : RuntimeException()


}
