/*
 * Describes the UserInfo entity to ObjectBox: its name, entity id 1, every stored property with
 * its id and Java type, which property is the primary key, how to read an object's id and which
 * factory builds its cursor. Everything is held in static fields set up when the class loads. The
 * interface getters just return those fields through the shared __INSTANCE. UserInfoCursor depends
 * on this class for its property id constants, its id getter and its entity info.
 */
package com.gallania.amazing.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 描述：UserInfo实体类的元数据类
 */
public final class UserInfo_ implements EntityInfo<UserInfo> {

    /**
     * The same text serves as both database name and entity name.
     */
    public static final String __DB_NAME = "UserInfo";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "UserInfo";

    public static final Class<UserInfo> __ENTITY_CLASS = com.gallania.amazing.bean.UserInfo.class;

    /**
     * Builds UserInfoCursor.Factory, so cursors for this entity come from UserInfoCursor.
     */
    public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();

    @Internal
    static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

    /**
     * The arguments are position, property id, Java type and name. The trailing true marks this as
     * the primary key, stored under the name "id". Positions run 0 to 21 in order, but ids do not
     * (thumb 10, diamonds 22, is_deposit 24), so changing an id changes the mapping UserInfoCursor
     * writes with.
     */
    public final static Property id = new Property(0, 8, long.class, "id", true, "id");

    public final static Property uid = new Property(1, 1, long.class, "uid");

    public final static Property token = new Property(2, 2, String.class, "token");

    public final static Property nick_name = new Property(3, 3, String.class, "nick_name");

    public final static Property thumb = new Property(4, 10, String.class, "thumb");

    public final static Property mobile = new Property(5, 5, String.class, "mobile");

    public final static Property sex = new Property(6, 6, int.class, "sex");

    public final static Property gold = new Property(7, 7, long.class, "gold");

    public final static Property diamonds = new Property(8, 22, long.class, "diamonds");

    public final static Property balance = new Property(9, 20, double.class, "balance");

    public final static Property wawanum = new Property(10, 11, int.class, "wawanum");

    public final static Property im_token = new Property(11, 9, String.class, "im_token");

    public final static Property aid = new Property(12, 12, long.class, "aid");

    public final static Property aname = new Property(13, 13, String.class, "aname");

    public final static Property amobile = new Property(14, 14, String.class, "amobile");

    public final static Property province = new Property(15, 15, String.class, "province");

    public final static Property city = new Property(16, 16, String.class, "city");

    public final static Property area = new Property(17, 17, String.class, "area");

    public final static Property address = new Property(18, 18, String.class, "address");

    public final static Property invite_code = new Property(19, 19, String.class, "invite_code");

    public final static Property isHasWa = new Property(20, 23, int.class, "isHasWa");

    public final static Property is_deposit = new Property(21, 24, int.class, "is_deposit");

    /**
     * Lists all 22 properties in position order, matching each Property's first argument.
     */
    public final static Property[] __ALL_PROPERTIES = {
            id,
            uid,
            token,
            nick_name,
            thumb,
            mobile,
            sex,
            gold,
            diamonds,
            balance,
            wawanum,
            im_token,
            aid,
            aname,
            amobile,
            province,
            city,
            area,
            address,
            invite_code,
            isHasWa,
            is_deposit
    };

    /**
     * The id property is both the primary key and what getIdProperty reports.
     */
    public final static Property __ID_PROPERTY = id;

    /**
     * Passed by UserInfoCursor to its base class as the entity description.
     */
    public final static UserInfo_ __INSTANCE = new UserInfo_();

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<UserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class UserInfoIdGetter implements IdGetter<UserInfo> {
        @Override
        public long getId(UserInfo object) {
            return object.getId();
        }
    }
}
