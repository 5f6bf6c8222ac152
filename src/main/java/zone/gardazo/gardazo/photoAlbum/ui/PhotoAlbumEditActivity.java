/*
 * Lets the user rename an album and pick a new cover, then sends both changes to the server in one
 * request. The album arrives as a Parcelable extra, and the screen closes at once if that extra is
 * missing. The cover button opens the cover picker with request code 10086. The picked photo
 * returns as JSON in onActivityResult, which stores its id in coverId and previews its thumbnail.
 * Save calls the presenter's updateCover only when the title or the cover changed. The presenter
 * then calls onUpdateSuccess, which posts an event, sets RESULT_OK and closes the screen.
 */
package zone.gardazo.gardazo.photoAlbum.ui;

import app.core.AuthRequest;
import app.core.DensityUtils;
import app.core.ResourceUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import album.AlbumCoverPresenter;

import contract.AlbumCoverView;

import app.ui.listener.ClickListener;

import org.greenrobot.eventbus.EventBus;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityPhotoAlbumEditBinding;
import zone.gardazo.gardazo.entity.AlbumBean;
import zone.gardazo.gardazo.entity.PhotoAlbumDetailEntity;
import zone.gardazo.gardazo.entity.SimpleEvent;

public class PhotoAlbumEditActivity extends BaseActivity<AlbumCoverPresenter> implements AlbumCoverView, View.OnClickListener {

    private ActivityPhotoAlbumEditBinding binding;

    public AlbumBean album;
    /**
     * Stays null until a cover is picked in onActivityResult. A non-null value is one of the two
     * conditions that make save send an update, and it is passed through to updateCover as is.
     */
    public Integer coverId;

    public static int defaultRequestCode = 12345;

    /**
     * The album travels under the key "albumBean", which onCreate reads back. The caller receives
     * requestCode in its onActivityResult, with RESULT_OK only after a successful update.
     */
    public static void start(BaseActivity activity, AlbumBean album, int requestCode) {
        Intent intent = new Intent(activity, PhotoAlbumEditActivity.class);
        intent.putExtra("albumBean", (Parcelable) album);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhotoAlbumEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // instanceof is also false for null, so a missing or foreign extra ends the screen before
        // initView reads album.
        Parcelable albumBean = getIntent().getParcelableExtra("albumBean");
        if (!(albumBean instanceof AlbumBean)) {
            finish();
            return;
        }

        album = (AlbumBean) albumBean;

        initView();
    }

    private void initView() {
        immersive();

        binding.titleEd.setText(album.getTitle());


        if (album.getCover_pic() != null) {
            Glide.with(activity).load(AuthRequest.fromUrl(album.getCover_pic().getThumb()))
                    .placeholder(ResourceUtils.getDrawable(R.drawable.album_cover))
                    .transform(new CenterCrop(),
                            new RoundedCorners(DensityUtils.dpToPx(activity, 23.0F)))
                    .into(binding.coverImg);
        } else {
            // With no cover picture, the bundled album_cover drawable is shown with the same
            // center crop and 23 dp corners, so both cases look the same.
            Glide.with(activity).load(R.drawable.album_cover)
                    .transform(new CenterCrop(), new RoundedCorners(DensityUtils.dpToPx(activity, 23.0F)))
                    .into(binding.coverImg);
        }

        // Both buttons share this activity as handler, and onClick tells them apart by comparing
        // view identity.
        binding.saveText.setOnClickListener(new ClickListener(this));
        binding.updateCoverBtn.setOnClickListener(new ClickListener(this));
    }

    @Override
    public void onUpdateSuccess() {
        // The event carries code 2. setResult must run before finish, or the caller would not
        // receive RESULT_OK.
        EventBus.getDefault().post(new SimpleEvent<>(2));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public AlbumCoverPresenter createPresenter() {
        return new AlbumCoverPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the picker launched in onClick with 10086 are handled. Cancelled
        // results or results without data leave coverId and the preview unchanged.
        if (requestCode == 10086) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Intent intent = data;
                    Gson gson = new Gson();
                    // The "cover" extra holds the picked photo as JSON. Its id is what save sends,
                    // and its resource thumbnail replaces the preview.
                    PhotoAlbumDetailEntity.PhotoListBean coverPhoto = gson.fromJson(intent.getStringExtra("cover"), PhotoAlbumDetailEntity.PhotoListBean.class);
                    coverId = coverPhoto.getId();

                    Glide.with(activity).load(AuthRequest.fromUrl(coverPhoto.getResource().getThumb()))
                            .placeholder(ResourceUtils.getDrawable(R.drawable.album_cover))
                            .transform(new CenterCrop(),
                                    new RoundedCorners(DensityUtils.dpToPx(activity, 23.0F)))
                            .into(binding.coverImg);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.saveText) {
            String title = binding.titleEd.getText().toString().trim();

            // The title is trimmed first, so a title of only spaces counts as empty and no request
            // is sent.
            if (title.isEmpty()) {
                showToast("请输入相册名");
            } else if (!title.equals(album.getTitle()) || coverId != null) {
                presenter.updateCover(album.getId(), title, coverId);
            } else {
                finish();
            }
        } else if (v == binding.updateCoverBtn) {
            PhotoAlbumCoverSelectActivity.start(activity, album.getId(), 10086);
        }
    }
}
