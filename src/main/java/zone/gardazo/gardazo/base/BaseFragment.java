/*
 * A fragment base class that creates an optional presenter in onCreate and forwards the start,
 * stop and destroy lifecycle events to it. The presenter gets its context and view before its own
 * onCreate, and is detached after its onDestroy. Toasts and progress dialogs are delegated to the
 * hosting BaseActivity. It also offers typed access to fragment arguments with a default.
 */
package zone.gardazo.gardazo.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Null when getPresenter() returns null; each hook checks for that.
     */
    public P presenter;
    public Context context;

    @Override
    public void showToast(String msg) {
        getBaseActivity().showToast(msg);
    }

    @Override
    public void showRefreshLayoutLoading() {

    }

    @Override
    public void hideRefreshLayoutLoading() {

    }

    @Override
    public void showProgressDialog() {
        getBaseActivity().showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    public BaseActivity getBaseActivity() {
        // Casts without a check. A host that is not a BaseActivity throws, and a detached fragment
        // gives null.
        return (BaseActivity) getLifecycleActivity();
    }

    /** The activity this fragment is attached to, or null. */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

        // The context and view are attached before presenter.onCreate, so the presenter can use
        // them from the start.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachContext(getContext());
            presenter.attachView(this);
            presenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Destroy callback first, then detach, so the presenter still reaches the view during
            // teardown.
            presenter.onDestroy();
            presenter.detachView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    /**
     * 获取Presenter
     *
     * @return Presenter
     */
    public abstract P getPresenter();

    @SuppressWarnings("unchecked")
    public <T> T getArgument(String key, T defaultValue) {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(key)) {
            // The cast is unchecked, so a type mismatch surfaces as ClassCastException at the
            // caller's assignment. A key present with a null value returns null, not the default.
            return (T) arguments.get(key);
        }
        // Used when there are no arguments or the key is absent.
        return defaultValue;
    }
}
