/*
 * Drives the diary cover screen: it loads pages of diaries and the cover image, uploads a new
 * cover, and toggles, reloads or deletes single diaries, reporting each result through calls on
 * the view. Paged loads treat a null cursor as the first page, and each returned diary is stamped
 * with the page's next cursor before the view sees it. loadCover keeps its successful response in
 * cachedCover, and uploadCover later rewrites that stored URL and saves it, so the cache changes
 * only if loadCover succeeded first. Every subscription is handed the shared disposables
 * container.
 */
package app.diary;

import app.core.RxTransformers;

import app.net.ApiCall;

import app.net.ApiCallback;

import app.view.DiaryCoverView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.DiaryCoverEntity;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.PaginateBean;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.entity.UpdateDiaryBody;
import zone.gardazo.gardazo.utils.oss.OssAuthProvider;
import zone.gardazo.gardazo.utils.oss.OssManager;

public class DiaryCoverPresenter extends BasePresenter<DiaryCoverView> {

    // Tags every diary of the page with the page's next cursor
    public static void setCursors(BaseEntity<PaginateBean<LoveDiaryEntity>> paginate) throws Exception {
        // A failed page is left untouched. On success each diary gets the same value: with three
        // diaries and next cursor c, all three end up holding c, so any one of them carries the
        // position for the next request.
        if (paginate.isSuccess()) {
            for (LoveDiaryEntity diaryEntity : paginate.getData().getData()) {
                diaryEntity.setCursor(paginate.getData().getNext_cursor());
            }
        }
    }

    public void loadFirstPage() {
        // Asks for three diaries with no cursor, so loadDiaries treats this as a first page.
        loadDiaries(3, null);
    }

    public void loadPage(int limit) {
        // With a null cursor this request also counts as a first page.
        loadDiaries(limit, null);
    }

    public void loadDiaries(int limit, String cursor) {
        // firstPage is decided once here and captured by both callbacks, so success and failure
        // both tell the view which kind of load it was.
        final boolean firstPage = cursor == null;
        final ApiCall<BaseEntity<PaginateBean<LoveDiaryEntity>>> apiCall = dataSource.getApi().getLoveDiariesPage(limit, cursor);
        // withRefreshLoading gets true only when the call reports a cached result and the cursor
        // was null. doOnNext runs setCursors before onSuccess, so the list handed to the view
        // already carries cursors.
        apiCall
                .toObservable()
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withRefreshLoading(view, apiCall.isCached() && firstPage))
                .doOnNext(DiaryCoverPresenter::setCursors)
                .subscribe(new ApiCallback<BaseEntity<PaginateBean<LoveDiaryEntity>>>(disposables, false) {
                    @Override
                    public void onSuccess(BaseEntity<PaginateBean<LoveDiaryEntity>> data) {
                        // A response that arrived but reports failure shows its message and then
                        // ends like a network error, in onLoadFailed.
                        if (data.isSuccess()) {
                            final List<LoveDiaryEntity> diaryEntities = data.getData().getData();
                            view.onDiariesLoaded(diaryEntities, firstPage);
                        } else {
                            view.showToast(data.getMessage());
                            view.onLoadFailed(firstPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The shared error handling in super runs first; the view then learns
                        // whether the failed load was a first page.
                        super.onError(e);
                        view.onLoadFailed(firstPage);
                    }
                });
    }

    /**
     * Shaped as the Consumer<Disposable> that doOnSubscribe takes; the disposable argument is not
     * used.
     */
    public final void showProgress(Disposable disposable) throws Exception {
        view.showProgressDialog();
    }

    /**
     * Shaped as an Action for doFinally, so the dialog is dismissed whether the delete completes,
     * errors or is disposed.
     */
    public final void hideProgress() throws Exception {
        view.dismissProgressDialog();
    }


    public void uploadCover(MediaInfoBean diaryCover) {
        diaryCover.setOriginal(true);
        // The upload goes through OssManager, not dataSource; its result is mapped to ResourcesBean
        // before the async and progress-dialog steps.
        OssManager.INSTANCE.uploadWithAuth(diaryCover, new OssAuthProvider(null, "love_diary_covers", null))
                .compose(OssManager.INSTANCE.singleTransformer(ResourcesBean.class))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity<ResourcesBean>>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity<ResourcesBean> data) {
                        // The new URL is shown before any cache work, so the view updates even
                        // when there is no cached cover or saving it fails.
                        view.loadCover(data.getData().getUrl());
                        // Keep the cached cover in step with the uploaded one
                        if (cachedCover != null) {
                            cachedCover.getData().setUrl(data.getData().getUrl());
                            // A cache that cannot be saved leaves the new cover shown.
                            try {
                                cachedCover.saveOrUpdateCache();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void updateStatus(LoveDiaryEntity entity) {
        // A status of 1 sends true in UpdateDiaryBody and any other status sends false. The view
        // toggles the entity only on a success body; a failure body shows nothing here.
        dataSource.getApi().updateDiary(entity.getClient_id(), new UpdateDiaryBody(entity.getStatus() == 1)).compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        if (data.isSuccess()) {
                            view.toggleDiaryStatus(entity);
                        }
                    }
                });
    }

    public void loadDiary(String id) {
        // No progress dialog is used here. A 404 means the diary is gone, so the list is reloaded
        // from the first page, limit 3, instead of one entry being updated.
        dataSource.getApi().getLoveDiary(id).compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<LoveDiaryEntity>>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity<LoveDiaryEntity> data) {
                        if (data.isSuccess()) {
                            view.onDiaryUpdated(data.getData());
                        } else if (data.getCode() == 404) {
                            DiaryCoverPresenter.this.loadFirstPage();
                        } else {
                            view.showToast(data.getMessage());
                        }
                    }
                });
    }

    public void deleteDiary(LoveDiaryEntity entity) {
        // Uses explicit io and main-thread schedulers with showProgress and hideProgress in place
        // of the transformers. A 404 shows a fixed message instead of the server's.
        dataSource.getApi().deleteLoveDiary(entity.getClient_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doFinally(this::hideProgress)
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        if (data.isSuccess()) {
                            view.onDiaryDeleted(entity);
                        } else if (data.getCode() == 404) {
                            view.showToast("当前动态已被删除");
                        } else {
                            view.showToast(data.getMessage());
                        }
                    }
                });
    }

    public void loadCover() {
        // On success the cover is shown and the whole response is kept as cachedCover for
        // uploadCover; failure bodies are ignored.
        dataSource.getApi().getDiaryCovers(1)
                .toObservable()
                .compose(RxTransformers.asyncTransform())
                .subscribe(new ApiCallback<BaseEntity<DiaryCoverEntity>>(disposables, false) {
                    @Override
                    public void onSuccess(BaseEntity<DiaryCoverEntity> data) {
                        if (data.isSuccess()) {
                            view.setCoverImage(data.getData().getUrl());
                            cachedCover = data;
                        }
                    }
                });
    }

    /**
     * Null until loadCover succeeds; while it is null, uploadCover still shows the new cover but
     * saves no cache.
     */
    public BaseEntity<DiaryCoverEntity> cachedCover = null;
}
