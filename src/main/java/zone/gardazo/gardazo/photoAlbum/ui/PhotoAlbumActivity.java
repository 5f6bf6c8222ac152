/*
 * Shows the albums in a two-column grid behind a "新建相册" cell, requesting pages from
 * AlbumListPresenter and receiving them through the AlbumListView callbacks showAlbums and
 * onLoadFailed. Pull-to-refresh, the reload button, SimpleEvent code 2 and album removal all
 * request the first page again, while load-more passes the cursor of the last album held. Unread
 * ids come from UnreadCountManager's LiveData and upload progress from PhotoAlbumUploadManager,
 * and each is pushed into the adapter as a narrow update. The EventBus and upload-manager
 * registrations made in onCreate are undone in onDestroy.
 */
package zone.gardazo.gardazo.photoAlbum.ui;

import album.AlbumListPresenter;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.UnreadCountManager;
import app.core.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.dialog.InputDialog;

import photoalbum.PhotoAlbumUploadManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import contract.AlbumListView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.ui.GuestLoginDialog;
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumBinding;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.AlbumPhotoUploadBean;
import zone.gardazo.gardazo.entity.PhotoUploadState;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.entity.UnreadCountEntity;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumAdapter;
import zone.gardazo.gardazo.utils.ScreenHelper;

/**
 * 相册列表页
 */
