/*
 * Shows a swipeable full-screen viewer over photos from an album, the desktop album or a
 * collection. The launcher passes the photo list as JSON, plus the start index, the total count,
 * the album id and two flags. Each photo's resource becomes a MediaBrowserBean page, and photos
 * and the adapter items are kept index-aligned. Swiping near the end asks the presenter for the
 * next page using the last photo's cursor, and the loading flag blocks repeat requests until
 * onLoadComplete. Presenter callbacks apply favourite changes and deletions, record the affected
 * ids in three sets, and finish() returns those sets to the caller.
 */
package zone.gardazo.gardazo.photoAlbum.ui;

import app.core.DateUtil;

import org.greenrobot.eventbus.EventBus;

import app.ui.listener.ClickListener;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import album.PhotoViewerPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import contract.PhotoViewerView;

import kotlin.Unit;

import app.ui.dialog.SimpleMoreDialog;

import player.MediaPlaybackHelper;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.common.adapter.MediaBrowserAdapter;
import zone.gardazo.gardazo.common.ui.PermissionRequest;
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumPreBinding;
import zone.gardazo.gardazo.entity.DesktopImageDeleteEvent;
import zone.gardazo.gardazo.entity.MediaBrowserBean;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.entity.SimpleEvent;

public class PhotoAlbumPreActivity extends BaseActivity<PhotoViewerPresenter> implements PhotoViewerView, View.OnClickListener {

    private ActivityPhotoAlbumPreBinding binding;

    public MediaBrowserAdapter adapter;

    /**
     * Index i here matches adapter item i. onPhotosLoaded appends to both lists and onPhotoDeleted
     * removes from both at the same index, so other code can look up the photo behind a page by
     * position.
     */
    public ArrayList<PhotoAlbumDetailEntity.PhotoListBean> photos;
    /**
     * The total number of photos, which can exceed the number loaded so far. It is used as the
     * denominator of the progress text and as the paging limit, and each deletion lowers it by
     * one.
     */
    public int maxCount;
    public int albumId;

    /**
     * Set as soon as a page request is sent and cleared only by onLoadComplete, so fast swiping
     * cannot start two requests for the same cursor.
     */
    public boolean loading = false;
    /**
     * True until the first onResume runs, so the initial resume skips refreshItemAt.
     */
    public boolean first = true;
    public boolean isDesktopAlbum = false;
    public boolean isCollectionAlbum = false;

    /**
     * onFavoriteChanged moves an id between favoriteIds and unFavoriteIds, so an id is never in
     * both. Deleting a photo removes its id from both, so the caller sees only the deletion.
     */
    public Set<Integer> deletedIds = new HashSet<>();
    public Set<Integer> unFavoriteIds = new HashSet<>();
    public Set<Integer> favoriteIds = new HashSet<>();

    /**
     * The photo list goes through Gson as a string extra. onCreate parses it back with a TypeToken
     * for ArrayList of PhotoListBean.
     */
    public static void start(Activity activity,
                             int albumId,
                             List<PhotoAlbumDetailEntity.PhotoListBean> photos, int index, int maxCount,
                             boolean isDesktopAlbum, boolean isCollectionAlbum, int requestCode) {
        Intent intent = new Intent(activity, PhotoAlbumPreActivity.class);
        Gson gson = new Gson();
        intent.putExtra("photos", gson.toJson(photos));
        intent.putExtra("current_position", index);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("album_id", albumId);
        intent.putExtra("is_desktop_album", isDesktopAlbum);
        intent.putExtra("is_collection_album", isCollectionAlbum);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersive();
        binding = ActivityPhotoAlbumPreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        maxCount = getIntent().getIntExtra("max_count", 0);
        albumId = getIntent().getIntExtra("album_id", 0);
        isDesktopAlbum = getIntent().getBooleanExtra("is_desktop_album", false);
        isCollectionAlbum = getIntent().getBooleanExtra("is_collection_album", false);

        Gson gson = new Gson();
        // Gson returns null for a null string, so a missing "photos" extra closes the screen
        // before initView.
        photos = gson.fromJson(getIntent().getStringExtra("photos"), new TypeToken<ArrayList<PhotoAlbumDetailEntity.PhotoListBean>>() {
        }.getType());

        if (photos == null) {
            finish();
            return;
        }

        initView();
    }

