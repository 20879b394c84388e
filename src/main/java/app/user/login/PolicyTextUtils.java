/*
 * Builds login-screen texts: the privacy policy link and agreement titles are read from AppConfig
 * keys, each falling back to a built-in default when the stored value is empty, and a greeting is
 * picked by the current hour.
 */
package app.user.login;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.user.R;

import config.AppConfig;

import java.util.Calendar;

public class PolicyTextUtils {


    public static String getPrivacyPolicyLink() {
        String link = AppConfig.getString("private_policy_link", "");
        return TextUtils.isEmpty(link) ? "https://m.shop.example/doc/agreement" : link;
    }

    public static String getPrivacyPolicyTitle(Context context) {
        // The default title wraps the short name from resources in book-title brackets, while the
        // saved title is returned exactly as stored.
        String defaultTitle = "《" + context.getString(R.string.comp_pririlix_short_name) + "用户服务协议》";
        String savedTitle = AppConfig.getString("private_policy_title", "");
        return !TextUtils.isEmpty(savedTitle) ? savedTitle : defaultTitle;
    }

    /**
     * 用户协议标题（不带书名号）
     */
    public static String getUserAgreementTitle(Context context) {
        String defaultTitle = context.getString(R.string.comp_pririlix_short_name) + "用户服务协议";
        String savedTitle = AppConfig.getString("private_policy_title", "");
        if (TextUtils.isEmpty(savedTitle)) {
            return defaultTitle;
        }
        // Both bracket marks are stripped from the saved title so it matches the bare default
        // form; the contains checks only skip a needless replace.
        String normalized = savedTitle;
        if (normalized.contains("《")) {
            normalized = normalized.replace("《", "");
        }
        if (normalized.contains("》")) {
            normalized = normalized.replace("》", "");
        }
        return normalized;
    }

    public static String getTimeGreeting() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        // Hours 6 to 11 give the morning text, 12 alone the noon one, and 13 to 19 the afternoon
        // one; any other hour, such as 23 or 0 to 5, gives the evening text.
        if (hour >= 6 && hour < 12) {
            return "早上好~";
        } else if (hour >= 12 && hour < 13) {
            return "中午好~";
        } else if (hour >= 13 && hour < 20) {
            return "下午好~";
        } else {
            return "晚上好~";
        }
    }
}
