package zone.lovebook.lovebook.web.bridge

import android.os.Environment
import app.core.MediaFileUtils
import app.core.RxTransformers
import io.reactivex.disposables.CompositeDisposable
import app.net.ApiCallback
import bridge.BridgeView
import zone.gardazo.gardazo.web.bridge.BridgeStrategy
import com.luck.picture.lib.config.PictureMimeType
import zone.gardazo.gardazo.entity.BaseEntity
import zone.gardazo.gardazo.entity.BridgeDataBean
import zone.gardazo.gardazo.entity.BridgeMediaBean
import zone.gardazo.gardazo.entity.BridgeUploadResultBean
import zone.gardazo.gardazo.entity.MediaInfoBean
import zone.gardazo.gardazo.entity.ResourcesBean
import zone.gardazo.gardazo.utils.oss.OssManager
import java.io.File

/**
 * 上传H5传入的本地图片或视频
 */
class SetImagesBridge<T : BridgeView>(view: T) : BridgeStrategy<T>(view) {
    
    override fun getSupportedMethods(): List<String> = listOf("setImages")
    
    /**
     * This action is served only asynchronously; a sync call gets null.
     */
    override fun invokeSync(data: BridgeDataBean): String? {
        return null
    }

    override fun invokeAsync(data: BridgeDataBean, result: (String?) -> Unit) {
        val bean = data.parseData(BridgeMediaBean::class.java)
        bean?.let {
            // Without parsable data or urls the method returns without calling result, so the
            // page's callback never completes.
            val urls = it.urls ?: return
            for (i in urls.indices) {
                urls[i] = File(Regex("local://").replace(urls[i], "")).canonicalPath
            }

            val localMediaList = ArrayList<MediaInfoBean>()
            //判断是视频还是图片
            for (url in it.urls) {
                // Only picked or captured media, which lie in shared storage, is uploaded for the page; the reply lists the ids of those.
                if (!url.startsWith(Environment.getExternalStorageDirectory().canonicalPath + File.separator)) continue
                val pictureType = PictureMimeType.getMimeType(MediaFileUtils.getMimeType(url))
                // The file's MIME type decides: videos get video info, and everything else is
                // treated as an image.
                val localMedia = if (pictureType == PictureMimeType.ofVideo()) {
                    MediaFileUtils.getVideoInfo(url)
                } else {
                    MediaFileUtils.getImageInfo(url)
                }
                localMediaList.add(localMedia)
            }

            // 上传文件
            val observable = OssManager.uploadAll(localMediaList)
                .compose(OssManager.listTransformer(ResourcesBean::class.java))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))

            // The subscription is tied to this strategy's lifecycle container, and only onSuccess
            // produces a reply.
            observable.subscribe(UploadCallback(result, this, lifecycle))
        }
    }

    /**
     * 上传完成后的回调
     */
    private class UploadCallback(
        private val result: (String?) -> Unit,
        private val bridge: SetImagesBridge<*>,
        lifecycle: CompositeDisposable?
    ) : ApiCallback<List<BaseEntity<*>>>(lifecycle) {
        override fun onSuccess(t: List<BaseEntity<*>>) {
            collectIds(t)
        }

        private fun collectIds(t: List<BaseEntity<*>>) {
            // Each entity's data is cast to ResourcesBean, and the ids keep the order the upload
            // returned.
            result(bridge.gson.toJson(BridgeUploadResultBean(t.map { (it.data as ResourcesBean).id })))
        }
    }
}
