/*
 * Sets up the ObjectBox store for four persisted entities: BgmInfo, ConfigInfo, UserInfo and
 * ThreadData. getModel writes each entity's name, properties and id/uid pairs into a model byte
 * array. builder hands that array to a new BoxStoreBuilder and then registers the matching entity
 * info objects, whose entities have to be the ones the model lists.
 */
package com.gallania.amazing;

import com.gallania.amazing.bean.BgmInfo_;
import com.gallania.amazing.bean.ConfigInfo_;
import com.gallania.amazing.bean.UserInfo_;
import com.gallania.amazing.downloader.ThreadData_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Each call returns a fresh, unbuilt builder; the model bytes go in at construction, before
     * any entity is registered.
     */
    public static BoxStoreBuilder builder()
    {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(BgmInfo_.__INSTANCE);
        builder.entity(ConfigInfo_.__INSTANCE);
        builder.entity(UserInfo_.__INSTANCE);
        builder.entity(ThreadData_.__INSTANCE);
        return builder;
    }
    private static byte[] getModel(){
        ModelBuilder modelBuilder = new ModelBuilder();

        // lastEntityId holds the highest entity id pair in use, which is ThreadData's (4, same
        // uid), so a new entity would get id 5; the zero pairs below mean no indexes or relations
        // exist.
        modelBuilder.lastEntityId(4, 4012055637136847894L);
        modelBuilder.lastIndexId(0, 0);
        modelBuilder.lastRelationId(0, 0);

        // BgmInfo
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BgmInfo");
        // Each id call pairs a small local id with a long uid; lastPropertyId names the highest
        // property pair, here start_version at 13, so an added property would get 14.
        entityBuilder.id(3, 1395890437866289413L).lastPropertyId(13, 7781390353314973113L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4197500313226886939L).flags(5);
        // Properties are listed in field order, not id order: the url strings hold even ids 2 to
        // 12 and the matching version fields hold odd ids 3 to 13.
        entityBuilder.property("bgm_url", 9).id(2, 946895042618147229L);
        entityBuilder.property("move_url", 9).id(4, 103267653597071761L);
        entityBuilder.property("catch_url", 9).id(6, 4176124423949738582L);
        entityBuilder.property("fail_url", 9).id(8, 7826798173902379301L);
        entityBuilder.property("success_url", 9).id(10, 7474793853531105050L);
        entityBuilder.property("start_url", 9).id(12, 1096484153447544729L);
        entityBuilder.property("bgm_version", 5).id(3, 2637510252543430949L).flags(4);
        entityBuilder.property("move_version", 5).id(5, 520528425088578281L).flags(4);
        entityBuilder.property("catch_version", 5).id(7, 4359711406552975243L).flags(4);
        entityBuilder.property("fail_version", 5).id(9, 6419823536675779079L).flags(4);
        entityBuilder.property("success_version", 5).id(11, 3930259057112720965L).flags(4);
        entityBuilder.property("start_version", 5).id(13, 7781390353314973113L).flags(4);
        entityBuilder.entityDone();

        // ConfigInfo
        entityBuilder = modelBuilder.entity("ConfigInfo");
        entityBuilder.id(2, 274399828740759385L).lastPropertyId(3, 7813358511015433814L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 108446512300042741L).flags(5);
        entityBuilder.property("uid", 6).id(2, 3470223836822165031L).flags(4);
        entityBuilder.property("lastSignTime", 6).id(3, 7813358511015433814L).flags(4);
        entityBuilder.entityDone();

        // UserInfo
        entityBuilder = modelBuilder.entity("UserInfo");
        // UserInfo's property ids skip 4 and 21, and lastPropertyId stays at 24 (is_deposit), so a
        // new property would get 25 rather than filling a gap.
        entityBuilder.id(1, 9019593209916641760L).lastPropertyId(24, 4176129910182167572L);
        entityBuilder.flags(1);
        // The id property here has local id 8, not 1, so a property's id number is independent of
        // its role or its position in the list.
        entityBuilder.property("id", 6).id(8, 2922871889490774029L).flags(5);
        entityBuilder.property("uid", 6).id(1, 3911304143499596506L).flags(4);
        entityBuilder.property("token", 9).id(2, 6610792332515765478L);
        entityBuilder.property("nick_name", 9).id(3, 859780496417402516L);
        entityBuilder.property("thumb", 9).id(10, 953801540224491005L);
        entityBuilder.property("mobile", 9).id(5, 7493981233308654312L);
        entityBuilder.property("sex", 5).id(6, 3178230486757097187L).flags(4);
        entityBuilder.property("gold", 6).id(7, 4209205513520571811L).flags(4);
        entityBuilder.property("diamonds", 6).id(22, 7217363560469545397L).flags(4);
        entityBuilder.property("balance", 8).id(20, 1781644963909781677L).flags(4);
        entityBuilder.property("wawanum", 5).id(11, 9195355005088597265L).flags(4);
        entityBuilder.property("im_token", 9).id(9, 3766833758574083605L);
        entityBuilder.property("aid", 6).id(12, 767172654910295680L).flags(4);
        entityBuilder.property("aname", 9).id(13, 3272543968858694107L);
        entityBuilder.property("amobile", 9).id(14, 5497853266027947156L);
        entityBuilder.property("province", 9).id(15, 6174706638562014261L);
        entityBuilder.property("city", 9).id(16, 9122596760589726930L);
        entityBuilder.property("area", 9).id(17, 7143843882297766896L);
        entityBuilder.property("address", 9).id(18, 3850075794317739736L);
        entityBuilder.property("invite_code", 9).id(19, 8163547353232120344L);
        entityBuilder.property("isHasWa", 5).id(23, 1096963565194637002L).flags(4);
        entityBuilder.property("is_deposit", 5).id(24, 4176129910182167572L).flags(4);
        entityBuilder.entityDone();

        // ThreadData
        entityBuilder = modelBuilder.entity("ThreadData");
        // This pair has to match the lastEntityId given at the top; if one changes without the
        // other, the model no longer agrees with itself.
        entityBuilder.id(4, 4012055637136847894L).lastPropertyId(5, 3930969821799635047L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3875777213209605305L).flags(5);
        entityBuilder.property("threadId", 5).id(2, 519082658123970671L).flags(4);
        entityBuilder.property("downloadLength", 5).id(3, 8372188350093069901L).flags(4);
        entityBuilder.property("fileSize", 5).id(4, 8425387133309326158L).flags(4);
        entityBuilder.property("url", 9).id(5, 3930969821799635047L);
        entityBuilder.entityDone();

        // build turns the collected entities into the byte array that the BoxStoreBuilder
        // constructor in builder consumes.
        return modelBuilder.build();
    }
}
