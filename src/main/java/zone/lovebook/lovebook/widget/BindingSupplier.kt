/*
 * A zero-argument function object that, on each call, inflates a fresh ViewMessageStatusBinding
 * for the MessageStatusView it holds.
 */
package zone.lovebook.lovebook.widget

import android.view.LayoutInflater
import kotlin.jvm.internal.Lambda
import zone.gardazo.gardazo.databinding.ViewMessageStatusBinding
import zone.gardazo.gardazo.widget.MessageStatusView

class BindingSupplier(private val view: MessageStatusView) : Lambda<ViewMessageStatusBinding>(0), Function0<ViewMessageStatusBinding> {
    override fun invoke(): ViewMessageStatusBinding {
        // The status view supplies both the inflater's context and the parent passed to inflate.
        return ViewMessageStatusBinding.inflate(
            LayoutInflater.from(view.context),
            view
        )
    }
}
