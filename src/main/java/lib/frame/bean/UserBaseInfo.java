/*
 * Defines the user fields lib.frame reads and writes, such as the token and the user id, so
 * framework code can handle the current user without knowing the app's concrete class.
 */
package lib.frame.bean;

import java.io.Serializable;

/**
 * The logged-in user as lib.frame sees it. It keeps no fields of its own: the app's subclass
 * stores them (and persists only its own fields).
 */
public abstract class UserBaseInfo implements Serializable {

    public abstract String getUserId();

    public abstract String setUserId(String userId);

    public abstract String getToken();

    public abstract void setToken(String token);

    public abstract String getNickName();

    public abstract void setNickName(String nickName);

    public abstract String getHeader();

    public abstract void setHeader(String header);

    public abstract long getUid();

    public abstract void setUid(long uid);
}
