/*
 * Shows one photo album, or the desktop or favourites collection, as a three-column photo grid
 * with an upload-progress row stacked above it. onCreate picks the mode from the intent extras,
 * registers with the upload manager, builds the grid and asks the presenter for the first page.
 * The presenter answers through the view callbacks, which bind the album header, replace the
 * adapter data and end the refresh or load-more spinner. Upload-manager callbacks update the
 * upload row and reload photos once uploads settle. Results from the edit, preview, media-selector
 * and batch screens return under request codes 100 to 400 and are passed to the presenter.
 */
package zone.gardazo.gardazo.photoAlbum.ui;

import app.core.ActivityStack;
import app.core.AuthRequest;
import app.core.DensityUtils;
import app.core.LayoutHelper;
import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ResourceUtils;
import app.core.UserSession;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureMimeType;

import photoalbum.PhotoAlbumUploadManager;

import album.PhotoAlbumDetailPresenter2;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import contract.PhotoAlbumDetailView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.ui.listener.ClickListener;

import kotlin.Unit;

import app.ui.dialog.SimpleMoreDialog;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.common.ui.MediaSelectorActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumDetailBinding;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.AlbumPhotoUploadBean;
import zone.gardazo.gardazo.entity.MediaInfoBean;
import zone.gardazo.gardazo.entity.MediaSelectorConfig;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.entity.PhotoUploadState;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumUploadAdapter;
import zone.gardazo.gardazo.setting.ui.VipActivity;
import zone.gardazo.gardazo.utils.ScreenHelper;

/**
 * Acts as the presenter's view, as the click handler for the header buttons and as an
 * upload-manager listener; the manager holds this listener from onCreate until onDestroy.
 */