    private void initView() {
        int current = getIntent().getIntExtra("current_position", 0);

        ArrayList<MediaBrowserBean> items = new ArrayList<>();

        for (PhotoAlbumDetailEntity.PhotoListBean photo: photos) {
            items.add(new MediaBrowserBean(photo.getResource()));
        }

        adapter = new MediaBrowserAdapter(activity, items);
        // Tapping a page toggles the title bar and the favourite bar together, so both show or
        // hide at the same time.
        adapter.setClickListener(new MediaBrowserAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                toggleTitleBar(PhotoAlbumPreActivity.this);
                toggleFavoriteBar(PhotoAlbumPreActivity.this);
            }
        });

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Load the next page when nearing the end of the loaded items
                if (adapter.getItems().size() < maxCount &&
                        position + 1 >= adapter.getItems().size() - 5 &&
                        !photos.isEmpty() && photos.get(photos.size() - 1).getCursor() != null &&
                        !loading) {
                    // The flags choose the load kind passed to the presenter: 3 if isDesktopAlbum,
                    // 2 if isCollectionAlbum, otherwise 1 with the album id. isDesktopAlbum is
                    // checked first when both flags are set.
                    if (isDesktopAlbum) {
                        ((PhotoViewerPresenter) getPhotoPresenter(PhotoAlbumPreActivity.this))
                                .loadPhotos(3, null,
                                        photos.get(photos.size() - 1).getCursor());
                    } else if (isCollectionAlbum) {
                        ((PhotoViewerPresenter) getCollectionPresenter(PhotoAlbumPreActivity.this))
                                .loadPhotos(2, null,
                                        photos.get(photos.size() - 1).getCursor());
                    } else {
                        ((PhotoViewerPresenter) getPresenter(PhotoAlbumPreActivity.this))
                                .loadPhotos(1, getAlbumId(PhotoAlbumPreActivity.this),
                                        photos.get(photos.size() - 1).getCursor());
                    }
                    loading = true;
                }

                // These two calls run on every page selection, whether or not a page load started.
                updateInfoFor(PhotoAlbumPreActivity.this, position);
                refreshItemFor(PhotoAlbumPreActivity.this, position);
            }
        });

        binding.viewPager.setCurrentItem(current, false);

        binding.cancelBtn.setOnClickListener(new ClickListener(this));
        binding.moreBtn.setOnClickListener(new ClickListener(this));
        binding.favoriteLayout.setOnClickListener(new ClickListener(this));

        // Fills in the progress, time and favourite state for the start page directly.
        updateInfo(current);
    }

    /**
     * Returns Unit (null here) so it fits the Kotlin callback type that SimpleMoreDialog expects.
     * Saving happens only in the callback of the permission request.
     */
    public final Unit requestStorageThenSave() {
        new PermissionRequest(this, PermissionRequest.PermissionType.ExternalStorage)
                .request(this::onSaveConfirmed);
        return null;
    }

    public final Unit onSaveConfirmed() {
        saveCurrentMedia();
        return null;
    }

    private void saveCurrentMedia() {
        int current = binding.viewPager.getCurrentItem();
        // Saves the page that is visible when the save is confirmed, not when the menu opened.
        MediaBrowserBean bean = (MediaBrowserBean) adapter.getItems().get(current);

        // Images go through saveImage and videos through saveVideo. Any other kind is not
        // saved.
        if (bean.isImage()) {
            presenter.saveImage(bean);
        } else if (bean.isVideo()) {
            presenter.saveVideo(bean);
        }
    }

    private void refreshItemAt(final int index) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Posting to it runs the
        // update after the current layout pass.
        RecyclerView rv = (RecyclerView) binding.viewPager.getChildAt(0);

        rv.post(new Runnable() {
            @Override
            public void run() {
                adapter.setPlayingPosition(index);
                // The adapter first marks index as the playing position and then gets a payload
                // change of 1000 for that item only.
                adapter.notifyItemChanged(index, 1000);
            }
        });
    }

    public final void updateInfo(int position) {
        // Guards against a position beyond the loaded photos, for example after the shown last
        // photo was deleted.
        if (photos.size() <= position) {
            return;
        }

        // For example, position 0 with maxCount 40 shows "1/40".
        binding.progressText.setText((position + 1) + "/" + maxCount);

        try {
            // created_at is parsed as whole seconds and multiplied by 1000 to get milliseconds. A
            // non-numeric value is logged and leaves the previous time text unchanged.
            String date = DateUtil.format2("yyyy/MM/dd HH:mm", 1000L * Long.parseLong(photos.get(position).getCreated_at()));
            binding.timeText.setText(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (photos.get(position).isIs_favourite()) {
            binding.favoriteImg.setImageResource(R.drawable.icon_album_pre_favorite_on);
            binding.favoriteText.setText("已添加至收藏");
        } else {
            binding.favoriteImg.setImageResource(R.drawable.icon_album_pre_favorite_off);
            binding.favoriteText.setText("添加至收藏");
        }
    }

    public final void animateTitleBar() {
        float transY = binding.titleLayout.getTranslationY();

        ObjectAnimator anim;
        // A negative translation means the bar is hidden above the screen. It slides back to 0, or
        // otherwise up by its own height, over 200 ms.
        if (transY < 0) {
            anim = ObjectAnimator.ofFloat(binding.titleLayout, "translationY",
                    transY, 0);
        } else {
            anim = ObjectAnimator.ofFloat(binding.titleLayout, "translationY",
                    transY, -binding.titleLayout.getHeight());
        }
        anim.setDuration(200);
        anim.start();
    }

    public final void animateFavoriteBar() {
        ObjectAnimator anim;
        // The favourite bar hides downward, so a positive translation means hidden and it slides
        // back to 0. Otherwise it slides down by its height.
        if (binding.favoriteLayout.getTranslationY() > 0) {
            anim = ObjectAnimator.ofFloat(binding.favoriteLayout, "translationY",
                    binding.favoriteLayout.getHeight(), 0);
        } else {
            anim = ObjectAnimator.ofFloat(binding.favoriteLayout, "translationY",
                    0, binding.favoriteLayout.getHeight());
        }
        anim.setDuration(200);
        anim.start();
    }

    @Override
    public PhotoViewerPresenter createPresenter() {
        return new PhotoViewerPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the first resume, which follows onCreate. Later resumes redraw the current page so
        // its player state is restored.
        if (!first) {
            refreshItemAt(binding.viewPager.getCurrentItem());
        }

        first = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        String playTag = MediaPlaybackHelper.getInstance().getPlayTag();
        // Only acts when the shared player's tag matches this adapter's, so playback started by
        // another screen is not paused or released.
        if (adapter != null && adapter.playTag.equals(playTag)) {
            MediaPlaybackHelper.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        String playTag = MediaPlaybackHelper.getInstance().getPlayTag();
        if (adapter != null && adapter.playTag.equals(playTag)) {
            MediaPlaybackHelper.release();
        }
    }

    @Override
    public void onFavoriteChanged(boolean isFavorite, int photoId) {
        // Posts an event with code 2, then updates the photo by id. Pages may have shifted since
        // the request was sent, so the current index cannot be used.
        EventBus.getDefault().post(new SimpleEvent<>(2));

        // The change is applied to the photo with photoId, wherever it sits in the list.
        int index = indexOfPhoto(photoId);
        if (index >= 0) {
            photos.get(index).setIs_favourite(isFavorite);
        }
        updateInfo(binding.viewPager.getCurrentItem());

        if (isFavorite) {
            favoriteIds.add(photoId);
            unFavoriteIds.remove(photoId);
        } else {
            favoriteIds.remove(photoId);
            unFavoriteIds.add(photoId);
        }
    }

    private int indexOfPhoto(int photoId) {
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).getId() == photoId) {
                return i;
            }
        }
        return -1;
    }

    public final Unit deleteCurrentPhoto() {
        // The presenter takes both ids as strings. The photo deleted is the one on the page shown
        // when the menu item is chosen. The method returns null to fit the dialog callback.
        presenter.deletePhoto("" + albumId, "" +
                photos.get(binding.viewPager.getCurrentItem()).getId());
        return null;
    }

    @Override
    public void onPhotoDeleted(int photoId) {
        if (isDesktopAlbum) {
            EventBus.getDefault().post(new DesktopImageDeleteEvent());
        }

        EventBus.getDefault().post(new SimpleEvent<>(2));

        deletedIds.add(photoId);
        favoriteIds.remove(photoId);
        unFavoriteIds.remove(photoId);

        // Deleting the last remaining loaded photo closes the viewer, and finish() returns the
        // recorded ids.
        if (photos.size() <= 1) {
            finish();
        } else {
            maxCount--;

            int shown = binding.viewPager.getCurrentItem();
            int cur = indexOfPhoto(photoId);
            if (cur >= 0) {
                photos.remove(cur);
                adapter.getItems().remove(cur);
                adapter.notifyItemRemoved(cur);
                // The range change rebinds the pages after the removed one, because their
                // positions dropped by one.
                adapter.notifyItemRangeChanged(cur, photos.size() - cur);

                // The shown page moves down by one when an earlier photo was removed. If the shown
                // last one was removed, the index equals the size and updateInfo returns early.
                updateInfo(shown > cur ? shown - 1 : shown);
            }
        }
    }

    @Override
    public void onPhotosLoaded(List<PhotoAlbumDetailEntity.PhotoListBean> photoList) {
        // New photos are appended to both lists. The cursor of the new last photo is what the next
        // page request will use.
        List<MediaBrowserBean> newPhotos = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            photos.add(photoList.get(i));

            newPhotos.add(new MediaBrowserBean(photoList.get(i).getResource()));
        }

        adapter.getItems().addAll(newPhotos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadComplete() {
        loading = false;
    }

    @Override
    public void finish() {
        // A result is set only when something changed. Otherwise the caller gets the default
        // RESULT_CANCELED with no extras.
        if (!deletedIds.isEmpty() || !favoriteIds.isEmpty() || !unFavoriteIds.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("deleteIds", new ArrayList<>(deletedIds));
            intent.putExtra("favoriteIds", new ArrayList<>(favoriteIds));
            intent.putExtra("unFavoriteIds", new ArrayList<>(unFavoriteIds));

            setResult(RESULT_OK, intent);
        }

        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cancelBtn) {
            finish();
        } else if (v == binding.moreBtn) {
            SimpleMoreDialog dialog = new SimpleMoreDialog(activity);
            dialog.addMenuItem(R.drawable.icon_album_save, "保存到本地",
                    null,
                    this::requestStorageThenSave);
            // The delete entry is left out for collection albums, so only saving is offered there.
            if (!isCollectionAlbum) {
                dialog.addMenuItem(R.drawable.icon_album_del, "删除",
                        null,
                        this::deleteCurrentPhoto);
            }
            dialog.show();
        } else if (v == binding.favoriteLayout) {
            // Requests the opposite of the current flag. The icon and text change only when
            // onFavoriteChanged arrives, not on tap.
            boolean favorite = photos.get(binding.viewPager.getCurrentItem()).isIs_favourite();
            presenter.setFavourite(!favorite, photos.get(binding.viewPager.getCurrentItem()).getId());
        }
    }

    /**
     * These static helpers forward to instance members. getPresenter, getPhotoPresenter and
     * getCollectionPresenter all return the same presenter.
     */
    public static void toggleTitleBar(PhotoAlbumPreActivity p) {
        p.animateTitleBar();
    }

    public static void toggleFavoriteBar(PhotoAlbumPreActivity p) {
        p.animateFavoriteBar();
    }

    public static int getAlbumId(PhotoAlbumPreActivity p) {
        return p.albumId;
    }

    public static BasePresenter getPresenter(PhotoAlbumPreActivity p) {
        return p.presenter;
    }

    public static void updateInfoFor(PhotoAlbumPreActivity p, int position) {
        p.updateInfo(position);
    }

    public static void refreshItemFor(PhotoAlbumPreActivity p, int index) {
        p.refreshItemAt(index);
    }

    public static MediaBrowserAdapter getAdapter(PhotoAlbumPreActivity p) {
        return p.adapter;
    }

    public static int getMaxCount(PhotoAlbumPreActivity p) {
        return p.maxCount;
    }

    public static ArrayList getPhotos(PhotoAlbumPreActivity p) {
        return p.photos;
    }

    public static boolean isLoading(PhotoAlbumPreActivity p) {
        return p.loading;
    }

    /**
     * Sets the flag and returns the value passed in.
     */
    public static boolean setLoading(PhotoAlbumPreActivity p, boolean v) {
        p.loading = v;
        return v;
    }

    public static boolean isDesktopAlbum(PhotoAlbumPreActivity p) {
        return p.isDesktopAlbum;
    }

    public static BasePresenter getPhotoPresenter(PhotoAlbumPreActivity p) {
        return p.presenter;
    }

    public static boolean isCollectionAlbum(PhotoAlbumPreActivity p) {
        return p.isCollectionAlbum;
    }

    public static BasePresenter getCollectionPresenter(PhotoAlbumPreActivity p) {
        return p.presenter;
    }
}
