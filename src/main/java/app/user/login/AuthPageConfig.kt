/*
 * Builds the ShanYan SDK one-key login page configuration: colours, icons, sizes, offsets,
 * agreement texts and links for the number field, login button, agreement row and slogan.
 * buildUiConfig reads the dark-mode flag once and uses it to pick the close icon, the number
 * colour and the agreement text colour. Three private helpers each create a new TextView with
 * RelativeLayout parameters given in dp. buildUiConfig attaches these views in the order
 * other-login, password-free, title, and passes the caller's listener to each one. The object
 * keeps no state between calls, so each call builds new views and a new config.
 */
package app.user.login

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.util.ThemeUtils
import com.ch999.user.R
import com.ch999.user.presenter.LoginPresenter
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

/**
 * 闪验授权页配置构建工程类
 * 自定义文字内容、按钮样式等
 */
object AuthPageConfig {
    // 首次一键登录协议标志
    const val AGREEMENT_FIRST_ONEKEY_LOGIN = "AgreementFirstOneKeyLogin"
    // 一键登录协议标志
    const val AGREEMENT_ONEKEY_LOGIN = "AgreementOneKeyLogin"

    /**
     * 免密登录文案
     */
    private fun createPasswordFreeView(context: Context): TextView {
        // A new view is made on each call, so every config gets its own instance, because an
        // Android view can have only one parent.
        val tv = TextView(context)
        // With MATCH_PARENT width, CENTER gravity centres the text across the whole row.
        tv.gravity = Gravity.CENTER
        tv.text = "免密登录"
        // The size is in sp, so it follows the user's font scale like the other two helper views.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        // The colour comes from ThemeUtils for the given context, the same source used by the
        // title and other-login views.
        tv.setTextColor(ThemeUtils.getTextColor(context))
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the top margin is set. At 389dp it sits below the other-login view, which starts at
        // 327dp and is 40dp tall, ending at 367dp, so the gap is 22dp when both are in the same
        // container.
        lp.setMargins(0, DensityUtils.dp2px(context, 389f), 0, 0)
        // RelativeLayout treats any non-zero rule subject as true, and -1 equals
        // RelativeLayout.TRUE. With MATCH_PARENT width, this right alignment does not shift the
        // view.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
        tv.layoutParams = lp
        // Both this view and the title carry the presenter's shared tag; the other-login view is
        // built without it.
        tv.tag = LoginPresenter.CUSTOM_VIEW_TAG
        return tv
    }

