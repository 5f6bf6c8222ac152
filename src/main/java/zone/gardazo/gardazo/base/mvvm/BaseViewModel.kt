/*
 * Empty ViewModel base that bounds the view model type of BaseMvvmActivity.
 */
package zone.gardazo.gardazo.base.mvvm

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {
}
