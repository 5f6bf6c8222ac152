/*
 * Bottom-sheet dialog offering camera, album or cancel. The camera and album buttons start the
 * base class's permission flows, and the base class hands the picked media to onMediaSelected,
 * which passes it to the registered listener and closes the dialog. onStart styles the window as a
 * full-width sheet at the bottom, and onViewCreated binds the buttons and sets the camera label
 * from mediaType.
 */
package zone.gardazo.gardazo.common.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.ui.listener.ClickListener;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BasePickMediaDialog;
import zone.gardazo.gardazo.databinding.DialogPickMediaBinding;
import zone.gardazo.gardazo.entity.MediaInfoBean;

public class PickMediaDialog extends BasePickMediaDialog implements View.OnClickListener {
    public DialogPickMediaBinding binding;
    public OnMediaPickListener listener;

    public interface OnMediaPickListener {
        void onPicked(List<MediaInfoBean> result);
    }

    public void setOnMediaPickListener(OnMediaPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMediaSelected(List<MediaInfoBean> mediaList) {
        if(listener != null) {
            listener.onPicked(mediaList);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.cameraLayout) {
            requestMediaPermissions();
        } else if (v == binding.albumLayout) {
            requestStoragePermission();
        } else if (v == binding.cancelText) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is styled on every start: transparent background, full width, wrapped height,
        // pinned to the bottom with the sheet animation.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogAnim);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pick_media;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogPickMediaBinding.bind(view);

        binding.cameraLayout.setOnClickListener(new ClickListener(this));
        binding.albumLayout.setOnClickListener(new ClickListener(this));
        binding.cancelText.setOnClickListener(new ClickListener(this));

        // 根据媒体类型设置拍摄按钮文字
        switch (mediaType) {
            // mediaType 0 and 1 each get their own camera label; any other value keeps the label
            // from the layout.
            case 0:
                binding.cameraText.setText("拍照");
                break;
            case 1:
                binding.cameraText.setText("拍摄");
                break;
            default:
                break;
        }
    }

}
