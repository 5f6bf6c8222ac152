/*
 * Submits or edits a challenge completion, optionally with an image, and decides whether an edit
 * form differs from the saved record. When media is given, completeChallenge and updateChallenge
 * first upload it through OssManager with a compressor and convert the result to a resource
 * entity. That resource's id becomes the cover id of the request built by buildPostCompletion or
 * buildPutCompletion; without media the request goes out directly. Both paths share the same
 * loading dialog and the same reply handling, which maps 404 to a fixed deleted-challenge toast.
 */
package app.challenge;

import app.core.RxTransformers;

import android.text.TextUtils;

import app.net.ApiCallback;
import app.view.CompleteChallengeView;

import service.DefaultCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.ChallengeCompleteListEntity;
import zone.gardazo.gardazo.entity.CompleteChallengeBody;
import zone.gardazo.gardazo.entity.CompleteChallengeEntity;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.utils.oss.OssAuthProvider;
import zone.gardazo.gardazo.utils.oss.OssManager;

public class CompleteChallengePresenter extends BasePresenter<CompleteChallengeView> {
  public void completeChallenge(int id, final long timestamp, final String description,
      final MediaInfoBean mediaInfo) {
    // Choosing the branch here makes the upload and the completion request one chain, so the
    // completion is sent only after the upload emits its resource.
    Observable<BaseEntity<CompleteChallengeEntity>> observable = mediaInfo == null
        ? buildPostCompletion(id, timestamp, description, null)
        : OssManager.INSTANCE
            .uploadWithCompressor(mediaInfo, new OssAuthProvider(),
                new DefaultCompressor())
            .compose(OssManager.singleTransformer(ResourcesBean.class))
            .flatMap(
                new Function<BaseEntity<ResourcesBean>, ObservableSource<BaseEntity<CompleteChallengeEntity>>>() {
                  @Override
                  public ObservableSource<BaseEntity<CompleteChallengeEntity>> apply(
                      BaseEntity<ResourcesBean> entity) throws Exception {
                    // The numeric resource id is turned into a string because the body takes the
                    // cover id as text.
                    return buildPostCompletion(id, timestamp, description,
                        String.valueOf(entity.getData().getId()));
                  }
                });

    observable
        .compose(RxTransformers.<BaseEntity<CompleteChallengeEntity>>asyncTransform())
        .compose(RxTransformers.<BaseEntity<CompleteChallengeEntity>>withProgressDialog(view))
        .subscribe(new ApiCallback<BaseEntity<CompleteChallengeEntity>>(disposables) {
          @Override
          public void onSuccess(BaseEntity<CompleteChallengeEntity> entity) {
            if (entity.isSuccess()) {
              // The view receives the record returned by the server, not the values that were
              // submitted.
              ChallengeCompleteListEntity.Challenge challenge = entity.getData().getChallenge();
              view.onCompleteSuccess(challenge);
            } else if (entity.getCode() == 404) {
              view.showToast("当前情侣挑战已被删除");
            } else {
              view.showToast(entity.getMessage());
            }
          }
        });
  }

  public final Observable<BaseEntity<CompleteChallengeEntity>> buildPostCompletion(final int id,
      final long timestamp, final String description, final String image) {
    // Wrapping the work in just(0).flatMap delays building the body and calling the API until
    // subscription, so merely assembling the observable sends nothing.
    return Observable.just(0)
        .flatMap(
            new Function<Integer, Observable<BaseEntity<CompleteChallengeEntity>>>() {
              @Override
              public Observable<BaseEntity<CompleteChallengeEntity>> apply(Integer integer)
                  throws Exception {
                CompleteChallengeBody body = new CompleteChallengeBody();
                // Times below 1 are raised to 1, so 0 or -5 is sent as 1, while 1600 stays 1600.
                body.setCompleted_at(Math.max(1, timestamp));
                body.setDescription(description);
                // A null image leaves the cover id unset, so the request carries no cover.
                if (image != null) {
                  body.setCover_id(image);
                }
                return dataSource.getApi().completeChallenge(id, body);
              }
            });
  }

