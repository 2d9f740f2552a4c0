/*
 * Writes a UserInfo entity into an ObjectBox store through a native cursor. Property ids are read
 * once from UserInfo_ into static fields. put reads each field of the entity and hands the values
 * to the base Cursor in five collect calls. The first call carries PUT_FLAG_FIRST and the last
 * carries PUT_FLAG_COMPLETE, which returns the id that is then stored back on the entity. The
 * nested Factory is the cursor factory that UserInfo_ exposes, so ObjectBox can build one of these
 * cursors for a given transaction.
 */
package com.gallania.amazing.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for UserInfo，负责对数据存取的操作
 */
public final class UserInfoCursor extends Cursor<UserInfo> {
    /**
     * Shared with UserInfo_; getId reads the entity's id through it rather than calling the entity
     * directly.
     */
    private final static UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;

    /**
     * Each constant holds the id declared on the matching Property in UserInfo_, which can differ
     * from the property's position; thumb is at position 4 but has id 10. These ids, not the
     * positions, are what the collect calls pass.
     */
    private final static int __ID_uid = UserInfo_.uid.id;
    private final static int __ID_token = UserInfo_.token.id;
    private final static int __ID_nick_name = UserInfo_.nick_name.id;
    private final static int __ID_thumb = UserInfo_.thumb.id;
    private final static int __ID_mobile = UserInfo_.mobile.id;
    private final static int __ID_sex = com.gallania.amazing.bean.UserInfo_.sex.id;
    private final static int __ID_gold = com.gallania.amazing.bean.UserInfo_.gold.id;
    private final static int __ID_diamonds = com.gallania.amazing.bean.UserInfo_.diamonds.id;
    private final static int __ID_balance = com.gallania.amazing.bean.UserInfo_.balance.id;
    private final static int __ID_wawanum = com.gallania.amazing.bean.UserInfo_.wawanum.id;
    private final static int __ID_im_token = com.gallania.amazing.bean.UserInfo_.im_token.id;
    private final static int __ID_aid = com.gallania.amazing.bean.UserInfo_.aid.id;
    private final static int __ID_aname = com.gallania.amazing.bean.UserInfo_.aname.id;
    private final static int __ID_amobile = com.gallania.amazing.bean.UserInfo_.amobile.id;
    private final static int __ID_province = com.gallania.amazing.bean.UserInfo_.province.id;
    private final static int __ID_city = com.gallania.amazing.bean.UserInfo_.city.id;
    private final static int __ID_area = com.gallania.amazing.bean.UserInfo_.area.id;
    private final static int __ID_address = com.gallania.amazing.bean.UserInfo_.address.id;
    private final static int __ID_invite_code = com.gallania.amazing.bean.UserInfo_.invite_code.id;
    private final static int __ID_isHasWa = com.gallania.amazing.bean.UserInfo_.isHasWa.id;
    private final static int __ID_is_deposit = UserInfo_.is_deposit.id;

    public UserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // UserInfo_.__INSTANCE supplies the entity description that the base cursor works against.
        super(tx, cursor, UserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserInfo entity) {
        // Ends in UserInfo.getId() through UserInfo_.UserInfoIdGetter.
        return ID_GETTER.getId(entity);
    }

    /**
     * 存入对象至ObjectBox
     * @param entity
     * 要存入的对象
     * @return 分配的id
     */
    @Override
    public final long put(UserInfo entity) {
        // A null string gets slot id 0, and a slot with id 0 is passed as unused, the same way
        // later calls fill slots they do not need. A null token is therefore not written at all.
        String token = entity.getToken();
        int __id2 = token != null ? __ID_token : 0;
        String nick_name = entity.getNick_name();
        int __id3 = nick_name != null ? __ID_nick_name : 0;
        String thumb = entity.getThumb();
        int __id4 = thumb != null ? __ID_thumb : 0;
        String mobile = entity.getMobile();
        int __id5 = mobile != null ? __ID_mobile : 0;
        // Opens the put with PUT_FLAG_FIRST. Entity id 0 is passed here because only the final
        // call carries the real id. Each call of this kind takes four string slots.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, token, __id3, nick_name, __id4, thumb, __id5, mobile);
        String im_token = entity.getIm_token();
        int __id9 = im_token != null ? __ID_im_token : 0;
        String aname = entity.getAname();
        int __id10 = aname != null ? __ID_aname : 0;
        String amobile = entity.getAmobile();
        int __id11 = amobile != null ? __ID_amobile : 0;
        String province = entity.getProvince();
        int __id12 = province != null ? __ID_province : 0;
        // Flags 0 marks a middle call of the same put. It carries the next four strings.
        collect400000(cursor, 0, 0,
                __id9, im_token, __id10, aname, __id11, amobile, __id12, province);
        String city = entity.getCity();
        int __id13 = city != null ? __ID_city : 0;
        String area = entity.getArea();
        int __id14 = area != null ? __ID_area : 0;
        String address = entity.getAddress();
        int __id15 = address != null ? __ID_address : 0;
        String invite_code = entity.getInvite_code();
        int __id16 = invite_code != null ? __ID_invite_code : 0;
        collect400000(cursor, 0, 0,
                __id13, city, __id14, area, __id15, address, __id16, invite_code);
        // The four string slots are left empty. Then come three long slots (uid, gold, diamonds),
        // three int slots (sex, wawanum, isHasWa), an unused float slot and one double slot
        // (balance).
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_uid, entity.getUid(), __ID_gold, entity.getGold(), __ID_diamonds, entity.getDiamonds(),
                __ID_sex, entity.getSex(), __ID_wawanum, entity.getWawanum(), __ID_isHasWa, entity.getIsHasWa(),
                0, 0.0f, __ID_balance, entity.getBalance());
        // Passes the entity's current id with PUT_FLAG_COMPLETE to finish the put and get the
        // stored id back. Under ObjectBox rules an id of 0 asks for a new id. The int is_deposit
        // rides in a long slot, and the last two slots are empty.
        long __id = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_aid, entity.getAid(), __ID_is_deposit, entity.getIs_deposit(),
                0, 0, 0, 0);
        // The assigned id is written back so that a later put of the same object updates that row
        // instead of inserting another.
        entity.setId(__id);
        return __id;
    }

    @Internal
    static final class Factory implements CursorFactory<UserInfo> {
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new UserInfoCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
