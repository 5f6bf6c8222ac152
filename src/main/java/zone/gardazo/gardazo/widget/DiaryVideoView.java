/*
 * Shows the cover thumbnail of a diary's first video resource in a box sized for landscape or
 * portrait. A tap opens the media browser on the whole resource list at index 0. setData must run
 * before a tap, because the list it stores is what the click hands over.
 */
package zone.gardazo.gardazo.widget;

import app.core.AuthRequest;
import app.core.ResourceUtils;
import app.core.DensityUtils;

import app.ui.listener.ClickListener;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.common.ui.MediaBrowserActivity;
import zone.gardazo.gardazo.databinding.ViewDiaryVideoBinding;
import zone.gardazo.gardazo.entity.ResourcesBean;

public class DiaryVideoView extends FrameLayout {
    public ArrayList<ResourcesBean> resources;
    public ViewDiaryVideoBinding binding;

    public DiaryVideoView(@NonNull Context context) {
        this(context, null);
    }

    public DiaryVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewDiaryVideoBinding.inflate(LayoutInflater.from(context), this);
        setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The context is cast to Activity, so the view must be built with an activity
                // context for taps to work.
                MediaBrowserActivity.openResources((Activity) context, resources, 0);
            }
        });
    }

    public void setData(List<ResourcesBean> data) {
        // Null or empty data is ignored, and any earlier thumbnail and list stay.
        if (data == null) {
            return;
        }
        if (data.isEmpty()) {
            return;
        }
        // The given list is kept without a copy, so later changes to it show up in the browser.
        this.resources = (ArrayList<ResourcesBean>) data;
        ResourcesBean videoBean = data.get(0);
        // Only the first resource decides the shape: wider than tall gives 691x392 dp, and square
        // or taller gives 403x576 dp.
        if (videoBean.getWidth() > videoBean.getHeight()) {
            ViewGroup.LayoutParams params = binding.imageView.getLayoutParams();
            params.width = DensityUtils.dpToPx(getContext(), 691);
            params.height = DensityUtils.dpToPx(getContext(), 392);
            binding.imageView.setLayoutParams(params);
        }else {
            ViewGroup.LayoutParams params = binding.imageView.getLayoutParams();
            params.width = DensityUtils.dpToPx(getContext(), 403);
            params.height = DensityUtils.dpToPx(getContext(), 576);
            binding.imageView.setLayoutParams(params);
        }
        // CenterCrop runs before RoundedCorners, so the 29dp corners are cut on the already filled
        // box.
        Glide.with(this)
                .load(AuthRequest.fromUrl(videoBean.getThumb()))
                .placeholder(ResourceUtils.getDrawable(R.drawable.pic_gb))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(getContext(), 29)))
                .into(binding.imageView);
    }
}
