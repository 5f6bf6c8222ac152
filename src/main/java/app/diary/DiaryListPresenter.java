/*
 * Loads keyword-filtered pages of diaries for the list view, where an empty or null cursor marks
 * the first page. In each successful page, applyCursor stamps the diaries with the next cursor in
 * doOnNext, and the page then goes to showResults together with the keyword and the page's total.
 */
package app.diary;

import app.core.RxTransformers;

import app.net.ApiCallback;

import android.text.TextUtils;

import java.util.List;

import contract.DiaryListView;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.PaginateBean;

public class DiaryListPresenter extends BasePresenter<DiaryListView> {

    // Tags every diary of the page with the page's next cursor
    public static void applyCursor(BaseEntity<PaginateBean<LoveDiaryEntity>> paginate) throws Exception {
        // Only success pages are touched, and every diary on a page gets the same next cursor.
        if (paginate.isSuccess()) {
            for (LoveDiaryEntity diaryEntity : paginate.getData().getData()) {
                diaryEntity.setCursor(paginate.getData().getNext_cursor());
            }
        }
    }

    public void loadDiaryList(String keyword, String cursor) {
        // TextUtils.isEmpty counts both null and "" as no cursor, so either one starts a first
        // page. That is the only case that passes true to withProgressDialog.
        final boolean firstPage = TextUtils.isEmpty(cursor);
        dataSource.getApi().getLoveDiaries(cursor, keyword)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view, firstPage))
                .doOnNext(DiaryListPresenter::applyCursor)
                .subscribe(new ApiCallback<BaseEntity<PaginateBean<LoveDiaryEntity>>>(disposables, false) {
                    @Override
                    public void onSuccess(BaseEntity<PaginateBean<LoveDiaryEntity>> data) {
                        // Failure bodies and network errors both end in onLoadFailed with the same
                        // firstPage flag; only failure bodies also show the server's message.
                        if (data.isSuccess()) {
                            final List<LoveDiaryEntity> diaryEntities = data.getData().getData();
                            final Integer total = data.getData().getTotal();
                            view.showResults(firstPage, keyword, total, diaryEntities);
                        } else {
                            view.showToast(data.getMessage());
                            view.onLoadFailed(firstPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onLoadFailed(firstPage);
                    }
                });
    }
}
