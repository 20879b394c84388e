package app.user.login;

import com.ch999.user.view.LoginBangdingFragment;
import com.ch999.user.view.LoginFindPwdFragment;
import com.ch999.user.view.LoginResetPwdFragment;
import com.ch999.user.view.NewLoginFragment;
import com.ch999.user.view.RegisterCodeFragment;
import com.ch999.user.view.RegisterFragment;
import com.ch999.user.view.RegisterPasswordFragment;

/**
 * 登录相关 Fragment 的 TAG 常量
 */
public class LoginFragmentTags {
    // 登录主界面 Fragment 的 TAG
    public static final String newLoginTag = NewLoginFragment.class.getSimpleName();

    // 注册主界面 Fragment 的 TAG
    public static final String registerTag = RegisterFragment.class.getSimpleName();

    // 注册验证码界面 Fragment 的 TAG
    public static final String registerCodeTag = RegisterCodeFragment.class.getSimpleName();

    // 注册设置密码界面 Fragment 的 TAG
    public static final String registerPasswordTag = RegisterPasswordFragment.class.getSimpleName();

    // 找回密码界面 Fragment 的 TAG
    public static final String findPwdTag = LoginFindPwdFragment.class.getSimpleName();

    // 重置密码界面 Fragment 的 TAG
    public static final String resetPwdTag = LoginResetPwdFragment.class.getSimpleName();

    // 绑定账号界面 Fragment 的 TAG
    public static final String bindingTag = LoginBangdingFragment.class.getSimpleName();
}
