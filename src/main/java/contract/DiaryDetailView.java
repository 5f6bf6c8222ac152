package contract;

import zone.gardazo.gardazo.entity.LoveDiaryEntity;

import zone.gardazo.gardazo.base.BaseView;

/**
 * One diary with its comments: loaded, gone, failed, its comments changed, made private or public,
 * or deleted.
 */
public interface DiaryDetailView extends BaseView {
    void showDiary(LoveDiaryEntity entity);

    void showDeletedState();

    void onLoadFailed();

    void refreshComments();

    void onPrivacyToggled(LoveDiaryEntity diary);

    void onDiaryDeleted(LoveDiaryEntity entity);
}
