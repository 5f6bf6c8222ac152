package core

import android.content.Context
import android.content.Intent

object IntentUtils {

    /** Whether an installed app can handle the intent. */
    @JvmStatic
    fun canResolve(context: Context, intent: Intent): Boolean = intent.resolveActivity(context.packageManager) != null
}
