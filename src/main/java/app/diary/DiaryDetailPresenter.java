/*
 * Backs the diary detail screen: it loads one diary, toggles its privacy, adds and deletes
 * comments and deletes the diary, reporting each result on the view. Comment changes do not patch
 * the list locally. After a success they call reloadDiary, which fetches the diary again and
 * copies its comments and public_at onto the caller's entity before asking the view to refresh.
 * Failure bodies with code 404 are treated as a deleted diary, while other failures show the
 * server's message or report a failed load.
 */
package app.diary;

import app.core.RxTransformers;

import app.net.ApiCallback;

import contract.DiaryDetailView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.AddCommentEntity;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.CommentBody;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.UpdateDiaryBody;

public class DiaryDetailPresenter extends BasePresenter<DiaryDetailView> {


    public void reloadDiary(LoveDiaryEntity entity) {
        // Fetches by client id and updates the passed entity in place rather than replacing it, so
        // the view keeps the same object and only needs refreshComments.
        dataSource.getApi().getLoveDiary(entity.getClient_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseEntity<LoveDiaryEntity>>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity<LoveDiaryEntity> data) {
                        if (data.isSuccess()) {
                            entity.setComments(data.getData().getComments());
                            entity.setPublic_at(data.getData().getPublic_at());
                            view.refreshComments();
                        } else {
                            view.showToast(data.getMessage());
                        }
                    }
                });
    }

    public void loadDiary(boolean showDialog, int id) {
        // The int id is sent as a string, so 7 becomes "7". showDialog decides what
        // withProgressDialog is told about showing a dialog.
        dataSource.getApi().getLoveDiary(id + "")
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view, showDialog))
                .subscribe(new ApiCallback<BaseEntity<LoveDiaryEntity>>(disposables, false) {
                    @Override
                    public void onSuccess(BaseEntity<LoveDiaryEntity> data) {
                        if (data.isSuccess()) {
                            view.showDiary(data.getData());
                        } else if (data.getCode() == 404) {
                            view.showDeletedState();
                        } else {
                            view.onLoadFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadFailed();
                    }
                });
    }


    /**
     * Matches the Consumer<Disposable> shape that doOnSubscribe needs; the argument is ignored.
     */
    public final void showProgress(Disposable disposable) throws Exception {
        view.showProgressDialog();
    }

    /**
     * Used as the doFinally Action, so it runs on success, error or disposal alike.
     */
    public final void hideProgress() throws Exception {
        view.dismissProgressDialog();
    }

    public void updateStatus(LoveDiaryEntity entity) {
        // A status of 1 sends true and anything else sends false; only a success body calls
        // onPrivacyToggled.
        dataSource.getApi().updateDiary(entity.getClient_id(), new UpdateDiaryBody(entity.getStatus() == 1)).compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
            @Override
            public void onSuccess(BaseEntity data) {
                if (data.isSuccess()) {
                    view.onPrivacyToggled(entity);
                }
            }
        });
    }


    public void addComment(LoveDiaryEntity de, LoveDiaryEntity.CommentsBean commentsBean, String content) {
        CommentBody commentBody = new CommentBody();
        // A parent comment turns this into a reply
        if (commentsBean != null) {
            // The parent's numeric id is sent as text, so 42 becomes "42". Without a parent, no
            // parent_id is set.
            commentBody.setParent_id(commentsBean.getId() + "");
        }
        commentBody.setContent(content);
        // Threads are set by hand and the dialog transformer comes after observeOn. A success then
        // starts reloadDiary, which is a separate request with no dialog of its own.
        dataSource.getApi().addDiaryComment(de.getClient_id(), commentBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity<AddCommentEntity>>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity<AddCommentEntity> data) {
                        if (data.isSuccess()) {
                            reloadDiary(de);
                        } else if (data.getCode() == 404) {
                            view.showToast("当前动态已被删除");
                        } else {
                            view.showToast(data.getMessage());
                        }
                    }
                });
    }

    public void deleteComment(LoveDiaryEntity entity, LoveDiaryEntity.CommentsBean commentsBean) {
        // Unlike addComment, this shows no progress dialog. A success reloads the diary to refresh
        // its comments.
        dataSource.getApi().deleteDiaryComment(entity.getClient_id(), commentsBean.getId() + "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BaseEntity>(disposables) {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        if (data.isSuccess()) {
                            reloadDiary(entity);
                        } else if (data.getCode() == 404) {
                            view.showToast("当前动态已被删除");
                        } else {
                            view.showToast(data.getMessage());
                        }
                    }
                });
    }

    public void deleteDiary(LoveDiaryEntity entity) {
        // Follows the same flow as the cover screen's delete: showProgress on subscribe,
        // hideProgress on any ending, and a fixed toast for 404.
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
}
