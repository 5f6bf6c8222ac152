/*
 * Loads the home screen layout from the bundled home.json, scales it to the device's screen
 * height, and attaches dress-up images and a preloaded wall drawable. loadHomeConfig parses the
 * asset with Gson, sorts items by z and multiplies every size, position and figure offset by one
 * ratio; it also parses type-specific data for items of type 1 and 2. applySyviNex needs a config
 * from loadHomeConfig, because it clears and then fills dress_up_resource on that parsed data.
 * scheduleWallLoad queues one idle-time load of the "home_wall" image through Glide into a
 * soft-reference cache, which getCachedDrawable reads by resource name or image URL.
 */
package zone.gardazo.gardazo.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Looper
import app.core.UserSession
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import java.lang.ref.SoftReference
import zone.gardazo.gardazo.LoveApplication
import zone.gardazo.gardazo.entity.SyviNexDetailEntity
import zone.gardazo.gardazo.entity.HomeConfig

object HomeConfigManager {

    /**
     * Soft references let the garbage collector drop drawables under memory pressure, so a key
     * that was filled can later read back as null.
     */
    private val drawableCache = mutableMapOf<String, SoftReference<Drawable>>()

    /**
     * Each call reads and parses the asset again, so every returned config is a new object scaled
     * exactly once.
     */
    fun loadHomeConfig(context: Context): HomeConfig {

        val json = String(context.assets.open("home.json").use { it.readBytes() }, Charsets.UTF_8)
        var homeConfig = Gson().fromJson(json, HomeConfig::class.java)

        // Sorts into ascending z order; the sort is stable, so items with equal z keep their order
        // from the file.
        homeConfig.items.sortBy { it.z }

        // 获取当前屏幕关键参数
        val screenHelper = ScreenHelper.getInstance()
        // 修正目标尺寸计算
        val bodyHeight = if (screenHelper.hasNavigationBar()) {
            // With a navigation bar the body height is status bar plus content height; without
            // one, that sum is multiplied by 1.2173 and truncated.
            screenHelper.statusBarHeight + screenHelper.getContentHeight()
        } else {
            // 无该标记时按固定比例放大
            ((screenHelper.statusBarHeight + screenHelper.getContentHeight()) * 1.2173f).toInt()
        }

        // 等比例转换缩放
        val scale_ratio = bodyHeight / homeConfig.height.toFloat()
        // Example: design height 1334 and body height 2001 give a ratio of 1.5, so a design width
        // of 750 becomes 1125.
        homeConfig.width = (scale_ratio * homeConfig.width).toInt()
        // Height is set directly to bodyHeight rather than scaled, which avoids rounding error on
        // this value.
        homeConfig.height = bodyHeight

        homeConfig.items.forEach { item ->
            // 计算缩放后的宽高和位置
            item.width = (item.width * scale_ratio).toInt()
            // toInt truncates, so 101 × 1.5 = 151.5 becomes 151; sizes and positions are truncated
            // separately and edges can shift by a pixel.
            item.height = (item.height * scale_ratio).toInt()
            item.x = (item.x * scale_ratio).toInt()
            item.y = (item.y * scale_ratio).toInt()

            // 解析扩展数据
            when (item.type) {
                // Only types 1 and 2 get parsed extra data; items of any other type keep whatever
                // the JSON gave them.
                1 -> {
                    item.resourceData = item.parseData(HomeConfig.ResourceData::class.java)
                }
                2 -> {
                    // Figure bubble, menu and click-area values use the same ratio so that they
                    // stay aligned with the scaled figure.
                    val figureData = item.parseData(HomeConfig.FigureData::class.java)
                    figureData.let {
                        it.bubble_x = (it.bubble_x * scale_ratio).toInt()
                        it.bubble_y = (it.bubble_y * scale_ratio).toInt()
                        it.menu_x = (it.menu_x * scale_ratio).toInt()
                        it.menu_y = (it.menu_y * scale_ratio).toInt()
                        it.click_width = (it.click_width * scale_ratio).toInt()
                        it.click_height = (it.click_height * scale_ratio).toInt()
                        it.click_x = (it.click_x * scale_ratio).toInt()
                        it.click_y = (it.click_y * scale_ratio).toInt()
                    }
                    item.figureData = figureData
                }
            }
        }

        return homeConfig
    }

