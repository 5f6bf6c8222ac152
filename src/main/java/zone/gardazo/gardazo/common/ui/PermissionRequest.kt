/*
 * Maps each permission type to its manifest permissions: media permissions from API 33, storage
 * ones before. It merges them without duplicates and checks them. If any is missing, it adds a
 * headless PermissionFragment to the host's fragment manager and requests through it. The fragment
 * removes itself on the result and calls back only when every permission was granted. A denial, a
 * host that is neither a fragment nor a context, or no fragment manager ends the request with no
 * call.
 */
package zone.gardazo.gardazo.common.ui

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Asks for the runtime permissions of the given types on behalf of an activity, a fragment or a context, and runs the
 * callback once all of them are granted (at once when they already are).
 */
class PermissionRequest(private val host: Any?, private vararg val types: PermissionType) {

    enum class PermissionType {
        Camera, ExternalStorage, RecordAudio;

        val permissions: Array<String>
            get() = when (this) {
                Camera -> arrayOf(Manifest.permission.CAMERA)
                RecordAudio -> arrayOf(Manifest.permission.RECORD_AUDIO)
                ExternalStorage -> if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
    }

    fun request(onSuccess: () -> Unit = {}) {
        request { _, _ -> onSuccess() }
    }

    /** [onGranted] gets the granted permissions and whether all were granted (always true: it runs only then). */
    fun request(onGranted: (permissions: List<String>, allGranted: Boolean) -> Unit) {
        // ExternalStorage passed twice yields its two permissions once.
        val permissions = types.flatMap { it.permissions.toList() }.distinct()
        val context = when (host) {
            is Fragment -> host.context
            is Context -> host
            else -> null
        } ?: return
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted(permissions, true)
            return
        }
        val manager = fragmentManager(context) ?: return
        val fragment = PermissionFragment()
        // A denial is dropped, so onGranted never runs with false.
        fragment.onResult = { granted -> if (granted) onGranted(permissions, true) }
        // Committed now, so the fragment is attached before requestPermissions is called on it.
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        fragment.requestPermissions(permissions.toTypedArray(), REQUEST_CODE)
    }

    private fun fragmentManager(context: Context): FragmentManager? {
        // A fragment host uses its child manager, and only while it is added.
        if (host is Fragment) return if (host.isAdded) host.childFragmentManager else null
        var c: Context? = context
        // Unwraps ContextWrapper layers until a FragmentActivity appears; an application context
        // ends with null.
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c.supportFragmentManager
            c = c.baseContext
        }
        return null
    }

    /** Headless fragment that receives the permission result. */
    class PermissionFragment : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result array, as from an interrupted request, counts as denied.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            onResult?.invoke(granted)
        }
    }

    companion object {
        private const val TAG = "PermissionRequest"
        private const val REQUEST_CODE = 4711
    }
}
