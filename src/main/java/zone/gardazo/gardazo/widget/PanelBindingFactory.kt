/*
 * Function object that inflates a new PanelAddLayoutBinding on each call, using addPanelView's
 * context and passing addPanelView as the parent.
 */
package zone.gardazo.gardazo.widget

import android.view.LayoutInflater

import zone.gardazo.gardazo.databinding.PanelAddLayoutBinding

class PanelBindingFactory(private val addPanelView: AddPanelView) : (() -> PanelAddLayoutBinding) {

    override fun invoke(): PanelAddLayoutBinding {
        return PanelAddLayoutBinding.inflate(LayoutInflater.from(addPanelView.context), addPanelView)
    }
}
