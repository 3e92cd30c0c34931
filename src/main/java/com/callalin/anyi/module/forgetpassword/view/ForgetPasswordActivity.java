/*
 * Screen for resetting a forgotten password with a phone number, an SMS code and a new password.
 * Clicks route through onClickable: the code button asks the presenter for a code, and the modify
 * button checks the inputs, AES-encrypts the password and calls updatePassword. startCountdown,
 * part of ForgetPasswordView, starts a CountdownTask thread whose messages CodeCountdownHandler
 * applies to the button and phone field. onError or a success callback ends the flow, and success
 * finishes the screen with result 104.
 */
package com.callalin.anyi.module.forgetpassword.view;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.forgetpassword.presenter.ForgetPasswordPresenter;
import com.callalin.anyi.module.login.view.LoginView;

import common.base.BaseActivity;
import common.utils.AesCipherUtils;
import common.utils.LoadingDialogUtils;
import common.utils.NetworkUtils;
import common.utils.ToastUtils;

import java.util.regex.Pattern;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView, LoginView {
    /**
     * Holds the presenter despite its name. It is created in initValues together with the click
     * listeners.
     */
    private ForgetPasswordPresenter repository;
    /**
     * Package-private, like getCodeButton and countdownHandler, so CodeCountdownHandler and
     * CountdownTask can reach it.
     */
    EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;
    Button getCodeButton;
    private Button modifyButton;
    Handler countdownHandler;


    @Override
    public void initParmers() {
        // Created before any countdown can start. The no-argument Handler binds to the Looper of
        // the thread that constructs it, and handleMessage runs there.
        countdownHandler = new CodeCountdownHandler(this);

    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_forgetpassword);
        phoneInput = (EditText) findViewById(R.id.et_forgetpassword_phonenumber);
        codeInput = (EditText) findViewById(R.id.et_forgetpassword_inputcode);
        passwordInput = (EditText) findViewById(R.id.et_forgetpassword_password);
        getCodeButton = (Button) findViewById(R.id.btn_forgetpassword_getcode);
        modifyButton = (Button) findViewById(R.id.btn_forgetpassword_modify);
    }

    @Override
    public void initValues() {
        repository = new ForgetPasswordPresenter(this);
        // initViews must already have run, or these buttons are still null.
        getCodeButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int v) {
        String phoneStr = phoneInput.getText().toString();
        switch (v) {
            case R.id.btn_forgetpassword_getcode:
                // Asking for a code only needs a non-empty phone number. The full 11-digit pattern
                // is checked only for the modify button.
                if (phoneStr == null || "".equals(phoneStr)) {
                    ToastUtils.showToast(this, "请填写正确的手机号");
                    break;
                }
                repository.requestCode(phoneStr);
                break;
            case R.id.btn_forgetpassword_modify:
                String pwdStr = passwordInput.getText().toString();
                String codeStr = codeInput.getText().toString();
                // Pattern.matches must match the whole string: 11 digits starting with 1, then a
                // code of exactly six digits.
                if (phoneStr == null || !Pattern.matches("^1[0-9]{10}$", phoneStr)) {
                    ToastUtils.showToast(this, "请填写正确的手机号");
                } else if (codeStr == null || !Pattern.matches("[0-9]{6}", codeStr)) {
                    ToastUtils.showToast(this, "请填写正确的验证码");
                } else if (pwdStr == null || !Pattern.matches("^.{6,18}", pwdStr)) {
                    ToastUtils.showToast(this, "请使用6-18位的密码");
                } else {
                    if (isServerConnected()) {
                        String str = null;
                        try {
                            // Encrypts with a constant key, and the literal "aes" is passed
                            // alongside it to updatePassword.
                            str = AesCipherUtils.encrypt(pwdStr, "PLACEHOLDER_KEY_");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The dialog stays up until onLoginSuccess or onError dismisses it.
                        LoadingDialogUtils.show(this, "", false);
                        repository.updatePassword(str, phoneStr, codeStr, "aes");
                    } else {
                        ToastUtils.showToast(this, "未连接服务器!");
                    }
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(UserInfo success) {
        LoadingDialogUtils.dismiss();
        setResult(104);
        finish();
    }

    @Override
    public void showError(ErrorMsg error) {

    }

    @Override
    public void onError(String errorMsg) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public boolean isServerConnected() {
        return NetworkUtils.isConnected(this);
    }

    @Override
    public void startCountdown() {
        // A new thread per call keeps CountdownTask's one-second sleeps off the handler's thread.
        CountdownTask r = new CountdownTask(this);
        new Thread(r).start();
    }

    /**
     * 重置密码成功
     */
    @Override
    public void onResetSuccess(UserInfo success) {
        setResult(104);
        finish();
    }
}