public class PhotoAlbumActivity extends BaseActivity<AlbumListPresenter> implements AlbumListView, View.OnClickListener, PhotoAlbumUploadManager.Listener {
    private ActivityPhotoAlbumBinding binding;
    public PhotoAlbumAdapter albumAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PhotoAlbumActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        albumAdapter = new PhotoAlbumAdapter(activity, new ArrayList<>());
        albumAdapter.showCreateItem = true; //在第一个位置显示“新建相册”项
        binding.albumRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
        binding.albumRecycler.setAdapter(albumAdapter);
        // Positions passed to onAlbumItemClick count the create cell, which is why that method
        // treats 0 as create and subtracts one otherwise.
        albumAdapter.setItemClickListener(this::onAlbumItemClick);
        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.desktopImagesBtn.setOnClickListener(new ClickListener(this));
        binding.collectionBtn.setOnClickListener(new ClickListener(this));
        binding.networkErrorView.setOnReloadClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                presenter.loadAlbums(3, null);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no albums there is no cursor to page from, so load-more sends no request.
                if (!albumAdapter.getData().isEmpty()) {
                    presenter.loadAlbums(3, albumAdapter.getData().get(albumAdapter.getData().size() - 1).getCursor());
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAlbums(3, null);
            }
        });
        UnreadCountManager.instance.getUnreadLiveData().observe(this, new Observer<UnreadCountEntity>() {
            @Override
            public void onChanged(@Nullable UnreadCountEntity unreadCountEntity) {
                // A null entity clears all dots by passing an empty list.
                List<Integer> unreadIds = unreadCountEntity != null ? unreadCountEntity.getAlbum_unread_ids() : Collections.emptyList();
                albumAdapter.setUnreadIds(unreadIds);
                // Payload 1000 routes to the adapter's partial bind, which only toggles unread
                // dots; the range includes the create cell, which that bind skips.
                albumAdapter.notifyItemRangeChanged(0, albumAdapter.getItemCount(), 1000);
            }
        });
    }

    /**
     * @param isFirstPage 查询的是否是首页数据
     */
    @Override
    public void onLoadFailed(boolean isFirstPage) {
        if (isFirstPage) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            binding.refreshLayout.finishLoadMore(false);
        }
        // The error view replaces the grid only when no album is held yet; albums already on
        // screen stay visible after a failed load.
        if (albumAdapter.getData().isEmpty()) {
            binding.albumRecycler.setVisibility(View.INVISIBLE);
            binding.networkErrorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAlbums(boolean isFirstPage, List<AlbumBean> albums) {
        binding.networkErrorView.setVisibility(View.INVISIBLE);
        binding.albumRecycler.setVisibility(View.VISIBLE);
        // The first page replaces the list contents in place and later pages append. Clearing
        // getData() instead of swapping lists keeps the adapter reading the same list object.
        if (isFirstPage) {
            albumAdapter.getData().clear();
            albumAdapter.getData().addAll(albums);
            binding.refreshLayout.finishRefresh();
        } else {
            albumAdapter.getData().addAll(albums);
            binding.refreshLayout.finishLoadMore();
        }
        albumAdapter.notifyDataSetChanged();
        // Paging ends when a page comes back empty or its last album has no cursor.
        binding.refreshLayout.setNoMoreData(albums.isEmpty() || albums.get(albums.size() - 1).getCursor() == null);
    }

    @Override
    public void onError(@NonNull String err) {

    }

    @Override
    public AlbumListPresenter createPresenter() {
        return new AlbumListPresenter();
    }

    public final void createAlbum(InputDialog dialog, String text) {
        presenter.createAlbum(text);
        // The dialog closes right after the create request is sent, without waiting for its
        // result.
        dialog.dismiss();
    }

    @Override
    public void showRefreshLayoutLoading() {
        super.showRefreshLayoutLoading();
        binding.refreshLayout.autoRefreshAnimationOnly();
    }

    public final void onAlbumItemClick(View view, int position) {
        if (position == 0) {
            //新建相册
            if (UserSession.isGuest() && Prefs.getInt(PrefKeys.GUEST_CREATE_PHOTO_ALBUM_TIMES, 0) >= 1) {
                new GuestLoginDialog(activity).show();
                return;
            }

            InputDialog dialog = new InputDialog(activity);
            dialog.setTitleText("新建相册");
            dialog.setHint("请输入相册名");
            dialog.onConfirm(text -> createAlbum(dialog, text));
            dialog.show();
        } else {
            //普通相册项，跳转相册详情页
            int index = position - 1;
            // An index past the end of the list opens nothing.
            if (index < albumAdapter.getData().size()) {
                AlbumBean AlbumBean = albumAdapter.getData().get(index);
                PhotoAlbumDetailActivity.startWithAlbum(activity, AlbumBean);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBtn) {
            finish();
        } else if (v == binding.desktopImagesBtn) {
            PhotoAlbumDetailActivity.startWithFlags(this, true, false);
        } else if (v == binding.collectionBtn) {
            PhotoAlbumDetailActivity.startWithFlags(this, false, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        immersive();
        // initView must run before the first load so that albumAdapter exists when results arrive.
        initView();
        // The root is padded at the top by the status bar height so the content starts below it.
        binding.getRoot().setPadding(0, ScreenHelper.getInstance().getStatusBarHeight(), 0, 0);
        EventBus.getDefault().register(this);
        PhotoAlbumUploadManager.INSTANCE.addListener(this);
        // The first load passes 1, while the refresh, reload and event paths pass 3.
        presenter.loadAlbums(1, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both calls mirror the registrations in onCreate, so events and upload callbacks stop
        // once the activity is destroyed.
        PhotoAlbumUploadManager.INSTANCE.removeListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        if (event.code == 2) {
            presenter.loadAlbums(3, null);
        }
    }

    @Override
    public void onAlbumRemoved(int album) {
        presenter.loadAlbums(3, null);
    }

    @Override
    public void onAlbumChanged(int album) {
        // 根据相册内照片的上传状态更新相册的上传图标
        List<AlbumPhotoUploadBean> photos = PhotoAlbumUploadManager.INSTANCE.getAlbumPhotos(album);
        // Folds the photo states into one album state. Any UPLOADING or UPLOAD_WAITING photo wins
        // and ends the scan; otherwise any UPLOAD_FAIL gives UPLOAD_FAIL; otherwise, and for a
        // null list, the result is IDLE. For photos [UPLOAD_FAIL, UPLOAD_WAITING], the first sets
        // UPLOAD_FAIL and the second replaces it with UPLOADING.
        PhotoUploadState state = PhotoUploadState.IDLE;
        if (photos != null) {
            for (AlbumPhotoUploadBean photo : photos) {
                if (photo.uploadState == PhotoUploadState.UPLOADING || photo.uploadState == PhotoUploadState.UPLOAD_WAITING) {
                    state = PhotoUploadState.UPLOADING;
                    break;
                }
                if (photo.uploadState == PhotoUploadState.UPLOAD_FAIL) {
                    state = PhotoUploadState.UPLOAD_FAIL;
                }
            }
        }
        // The adapter redraws only if this album is listed and its state changed.
        albumAdapter.updateUploadState(album, state);
    }
}
