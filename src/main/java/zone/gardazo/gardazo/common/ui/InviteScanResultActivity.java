/*
 * Shows the person carried by a scanned invite and lets the user confirm binding to them. onCreate
 * wires the close button, then bindInviteInfo reads the InviteInfoEntity extra, fills the views
 * and makes the main button send a tracking event and ask the presenter to bind by invite code.
 * The outcome arrives through the ScanCallback methods: success opens MainActivity and posts a
 * SimpleEvent, and failure swaps the content for the error's title, text and image. Closing and
 * pressing back both report RESULT_OK to the caller.
 */
package zone.gardazo.gardazo.common.ui;

import org.greenrobot.eventbus.EventBus;
import app.core.AuthRequest;
import app.core.EventTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import address2.ScanCallback;
import app.ui.listener.ClickListener;
import address.InviteBindPresenter;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.databinding.ActivityInviteScanResultBinding;
import zone.gardazo.gardazo.entity.InviteInfoEntity;
import zone.gardazo.gardazo.entity.ScanErrorEnum;
import zone.gardazo.gardazo.entity.SimpleEvent;
import zone.gardazo.gardazo.home.ui.MainActivity;

/**
 * 扫码绑定结果页面
 */
public class InviteScanResultActivity extends BaseActivity<InviteBindPresenter> implements ScanCallback {

    /**
     * The entity travels as a Parcelable extra under "inviteInfoEntity", the same key
     * bindInviteInfo reads back.
     */
    public static void start(Activity activity, int requestCode, InviteInfoEntity inviteInfoEntity) {
        Intent intent = new Intent(activity, InviteScanResultActivity.class);
        intent.putExtra("inviteInfoEntity", inviteInfoEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    private ActivityInviteScanResultBinding binding;

    private void initView() {
        immersive();
        binding.closeBtn.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 处理邀请绑定相关逻辑
     */
    private void bindInviteInfo() {
        Intent intent = getIntent();
        // A missing extra gives null, which fails the instanceof check below, so the screen closes
        // instead of showing empty fields.
        Parcelable inviteInfoEntity = intent.getParcelableExtra("inviteInfoEntity");
        // 判断参数是否正确
        if (inviteInfoEntity instanceof InviteInfoEntity) {
            InviteInfoEntity inviteInfo = (InviteInfoEntity) inviteInfoEntity;
            binding.titleText.setText("绑定另一半");
            binding.mainText.setText(inviteInfo.getNickname());
            binding.subText.setText(inviteInfo.getPhone());
            binding.button.setText("确认和Ta绑定");
            // Without an avatar, the image view keeps whatever the layout provides.
            if (inviteInfo.getAvatar() != null) {
                Glide.with(this)
                        .load(AuthRequest.fromUrl(inviteInfo.getAvatar().getUrl()))
                        .circleCrop()
                        .into(binding.imageView);
            }
            binding.button.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View view) {
                    String way = inviteInfo.getWay();
                    // The event is recorded before the bind request is sent, so it is tracked
                    // whatever the bind outcome.
                    EventTracker.event("bind_bind_submit").begin()
                            .put("way", way)
                            .track();
                    presenter.bindInvite(inviteInfo.getInviteCode());
                }
            });
        } else {
            finish();
        }
    }

    @Override
    public InviteBindPresenter createPresenter() {
        return new InviteBindPresenter();
    }

    @Override
    public void onBackPressed() {
        // Set before super, so a back press returns RESULT_OK just as the close button does.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInviteScanResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        bindInviteInfo();
    }

    @Override
    public void onBindSuccess() {
        MainActivity.start5(activity);
        EventBus.getDefault().post(new SimpleEvent<>(21));
    }

    @Override
    public void onBindError(ScanErrorEnum errorEnum) {
        // Reuses the same views for the error state; the main button's listener is replaced, so it
        // now only closes the screen and sends no second bind.
        binding.mainText.setText(errorEnum.title);
        binding.subText.setText(errorEnum.content);
        binding.imageView.setImageResource(errorEnum.image);
        binding.button.setText("知道了");
        binding.button.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }
}
