/*
 * Base presenter holding the attached view and context, the shared ApiService instance, and a
 * CompositeDisposable that detachView clears before dropping the view; the lifecycle hooks are
 * empty for subclasses to override.
 */
package zone.gardazo.gardazo.base;

import android.content.Context;

import api.ApiService;
import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<V extends BaseView> {
    public V view;
    public Context context;
    public ApiService dataSource = ApiService.getInstance();
    public CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(BaseView view) {
        this.view = (V) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }


    public void onCreate() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void attachContext(Context context) {
        this.context = context;
    }
}
