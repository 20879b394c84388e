/*
 * Process-wide holder for the chat user: one eagerly created instance keeps whatever
 * updateUserInfo last stored, and getUserInfo returns null until the first update.
 */
package manager;

import com.ch999.imjiuji.realm.object.IMUserInfo;

/** Holds the chat user of this run. */
public class UserInfoManager {
    private static final UserInfoManager INSTANCE = new UserInfoManager();
    private IMUserInfo userInfo;

    public static UserInfoManager getInstance() {
        return INSTANCE;
    }

    public void updateUserInfo(IMUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public IMUserInfo getUserInfo() {
        return userInfo;
    }
}
