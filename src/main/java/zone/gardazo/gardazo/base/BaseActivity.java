/*
 * Base activity that wires a presenter into the lifecycle and offers window, keyboard, toast and
 * loading-dialog helpers. onCreate records the activity and context and sets a gray status bar. It
 * then calls init, which creates the presenter via createPresenter, attaches context and view,
 * calls the presenter's onCreate, builds the loading dialog and registers the activity in
 * ActivityStack. onStart, onStop and onDestroy forward to the presenter when one exists, and
 * onDestroy also removes the activity from the stack. getResources applies screen adaptation on
 * the main thread, and attachBaseContext reroutes audio service lookups to the application
 * context.
 */
package zone.gardazo.gardazo.base;

import app.core.ActivityStack;
import app.core.Logger;
import app.core.ProcessNames;
import app.core.ResourceUtils;
import app.core.ToastUtil;
import app.ui.dialog.LoadingDialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import me.jessyan.autosize.AutoSizeCompat;

import zone.gardazo.gardazo.R;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    public LoadingDialog progressDialog;

    public BaseActivity activity;

    public Context context;

    public P presenter;

    /**
     * May return null; every presenter call in this class checks for that first.
     */
    public abstract P createPresenter();

    private void init() {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachContext(this);
            presenter.attachView(this);
            presenter.onCreate();
        }
        // Uses the activity field, which onCreate assigns before it calls init.
        progressDialog = new LoadingDialog(activity);
        ActivityStack.getInstance().addActivity(this);
    }

    /**
     * Returns null if the package manager cannot find this package.
     */
    public PackageInfo getPackageInfo() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public void hideKeyboard() {
        try {
            View v = getCurrentFocus();
            if (v != null) {
                IBinder token = v.getWindowToken();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setImmersive(int color, boolean dark) {
        // Replaces the whole visibility set with layout-stable and layout-fullscreen, so content
        // draws under the status bar. setStatusBar then ORs its flag onto these.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setStatusBar(color, dark);
    }

    /**
     * True only on Android 10, when this activity is the task root and both the primary navigation
     * fragment's child stack and this activity's fragment back stack are empty. Any exception
     * gives false.
     */
    public final boolean isExitCandidate() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            return false;
        }
        if (!isTaskRoot()) {
            return false;
        }
        try {
            Fragment fragment = getSupportFragmentManager().getPrimaryNavigationFragment();
            // A primary fragment that has child back-stack entries falls through to false, so back
            // pops that stack normally.
            if (fragment == null || fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                return getSupportFragmentManager().getBackStackEntryCount() == 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void showRefreshLayoutLoading() {

    }

    @Override
    public void hideRefreshLayoutLoading() {

    }

    public void setStatusBar(@ColorInt int color, boolean dark) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        setLightStatusBar(dark);
    }

    public void setLightStatusBar(boolean dark) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        if (dark) {
            // The light-status-bar flag makes the status bar icons dark, so dark=true gives dark
            // icons.
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(vis);
    }

    public void showKeyboard(EditText view) {
        if (view != null) {
            try {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    // The audio manager comes from the application context rather than this
                    // wrapper; every other service comes from the wrapped base.
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void dismissProgressDialog() {
        // progressDialog is built in init, so this method and showProgressDialog need onCreate to
        // have run first.
        progressDialog.dismiss();
    }

    @Override
    public Resources getResources() {
        if (ProcessNames.isMainThread()) {
            // Recomputes density for a 1080 design size on the width axis each time resources are
            // read on the main thread.
            AutoSizeCompat.autoConvertDensity(super.getResources(), 1080, true);
        }
        return super.getResources();
    }

    public void immersive() {
        setImmersive(Color.TRANSPARENT, true);
    }

    public void onBackClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isExitCandidate()) {
            // When isExitCandidate holds, finishAfterTransition ends the activity instead of the
            // default back handling.
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    public void onBackgroundClick(View view) {
        hideKeyboard();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setStatusBar(ResourceUtils.getColor(R.color.gray400), false);
        init();
        Logger.log("where", getLocalClassName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is told of destruction while its view is still attached.
            presenter.onDestroy();
            presenter.detachView();
        }
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showOnMainThread(activity.getApplicationContext(), message);
    }
}