    fun applySyviNex(
        homeConfig: HomeConfig,
        syviNexList: List<SyviNexDetailEntity.FashionEquipment>?,
        selfSex: Int = UserSession.getSex(),
        coupleSex: Int = UserSession.getCoupleSex(),
        selfUid: Int = UserSession.getUserId(),
        coupleUid: Int = UserSession.getCoupleUserId()
    ) {
        // Clearing first stops images from an earlier call from surviving when they are missing
        // from this list; a null list only clears.
        resetSyviNexResources(homeConfig)
        syviNexList?.forEach { item ->
            when (item.type) {
                2, 3 -> {
                    // 人物特殊处理id: david_sofa，david_floor，alice_sofa，alice_floor
                    item.resources.forEach { resource ->
                        // 根据装扮数据中个人/情侣装扮，在配置中筛选对应资源
                        val isType2 = item.type == 2
                        // Type 2 looks only at figures that isFigureAllowed accepts for this
                        // couple, and type 3 only at figures it rejects; the first layer whose id
                        // equals the resource name gets the image.
                        val resourceItem = homeConfig.items
                            .filter { it.type == 2 && isFigureAllowed(it.id, selfSex, coupleSex, selfUid, coupleUid) == isType2 }
                            .flatMap { it.figureData.layers }
                            .find { it.id == resource.name }
                        resourceItem?.apply { dress_up_resource = resource.image_url }
                    }
                }
                1, 4 -> {
                    item.resources.forEach { resource ->
                        val resourceItem = homeConfig.items.find { it.type == 1 && it.id == resource.name }
                        resourceItem?.resourceData?.apply { dress_up_resource = resource.image_url }
                    }
                }
            }
        }
    }

    fun resetSyviNexResources(homeConfig: HomeConfig) {
        // Relies on loadHomeConfig having parsed resourceData for every type-1 item.
        homeConfig.items.filter { it.type == 1 }.forEach {
            it.resourceData.dress_up_resource = null
        }
        homeConfig.items.forEach { item ->
            item.resourceData?.dress_up_resource = null
            item.figureData?.layers?.forEach { it.dress_up_resource = null }
        }
    }

    fun isFigureAllowed(
        figureId: String, selfSex: Int, coupleSex: Int, selfUid: Int, coupleUid: Int
    ): Boolean = if (selfSex == coupleSex) {
        // Same sex: the higher uid gets "cary_sofa"/"alice_sofa", otherwise
        // "david_floor"/"annie_floor". Example: uids 20 and 10 give the sofa set to uid 20.
        if (selfUid > coupleUid) figureId in setOf("cary_sofa", "alice_sofa")
        else figureId in setOf("david_floor", "annie_floor")
    } else if (selfSex == 1) {
        // Different sex: sex 1 gets the david figures and any other value gets the alice figures.
        figureId in setOf("david_floor", "david_sofa")
    } else {
        figureId in setOf("alice_sofa", "alice_floor")
    }

    @SuppressLint("CheckResult")
    fun scheduleWallLoad() {
        // Uses the calling thread's Looper queue, so this must be called on a Looper thread; the
        // handler runs when that queue goes idle.
        Looper.myQueue().addIdleHandler {
            loadHomeWallDrawable()
        }
    }
    private fun loadHomeWallDrawable(): Boolean {
        try {
            val context = LoveApplication.getAppContext()
            val config = loadHomeConfig(context)
            // Reparses the config, so the item's width and height are already scaled to the
            // screen.
            val item = config.items.find { it.id == "home_wall" } ?: return false
            val (resizeW,resizeH) = Pair(item.width, item.height)
            // 缓存key：默认为本地资源名，有装扮图片时为图片地址
            var cacheKey: String? = null
            var model: Any? = null
            item.resourceData?.let {
                model = context.resources.getIdentifier(it.resource, "drawable", context.packageName)
                cacheKey = it.resource
            }
            // A cached equipment entry whose first resource is "home_wall" replaces the local
            // drawable with its last resource's image URL, and that URL also becomes the cache
            // key.
            UserSession.getSyviNexDetailCached()?.fashion_equipment?.find {
                it.resources.firstOrNull()?.name == "home_wall"
            }?.resources?.lastOrNull()?.image_url?.let {
                cacheKey = it
                model = it
            }

            if (model != null && cacheKey != null) {
                // Glide decodes asynchronously at the item's scaled size; the cache entry is
                // written only when loading succeeds.
                Glide.with(context)
                    .load(model)
                    .override(resizeW, resizeH)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            drawableCache[cacheKey!!] = SoftReference(resource)
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
            // Returning false removes the idle handler, so the load runs once for each
            // scheduleWallLoad call.
            return false
        } catch (e: Exception) { e.printStackTrace() }
        // Exceptions are only printed, and the handler is still removed.
        return false
    }

    fun getCachedDrawable(resource: String): Drawable? {
        // Returns null when the key was never loaded, loading failed, or the drawable was
        // reclaimed.
        return drawableCache[resource]?.get()
    }
}
