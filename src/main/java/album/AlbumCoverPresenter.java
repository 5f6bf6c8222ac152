/*
 * Sends an album's name and cover photo id to the API off the main thread behind a progress
 * dialog, then either tells the view the update succeeded or shows a toast.
 */
package album;

import app.core.RxTransformers;
import app.net.ApiCallback;

import contract.AlbumCoverView;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.UpdateAlbumBody;

public class AlbumCoverPresenter extends BasePresenter<AlbumCoverView> {

    public void updateCover(int albumId, String name, Integer coverPhotoId) {
        // coverPhotoId is a boxed Integer, so callers may pass null; it goes into the body as
        // given, next to the name.
        dataSource.getApi().updateAlbum(albumId, new UpdateAlbumBody(name, coverPhotoId))
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .subscribe(new ApiCallback<BaseEntity>(disposables) {

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        if (baseEntity.isSuccess()) {
                            view.onUpdateSuccess();
                        } else if (baseEntity.getCode() == 404) {
                            view.showToast("选中的封面照片不存在，请重新选择");
                        } else {
                            view.showToast(baseEntity.getMessage());
                        }
                    }
                });
    }
}
