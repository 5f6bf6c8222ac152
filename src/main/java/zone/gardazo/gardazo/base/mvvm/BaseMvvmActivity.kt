/*
 * Activity base whose view binding and view model are built by subclass factories only on first
 * access to each lazy's value.
 */
package zone.gardazo.gardazo.base.mvvm

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class BaseMvvmActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    val binding: Lazy<VB> = lazy { createViewBinding() }
    val viewModel: Lazy<VM> = lazy { createViewModel() }

    abstract fun createViewBinding(): VB;
    abstract fun createViewModel(): VM
}