public class PhotoAlbumDetailActivity extends BaseActivity<PhotoAlbumDetailPresenter2> implements PhotoAlbumDetailView,
        View.OnClickListener, PhotoAlbumUploadManager.Listener {

    /**
     * Inflated in onCreate before initView runs; every view callback dereferences it.
     */
    private ActivityPhotoAlbumDetailBinding binding;
    public final PhotoAlbumDetailAdapter detailAdapter = new PhotoAlbumDetailAdapter(false);
    public final PhotoAlbumUploadAdapter uploadAdapter = new PhotoAlbumUploadAdapter();
    /**
     * The upload adapter comes first, so while uploads are active, position 0 is the upload row
     * and every photo position is shifted by one; the span lookup and item decoration depend on
     * this order.
     */
    public final ConcatAdapter concatAdapter = new ConcatAdapter(uploadAdapter, detailAdapter);
    /**
     * Set only by bindAlbum; in desktop and collection modes it stays null until a presenter
     * callback binds an album, and albumId stays 0 until then.
     */
    public AlbumBean album;
    public int albumId;

    // 是否是桌面模式
    public boolean isDesktopMode;
    // 是否是收藏模式
    public boolean isCollectionMode;

    /**
     * The album must implement Parcelable or the cast throws; onCreate reads it back under the
     * same "albumBean" key.
     */
    public static void startWithAlbum(Context context, AlbumBean album) {
        Intent intent = new Intent(context, PhotoAlbumDetailActivity.class);
        intent.putExtra("albumBean", (Parcelable) album);
        context.startActivity(intent);
    }

    /**
     * If both flags are true, onCreate checks desktop first and uses desktop mode; if both are
     * false, the activity finishes at once.
     */
    public static void startWithFlags(Context context, boolean isDesktopAlbum, boolean isCollectionAlbum) {
        Intent intent = new Intent(context, PhotoAlbumDetailActivity.class);
        intent.putExtra("isDesktopAlbum", isDesktopAlbum);
        intent.putExtra("isCollectionAlbum", isCollectionAlbum);
        context.startActivity(intent);
    }

    private void initView() {
        immersive();

        // 标题栏与头部高度加上状态栏高度
        LayoutHelper.INSTANCE.applyTopOffset(binding.titleLayout, ScreenHelper.getInstance().getStatusBarHeight() + DensityUtils.dipToPx(this, 127.0F));
        // The minimum height keeps the header at least as tall as the status bar plus a 52dp bar.
        binding.headerLayout.setMinimumHeight((int) (ScreenHelper.getInstance().getStatusBarHeight() + getResources().getDimension(R.dimen.dp52)));

        // Desktop and collection views cannot add photos or open the album menu; INVISIBLE still
        // keeps the buttons' layout space.
        if (isDesktopMode || isCollectionMode) {
            binding.addBtn.setVisibility(View.INVISIBLE);
            binding.moreBtn.setVisibility(View.INVISIBLE);
        } else {
            binding.addBtn.setVisibility(View.VISIBLE);
            binding.moreBtn.setVisibility(View.VISIBLE);
        }

        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        // The upload row, group titles and the empty-list placeholder span all three columns, and
        // photos span one. Example: with uploads active, position 4 maps to detail index 3, and a
        // photo there gets span 1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 如果第一个是上传，代表有上传项，占用三列
                if (uploadAdapter.hasActiveUploads() && position == 0) {
                    return 3;
                }

                // 没有照片数据时占满整行
                if (detailAdapter.getData().isEmpty()) {
                    return 3;
                }

                // 减去上传项得到照片列表索引
                int loadSnapshotIndexPosition = position;
                if (uploadAdapter.hasActiveUploads()) {
                    loadSnapshotIndexPosition = position - 1;
                }

                // The shifted index is valid only while the detail data holds an item for every
                // non-upload position.
                if (detailAdapter.getData().get(loadSnapshotIndexPosition).isTitle()) {
                    return 3;
                }

                return 1;
            }
        });
        binding.diaryRecycle.setLayoutManager(manager);
        // Adds vertical gaps around group titles and splits horizontal gaps between the three
        // photo columns.
        binding.diaryRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView rv,
                                       @NonNull RecyclerView.State state
            ) {
                super.getItemOffsets(outRect, view, rv, state);
                int position = rv.getChildAdapterPosition(view);

                // 无法获取位置
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // 如果第一个是上传，代表有上传项，占用三列
                if (uploadAdapter.hasActiveUploads() && position == 0) {
                    return;
                }

                if (detailAdapter.getData().isEmpty()) {
                    return;
                }

                // 减去上传项得到照片列表索引
                int loadSnapshotIndexPosition = position;
                if (uploadAdapter.hasActiveUploads()) {
                    loadSnapshotIndexPosition = position - 1;
                }

                // A title gets a 69dp gap above it to separate groups, except when it sits
                // directly under the upload row; with no uploads, the first title still gets the
                // 69dp gap.
                if (detailAdapter.getData().get(loadSnapshotIndexPosition).isTitle()) {
                    if (uploadAdapter.hasActiveUploads() && loadSnapshotIndexPosition == 0) {
                        outRect.top = 0;
                    } else {
                        outRect.top = DensityUtils.dipToPx(activity, 69.0F);
                    }
                    outRect.bottom = DensityUtils.dipToPx(activity, 23.0F);
                } else {
                    // Each photo cell gives up 4dp in total (left 0+4, middle 2+2, right 4+0), so
                    // the three columns stay the same width while the visual gaps are 6dp wide.
                    GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = params.getSpanIndex();
                    // 根据列号设置不同的左右间距
                    if (spanIndex == 0) {
                        // 最左列：只给右侧间距
                        outRect.right = DensityUtils.dipToPx(activity, 4.0F);
                    } else if (spanIndex == 1) {
                        // 中间列：左右都给间距
                        outRect.left = DensityUtils.dipToPx(activity, 2.0F);
                        outRect.right = DensityUtils.dipToPx(activity, 2.0F);
                    } else if (spanIndex == 2) {
                        // 最右列：只给左侧间距
                        outRect.left = DensityUtils.dipToPx(activity, 4.0F);
                    }

                    outRect.top = DensityUtils.dipToPx(activity, 6.0F);
                }
            }
        });

        detailAdapter.setListener(new PhotoAlbumDetailAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(@NonNull Set<Integer> selectedIds) {

            }

            // The presenter keeps only the photo items for preview, and indexOfItem turns the
            // tapped entry into its index in that photo-only list. Request code 200 routes the
            // preview's edits back to onActivityResult, and album must already be bound because
            // its count is read here.
            @Override
            public void onItemClicked(int position) {
                // 获取预览所需照片列表
                List<PhotoAlbumDetailEntity.PhotoListBean> previewPhotos = presenter.extractPhotos(detailAdapter.getData());
                if (previewPhotos.isEmpty()) {
                    return;
                }

                int targetItemIndex = presenter.indexOfItem(detailAdapter.getData().get(position), detailAdapter.getData());
                PhotoAlbumPreActivity.start(
                        activity,
                        albumId,
                        previewPhotos,
                        targetItemIndex,
                        album.getCount(),
                        isDesktopMode,
                        isCollectionMode,
                        200
                );
            }
        });
        // The adapter's reload placeholder restarts the first-page load.
        detailAdapter.setReloadClickListener(this::onEmptyClick);
        binding.diaryRecycle.setAdapter(concatAdapter);

        // Tapping the upload row opens the upload-details screen for this album.
        uploadAdapter.setItemClickListener(this::onUploadItemClick);
        // 加载当前相册的上传列表
        uploadAdapter.updateItems(PhotoAlbumUploadManager.INSTANCE.getAlbumPhotos(albumId));

        // Pull-to-refresh reloads from the first page. Load-more passes the cursor of the last
        // item on the list, and on an empty list it ends the spinner at once because there is no
        // cursor to continue from.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadPhotos(3);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (detailAdapter.getData().isEmpty()) {
                    refreshLayout.finishLoadMore();
                    return;
                }

                // 加载更多
                loadPhotosWithCursor(3, detailAdapter.getData().get(detailAdapter.getData().size() - 1).getPhotoListBean().getCursor());
            }
        });

        // All three buttons are routed through ClickListener to onClick, which tells them apart by
        // identity.
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.moreBtn.setOnClickListener(new ClickListener(this));
        binding.addBtn.setOnClickListener(new ClickListener(this));
    }

    private void onEmptyClick(View view) {
        loadPhotos(3);
    }

    private void onUploadItemClick(View view, int position) {
        PhotoAlbumUploadDetailsActivity.start(activity, albumId);
    }

    /**
     * The menu stays open if no album is bound; the batch screen's result returns under request
     * code 400.
     */
    public final Unit onBatchManageClick(SimpleMoreDialog dialog) {
        if (album != null) {
            PhotoAlbumBatchManagementActivity.Companion.start(activity, album.getId(), 400);
            dialog.dismiss();
        }
        return null;
    }

    /**
     * The edit screen's result returns under request code 100, where it can trigger a refresh or
     * close this screen.
     */
    public final Unit onEditAlbumClick(SimpleMoreDialog dialog) {
        if (album != null) {
            PhotoAlbumEditActivity.start(activity, album, 100);
            dialog.dismiss();
        }
        return null;
    }

    /**
     * The more menu closes immediately, and the confirm dialog decides whether deletion happens.
     */
    public final Unit onDeleteAlbumClick(SimpleMoreDialog dialog) {
        if (album != null) {
            new SimpleMsgDialog(activity)
                    .setMessage("确认删除当前相册吗？")
                    .setCancelButton("取消", PhotoAlbumDetailActivity::onDeleteCancel)
                    .setOkButton("删除", this::onDeleteConfirm)
                    .show();
            dialog.dismiss();
        }
        return null;
    }

    public static void onDeleteCancel(SimpleMsgDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The deletion result arrives through onDeleteAlbumSuccess, which closes this screen.
     */
    public final void onDeleteConfirm(SimpleMsgDialog dialog, View view) {
        presenter.deleteAlbum(albumId);
    }

    /**
     * Reachable only through moreBtn, which is hidden in desktop and collection modes.
     */
    public final void showMoreMenu() {
        SimpleMoreDialog dialog = new SimpleMoreDialog(this);
        dialog.addMenuItem(R.drawable.icon_photo_album_more_mange, "批量管理", null, () -> onBatchManageClick(dialog))
                .addMenuItem(R.drawable.icon_photo_abum_more_edit, "编辑相册", null, () -> onEditAlbumClick(dialog))
                .addMenuItem(R.drawable.icon_photo_album_more_delete, "删除相册", null, () -> onDeleteAlbumClick(dialog));
        dialog.show();
    }

    public static void onSpaceCancel(SimpleMsgDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the VIP purchase screen from the space-shortage dialog.
     */
    public final void onOpenVipClick(SimpleMsgDialog dialog, View view) {
        VipActivity.Companion.start(this);
        dialog.dismiss();
    }

    public static void onServiceErrorConfirm(SimpleMsgDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Marking the album deleted with empty data lets the adapter show its deleted state. Both
     * spinners are ended because either a refresh or a load-more may have led here, and the same
     * SimpleEvent code as after a successful delete is posted.
     */
    @Override
    public void onAlbumNotFound() {
        // 清空列表数据
        detailAdapter.setEndReached(false);
        detailAdapter.setAlbumDeleted(true);
        detailAdapter.replaceData(new ArrayList<>());

        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        // 隐藏标题和按钮
        binding.titleLayout.setVisibility(View.INVISIBLE);
        binding.addBtn.setVisibility(View.GONE);
        binding.moreBtn.setVisibility(View.GONE);

        EventBus.getDefault().post(new SimpleEvent<>(2));
    }

    @Override
    public void onDeleteAlbumSuccess() {
        EventBus.getDefault().post(new SimpleEvent<>(2));
        // 关闭当前界面
        finish();
    }

    @Override
    public void refreshAlbum(AlbumBean albumBean, List<PhotoAlbumDetailAdapter.DataItem> dataItems) {
        bindAlbum(albumBean);
        detailAdapter.replaceData(dataItems);

        // An emptied list falls back to a network load.
        if (detailAdapter.getData().isEmpty()) {
            loadPhotos(3);
        }
    }

    @Override
    public void onPhotosLoaded(boolean isRefresh, AlbumBean albumBean, List<PhotoAlbumDetailAdapter.DataItem> dataItems) {
        bindAlbum(albumBean);

        if (isRefresh) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }

        // 没有数据或者游标为空代表结束
        binding.refreshLayout.setNoMoreData(dataItems.isEmpty() || dataItems.get(dataItems.size() - 1).getPhotoListBean().getCursor() == null);

        // 刷新完成，同时处于非结束状态
        detailAdapter.setEndReached(false);
        detailAdapter.setAlbumDeleted(false);
        detailAdapter.replaceData(dataItems);
    }

    /**
     * It cannot be dismissed by touching outside or by Back, so the only way out is the button,
     * which also closes this screen.
     */
    public final void showAlbumDeletedDialog() {
        SimpleMsgDialog dialog = new SimpleMsgDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setBackPressBlocked(true);
        dialog.setMessage("当前相册已被删除，无法完成本次操作");
        dialog.setOkButton("我知道了", new SimpleMsgDialog.DialogButtonListener() {
            @Override
            public void onClick(SimpleMsgDialog dialog, View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * VIP users see the raw error as a service fault; anyone else sees it framed as a
     * storage-space shortage with an offer to open VIP.
     */
    public final void showServiceError(String errorMsg) {
        if (UserSession.isVip()) {
            // 已经是VIP则显示服务异常
            new SimpleMsgDialog(this)
                    .setTitleText("服务异常")
                    .setMessage(errorMsg)
                    .setOkButton("我知道了", PhotoAlbumDetailActivity::onServiceErrorConfirm)
                    .show();
        } else {
            // 非VIP则显示空间不足
            new SimpleMsgDialog(this)
                    .setTitleText("情侣相册空间不足")
                    .setMessage(errorMsg)
                    .setCancelButton("取消", PhotoAlbumDetailActivity::onSpaceCancel)
                    .setOkButton("立即开通", this::onOpenVipClick)
                    .show();
        }
    }

    /**
     * Upload failures come back here, so the upload row is refreshed first. The dialog appears
     * only when this screen is on top, which keeps it off a screen in the background.
     */
    @Override
    public void onError(@NonNull String errorMsg) {
        // 更新上传列表
        uploadAdapter.updateItems(PhotoAlbumUploadManager.INSTANCE.getAlbumPhotos(albumId));
        // Position 0 of the concat adapter is the upload row whenever uploads exist.
        concatAdapter.notifyItemChanged(0);

        if (ActivityStack.getInstance().getTopActivity() == this) {
            showServiceError(errorMsg);
        }
    }

    /**
     * The end marker is set only when the list is empty, so a failed first load shows the reload
     * placeholder while a failed load-more keeps the photos already shown; passing false marks the
     * spinner as failed.
     */
    @Override
    public void onPhotosLoadFailed(boolean isRefresh) {
        detailAdapter.setEndReached(detailAdapter.getData().isEmpty());
        detailAdapter.setAlbumDeleted(false);
        detailAdapter.notifyDataSetChanged();

        if (isRefresh) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            binding.refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Only this album's removal matters; a background screen closes quietly instead of showing the
     * dialog.
     */
    @Override
    public void onAlbumRemoved(int id) {
        if (id == albumId) {
            if (ActivityStack.getInstance().getTopActivity() == this) {
                showAlbumDeletedDialog();
            } else {
                finish();
            }
        }
    }

    /**
     * Each upload-state change for this album refreshes the upload row, and the photo list reloads
     * only once nothing is left pending, not after every single photo.
     */
    @Override
    public void onAlbumChanged(int id) {
        if (id == albumId) {
            // 更新上传列表
            uploadAdapter.updateItems(PhotoAlbumUploadManager.INSTANCE.getAlbumPhotos(id));
            concatAdapter.notifyItemChanged(0);

            if (!PhotoAlbumUploadManager.INSTANCE.hasPendingPhotos(id)) {
                // 没有待上传的照片时刷新列表
                loadPhotos(3);
            }
        }
    }

    /**
     * Also overwrites albumId, so in desktop and collection modes the id becomes that of whatever
     * album the presenter bound; loads in those modes still use the mode query, not the id.
     */
    public final void bindAlbum(AlbumBean albumBean) {
        this.album = albumBean;
        albumId = albumBean.getId();

        // 绑定相册封面
        if (albumBean.getCover_pic() != null) {
            // The cover URL is wrapped by AuthRequest before Glide loads it, and a failed load
            // falls back to the default square image.
            Glide
                    .with(activity)
                    .load(AuthRequest.fromUrl(albumBean.getCover_pic().getUrl()))
                    .error(R.drawable.ic_default_square)
                    .into(binding.coverImg);
        } else {
            binding.coverImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_default_square));
        }

        // 绑定相册标题
        binding.titleText.setText(albumBean.getTitle());
        binding.albumNameText.setText(albumBean.getTitle());
        // For example, a count of 12 shows as "12张照片".
        binding.albumPhotoCountText.setText(String.format("%s张照片", albumBean.getCount()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 100 edit album, 200 photo preview, 300 media selector, 400 batch
        // management.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    binding.refreshLayout.autoRefresh();
                }

                // The edit screen returning this code closes this screen as well.
                if (resultCode == PhotoAlbumEditActivity.defaultRequestCode) {
                    finish();
                }
                break;
            case 200:
                // 预览页返回删除、收藏、取消收藏的照片
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<Integer> deleteIds = data.getIntegerArrayListExtra("deleteIds");
                    ArrayList<Integer> collectionIds = data.getIntegerArrayListExtra("favoriteIds");
                    ArrayList<Integer> unFavoriteIds = data.getIntegerArrayListExtra("unFavoriteIds");

                    if (deleteIds != null && !deleteIds.isEmpty()) {
                        presenter.removePhotos(album, deleteIds);
                    }

                    if (collectionIds != null && !collectionIds.isEmpty()) {
                        presenter.updateFavourite(album, collectionIds, true);
                    }

                    if (unFavoriteIds != null && !unFavoriteIds.isEmpty()) {
                        // In collection mode, un-favourited photos are removed from the list
                        // instead of having their favourite flag cleared.
                        if (isCollectionMode) {
                            presenter.removePhotos(album, unFavoriteIds);
                        } else {
                            presenter.updateFavourite(album, unFavoriteIds, false);
                        }
                    }
                }
                break;
            case 300:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Serializable obj = data.getSerializableExtra("result");
                    // The instanceof check only confirms a list; its elements are cast to
                    // MediaInfoBean without checking.
                    if (obj instanceof ArrayList<?>) {
                        @SuppressWarnings("unchecked")
                        ArrayList<MediaInfoBean> mediaInfoBeans = (ArrayList<MediaInfoBean>) obj;
                        handleSelectedMedia(mediaInfoBeans);
                    }
                }
                break;
            case 400:
                // The batch screen returns deletions and new favourites but no un-favourite list.
                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<Integer> deleteIds = data.getIntegerArrayListExtra("deleteIds");
                    ArrayList<Integer> collectionIds = data.getIntegerArrayListExtra("favoriteIds");
                    if (deleteIds != null && !deleteIds.isEmpty()) {
                        presenter.removePhotos(album, deleteIds);
                    }

                    if (collectionIds != null && !collectionIds.isEmpty()) {
                        presenter.updateFavourite(album, collectionIds, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBtn) {
            finish();
        } else if (v == binding.addBtn) {
            // A guest who has already uploaded 3 or more photos, per the stored counter, is asked
            // to log in instead of picking media.
            if (UserSession.isGuest() && Prefs.getInt(PrefKeys.GUEST_UPLOAD_PHOTO_TIMES, 0) >= 3) {
                new GuestLoginDialog(activity).show();
            } else {
                MediaSelectorConfig config = new MediaSelectorConfig();
                // Images only, up to 30 at once; the selection returns under request code 300.
                config.maxSelect = 30; // 允许选择的最大数量
                config.type = PictureMimeType.ofImage(); // 选择媒体类型

                MediaSelectorActivity.startFromActivity(activity, config, 300);
            }
        } else if (v == binding.moreBtn) {
            showMoreMenu();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAlbumDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // An album extra takes priority over the mode flags; with none of them, the activity
        // finishes and returns before registering any listener or building views.
        Object albumExtra = intent.getParcelableExtra("albumBean");
        if (albumExtra instanceof AlbumBean) {
            bindAlbum((AlbumBean) albumExtra);
        } else if (intent.getBooleanExtra("isDesktopAlbum", false)) {
            isDesktopMode = true;
        } else if (intent.getBooleanExtra("isCollectionAlbum", false)) {
            isCollectionMode = true;
        } else {
            finish();
            return;
        }

        // The listener is added before initView, which reads the current uploads, and the first
        // load uses sourceFrom 1 while later reloads use 3.
        PhotoAlbumUploadManager.INSTANCE.addListener(this);
        initView();
        loadPhotos(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the upload manager stops calling back into a destroyed activity.
        PhotoAlbumUploadManager.INSTANCE.removeListener(this);
    }

    @Override
    public void showRefreshLayoutLoading() {
        super.showRefreshLayoutLoading();
        // Plays only the refresh header animation, so the refresh listener and its reload are not
        // triggered.
        binding.refreshLayout.autoRefreshAnimationOnly();
    }

    public final void loadPhotos(int sourceFrom) {
        loadPhotosWithCursor(sourceFrom, null);
    }

    /**
     * The query type is 3 for desktop, 2 for collection, and 1 for a single album, which is the
     * only case that sends albumId; a null cursor requests the first page.
     */
    public final void loadPhotosWithCursor(int sourceFrom, @Nullable String cursor) {
        if (isDesktopMode) {
            presenter.loadPhotos(sourceFrom, 3, null, cursor);
        } else if (isCollectionMode) {
            presenter.loadPhotos(sourceFrom, 2, null, cursor);
        } else {
            presenter.loadPhotos(sourceFrom, 1, albumId, cursor);
        }
    }

    /**
     * The guest limit counts this selection too. For example, 2 earlier uploads plus 2 selected
     * photos make 4, which is over 3, so the login dialog shows and nothing is queued.
     */
    public final void handleSelectedMedia(ArrayList<MediaInfoBean> mediaInfoBeans) {
        // 超出游客上传次数限制时提示登录
        if (UserSession.isGuest()) {
            int guestUploadPhotoTimes = Prefs.getInt(PrefKeys.GUEST_UPLOAD_PHOTO_TIMES, 0);
            if (guestUploadPhotoTimes + mediaInfoBeans.size() > 3) {
                new GuestLoginDialog(activity).show();
                return;
            }
        }

        // 转换照片列表到上传实体
        ArrayList<AlbumPhotoUploadBean> uploadBeans = new ArrayList<>();
        for (int i = 0; i < mediaInfoBeans.size(); i++) {
            MediaInfoBean mediaInfoBean = mediaInfoBeans.get(i);
            AlbumPhotoUploadBean uploadBean = new AlbumPhotoUploadBean();
            // A random UUID gives each queued entry its own id before it has any server-side id.
            uploadBean.id = UUID.randomUUID().toString();
            // Every entry starts as waiting, and the upload manager then drives it through its
            // states and reports back through onAlbumChanged or onError.
            uploadBean.uploadState = PhotoUploadState.UPLOAD_WAITING;
            uploadBean.mediaInfoBean = mediaInfoBean;
            uploadBean.totalSize = mediaInfoBean.getSize();
            uploadBean.albumId = albumId;

            uploadBeans.add(uploadBean);
        }

        // 交给上传管理器
        PhotoAlbumUploadManager.INSTANCE.setAlbumPhotos(albumId, uploadBeans);
    }


    @Override
    public PhotoAlbumDetailPresenter2 createPresenter() {
        return new PhotoAlbumDetailPresenter2();
    }
}
