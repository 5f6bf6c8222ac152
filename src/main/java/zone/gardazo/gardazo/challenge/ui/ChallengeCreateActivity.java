/*
 * Creates a new challenge or edits an existing one, chosen by whether the launching intent carries
 * a challengeId extra; launchCreate and launchEdit build these two kinds of intent. onCreate calls
 * initView before initDataFromIntent, so the text watchers are in place when prefilled or draft
 * text is set, and they update the counter and the save button. Saving sends the trimmed fields to
 * the presenter's create or update call, and both success callbacks set RESULT_OK and finish.
 * Leaving through the back button or back key checks the input first: create mode offers to store
 * a draft, and edit mode warns about unsaved changes.
 */
package zone.gardazo.gardazo.challenge.ui;

import app.challenge.CreateChallengePresenter;

import app.view.CreateChallengeView;

import app.ui.listener.ClickListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.ui.SimpleMsgDialog;
import zone.gardazo.gardazo.databinding.ActivityChallengeCreateBinding;
import zone.gardazo.gardazo.entity.ChallengeCreateDraft;

/**
 * 创建/编辑挑战 Activity
 */
public class ChallengeCreateActivity extends BaseActivity<CreateChallengePresenter> implements CreateChallengeView, View.OnClickListener {

    private ActivityChallengeCreateBinding binding;

    /**
     * Null means create mode; otherwise this holds the id of the challenge being edited and
     * selects update on save.
     */
    public Integer challengeId = null;

    private void initDataFromIntent() {
        // -1 marks "no id", so an intent carrying id -1 opens in create mode.
        int intExtra = getIntent().getIntExtra("challengeId", -1);
        if (intExtra != -1) {
            challengeId = intExtra;
            binding.titleText.setText("编辑挑战");

            // 预填数据
            binding.titleEd.setText(getIntent().getStringExtra("title"));
            binding.descriptionEd.setText(getIntent().getStringExtra("description"));

        } else {
            binding.titleText.setText("新建挑战");
            // The draft arrives later through onDraftLoaded; create mode with no stored draft
            // keeps empty fields.
            presenter.restoreDraft();
        }
    }

    public static void launchCreate(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChallengeCreateActivity.class), requestCode);
    }

    public static void launchEdit(Activity activity, int challengeId, String title, String description, int requestCode) {
        Intent intent = new Intent(activity, ChallengeCreateActivity.class);
        intent.putExtra("challengeId", challengeId);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        immersive();

        binding.descriptionEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 40, for example "12/40" for 12
                // characters. The limit is only displayed here, not enforced.
                binding.descriptionCountText.setText(String.format("%s/40", s.length()));
            }
        });
        binding.titleEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled only while the trimmed title is non-empty; a title of only
                // spaces keeps it disabled.
                binding.saveBtn.setEnabled(s.toString().trim().isEmpty() == false);
            }
        });

        // Both buttons go through ClickListener to this class's onClick.
        binding.saveBtn.setOnClickListener(new ClickListener(this));
        binding.backBtn.setOnClickListener(new ClickListener(this));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChallengeCreateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initDataFromIntent();
    }

    @Override
    public CreateChallengePresenter createPresenter() {
        return new CreateChallengePresenter();
    }

    @Override
    public void onUpdateSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // 检查是否有未保存的内容
        String currentTitle = binding.titleEd.getText().toString().trim();
        String currentDescription = binding.descriptionEd.getText().toString().trim();

        if (challengeId == null) {
            // 新建模式：检查是否有输入内容
            if (currentTitle.isEmpty() && currentDescription.isEmpty()) {
                // 没有内容，直接返回
                super.onBackPressed();
                return;
            }
            // 有内容，提示是否暂存
            new SimpleMsgDialog(activity)
                    .setTitleVisible(false)
                    .setMessage("即将退出当前页面，是否暂存已有内容？")
                    .setCancelButton("不暂存", new SimpleMsgDialog.DialogButtonListener() {
                        @Override
                        public void onClick(SimpleMsgDialog dialog, View button) {
                            presenter.clearDraft();
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setOkButton("暂存", new SimpleMsgDialog.DialogButtonListener() {
                        @Override
                        public void onClick(SimpleMsgDialog dialog, View button) {
                            // Stores the trimmed title and description as the draft before
                            // closing; "不暂存" instead clears any stored draft.
                            presenter.saveDraft(currentTitle, currentDescription);
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .show();

        } else {
            // 编辑模式：检查内容是否有变化
            String originalTitle = getIntent().getStringExtra("title");
            String originalDescription = getIntent().getStringExtra("description");
            // A missing description extra is treated as "" so an empty field counts as unchanged.
            // The title is not treated this way, so a missing title extra always counts as a
            // change.
            if (originalDescription == null) {
                originalDescription = "";
            }

            boolean hasChanges = !currentTitle.equals(originalTitle) ||
                    !currentDescription.equals(originalDescription);

            if (!hasChanges) {
                // 没有变化，直接返回
                super.onBackPressed();
                return;
            }

            // 有变化，提示是否退出
            new SimpleMsgDialog(activity)
                    .setTitleVisible(false)
                    .setMessage("已编辑内容暂未保存，是否直接退出？")
                    .setCancelButton("直接退出", new SimpleMsgDialog.DialogButtonListener() {
                        @Override
                        public void onClick(SimpleMsgDialog dialog, View button) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setOkButton("暂不退出", new SimpleMsgDialog.DialogButtonListener() {
                        @Override
                        public void onClick(SimpleMsgDialog dialog, View button) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override

    public void onClick(View v) {
        if (v == binding.backBtn) {
            // The back button goes through onBackPressed so it shows the same prompts as the
            // system back key.
            onBackPressed();
        } else if (v == binding.saveBtn) {
            String title = binding.titleEd.getText().toString().trim();
            String description = binding.descriptionEd.getText().toString().trim();
            // challengeId picks the presenter call: create for null, otherwise update of that id.
            if (challengeId == null) {
                presenter.createChallenge(title, description);
            } else {
                presenter.updateChallenge(challengeId, title, description);
            }
        }
    }

    @Override
    public void onCreateSuccess() {
        // A created challenge also clears the stored draft before reporting RESULT_OK.
        presenter.clearDraft();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onDraftLoaded(ChallengeCreateDraft draft) {
        // Setting the draft title triggers the title watcher, so a non-blank draft title enables
        // save.
        binding.titleEd.setText(draft.getTitle());
        binding.descriptionEd.setText(draft.getDescription());
    }
}
