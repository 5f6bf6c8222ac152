/*
 * A full-size overlay that inflates the dead-pet layout, writes the revive label from the session
 * pet's revive cost, and routes taps on the help text, the revive text and the root to private
 * handlers; all three constructors do the same steps.
 */
package zone.gardazo.gardazo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.core.UserSession
import app.ui.listener.ClickListener
import zone.gardazo.gardazo.databinding.ViewPetDeadBinding

class PetDeadView : FrameLayout {
    private val binding: ViewPetDeadBinding

    /**
     * When UserSession.getPet() returns null, the ?. call yields null and string concatenation
     * puts the word null between the fixed prefix and suffix. The root's click listener makes it
     * clickable, so taps on the overlay are consumed and do not reach views beneath it.
     */
    constructor(context: Context) : super(context) {
        binding = ViewPetDeadBinding.inflate(LayoutInflater.from(context), this, true)
        binding.reviveText.text = "使用" + UserSession.getPet()?.pet_revive_lb_cost + "金币复活"
        binding.helpText.setOnClickListener(ClickListener { view -> onHelpClicked(view) })
        binding.reviveText.setOnClickListener(ClickListener { view -> onReviveClicked(view) })
        binding.root.setOnClickListener(ClickListener { view -> onRootClicked(view) })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewPetDeadBinding.inflate(LayoutInflater.from(context), this, true)
        binding.reviveText.text = "使用" + UserSession.getPet()?.pet_revive_lb_cost + "金币复活"
        binding.helpText.setOnClickListener(ClickListener { view -> onHelpClicked(view) })
        binding.reviveText.setOnClickListener(ClickListener { view -> onReviveClicked(view) })
        binding.root.setOnClickListener(ClickListener { view -> onRootClicked(view) })
    }

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewPetDeadBinding.inflate(LayoutInflater.from(context), this, true)
        binding.reviveText.text = "使用" + UserSession.getPet()?.pet_revive_lb_cost + "金币复活"
        binding.helpText.setOnClickListener(ClickListener { view -> onHelpClicked(view) })
        binding.reviveText.setOnClickListener(ClickListener { view -> onReviveClicked(view) })
        binding.root.setOnClickListener(ClickListener { view -> onRootClicked(view) })
    }

    private fun onHelpClicked(view: View) {}
    private fun onReviveClicked(view: View) {}
    private fun onRootClicked(view: View) {}
}
