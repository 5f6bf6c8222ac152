package theme

import android.content.ComponentCallbacks
import android.content.res.Configuration

/**
 * Registered with the chat screen: a configuration change (such as night mode) drops the skin
 * built for the old one.
 */
open class ThemeCallback : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        ThemeProvider.clear()
    }

    override fun onLowMemory() {}
}