    /**
     * 头部问候语、标题 文案
     */
    private fun createTitleView(context: Context): TextView {
        val tv = TextView(context)
        // LEFT gravity starts the greeting at the 32dp left margin instead of centring it like the
        // two other helper views.
        tv.gravity = Gravity.LEFT
        // The greeting text is read once, when the config is built, and this code does not refresh
        // it afterwards.
        tv.text = PolicyTextUtils.getTimeGreeting()
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22F)
        tv.setTextColor(ThemeUtils.getTextColor(context))
        // defaultFromStyle(BOLD) uses the system default font family in bold, so only the weight
        // changes.
        tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The 32dp left margin equals the X offset of 32 that buildUiConfig gives the number
        // field, the slogan and the agreement row, so the title starts at the same horizontal
        // value.
        lp.setMargins(DensityUtils.dp2px(context, 32f), DensityUtils.dp2px(context, 72f), 0, 0)
        // As with the password-free view, -1 switches the rule on. The MATCH_PARENT width still
        // fills the parent minus the 32dp left margin, so the text stays left-aligned.
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
        tv.layoutParams = lp
        tv.tag = LoginPresenter.CUSTOM_VIEW_TAG
        return tv
    }

    /**
     * Builds the outlined other-login button. It has the same fixed size as the SDK login button
     * and is centred below it.
     */
    private fun createOtherLoginView(context: Context): TextView {
        val tv = TextView(context)
        tv.gravity = Gravity.CENTER
        tv.text = "其他方式登录"
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        // The outline and fill come from this drawable resource; the text colour is still taken
        // from the theme below.
        tv.setBackgroundResource(R.drawable.bg_333333_20_stroke)

        tv.setTextColor(ThemeUtils.getTextColor(context))
        // The fixed 343 × 40 dp size matches the login button width 343 and height 40 set in
        // buildUiConfig, so the two buttons have the same footprint.
        val lp = RelativeLayout.LayoutParams(
            DensityUtils.dp2px(context, 343f),
            DensityUtils.dp2px(context, 40f)
        )
        // CENTER_HORIZONTAL centres this fixed-width view, so the side margins stay equal whatever
        // the screen width.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
        // A 327dp top is 60 more than the login button's Y offset of 267, which covers that
        // button's 40dp height plus a 20dp gap when both offsets are measured from the same
        // origin.
        lp.setMargins(0, DensityUtils.dp2px(context, 327f), 0, 0)
        tv.layoutParams = lp
        // This view gets no tag, unlike the password-free and title views.
        return tv
    }

    /**
     * 构建闪验授权页 UI 配置对象
     *
     * @param context 传入的上下文对象，用于获取资源和尺寸单位转换
     * @param customViewListener 闪验自定义视图监听器
     * @return 构建完成的 ShanYanUIConfig 授权页配置对象
     */
    @JvmStatic
    fun buildUiConfig(
        context: Context,
        customViewListener: ShanYanCustomInterface
    ): ShanYanUIConfig {
        // 是否为深色模式
        val isDarkMode = ThemeUtils.isDarkMode(context)
        // 适应深色模式
        val cWhite = ContextCompat.getColor(context, R.color.c_ffffff_day_night)

        // In dark mode every branch on isDarkMode picks the dark-theme value: the white close icon,
        // the light number colour and the lighter agreement text.
        return ShanYanUIConfig.Builder()
            .setNavColor(cWhite)                      // 设置导航栏背景颜色（白色）
            .setNavText("")                                // 设置导航栏标题文字为空
            .setLightColor(isDarkMode)                               // 根据深色模式设置状态栏样式
            .setAuthBGImgPath(ColorDrawable(cWhite)) // 授权页背景设置为白色
            .setStatusBarColor(cWhite)                // 状态栏颜色设为白色
            .setNavTextColor(0xFF080808.toInt())           // 导航栏文字颜色设为黑色
            .setNavReturnImgPath(
                ContextCompat.getDrawable(
                    context,
                    if (isDarkMode) R.mipmap.icon_close_white else R.mipmap.im_icon_voice_close_black
                )
            ) // 导航栏返回按钮图标
            .setNavReturnImgHidden(false)                      // 显示导航栏返回按钮
            .setNavReturnBtnWidth(20)                          // 返回按钮宽度：20dp
            .setNavReturnBtnHeight(20)                         // 返回按钮高度：20dp
            .setNavReturnBtnOffsetX(20)                        // 返回按钮 X 方向偏移量：20dp
            .setAuthNavHidden(false)                           // 显示授权页导航栏
            .setShanYanSloganHidden(true)                     // 隐藏闪验 slogan

            // ---------- logo 图标区域 ----------
            .setLogoImgPath(context.resources.getDrawable(R.drawable.ic_cmcc_login)) // 设置登录页 logo 图标
            .setLogoWidth(80)                                  // logo 图标宽：80dp
            .setLogoHeight(80)                                 // logo 图标高：80dp
            .setLogoOffsetY(80)                                // logo 图标 Y 方向偏移：80dp
            .setLogoHidden(true)                               // 隐藏 logo

            // ---------- 手机号码显示区域 ----------
            .setNumberColor(if (isDarkMode) 0xFFEBEBEC.toInt() else 0xFF333333.toInt())  // 手机号颜色
            .setNumFieldOffsetY(120)                           // 手机号 Y 方向偏移：120dp
            .setNumFieldOffsetX(32)                            // 手机号 X 方向偏移：32dp
            .setNumberSize(26)                                 // 手机号字体大小：26sp

            // ---------- 登录按钮区域 ----------
            .setLogBtnText("本机号码一键登录")                // 登录按钮文字
            .setLogBtnTextColor(0xFFFFFFFF.toInt())            // 按钮文字颜色：白色
            .setLogBtnImgPath(context.resources.getDrawable(R.drawable.bg_quick_login_btn_mobile)) // 按钮背景图
            .setLogBtnOffsetY(267)                             // 按钮 Y 方向偏移：267dp
            .setLogBtnTextSize(16)                             // 按钮文字大小：16sp
            .setLogBtnWidth(343)                               // 按钮宽度：343dp
            .setLogBtnHeight(40)                               // 按钮高度：40dp

            // ---------- 隐私协议区域 ----------
            .setPrivacyState(false)                            // 复选框默认状态：未勾选
            .setAppPrivacyOne(
                PolicyTextUtils.getUserAgreementTitle(context),
                PolicyTextUtils.getPrivacyPolicyLink()
            ) // 协议1
            .setAppPrivacyTwo("隐私政策", "https://m.mall.example" + StringUtils.getString(R.string.manualPrivacy))          // 隐私协议2：隐私政策
            .setAppPrivacyColor(
                if (isDarkMode) 0xFF9A9A9B.toInt()
                else 0xFF666666.toInt(), 0xFFF21C1C.toInt()
            ) // 协议普通文字颜色 / 协议高亮文字颜色
            .setPrivacyTextSize(12)                            // 协议文字字体大小：12sp
            .setPrivacyOffsetX(32)                             // 协议 X 方向偏移：32dp
            .setPrivacyOffsetGravityLeft(true)                 // 协议左对齐
            .setCheckBoxWH(14, 14)                        // 设置复选框 宽高14
            .setcheckBoxOffsetXY(0, 8) // 设置复选框偏移
            .setCheckBoxMargin(0, 0, 2, 0) // 设置复选框边距
            .setCheckBoxHidden(false) // 显示复选框
            // 自定义复选框图标
            .setUncheckedImgPath(context.resources.getDrawable(R.mipmap.check_false))
            .setCheckedImgPath(context.resources.getDrawable(R.mipmap.check_true))

            // 协议文字内容设置
            .setPrivacyText("查看并同意", "以及", "和", "", "")
            .setPrivacyOffsetY(209)                            // 协议 Y 方向偏移：209dp

            // ---------- slogan 区域 ----------
            .setSloganTextColor(0xFF939399.toInt())            // slogan 文字颜色
            .setSloganOffsetY(156)                             // slogan Y 方向偏移：156dp
            .setSloganOffsetX(32)                              // slogan X 方向偏移：32dp
            .setSloganTextSize(12)                             // slogan 文字大小：12sp

            // ---------- 自定义控件添加 ----------

            // 其他方式登录
            .addCustomView(
                createOtherLoginView(context),
                true,
                false,
                customViewListener
            )

            // 免密登录
            .addCustomView(
                createPasswordFreeView(context),
                true,
                false,
                customViewListener
            )
            // 标题
            .addCustomView(
                createTitleView(context),
                false,
                false,
                customViewListener
            )

            .build() // 构建 UI 配置对象
    }

}
