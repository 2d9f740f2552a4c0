/*
 * ObjectBox entity for a user that extends UserBaseInfo and overrides its user id, token, nick
 * name, header and uid accessors. Seven address fields are mirrored into a lazily created,
 * transient AddressInfo. Each address setter writes its field and then writes the same value into
 * that object. setAddressInfo copies an object's values back through those setters, so the fields
 * and the object agree after either call.
 */
package com.gallania.amazing.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;

import lib.frame.bean.UserBaseInfo;

@Entity
public class UserInfo  extends UserBaseInfo {

    /**
     * ObjectBox key; getUserId exposes it as a string, and it is separate from uid further down.
     */
    @Id
    private long id;

    @Override
    public String getUserId() {
        return String.valueOf(id);
    }

    /**
     * Ignores its argument and returns null, so the user id can change only through setId.
     */
    @Override
    public String setUserId(String userId) {
        return null;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    private String nick_name;

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    private int sex;

    private long gold;


    public long getGold() {
        return gold;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    private String token;
    private String im_token;
    private String thumb;

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }


    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }


    /**
     * Nick name and header are aliases: getNickName and setNickName go through nick_name, and
     * getHeader and setHeader go through thumb.
     */
    @Override
    public String getNickName() {
        return getNick_name();
    }

    @Override
    public void setNickName(String nickName) {
        setNick_name(nickName);
    }

    @Override
    public String getHeader() {
        return getThumb();
    }

    @Override
    public void setHeader(String header) {
        setThumb(header);
    }

    private int wawanum;

    public int getWawanum() {
        return wawanum;
    }

    public void setWawanum(int wawanum) {
        this.wawanum = wawanum;
    }

    private long aid;
    private String aname;
    private String amobile;
    private String province;
    private String city;
    private String area;
    private String address;
    private String invite_code;
    @Transient
    private int is_first;
    @Transient
    private String about;  // 简介

    private double balance;  //货币(元)
    private long diamonds;//钻石

    public long getAid() {
        return aid;
    }

    /**
     * Assigns the field before calling getAddressInfo, so if that call builds the object lazily it
     * copies the new aid. The other six address setters follow the same order.
     */
    public void setAid(long aid) {
        this.aid = aid;
        getAddressInfo().setAid(aid);
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
        getAddressInfo().setAname(aname);
    }

    public String getAmobile() {
        return amobile;
    }

    public void setAmobile(String amobile) {
        this.amobile = amobile;
        getAddressInfo().setAmobile(amobile);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        getAddressInfo().setProvince(province);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        getAddressInfo().setCity(city);
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
        getAddressInfo().setArea(area);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        getAddressInfo().setAddress(address);
    }

    @Transient
    private AddressInfo addressInfo;
    /**
     * Built on the first call from the current values of the seven address fields, then reused.
     * Because ObjectBox does not store it, it has to be rebuilt this way from the persisted
     * address fields.
     */
    public AddressInfo getAddressInfo() {
        if(this.addressInfo == null){
            this.addressInfo = new AddressInfo();
            this.addressInfo.setAid(getAid());
            this.addressInfo.setAname(getAname());
            this.addressInfo.setProvince(getProvince());
            this.addressInfo.setCity(getCity());
            this.addressInfo.setArea(getArea());
            this.addressInfo.setAddress(getAddress());
            this.addressInfo.setAmobile(getAmobile());
        }
        return addressInfo;
    }

    /**
     * A null argument is replaced by a new AddressInfo, so the seven fields are then overwritten
     * with whatever a fresh AddressInfo returns. Otherwise the given object is kept, not copied,
     * and is assigned before the setters run. Each setter then writes a field and pushes the same
     * value back into that object, leaving both in agreement. Assigning it first matters, or the
     * setters would write into the previous or lazily built object.
     */
    public void setAddressInfo(AddressInfo addressInfo){
        if(addressInfo==null){
            setAddressInfo(new AddressInfo());
        }else{
            this.addressInfo = addressInfo;
            this.setAid(this.addressInfo.getAid());
            this.setAname(this.addressInfo.getAname());
            this.setAmobile(this.addressInfo.getAmobile());
            this.setProvince(this.addressInfo.getProvince());
            this.setCity(this.addressInfo.getCity());
            this.setArea(this.addressInfo.getArea());
            this.setAddress(this.addressInfo.getAddress());
        }
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    private int isHasWa;  //是否有娃娃

    public int getIsHasWa() {
        return isHasWa;
    }

    public void setIsHasWa(int isHasWa) {
        this.isHasWa = isHasWa;
    }

    /**
     * Separate from id: getUid returns this field, while getUserId returns id.
     */
    private long uid;

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public void setUid(long uid) {
        this.uid = uid;
    }

    private int is_deposit;//是否充值过

    public int getIs_deposit() {
        return is_deposit;
    }

    public void setIs_deposit(int is_deposit) {
        this.is_deposit = is_deposit;
    }
}
