package zone.gardazo.gardazo.login.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import zone.gardazo.gardazo.databinding.FragmentGuideBinding
import zone.gardazo.gardazo.entity.GuideBean

/** One page of the intro carousel: shows the page's picture. */
class GuideFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(guide: GuideBean) = GuideFragment().apply {
            arguments = Bundle().apply { putSerializable("guide", guide) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGuideBinding.inflate(inflater, container, false)
        binding.guiImg.setImageResource((requireArguments().getSerializable("guide") as GuideBean).image)
        return binding.root
    }
}
