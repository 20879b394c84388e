package com.ch999.imjiuji.realm.object;

/** The signed-in chat user. */
public class IMUserInfo {
    public String userId;
    public String userName;
    /**
     * May be null; the chat title then shows userName.
     */
    public String nickName;
}
