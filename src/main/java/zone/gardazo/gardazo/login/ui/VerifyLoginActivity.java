/*
 * Runs the phone login screen in either SMS code mode (loginMode 0) or password mode (1). onClick
 * handles the taps: it checks the phone number, the agreement box and, in password mode, the
 * password. It then calls the LoginPresenter to log in or to send a code. When onLoginCodeSent is
 * called, the activity opens VerifyCodeActivity with the number captured at send time. The country
 * code is loaded from saved prefs and can be changed by a picker, whose result arrives in
 * onActivityResult under request code 100.
 */
package zone.gardazo.gardazo.login.ui;

import app.core.PrefKeys;
import app.core.Prefs;
import app.core.ResourceUtils;

import countdown.CountdownView;
import app.login.LoginPresenter;

import app.ui.view.AdConfig;

import app.ui.listener.ClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import zone.gardazo.gardazo.R;
import zone.gardazo.gardazo.base.BaseActivity;
import zone.gardazo.gardazo.common.ui.CountryCodePickActivity;
import zone.gardazo.gardazo.common.ui.SimpleWebActivity;
import zone.gardazo.gardazo.databinding.ActivityVerifyLoginBinding;

public class VerifyLoginActivity extends BaseActivity<LoginPresenter<CountdownView>> implements CountdownView, View.OnClickListener {

    private ActivityVerifyLoginBinding binding;
    /**
     * Currently selected dialing code; starts at 86 and is then replaced from prefs in initView
     * and by any picker result.
     */
    public int countryCode = 86;
    /** Number and code the last SMS was requested for. */
    private String sentPhone = "";
    /**
     * Kept apart from countryCode, so picking a new code after tapping send does not change what
     * the code screen receives.
     */
    private int sentCountryCode = 86;
    /**
     * 0 selects SMS login and 1 password login; the int default is 0, and any other value makes
     * the login button do nothing after validation.
     */
    public int loginMode;

    public static void start(Context context) {
        Intent intent = new Intent(context, VerifyLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyLoginBinding.inflate(getLayoutInflater());
        immersive();
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // Restores the last used country code and phone number, with 86 and an empty string when
        // none were saved.
        countryCode = Prefs.getInt(PrefKeys.LAST_LOGIN_PHONE_COUNTRY_CODE, 86);
        binding.countryCodeText.setText(String.format("+%s", countryCode));
        binding.phoneEt.setText(Prefs.getString(PrefKeys.LAST_LOGIN_PHONE, ""));

        binding.forgetPwdText.setOnClickListener(new ClickListener(this));
        binding.pwdLoginText.setOnClickListener(this);
        binding.smsLoginText.setOnClickListener(this);
        binding.loginText.setOnClickListener(new ClickListener(this));
        binding.pwdVisibleImg.setOnClickListener(this);
        binding.countryCodeLayout.setOnClickListener(new ClickListener(this));
        binding.agreementLayout.setOnClickListener(this);
        binding.userAgreementText.setOnClickListener(new ClickListener(this));
        binding.privacyPolicyText.setOnClickListener(new ClickListener(this));
    }

    @Override
    public LoginPresenter<CountdownView> createPresenter() {
        // Also stored in the presenter field, which onClick uses for the login and send-code
        // calls.
        presenter = new LoginPresenter<>();
        return presenter;
    }

    public final void switchLoginMode(int mode) {
        this.loginMode = mode;
        // Only 1 shows the password controls; every other value falls back to the SMS layout with
        // the send-code label.
        if (mode == 1) {
            binding.smsLoginControllerLayout.setVisibility(View.GONE);
            binding.pwdLoginControllerLayout.setVisibility(View.VISIBLE);
            binding.pwdLayout.setVisibility(View.VISIBLE);
            binding.loginText.setText(getString(R.string.login));
        } else {
            binding.smsLoginControllerLayout.setVisibility(View.VISIBLE);
            binding.pwdLoginControllerLayout.setVisibility(View.GONE);
            binding.pwdLayout.setVisibility(View.GONE);
            binding.loginText.setText("发送验证码");
        }
    }

    @Override
    public void onLoginCodeSent(String response) {
        // Passes on the number the SMS was sent to, captured when send was tapped.
        VerifyCodeActivity.Companion.start(activity, VerifyCodeActivity.VerifyCodeType.Login, sentCountryCode, sentPhone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code passed to CountryCodePickActivity.start in onClick.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // -1 marks a missing extra and leaves the current code unchanged. Example: a
                    // returned 44 shows +44 and sets countryCode to 44.
                    int pickCode = data.getIntExtra("returnData", -1);
                    if (pickCode != -1) {
                        binding.countryCodeText.setText(String.format("+%s", pickCode));
                        countryCode = pickCode;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.forgetPwdText) {//忘记密码
            ForgetPwdActivity.start(activity);
        } else if (v == binding.pwdLoginText) {//密码登录
            switchLoginMode(1);
        } else if (v == binding.smsLoginText) {//短信登录
            switchLoginMode(0);
        } else if (v == binding.loginText) {
            String phone = binding.phoneEt.getText().toString();
            // Checks run in order and stop at the first failure: empty phone, length, agreement
            // box, then the work for the current mode.
            if (phone.isEmpty()) {
                showToast("请输入您的手机号");
            } else if (countryCode == 86 && phone.length() != 11) {
                showToast("手机号格式错误");
            } else if (!binding.agreementCb.isChecked()) {
                showToast("请先阅读并同意协议内容");
            } else {
                if (loginMode == 1) {
                    String pwd = binding.pwdEt.getText().toString();
                    if (pwd.isEmpty()) {
                        showToast("请输入您的登录密码");
                    } else {
                        presenter.loginByPassword(countryCode, phone, pwd);
                    }
                } else if (loginMode == 0) {
                    // Captured before the request, so onLoginCodeSent forwards this exact number
                    // and code.
                    sentPhone = phone;
                    sentCountryCode = countryCode;
                    presenter.sendLoginCode(countryCode, phone);
                }
            }
        } else if (v == binding.pwdVisibleImg) {//密码显隐
            // The identity comparison works because getInstance returns a shared instance; the
            // toggle swaps between it and the plain method.
            if (binding.pwdEt.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                binding.pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                binding.pwdVisibleImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_login_pwd_visible));
                // Moves the cursor to the end, so it stays after the last character once the
                // display changes.
                binding.pwdEt.setSelection(binding.pwdEt.getText().length());
            } else {
                binding.pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                binding.pwdVisibleImg.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_login_pwd_invisible));
                binding.pwdEt.setSelection(binding.pwdEt.getText().length());
            }
        } else if (v == binding.countryCodeLayout) {//国家代码
            CountryCodePickActivity.start(activity, 100);
        } else if (v == binding.agreementLayout) {//协议
            // Tapping anywhere on the row flips the checkbox, so the text next to it toggles it
            // too.
            binding.agreementCb.setChecked(!binding.agreementCb.isChecked());
        } else if (v == binding.userAgreementText) {//用户协议
            SimpleWebActivity.startWithRoute(activity, "用户协议", AdConfig.USER_AGREEMENT);
        } else if (v == binding.privacyPolicyText) {//隐私政策
            SimpleWebActivity.startWithRoute(activity, "隐私政策", AdConfig.PRIVACY_POLICY);
        }
    }
}
