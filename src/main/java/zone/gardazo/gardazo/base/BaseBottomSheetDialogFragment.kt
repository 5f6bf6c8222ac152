/*
 * Base bottom sheet that creates its presenter in onCreate and then forwards start, stop and
 * destroy events to it. Toast and progress-dialog calls go to the host activity. It can also show
 * itself at once while allowing state loss. To do so it sets DialogFragment's private show fields
 * by reflection and then commits its own transaction.
 */
package zone.gardazo.gardazo.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<P : BasePresenter<*>> : BottomSheetDialogFragment(), BaseView {
    lateinit var presenter: P

    override fun showToast(toast: String?) {
        getBaseActivity().showToast(toast)
    }

    /**
     * The cast throws ClassCastException unless the host activity is a BaseActivity. The generic
     * argument is not checked at runtime.
     */
    fun getBaseActivity(): BaseActivity<P> = activity as BaseActivity<P>

    /**
     * No refresh layout here, so both refresh callbacks do nothing.
     */
    override fun showRefreshLayoutLoading() {}
    override fun hideRefreshLayoutLoading() {}

    override fun showProgressDialog() {
        getBaseActivity().showProgressDialog()
    }

    override fun dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist and have its context and view attached before its own onCreate
        // runs, because that code may use them.
        presenter = createPresenter()
        presenter.attachContext(context)
        presenter.attachView(this)
        presenter.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's onDestroy runs while the view is still attached; detachView comes last.
        presenter.onDestroy()
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    abstract fun createPresenter(): P


    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun setShownByMe(shown: Boolean) {
        val clz = DialogFragment::class.java
        // getDeclaredField looks only at fields declared on DialogFragment itself and throws
        // NoSuchFieldException if the name is absent.
        val field = clz.getDeclaredField("mShownByMe")
        field.isAccessible = true
        field.setBoolean(this, shown)
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun setDismissed(dismissed: Boolean) {
        val clz = DialogFragment::class.java
        val field = clz.getDeclaredField("mDismissed")
        field.isAccessible = true
        field.setBoolean(this, dismissed)
    }


    fun showNowAllowingStateLoss(manager: FragmentManager) {
        showNowAllowingStateLoss(manager, null)
    }

    // Sets DialogFragment's private show state via reflection so the transaction can be
    // committed allowing state loss; falls back to showNow if the fields are not reachable.
    fun showNowAllowingStateLoss(manager: FragmentManager, tag: String?) {
        try {
            // These flags make DialogFragment treat the fragment as shown and not dismissed before
            // it is added by hand.
            setDismissed(false)
            setShownByMe(true)
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // This commits synchronously and skips the saved-state check, so it can run after
            // onSaveInstanceState.
            ft.commitNowAllowingStateLoss()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
            super.showNow(manager, tag)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            super.showNow(manager, tag)
        }
    }
}
