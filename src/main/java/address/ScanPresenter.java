/*
 * Turns a QR code, from the live camera or from a picture file, into either an invite lookup or a
 * shared-diary lookup and reports the outcome to the view. onScanSuccess and scanImage both feed
 * an Observable of HmsScan into handleScanResult, tagged with source type 1 or 2. The parsed
 * payload type selects queryInviteInfo or queryDiaryShare, whose doOnNext hands server results to
 * the view. resultParser has to be set before any scan result is handled. Failures come back
 * through marker exception types that are mapped to ScanErrorEnum values.
 */
package address;

import app.core.ImageCompressor;
import app.core.ImageCompressor.CompressOptions;
import app.core.Logger;
import app.core.RxTransformers;
import app.core.SoundPlayer;

import app.net.ApiCallback;

import address2.ShareCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import scan.ParseResult;
import scan.ResultParser;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.File;

import zone.gardazo.gardazo.LoveApplication;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.entity.BaseEntity;
import zone.gardazo.gardazo.entity.EBookShareEntity;
import zone.gardazo.gardazo.entity.InviteInfoEntity;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.ScanErrorEnum;

public class ScanPresenter extends BasePresenter<ShareCallback> {
    public static final String TAG = "k";

    public ResultParser resultParser;

    public void setResultParser(ResultParser resultParser) {
        this.resultParser = resultParser;
    }

    public void onScanSuccess(HmsScan result) {
        // Camera results are already decoded, so they are wrapped as they are and tagged with
        // source type 1.
        SoundPlayer.instance.playSound("scan_success.mp3");
        handleScanResult(1, Observable.just(result));
    }

    public void scanImage(String imagePath) {
        Observable<HmsScan> observable = Observable.just(imagePath)
                .flatMap(new Function<String, ObservableSource<HmsScan>>() {
                    @Override
                    public ObservableSource<HmsScan> apply(String s) throws Exception {
                        // The picture is re-encoded as JPEG with a max dimension of 2000 before
                        // decoding; if that yields no file, the original path is decoded instead.
                        CompressOptions options = new CompressOptions()
                                .setFormat(Bitmap.CompressFormat.JPEG)
                                .setMaxDimension(2000);
                        ImageCompressor compressor = new ImageCompressor();
                        File compressed = compressor.compressImage(LoveApplication.getAppContext(), s, options);
                        File target = new File(s);
                        // fall back to the original image when compression fails
                        if (null == compressed || !compressed.exists()) {
                            Logger.error(TAG, "压缩图片失败");
                            compressed = target;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(compressed.getAbsolutePath());
                        // 设置扫描信息
                        HmsScanAnalyzerOptions hmsScanAnalyzerOptions = new HmsScanAnalyzerOptions.Creator()
                                .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE)
                                .setPhotoMode(true)
                                .create();
                        // Decoding is limited to QR codes in photo mode, and only the first code
                        // found is used. Finding none becomes NotQrException, which the view sees
                        // as NOT_QR.
                        HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(context, bitmap, hmsScanAnalyzerOptions);
                        if (hmsScans != null && hmsScans.length > 0) {
                            return Observable.just(hmsScans[0]);
                        } else {
                            return Observable.error(new NotQrException());
                        }
                    }
                })
                .compose(RxTransformers.asyncTransform());
        handleScanResult(2, observable);
    }

    public final void handleScanResult(int type, Observable<HmsScan> observable) {
        // parseResult.type picks the lookup: 1 for an invite code, 2 for a diary share id. Any
        // other type, or a null parse, ends as UnrecognizedException. The outer type argument only
        // records the scan source and is passed through to the view.
        observable.flatMap(new Function<HmsScan, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(HmsScan hmsScan) throws Exception {
                        ParseResult parseResult = resultParser.parse(hmsScan.getShowResult());
                        if (null != parseResult) {
                            if (parseResult.type == 1) {
                                return queryInviteInfo(type, parseResult.value);
                            } else if (parseResult.type == 2) {
                                return queryDiaryShare(type, parseResult.value);
                            } else {
                                return Observable.error(new UnrecognizedException());
                            }
                        } else {
                            return Observable.error(new UnrecognizedException());
                        }
                    }
                })
                .subscribe(new ApiCallback<Object>(disposables) {
                    // Nothing is done here because each lookup already reports its result to the
                    // view from doOnNext.
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the two marker exceptions get specific errors. Every other
                        // throwable, including one thrown while compressing, decoding or parsing,
                        // is reported as NETWORK.
                        if (e instanceof NotQrException) {
                            view.onScanError(type, ScanErrorEnum.NOT_QR);
                        } else if (e instanceof UnrecognizedException) {
                            view.onScanError(type, ScanErrorEnum.UNRECOGNIZED);
                        } else {
                            view.onScanError(type, ScanErrorEnum.NETWORK);
                        }
                    }
                });
    }

    public final Observable<BaseEntity<LoveDiaryEntity>> queryDiaryShare(int type, String shareId) {
        // A non-success response still emits normally, so its code is mapped to an error here
        // rather than in handleScanResult. 404 means the share was deleted, 40401 or 40101 means
        // no permission, and any other code is unrecognized.
        return dataSource.getService().getLoveDiary(shareId)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .doOnNext(new Consumer<BaseEntity<LoveDiaryEntity>>() {
                    @Override
                    public void accept(BaseEntity<LoveDiaryEntity> entity) throws Exception {
                        if (entity.isSuccess()) {
                            // On success the diary's type and resources are copied into an
                            // EBookShareEntity for the view.
                            EBookShareEntity shareEntity = new EBookShareEntity();
                            shareEntity.setModule(entity.getData().getType());
                            shareEntity.setResources(entity.getData().getResources());
                            view.onShareSuccess(shareEntity);
                        } else if (entity.getCode() == 404) {
                            view.onScanError(type, ScanErrorEnum.SHARE_DELETE);
                        } else if (entity.getCode() == 40401 || entity.getCode() == 40101) {
                            view.onScanError(type, ScanErrorEnum.SHARE_NO_PERMISSION);
                        } else {
                            view.onScanError(type, ScanErrorEnum.UNRECOGNIZED);
                        }
                    }
                });
    }

    public final Observable<BaseEntity<InviteInfoEntity>> queryInviteInfo(int type, String inviteCode) {
        // Codes 40120 and 50111 both mean the invite is invalid; any other non-success code is
        // unrecognized.
        return dataSource.getService().getInviteInfo(inviteCode)
                .compose(RxTransformers.asyncTransform())
                .compose(RxTransformers.withProgressDialog(view))
                .doOnNext(new Consumer<BaseEntity<InviteInfoEntity>>() {
                    @Override
                    public void accept(BaseEntity<InviteInfoEntity> entity) throws Exception {
                        if (entity.isSuccess()) {
                            // The scanned code is stored on the returned data so that the view
                            // receives it with the invite details.
                            entity.getData().setInviteCode(inviteCode);
                            view.onInviteReceived(entity.getData());
                        } else if (entity.getCode() == 40120 || entity.getCode() == 50111) {
                            view.onScanError(type, ScanErrorEnum.INVALID);
                        } else {
                            view.onScanError(type, ScanErrorEnum.UNRECOGNIZED);
                        }
                    }
                });
    }

    /**
     * Marker types with no data; handleScanResult tells failure kinds apart only by instanceof on
     * them.
     */
    public static class NotQrException extends Exception {
    }

    public static class UnrecognizedException extends Exception {
    }
}
