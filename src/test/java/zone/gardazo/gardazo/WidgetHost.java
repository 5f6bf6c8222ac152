package zone.gardazo.gardazo;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's side of widgets for the widget tests: an update sent for a provider reaches each of its widgets, and
 * is applied on the host's main thread. Robolectric's widget manager lacks the by-provider update the widgets use, and
 * applies an update on the caller's thread, where a widget's own update thread races the test's reads of its views.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        new Handler(Looper.getMainLooper()).post(() -> updateAppWidget(getAppWidgetIds(provider), views));
    }
}
