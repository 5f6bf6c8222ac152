/*
 * Lets the user pick one photo of an album as its cover. The album id arrives as an intent extra,
 * and photos are paged in through PhotoAlbumPhotoLoader into a three-column
 * PhotoAlbumDetailAdapter grid in which title rows span the full width. Tapping a photo returns it
 * as JSON under "cover" with RESULT_OK to the activity that called start. Refresh reloads from the
 * first page, load-more passes the cursor of the last item, and the load callbacks settle the
 * refresh layout and the adapter's end and deleted flags.
 */
package zone.gardazo.gardazo.photoAlbum.ui;

import app.core.DensityUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import album.PhotoAlbumPhotoLoader;

import java.util.List;
import java.util.Set;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import contract.PhotoAlbumPhotoView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumCoverSelectBinding;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.photoAlbum.adapter.PhotoAlbumDetailAdapter;

public class PhotoAlbumCoverSelectActivity extends BaseActivity<PhotoAlbumPhotoLoader> implements PhotoAlbumPhotoView {
    private ActivityPhotoAlbumCoverSelectBinding binding;

    /**
     * 相册 ID
     */
    public int albumId;

    /**
     * The span lookup, the item decoration, the click listener and the paging listener all index
     * this adapter's data list.
     */
    public final PhotoAlbumDetailAdapter detailAdapter = new PhotoAlbumDetailAdapter(false);

    private void readIntentAndLoad() {
        // -1 is the fallback when the extra is missing, and it is passed on to the loader
        // unchanged.
        albumId = getIntent().getIntExtra("albumId", -1);
        presenter.loadPhotos(albumId, null);
    }

    public static void start(Activity activity, int albumId, int requestCode) {
        Intent intent = new Intent(activity, PhotoAlbumCoverSelectActivity.class);
        intent.putExtra("albumId", albumId);
        // The chosen cover comes back through onActivityResult under this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        immersive();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows fill all 3 spans and photos take 1; while the data is empty, every
                // position spans the full width.
                if (detailAdapter.getData().isEmpty() || detailAdapter.getData().get(position).isTitle()) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });

        binding.diaryRecycle.setLayoutManager(gridLayoutManager);
        binding.diaryRecycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!detailAdapter.getData().isEmpty()) {
                    if (detailAdapter.getData().get(pos).isTitle()) {
                        // Title rows get 20dp of space below them and no side or top offsets.
                        outRect.bottom = DensityUtils.dp2px(activity, 20f);
                    } else {
                        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                        int spanIndex = layoutParams.getSpanIndex();
                        // Each photo cell gets 4dp of horizontal offset in total, so the three
                        // columns stay equal in width, and neighbours sit 6dp apart: column 0
                        // right 4 plus column 1 left 2, and column 1 right 2 plus column 2 left 4.
                        if (spanIndex == 0) {
                            outRect.right = DensityUtils.dp2px(activity, 4f);
                        } else if (spanIndex == 1) {
                            outRect.left = DensityUtils.dp2px(activity, 2f);
                            outRect.right = DensityUtils.dp2px(activity, 2f);
                        } else if (spanIndex == 2) {
                            outRect.left = DensityUtils.dp2px(activity, 4f);
                        }
                        outRect.top = DensityUtils.dp2px(activity, 6f);
                    }
                }
            }
        });

        detailAdapter.setListener(new PhotoAlbumDetailAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(@NonNull Set<Integer> selectedPosition) {

            }

            @Override
            public void onItemClicked(int position) {
                // The tapped photo is serialised with Gson so that the caller can rebuild it from
                // the "cover" string extra.
                PhotoAlbumDetailEntity.PhotoListBean photo = detailAdapter.getData().get(position).getPhotoListBean();

                Intent intent = new Intent();
                intent.putExtra("cover", new Gson().toJson(photo));
                setResult(Activity.RESULT_OK, intent);

                finish();
            }
        });
        detailAdapter.setReloadClickListener(this::onRetryClick);
        binding.diaryRecycle.setAdapter(detailAdapter);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no data there is no cursor, so the load-more indicator is closed without a
                // request.
                if (detailAdapter.getData().isEmpty()) {
                    refreshLayout.finishLoadMore();
                } else {
                    PhotoAlbumDetailAdapter.DataItem item = detailAdapter.getData().get(detailAdapter.getData().size() - 1);
                    presenter.loadPhotos(albumId, item.getPhotoListBean().getCursor());
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadPhotos(albumId, null);
            }
        });
    }

    @Override
    public PhotoAlbumPhotoLoader createPresenter() {
        return new PhotoAlbumPhotoLoader();
    }

    public final void onRetryClick(View view) {
        presenter.loadPhotos(albumId, null);
    }

    @Override
    public void onLoadPhotosFailed(boolean isFirstPage) {
        // The end flag is set only when the failure leaves the list empty; the deleted flag is
        // cleared in either case.
        detailAdapter.setEndReached(detailAdapter.getData().isEmpty());
        detailAdapter.setAlbumDeleted(false);
        detailAdapter.notifyDataSetChanged();

        if (isFirstPage) {
            binding.refreshLayout.finishRefresh(false);
        } else {
            binding.refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onPhotosLoaded(boolean isFirstPage, List<PhotoAlbumDetailAdapter.DataItem> photos) {
        if (isFirstPage) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
        // No more pages when this batch is empty or its last item has no cursor; the end and
        // deleted flags are then cleared before the new items go to the adapter.
        binding.refreshLayout.setNoMoreData(photos.isEmpty() || photos.get(photos.size() - 1).getPhotoListBean().getCursor() == null);
        detailAdapter.setEndReached(false);
        detailAdapter.setAlbumDeleted(false);

        detailAdapter.replaceData(photos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAlbumCoverSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView runs before readIntentAndLoad so the adapter, layout manager and refresh
        // listener are set up before the first request.
        initView();
        readIntentAndLoad();
    }
}
