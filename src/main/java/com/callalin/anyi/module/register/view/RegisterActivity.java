/*
 * Drives the phone-number registration screen. The get-code button asks the presenter to send a
 * verification code. The register button validates phone, code and password, AES-encrypts the
 * password and submits all three through the presenter. The presenter answers through the
 * RegisterView and LoginView callbacks. startCountdown launches a CountdownTask thread whose
 * messages CountdownHandler applies to the button. Both success callbacks set result 102 and
 * finish the screen. initParmers must run before any click arrives, since it creates the handler
 * and presenter that clicks use.
 */
package com.callalin.anyi.module.register.view;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.login.view.LoginView;
import com.callalin.anyi.module.register.presenter.RegisterPresenter;

import common.base.BaseActivity;
import common.utils.AesCipherUtils;
import common.utils.LoadingDialogUtils;
import common.utils.NetworkUtils;
import common.utils.ToastUtils;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements LoginView ,RegisterView{
    private RegisterPresenter presenter;
    private Button registerButton;
    private EditText codeInput, passwordInput;
    /**
     * These two views are package-private so CountdownHandler can change them.
     */
    EditText phoneInput;
    Button getCodeButton;
    /**
     * Created in initParmers. A Handler built with no arguments delivers messages on the Looper of
     * the thread that constructs it, and that is where CountdownHandler touches the views.
     */
    Handler countdownHandler;

    @Override
    public void initParmers() {
        countdownHandler=new CountdownHandler(this);
        presenter = new RegisterPresenter(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_register);
        getCodeButton = (Button) findViewById(R.id.btn_register_getcode);
        phoneInput = (EditText) findViewById(R.id.et_register_phonenumber);
        codeInput = (EditText) findViewById(R.id.et_register_inputcode);
        passwordInput = (EditText) findViewById(R.id.et_register_password);
        registerButton = (Button) findViewById(R.id.btn_register_reg);
    }

    @Override
    public void initValues() {
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int id) {
        String phone = phoneInput.getText().toString();
        switch (id) {
            case R.id.btn_register_getcode:
                // Only emptiness is checked here; the phone format check applies only to the
                // register button.
                if (phone != null && !"".equals(phone))
                    presenter.sendPhoneCode(phone);
                else
                    ToastUtils.showToast(this, "请填写正确的手机号");
                break;
            case R.id.btn_register_reg:
                String password = passwordInput.getText().toString();
                String code = codeInput.getText().toString();

                // Checks run in the order phone, code, password, network, and only the first
                // failure is toasted. Pattern.matches needs the whole input to match. For example,
                // phone 13800000000 passes (1 plus ten digits), the code must be exactly six
                // digits, and the password must be 6 to 18 characters other than line breaks.
                if (phone != null && Pattern.matches("^1[0-9]{10}$", phone)) {
                    if (code != null && Pattern.matches("[0-9]{6}", code)) {
                        if (password != null && Pattern.matches("^.{6,18}", password)) {
                            if (isNetworkConnected()) {
                                String enryptPassword=null;
                                try {
                                    enryptPassword = AesCipherUtils.encrypt(password, "YOUR_AES_KEY_16B");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The loading dialog is dismissed again in onLoginSuccess or
                                // onError.
                                LoadingDialogUtils.show(this, "", false);
                                presenter.register(enryptPassword, phone, code,"aes");
                            } else
                                ToastUtils.showToast(this, "未连接服务器!");
                        } else
                            ToastUtils.showToast(this, "请使用6-18位的密码");
                    } else
                        ToastUtils.showToast(this, "请填写正确的验证码");
                } else
                    ToastUtils.showToast(this, "请填写正确的手机号");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        LoadingDialogUtils.dismiss();
        setResult(102);
        finish();
    }

    @Override
    public void showError(ErrorMsg errorMsg) {

    }

    @Override
    public void onError(String msg) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this,msg);
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    @Override
    public void startCountdown() {
        // Each call starts a new thread; the handler keeps the button unclickable while ticks with
        // what 1 arrive.
        new Thread(new CountdownTask(this)).start();
    }

    @Override
    public void onRegisterComplete(UserInfo userInfo) {
        setResult(102);
        finish();
    }
}
