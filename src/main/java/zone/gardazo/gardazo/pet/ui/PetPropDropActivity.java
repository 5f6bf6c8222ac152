/*
 * Shows a one-off popup for a prop the pet received, passed in as a serializable intent extra.
 * onCreate reads the extra and closes at once if it is missing or of another type; otherwise
 * initView shows either the advanced or the ordinary layout with the drop's tip and image. Tapping
 * the background or the advanced button closes it with a scale-out transition.
 */
package zone.gardazo.gardazo.pet.ui;

import app.ui.listener.ClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.io.Serializable;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.base.BasePresenter;
import zone.gardazo.gardazo.databinding.ActivityPetPropDropBinding;
import zone.gardazo.gardazo.entity.PetPropDropPushBean;

public class PetPropDropActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPetPropDropBinding binding;
    /**
     * Set in onCreate before initView reads it; stays null when the extra is invalid.
     */
    public PetPropDropPushBean.PetPropDrop drop;

    public static void start(Context context, PetPropDropPushBean.PetPropDrop drop) {
        Intent intent = new Intent(context, PetPropDropActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("propDrop", drop);
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.overridePendingTransition(R.anim.scale_center, R.anim.activity_hold);
        }
    }

    private void initView() {
        // Category 2 shows the advanced layout and its animation; any other value falls back to
        // the ordinary layout. Both branches show the same tip and image, only in different views.
        if (drop.getCategory() == 2) {
            binding.ordinaryPropLayout.setVisibility(View.GONE);
            binding.ordinaryPropCongratulationsImg.setVisibility(View.GONE);
            binding.advancedPropLayout.setVisibility(View.VISIBLE);
            binding.advancedPropAnim.setVisibility(View.VISIBLE);

            binding.advancedPropText.setText(drop.getTip());
            Glide.with(this).load(drop.getImage().getUrl()).into(binding.advancedPropImg);
        } else {
            binding.ordinaryPropLayout.setVisibility(View.VISIBLE);
            binding.ordinaryPropCongratulationsImg.setVisibility(View.VISIBLE);
            binding.advancedPropLayout.setVisibility(View.GONE);
            binding.advancedPropAnim.setVisibility(View.GONE);

            binding.ordinaryPropText.setText(drop.getTip());
            Glide.with(this).load(drop.getImage().getUrl()).into(binding.ordinaryPropImg);
        }
        binding.advancedPetBtn.setOnClickListener(new ClickListener(this));
        binding.getRoot().setOnClickListener(new ClickListener(this));
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_hold, R.anim.scale_center_out);
    }

    @Override
    public void onClick(View view) {
        // Only these two views are registered, and both close the popup.
        if (view == binding.getRoot() || view == binding.advancedPetBtn) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding = ActivityPetPropDropBinding.inflate(getLayoutInflater());
        immersive();
        setContentView(binding.getRoot());
        Serializable data = getIntent().getSerializableExtra("propDrop");
        // instanceof also rejects null, so a missing extra closes the screen instead of reaching
        // initView.
        if (data instanceof PetPropDropPushBean.PetPropDrop) {
            drop = (PetPropDropPushBean.PetPropDrop) data;
            initView();
        } else {
            finish();
        }
    }
}
