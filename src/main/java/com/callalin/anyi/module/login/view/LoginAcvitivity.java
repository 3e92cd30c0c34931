/*
 * Login screen: validates phone and password, encrypts the password with AES and hands it to
 * LoginPresenter, keeping a loading dialog up until the presenter reports success or error through
 * LoginView. Register and forgot-password screens are opened for a result, and a matching result
 * code finishes login the same way. On success it posts a FlagSet on the default EventBus
 * describing where the waiting screen should go, then finishes.
 */
package com.callalin.anyi.module.login.view;

import android.content.Intent;
import android.widget.EditText;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.forgetpassword.view.ForgetPasswordActivity;
import com.callalin.anyi.module.login.presenter.LoginPresenter;
import com.callalin.anyi.module.register.view.RegisterActivity;

import java.util.regex.Pattern;

import common.base.BaseActivity;
import common.event.FlagSet;
import common.utils.AesCipherUtils;
import common.utils.AppConstants;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;
import de.greenrobot.event.EventBus;

/**
 * 登录：手机号+密码；注册(102)和找回密码(104)成功后也算登录
 */
public class LoginAcvitivity extends BaseActivity implements LoginView {

    /**
     * Request codes for the two sub-screens; onActivityResult compares the returned result code
     * with these same values.
     */
    private static final int REQ_REGISTER = 102;
    private static final int REQ_FORGET_PASSWORD = 104;

    private LoginPresenter presenter;
    private EditText phoneInput;
    private EditText passwordInput;

    @Override
    public void initParmers() {
        presenter = new LoginPresenter(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_login);
        phoneInput = getView(R.id.et_login_phone, EditText.class);
        passwordInput = getView(R.id.et_login_password, EditText.class);
    }

    @Override
    public void initValues() {
        setOnClickListener(this, R.id.btn_login, R.id.tv_register, R.id.tv_forget_password);
    }

    @Override
    public void onClickable(int id) {
        switch (id) {
            case R.id.btn_login:
                login(phoneInput.getText().toString(), passwordInput.getText().toString());
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(this, RegisterActivity.class), REQ_REGISTER);
                break;
            case R.id.tv_forget_password:
                startActivityForResult(new Intent(this, ForgetPasswordActivity.class), REQ_FORGET_PASSWORD);
                break;
        }
    }

    private void login(String phone, String password) {
        // The phone must be 1 followed by exactly ten digits, eleven in all; anything else stops
        // here with a toast.
        if (!Pattern.matches("^1[0-9]{10}$", phone)) {
            ToastUtils.showToast(this, "请填写正确的手机号");
        } else if (!Pattern.matches("^.{6,18}", password)) {
            // Pattern.matches needs the whole input to match, so even without $ the check above
            // allows 6 to 18 characters; a 5-character password lands here.
            ToastUtils.showToast(this, "请使用6-18位的密码");
        } else {
            try {
                // The dialog is dismissed by showError, by onLoginSuccess, or by the catch below
                // if encryption throws.
                LoadingDialogUtils.show(this, "", false);
                presenter.login(phone, AesCipherUtils.encrypt(password, AppConstants.AES_KEY));
            } catch (Exception e) {
                LoadingDialogUtils.dismiss();
                ToastUtils.showToast(this, "登录失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Register and ForgetPassword log the user in before they return
        if (resultCode == REQ_REGISTER || resultCode == REQ_FORGET_PASSWORD) {
            // onLoginSuccess never reads its argument, so the null passed here does not change the
            // posted flags.
            onLoginSuccess(null);
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        LoadingDialogUtils.dismiss();
        // 告诉等待登录的页面要去哪里
        String gotoWhere = getIntent().getStringExtra(AppConstants.KEY_GOTO_WHERE);
        FlagSet flagSet = new FlagSet();
        // Flags A to C are each true only when the goto extra equals that constant; a missing
        // extra gives null, so all three are false, and flag D defaults to false.
        flagSet.setFlagA(AppConstants.KEY_GOTO_MY_PUBLISH.equals(gotoWhere));
        flagSet.setFlagB(AppConstants.KEY_GOTO_MY_COMMUNITY.equals(gotoWhere));
        flagSet.setFlagC(AppConstants.KEY_GOTO_RELATIONSHIP.equals(gotoWhere));
        flagSet.setFlagD(getIntent().getBooleanExtra(AppConstants.KEY_IS_REPLACE_NAME, false));
        EventBus.getDefault().post(flagSet);
        finish();
    }

    @Override
    public void showError(ErrorMsg errorMsg) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, errorMsg.getMsg());
    }

    @Override
    public void releaseOnDestory() {
    }
}
