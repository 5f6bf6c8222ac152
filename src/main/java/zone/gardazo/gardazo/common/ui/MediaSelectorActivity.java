/*
 * Lets the user pick local images or videos from a paged grid grouped by folder, and returns them
 * to the caller as a list of MediaInfoBean under "result". onCreate reads the MediaSelectorConfig
 * extra and finishes if it is missing, then builds the views. Once storage permission is granted
 * it queries the folders, shows the first one and loads its media page by page into mediaList. The
 * folder popup, the preload listener and loadMediaPage share page, hasNextPage and currentFolder.
 * selectedMedia is handed to the adapter, and the preview screen (request code 100) can remove
 * entries from it or commit the selection.
 */
package zone.gardazo.gardazo.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import app.core.DensityUtils;
import app.core.ResourceUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.listener.OnRecyclerViewPreloadMoreListener;
import com.luck.picture.lib.model.LocalMediaPageLoader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.ui.listener.ClickListener;

import kotlin.Unit;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.adapter.MediaSelectorAdapter;
import zone.gardazo.gardazo.databinding.ActivityMediaSelectorBinding;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.MediaPreviewConfig;
import zone.gardazo.gardazo.entity.MediaPreviewResult;
import zone.gardazo.gardazo.entity.MediaSelectorConfig;

