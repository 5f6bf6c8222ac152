/*
 * A dialog base class that drives an optional presenter through the fragment lifecycle and
 * forwards toasts and progress dialogs to the hosting activity. Its show helpers add the dialog in
 * a transaction committed with state loss allowed. Before that, they set DialogFragment's private
 * shown and dismissed flags by reflection, the same way DialogFragment.show sets them. If the
 * reflection fails, they fall back to the standard show or showNow.
 */
package zone.gardazo.gardazo.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

/**
 * 弹窗基类
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment implements BaseView {
    /**
     * Obtained once in onCreate from getPresenter() and may be null, so every lifecycle hook
     * checks it before use.
     */
    protected P presenter;
    public Context context;

    public void showAllowingStateLoss(@NonNull FragmentManager manager) {
        showAllowingStateLoss(manager, null);
    }

    public void showNowAllowingStateLoss(@NonNull FragmentManager manager) {
        showNowAllowingStateLoss(manager, null);
    }

    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Both flags are set before the transaction so the dialog's bookkeeping matches what
            // the standard show would leave. Setting them afterwards could see a different state
            // once the fragment is added.
            setDismissed(false);
            setShownByMe(true);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            super.show(manager, tag);
        }
    }

    public void showNowAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            setDismissed(false);
            setShownByMe(true);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // Commits synchronously, so the dialog is added by the time this returns. The fallback
            // is showNow.
            ft.commitNowAllowingStateLoss();
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            super.showNow(manager, tag);
        }
    }

    /**
     * @see DialogFragment#show(FragmentManager, String)
     */
    private void setDismissed(boolean dismissed) throws NoSuchFieldException, IllegalAccessException {
        // The field is looked up by name on DialogFragment itself. A renamed field throws
        // NoSuchFieldException, which callers handle by falling back.
        Field field = DialogFragment.class.getDeclaredField("mDismissed");
        field.setAccessible(true);
        field.setBoolean(this, dismissed);
    }

    /**
     * @see DialogFragment#show(FragmentManager, String)
     */
    private void setShownByMe(boolean shown) throws NoSuchFieldException, IllegalAccessException {
        Field field = DialogFragment.class.getDeclaredField("mShownByMe");
        field.setAccessible(true);
        field.setBoolean(this, shown);
    }

    @Override
    public void showRefreshLayoutLoading() {
    }

    @Override
    public void hideRefreshLayoutLoading() {
    }

    @Override
    public void showProgressDialog() {
        // Requires the dialog to be attached to a BaseActivity. A detached dialog or another host
        // class fails here.
        getBaseActivity().showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once at creation and not refreshed afterwards.
        context = getContext();

        // Order matters: the context and view are attached before presenter.onCreate runs, so the
        // presenter can use both from that point.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachContext(getContext());
            presenter.attachView(this);
            presenter.onCreate();
        }
    }

    /**
     * 展示提示
     *
     * @param msg 提示内容
     */
    @Override
    public void showToast(String msg) {
        getBaseActivity().showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's onDestroy runs while the view is still attached; it is detached only
        // afterwards.
        if (presenter != null) {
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

    public abstract P getPresenter();

    /**
     * Unchecked cast of the host activity; it returns null when the dialog is not attached.
     */
    public BaseActivity<P> getBaseActivity() {
        return (BaseActivity<P>) getActivity();
    }
}