  public final boolean objectsEqual(Object first, Object second) {
    // Two nulls count as equal; a null first value with a non-null second does not, and otherwise
    // the first value's equals decides.
    if (first == null && second == null) {
      return true;
    }
    return first != null && first.equals(second);
  }

  public boolean isChallengeChanged(ChallengeCompleteListEntity.Challenge challenge, Long timestamp,
      String description, MediaInfoBean mediaInfo,
      ResourcesBean remoteResource) {
    // With no existing record, any supplied time, any non-empty description or any new media
    // counts as a change.
    if (challenge == null) {
      return timestamp != null || !TextUtils.isEmpty(description) || mediaInfo != null;
    }
    // True when the times match.
    boolean sameTime = objectsEqual(challenge.getCompleted_at(), timestamp);
    // A null description and an empty one count as the same, so a stored null against a typed ""
    // gives sameContent true.
    boolean sameContent = objectsEqual(challenge.getDescription(), description)
        || TextUtils.isEmpty(challenge.getDescription()) && TextUtils.isEmpty(description);
    // Media counts as changed when a new file was picked or when no remote resource exists, so a
    // record without a cover always reports a change.
    boolean mediaChanged = mediaInfo != null || remoteResource == null;
    return !sameTime || !sameContent || mediaChanged;
  }

  public final Observable<BaseEntity<CompleteChallengeEntity>> buildPutCompletion(final int id,
      final long timestamp,
      final String description, final String image) {
    return Observable.just(0)
        .flatMap(
            new Function<Integer, Observable<BaseEntity<CompleteChallengeEntity>>>() {
              @Override
              public Observable<BaseEntity<CompleteChallengeEntity>> apply(Integer integer)
                  throws Exception {
                CompleteChallengeBody body = new CompleteChallengeBody();
                // The body is built the same way as the post body; only the endpoint differs,
                // updateChallengeCompletion instead of completeChallenge.
                body.setCompleted_at(Math.max(1, timestamp));
                body.setDescription(description);
                if (image != null) {
                  body.setCover_id(image);
                }
                return dataSource.getApi().updateChallengeCompletion(id, body);
              }
            });
  }

  public void updateChallenge(int id, final long timestamp, final String description,
      final MediaInfoBean mediaInfo) {
    // Same upload-then-request chain as completeChallenge, ending in the update request instead.
    Observable<BaseEntity<CompleteChallengeEntity>> observable = mediaInfo == null
        ? buildPutCompletion(id, timestamp, description, null)
        : OssManager.INSTANCE
            .uploadWithCompressor(mediaInfo, new OssAuthProvider(),
                new DefaultCompressor())
            .compose(OssManager.singleTransformer(ResourcesBean.class))
            .flatMap(
                new Function<BaseEntity<ResourcesBean>, ObservableSource<BaseEntity<CompleteChallengeEntity>>>() {
                  @Override
                  public ObservableSource<BaseEntity<CompleteChallengeEntity>> apply(
                      BaseEntity<ResourcesBean> entity) throws Exception {
                    return buildPutCompletion(id, timestamp, description,
                        String.valueOf(entity.getData().getId()));
                  }
                });

    observable
        .compose(RxTransformers.<BaseEntity<CompleteChallengeEntity>>asyncTransform())
        .compose(RxTransformers.<BaseEntity<CompleteChallengeEntity>>withProgressDialog(view))
        .subscribe(new ApiCallback<BaseEntity<CompleteChallengeEntity>>(disposables) {
          @Override
          public void onSuccess(BaseEntity<CompleteChallengeEntity> entity) {
            if (entity.isSuccess()) {
              ChallengeCompleteListEntity.Challenge challenge = entity.getData().getChallenge();
              view.onCompleteSuccess(challenge);
            } else if (entity.getCode() == 404) {
              view.showToast("当前情侣挑战已被删除");
            } else {
              view.showToast(entity.getMessage());
            }
          }
        });
  }
}