public class MediaSelectorActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMediaSelectorBinding binding;

    /**
     * Assigned only in onCreate from the intent extra, before initView runs; initView and every
     * listener read it, so it must not be null by then.
     */
    public MediaSelectorConfig config;
    public LocalMediaFolder currentFolder;
    /**
     * One-based page index passed to loadPageMediaData; reset to 1 when a folder is chosen and
     * incremented by the preload listener.
     */
    public int page = 1;
    /**
     * Mirrors isHasMore from the latest page query and gates further load-more requests.
     */
    public boolean hasNextPage = true;

    /**
     * Backing list of the grid adapter: replaced when page 1 arrives and appended for later pages.
     */
    public final List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Order matters: preview results remove entries from this list by index.
     */
    public final List<LocalMedia> selectedMedia = new ArrayList<>();

    public FolderPopupWindow folderPopup;
    public MediaSelectorAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void initView() {
        immersive();

        folderPopup = new FolderPopupWindow(activity);
        // Undoes what onClick does when opening the popup: hides the mask and restores the
        // triangle's 4dp top margin and its default icon.
        folderPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.maskView.setVisibility(View.INVISIBLE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.triangle.getLayoutParams();
                params.topMargin = DensityUtils.dp2px(activity, 4.0f);
                binding.triangle.setLayoutParams(params);
                binding.triangle.setBackground(ResourceUtils.getDrawable(R.drawable.ic_action_bar_triangle_top));
            }
        });
        // Fades the dimming mask in when the popup shows and back to transparent when it closes.
        folderPopup.setVisibilityListener(new FolderPopupWindow.VisibilityListener() {
            @Override
            public void onShow() {
                binding.maskView.setVisibility(View.VISIBLE);
                binding.maskView.animate().alpha(1f).start();
            }

            @Override
            public void onDismiss() {
                binding.maskView.animate().alpha(0f).start();
            }
        });
        folderPopup.setFolderSelectListener(new FolderPopupWindow.FolderSelectListener() {
            @Override
            public void onFolderSelected(LocalMediaFolder folder) {
                binding.titleText.setText(folder.getName());

                // Reset before loading so that the new folder's first page replaces the grid
                // instead of being appended to the old folder's items.
                page = 1;
                hasNextPage = true;
                loadMediaPage(folder);
                folderPopup.dismiss();
            }
        });

        binding.recycleMedia.setReachBottomRow(2);
        binding.recycleMedia.setEnabledLoadMore(true);
        binding.recycleMedia.setOnRecyclerViewPreloadListener(new OnRecyclerViewPreloadMoreListener() {
            @Override
            public void onRecyclerViewPreloadMore() {
                // Requests the next page of currentFolder only while the last query reported more
                // data.
                if (hasNextPage) {
                    page++;
                    loadMediaPage(currentFolder);
                }
            }
        });
        binding.recycleMedia.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new MediaSelectorAdapter(activity, mediaList, selectedMedia);
        // config is already non-null here, because onCreate finishes and returns before initView
        // when the extra is absent.
        adapter.setConfig(config);
        adapter.setSelectionListener(new MediaSelectorAdapter.MediaSelectionListener() {
            @Override
            public void onSingleSelected(LocalMedia media) {
                // A tap that leaves nothing selected does nothing; otherwise the single pick is
                // either previewed or returned straight away, depending on isPreviewSelection.
                if (selectedMedia.isEmpty()) {
                    return;
                }
                if(config.isPreviewSelection) {
                    openPreview();
                } else {
                    confirmSelection();
                }
            }

            @Override
            public boolean canSelect(LocalMedia media) {
                // 判断是否可以选中
                if (PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo()
                        && config.videoMaxDuration != -1
                        && (media.getDuration() / 1000) > config.videoMaxDuration) {
                    showVideoDurationLimitDialog();
                    return false;
                }
                return true;
            }

            @Override
            public void onSelectionChanged(List<LocalMedia> selectedMedia) {
                updateBottomButtons();
            }
        });
        binding.recycleMedia.setAdapter(adapter);

        // In single-selection mode the bottom bar is hidden, and a pick completes through
        // onSingleSelected instead.
        if (config.isSingleSelection) {
            binding.bottomLayout.setVisibility(View.GONE);
        }
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.mediaFolderBtn.setOnClickListener(new ClickListener(this));
        binding.preBtn.setOnClickListener(new ClickListener(this));
        binding.okBtn.setOnClickListener(new ClickListener(this));
        // Starts with preview and OK disabled, since nothing is selected yet.
        updateBottomButtons();
    }

    /**
     * Fills in durations for videos the query reported as 0 by reading the file's metadata
     * synchronously, one retriever per video. On any failure the duration stays 0 and the error is
     * only printed, so canSelect treats that video as 0 seconds.
     */
    public final void loadVideoDurationsOf(List<LocalMedia> data) {
        for (LocalMedia media : data) {
            if(PictureMimeType.getMimeType(media.getMimeType()) == PictureMimeType.ofVideo() && media.getDuration() == 0) {
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(media.getRealPath());
                    media.setDuration(Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The retriever is released in finally even when reading fails; release itself
                    // may throw IOException, which is caught separately.
                    try {
                        if (retriever != null) {
                            retriever.release();
                        }
                    } catch (IOException releaseError) {
                        releaseError.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Starts the preview screen with request code 100, which onActivityResult matches. The local
     * config shadows the field, so the field is reached as this.config.
     */
    public final void openPreview() {
        ArrayList<MediaInfoBean> mediaInfoBeans = new ArrayList<>();
        if (selectedMedia.isEmpty()) {
            return;
        }
        for (LocalMedia localMedia : selectedMedia) {
            mediaInfoBeans.add(new MediaInfoBean(localMedia));
        }
        MediaPreviewConfig config = new MediaPreviewConfig();
        config.setMediaInfoBeans(mediaInfoBeans);
        config.setSingleSelection(this.config.isSingleSelection);
        MediaPreviewActivity.launch(this.activity, config, 100);
    }

    /**
     * 提示视频时长超过限制
     */
    public final void showVideoDurationLimitDialog() {
        String msg;
        int maxDuration = config.videoMaxDuration;
        // Limits under 60 are shown in seconds; otherwise whole minutes by integer division, so 90
        // gives 1 min and 150 gives 2 min.
        if (maxDuration < 60) {
            msg = String.format("视频时长不能超过%ss ", maxDuration);
        } else {
            msg = String.format("视频时长不能超过%smin", maxDuration / 60);
        }
        new SimpleMsgDialog(activity)
                .setMessage(msg)
                .setOkButton("知道了", new SimpleMsgDialog.DialogButtonListener() {
                    @Override
                    public void onClick(SimpleMsgDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Returns the selection as RESULT_OK with an ArrayList of MediaInfoBean under "result" and
     * closes; with nothing selected it only shows a toast.
     */
    public final void confirmSelection() {
        if (selectedMedia.isEmpty()) {
            showToast("未选中任何照片");
            return;
        }
        ArrayList<MediaInfoBean> mediaInfoBeans = new ArrayList<>();
        for (LocalMedia localMedia : selectedMedia) {
            mediaInfoBeans.add(new MediaInfoBean(localMedia));
        }
        Intent data = new Intent();
        data.putExtra("result", mediaInfoBeans);
        setResult(RESULT_OK, data);
        finish();
    }

    public final void updateBottomButtons() {
        // When nothing is selected, preview and OK are made unclickable and the bottom mask is
        // shown over them.
        if (selectedMedia.isEmpty()) {
            binding.preBtn.setClickable(false);
            binding.okBtn.setClickable(false);
            binding.bottomMaskView.setVisibility(View.VISIBLE);
        } else {
            binding.preBtn.setClickable(true);
            binding.okBtn.setClickable(true);
            binding.bottomMaskView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only an OK result from the preview request (code 100) is handled; any other result
            // leaves the selection unchanged.
            if (requestCode == 100) {
                if (data != null) {
                    Serializable o = data.getSerializableExtra("mediaPreviewResult");
                    if (o instanceof MediaPreviewResult) {
                        MediaPreviewResult mediaPreviewResult = (MediaPreviewResult) o;
                        TreeSet<Integer> cancelSelectionData = mediaPreviewResult.getCancelSelectionData();
                        // Indices are removed from highest to lowest so earlier removals don't
                        // shift later ones; for {0, 2}, index 2 goes first, then 0. intValue()
                        // makes this call remove(int index) rather than remove(Object).
                        while (!cancelSelectionData.isEmpty()) {
                            selectedMedia.remove(cancelSelectionData.pollLast().intValue());
                        }
                        adapter.notifyDataSetChanged();
                        updateBottomButtons();
                        // Commit from the preview only finishes when something is still selected
                        // after the cancellations.
                        if (mediaPreviewResult.isCommit() && !selectedMedia.isEmpty()) {
                            confirmSelection();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBtn) {
            finish();
        } else if (v == binding.mediaFolderBtn) {
            // Toggles the folder popup; on show, the triangle's margin drops to 0 and it switches
            // to the grey icon, which the dismiss listener reverts.
            if (folderPopup.isShowing()) {
                folderPopup.dismiss();
            } else {
                folderPopup.show(binding.actionBar);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.triangle.getLayoutParams();
                params.topMargin = DensityUtils.dp2px(activity, 0.0f);
                binding.triangle.setLayoutParams(params);
                binding.triangle.setBackground(ResourceUtils.getDrawable(R.drawable.ic_action_bar_triangle_top_grey));
            }
        } else if (v == binding.preBtn) {
            openPreview();
        } else if (v == binding.okBtn) {
            confirmSelection();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMediaSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing or wrongly typed extra closes the screen and returns before initView, which
        // would otherwise read a null config.
        Parcelable data = getIntent().getParcelableExtra("mediaSelectorConfig");
        if (data instanceof MediaSelectorConfig) {
            config = (MediaSelectorConfig) data;
        } else {
            finish();
            return;
        }

        initView();

        // 申请读取多媒体内容权限
        PermissionRequest media = new PermissionRequest(activity, PermissionRequest.PermissionType.ExternalStorage);
        // Folders are only queried after the storage permission callback fires.
        media.request(() -> onStoragePermissionGranted());
    }

    public void loadMediaFolders() {
        // Resets the library's shared selection config before this screen's type, invalid-file
        // filter and MIME filter are written into it for the query.
        PictureSelectionConfig.getCleanInstance();
        PictureSelectionConfig.getInstance().chooseMode = config.type;
        PictureSelectionConfig.getInstance().isFilterInvalidFile = true;
        PictureSelectionConfig.getInstance().queryMimeTypeHashSet = config.getQueryMimeTypeHashSet();
        LocalMediaPageLoader.getInstance(activity).loadAllMedia(new OnQueryDataResultListener<LocalMediaFolder>() {
            @Override
            public void onComplete(List<LocalMediaFolder> data, int currentPage, boolean isHasMore) {
                // The query answers asynchronously, so results that arrive after the activity has
                // begun finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                // An empty or null result leaves the grid empty and the title unchanged.
                if (data != null && !data.isEmpty()) {
                    folderPopup.updateFolders(data);
                    binding.titleText.setText(data.get(0).getName());
                    page = 1;
                    hasNextPage = true;
                    loadMediaPage(data.get(0));
                }
            }
        });
    }

    /**
     * Permission callback in the shape of a Kotlin function returning Unit; it starts the folder
     * query.
     */
    public final Unit onStoragePermissionGranted() {
        loadMediaFolders();
        return null;
    }

    public final void loadMediaPage(LocalMediaFolder folder) {
        // Remembered so the preload listener keeps paging the same bucket.
        currentFolder = folder;
        long bucketId = folder.getBucketId();
        LocalMediaPageLoader.getInstance(activity).loadPageMediaData(bucketId, page, new OnQueryDataResultListener<LocalMedia>() {
            @Override
            public void onComplete(List<LocalMedia> data, int currentPage, boolean isHasMore) {
                if (isFinishing()) {
                    return;
                }
                hasNextPage = isHasMore;

                //加载视频时长
                loadVideoDurationsOf(data);

                //第一页刷新列表，后续页追加
                if (currentPage == 1) {
                    // Page 1 replaces the whole list, both on the first load and on a folder
                    // switch.
                    mediaList.clear();
                    mediaList.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    // Size is captured before appending so the insertion range starts at the old
                    // end; with 60 items and 60 new ones, 60 items are inserted at position 60.
                    int count = mediaList.size();
                    mediaList.addAll(data);
                    adapter.notifyItemRangeInserted(count, data.size());
                }
            }
        });
    }

    /**
     * The result returns to the caller's onActivityResult under the given requestCode, with the
     * list under "result".
     */
    public static void startFromActivity(Activity from, MediaSelectorConfig config, int requestCode) {
        Intent intent = new Intent(from, MediaSelectorActivity.class);
        intent.putExtra("mediaSelectorConfig", config);
        from.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment from, MediaSelectorConfig config, int requestCode) {
        Intent intent = new Intent(from.getContext(), MediaSelectorActivity.class);
        intent.putExtra("mediaSelectorConfig", config);
        from.startActivityForResult(intent, requestCode);
    }
}
