/*
 * Saves images and videos shown in a media browser to the device album, and pages older image and
 * video chat messages into the view. saveImage and saveVideo pick a source from the browser item.
 * A local path is copied with MediaFileUtils, and a remote URL is downloaded through AppCacheDirs
 * with a progress dialog shown during the download. A chat message item uses its stored path when
 * present and its URL otherwise. Each save ends in a success or failure toast on the view.
 */
package address;

import app.core.AppCacheDirs;
import app.core.MediaFileUtils;
import app.core.UriUtils;

import app.chat.ChatRepository;
import app.chat.ResultCallback;

import app.net.ApiCallback;

import address2.ChatMessageListener;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.core.VideoCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.chat.model.BaseData;
import zone.gardazo.gardazo.chat.model.ChatMessageBean;
import zone.gardazo.gardazo.chat.model.EmojiData;
import zone.gardazo.gardazo.chat.model.ImageData;
import zone.gardazo.gardazo.chat.model.VideoData;
import zone.gardazo.gardazo.entity.MediaBrowserBean;

public class MediaSavePresenter extends BasePresenter<ChatMessageListener> {
    /**
     * Network videos go through the VideoCache proxy first. When the proxy returns an http URL the
     * video is downloaded; otherwise the returned URI is turned into a file and copied like a
     * local video. Message items holding anything other than VideoData are ignored.
     */
    public void saveVideo(MediaBrowserBean item) {
        if (item.isLocalMedia()) {
            saveLocalVideo(item.localPath);
        } else if (item.isNetMedia()) {
            String videoUrl = item.resourcesBean.getUrl();
            String proxyUrl = VideoCache.getInstance().getProxy(context.getApplicationContext()).getProxyUrl(videoUrl, true);
            if (proxyUrl.startsWith("http")) {
                saveRemoteVideo(proxyUrl);
            } else {
                saveLocalVideo(UriUtils.uriToFile(context, Uri.parse(proxyUrl)).getAbsolutePath());
            }
        } else if (item.isMessageMedia()) {
            BaseData item1 = item.message.getData();
            if (item1 instanceof VideoData) {
                VideoData data = (VideoData) item1;
                if (null != data.getPath()) {
                    saveLocalVideo(data.getPath());
                } else {
                    String videoUrl = data.getUrl();
                    String proxyUrl = VideoCache.getInstance().getProxy(context.getApplicationContext()).getProxyUrl(videoUrl, true);
                    if (proxyUrl.startsWith("http")) {
                        saveRemoteVideo(proxyUrl);
                    } else {
                        saveLocalVideo(UriUtils.uriToFile(context, Uri.parse(proxyUrl)).getAbsolutePath());
                    }
                }
            }
        }
    }

    /**
     * Takes a Disposable and declares Exception so it fits doOnSubscribe as a method reference;
     * the dismiss methods likewise fit doFinally.
     */
    public final void showProgressForImage(Disposable disposable) throws Exception {
        view.showProgressDialog();
    }

    public final void dismissProgressForImage() throws Exception {
        view.dismissProgressDialog();
    }

    public final void showProgressForVideo(Disposable disposable) throws Exception {
        view.showProgressDialog();
    }

    public final void dismissProgressForVideo() throws Exception {
        view.dismissProgressDialog();
    }

    /**
     * Requests message types 4 and 6 in batches of 20 with lastMessage as the anchor. The result
     * reaches the view only while view is non-null, and failures produce no callback.
     */
    public void loadMediaMessages(ChatMessageBean lastMessage) {
        List<Integer> types = new ArrayList<>();
        types.add(4);
        types.add(6);
        ChatRepository.instance.loadOlderByType(types, 20, lastMessage, new ResultCallback<List<ChatMessageBean>>() {
            @Override
            public void onSuccess(List<ChatMessageBean> result) {
                if (null != view) {
                    view.onMessagesLoaded(result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    /**
     * Emoji messages are always downloaded from their URL, while ImageData uses its local path
     * whenever one is set.
     */
    public void saveImage(MediaBrowserBean item) {
        if (item.isLocalMedia()) {
            saveLocalImage(item.localPath);
        } else if (item.isNetMedia()) {
            saveRemoteImage(item.resourcesBean.getUrl());
        } else if (item.isMessageMedia()) {
            BaseData item1 = item.message.getData();
            if (item1 instanceof ImageData) {
                ImageData data = (ImageData) item1;
                if (data.getPath() != null) {
                    saveLocalImage(data.getPath());
                } else {
                    saveRemoteImage(data.getUrl());
                }
            } else if (item1 instanceof EmojiData) {
                EmojiData data = (EmojiData) item1;
                saveRemoteImage(data.getUrl());
            }
        }
    }

    public final void saveLocalImage(String path) {
        // Success is judged only by the returned copy being non-null and existing on disk; any
        // other result shows the failure toast.
        File file = MediaFileUtils.copyImageToAlbum(context, new File(path));
        if (null != file && file.exists()) {
            view.showToast("文件已保存至相册");
        } else {
            view.showToast("保存失败");
        }
    }

    public final void saveLocalVideo(String path) {
        File file = MediaFileUtils.copyVideoToAlbum(context, new File(path));
        if (null != file && file.exists()) {
            view.showToast("文件已保存至相册");
        } else {
            view.showToast("保存失败");
        }
    }

    public final void saveRemoteImage(String url) {
        // doOnSubscribe shows the dialog as the download starts, and doFinally hides it after
        // success, error or disposal, so the dialog does not stay up on failure.
        AppCacheDirs.downloadImage(context, url)
                .doOnSubscribe(this::showProgressForImage)
                .doFinally(this::dismissProgressForImage)
                .subscribe(new ApiCallback<String>(disposables) {
                    @Override
                    public void onSuccess(String result) {
                        view.showToast("文件已保存至相册");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("保存失败");
                    }
                });
    }

    public final void saveRemoteVideo(String remotePath) {
        AppCacheDirs.downloadVideo(context, remotePath)
                .doOnSubscribe(this::showProgressForVideo)
                .doFinally(this::dismissProgressForVideo)
                .subscribe(new ApiCallback<String>(disposables) {
                    @Override
                    public void onSuccess(String result) {
                        view.showToast("文件已保存至相册");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("保存失败");
                    }
                });
    }
}
