/*
 * Shows a diary entry's photos in a three-column grid, together with the album's cover, title and
 * photo count. setData fills the adapter and calls notifyDataSetChanged, which drives a data
 * observer that sets the grid height from the photo count. Tapping a photo opens the media browser
 * at that position, and tapping the album row opens the album detail screen. Taps on the grid
 * outside a photo reach the background click listener through a gesture detector.
 */
package zone.gardazo.gardazo.widget;

import app.core.AuthRequest;
import app.core.ResourceUtils;
import app.core.DensityUtils;

import app.ui.listener.ClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.OnItemClickListener;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.lovebook.lovebook.databinding.ViewAlbumDiaryBinding;
import zone.gardazo.gardazo.diary.adapter.AlbumDiaryPhotoAdapter;
import zone.gardazo.gardazo.entity.LoveDiaryEntity;
import zone.gardazo.gardazo.entity.ResourcesBean;
import zone.gardazo.gardazo.photoAlbum.ui.PhotoAlbumDetailActivity;

public class DiaryAlbumView extends LinearLayout {

    public LoveDiaryEntity diary;

    public AlbumDiaryPhotoAdapter photoAdapter;
    public ViewAlbumDiaryBinding binding;
    public OnClickListener backgroundClickListener;

    /**
     * Taken from the context when it is a BaseActivity, or set through setActivity; photo taps do
     * nothing while it is null.
     */
    public BaseActivity activity;
    /**
     * Chooses the grid height rule; set it through setDetail before setData so the next resize
     * uses it.
     */
    public boolean detail = false;

    /**
     * Field initializers run after the LinearLayout constructor, so getContext() is already set
     * here. Only a completed single tap is reported; the other callbacks return false, so the
     * recycler's own touch handling still runs.
     */
    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (backgroundClickListener != null) {
                backgroundClickListener.onClick(DiaryAlbumView.this);
            }
            // Returning true consumes the release that ends the tap.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });

    public DiaryAlbumView(Context context) {
        super(context);
        initView(context);
    }

    public DiaryAlbumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiaryAlbumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Attaches the inflated layout directly to this view.
        binding = ViewAlbumDiaryBinding.inflate(LayoutInflater.from(context), DiaryAlbumView.this, true);
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
        photoAdapter = new AlbumDiaryPhotoAdapter(getContext(), new ArrayList<>());
        binding.photoRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.photoRecycler.setAdapter(photoAdapter);
        // Only notifyDataSetChanged reaches onChanged; item-range notifications leave the height
        // unchanged.
        photoAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                ViewGroup.LayoutParams params = binding.photoRecycler.getLayoutParams();
                if(detail){
                    // Detail mode uses one 200dp row per three resources, rounded up: 7 resources
                    // give 2 rows plus 1 for the remainder, so 600dp.
                    int row = diary.getResources().size()/3;
                    if(diary.getResources().size()%3 !=0){
                        row = row +1;
                    }
                    params.height = DensityUtils.dpToPx(context, 200) * row;
                }else {
                    // Otherwise the height follows the adapter's own item count in 200dp steps,
                    // capped at three rows. An empty list falls to the last branch and also gets
                    // 600dp.
                    if (photoAdapter.getData().size() > 0 && photoAdapter.getData().size() <= 3) {
                        params.height = DensityUtils.dpToPx(context, 200);
                    } else if (photoAdapter.getData().size() > 3 && photoAdapter.getData().size() <= 6) {
                        params.height = DensityUtils.dpToPx(context, 400);
                    } else if (photoAdapter.getData().size() > 6 && photoAdapter.getData().size() <= 9) {
                        params.height = DensityUtils.dpToPx(context, 600);
                    } else {
                        params.height = DensityUtils.dpToPx(context, 600);
                    }
                }
                binding.photoRecycler.setLayoutParams(params);
            }
        });
        photoAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (activity != null) {
                    MediaBrowserActivity.openResources(activity, (ArrayList<ResourcesBean>) diary.getResources(), position);
                }
            }
        });
        // A ViewGroup's touch listener only receives touches that no child view takes, so the
        // detector sees taps between or around photos.
        binding.photoRecycler.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnBackgroundClickListener(OnClickListener clickListener) {
        this.backgroundClickListener = clickListener;
    }

    public void setData(LoveDiaryEntity diary) {
        if (diary == null || diary.getResources() == null) {
            return;
        }
        this.diary = diary;
        // The adapter gets its own copy of the list, and the notifyDataSetChanged that follows
        // triggers the height update above.
        photoAdapter.setResources(new ArrayList<>(diary.getResources()));
        photoAdapter.notifyDataSetChanged();
        // The pic_gb drawable is shown both while the cover loads and if loading fails.
        Glide.with(getContext())
                .load(AuthRequest.fromUrl(diary.getAlbum().getCover_pic().getUrl()))
                .placeholder(ResourceUtils.getDrawable(R.drawable.pic_gb))
                .error(ResourceUtils.getDrawable(R.drawable.pic_gb))
                .into(binding.coverImg);
        binding.albumNameText.setText(String.format("相册《%s》", diary.getAlbum().getTitle()));
        binding.countText.setText(String.format("共%s张照片", diary.getAlbum().getCount() + ""));
        binding.albumLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                PhotoAlbumDetailActivity.startWithAlbum(getContext(), diary.getAlbum());
            }
        });
    }

    public void setDetail(boolean detail) {
        // The height rule set here applies at the next onChanged, such as the one from setData.
        this.detail = detail;
        photoAdapter.setExpanded(detail);
    }
}
