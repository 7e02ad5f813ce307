/*
 * Wraps one named private SharedPreferences file, opened in the constructor together with a single
 * reusable Editor. Every setter puts one key through that editor and calls commit, which writes
 * synchronously before returning, so later getters and later app runs see the value. Each getter
 * reads the same key its setter writes and falls back to a fixed default when the key is absent.
 * Instances built with different names read and write separate files.
 */
package com.rx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    /**
     * Read side, used by every getter.
     */
    private SharedPreferences sp;
    /**
     * One editor is shared by all setters; whatever it holds is written at the next commit.
     */
    private SharedPreferences.Editor editor;
    /**
     * Keys for the three notification flags are held in instance fields; every other key is a
     * literal in its getter and setter.
     */
    private String SHARED_KEY_NOTIFY = "shared_key_notify";
    private String SHARED_KEY_VOICE = "shared_key_sound";
    private String SHARED_KEY_VIBRATE = "shared_key_vibrate";

    /**
     * The name selects the preferences file. MODE_PRIVATE keeps it readable only by this app.
     */
    public SharePreferenceUtil(Context cxt, String name) {
        sp = cxt.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public boolean isAllowPushNotify() {
        // Defaults to true, so push notifications count as allowed until a false is stored.
        return sp.getBoolean(SHARED_KEY_NOTIFY, true);
    }

    public void setPushNotifyEnable(boolean isChecked) {
        editor.putBoolean(SHARED_KEY_NOTIFY, isChecked);
        // The boolean returned by commit is ignored, here and in every other setter.
        editor.commit();
    }

    public boolean isAllowVoice() {
        // Unlike the notify and vibrate flags, voice defaults to false until enabled.
        return sp.getBoolean(SHARED_KEY_VOICE, false);
    }

    public void setAllowVoiceEnable(boolean isChecked) {
        editor.putBoolean(SHARED_KEY_VOICE, isChecked);
        editor.commit();
    }

    public boolean isAllowVibrate() {
        // Defaults to true, like the notify flag.
        return sp.getBoolean(SHARED_KEY_VIBRATE, true);
    }

    public void setAllowVibrateEnable(boolean isChecked) {
        editor.putBoolean(SHARED_KEY_VIBRATE, isChecked);
        editor.commit();
    }

    public void setHXUserId(String hxuserid) {
        editor.putString("hxuserid", hxuserid);
        editor.commit();
    }

    public String getHXUserId() {
        // Returns an empty string until setHXUserId has stored a value.
        return sp.getString("hxuserid", "");
    }

    public void setHXPwd(String hxpwd) {
        editor.putString("hxpwd", hxpwd);
        editor.commit();
    }

    public String getHXPwd() {
        return sp.getString("hxpwd", "");
    }

    public void setIsdl(int isdl) {
        editor.putInt("isdl", isdl);
        editor.commit();
    }

    public int getIsdl() {
        // Stored as an int under key isdl, returning 0 when unset.
        return sp.getInt("isdl", 0);
    }

    /**
     * Stored as a String rather than a boolean; getIslogin returns an empty string when unset.
     */
    public void setIslogin(String islog) {
        editor.putString("islog", islog);
        editor.commit();
    }

    public String getIslogin() {
        return sp.getString("islog", "");
    }

    public void setUserId(String userid) {
        editor.putString("userid", userid);
        editor.commit();
    }

    public String getUserId() {
        return sp.getString("userid", "");
    }

    public void setUserTx(String usertx) {
        editor.putString("usertx", usertx);
        editor.commit();
    }

    public String getUserTx() {
        return sp.getString("usertx", "");
    }

    public void setUserQyTx(String userqytx) {
        editor.putString("userqytx", userqytx);
        editor.commit();
    }

    public String getUserQyTx() {
        return sp.getString("userqytx", "");
    }

    public void setAreaId(String areaid) {
        editor.putString("areaid", areaid);
        editor.commit();
    }

    public String getAreaId() {
        return sp.getString("areaid", "");
    }

    public void setCjUid(String cjuidstr) {
        editor.putString("cjuidstr", cjuidstr);
        editor.commit();
    }

    public String getCjUid() {
        return sp.getString("cjuidstr", "");
    }

    public void setToken(String tokenstr) {
        editor.putString("tokenstr", tokenstr);
        editor.commit();
    }

    public String getToken() {
        return sp.getString("tokenstr", "");
    }

    // //////////////////////////////////////等级////////////////////////////////////////////////
    public void setJibie(int jibie) {
        editor.putInt("jibie", jibie);
        editor.commit();
    }

    /**
     * Returns 0 when unset; kept under key jibie, apart from the string stored by setLevel.
     */
    public int getJibie() {
        return sp.getInt("jibie", 0);
    }

    public void setXSJibie(int xsjibie) {
        editor.putInt("xsjibie", xsjibie);
        editor.commit();
    }

    /**
     * Separate int key xsjibie, also defaulting to 0.
     */
    public int getXSJibie() {
        return sp.getInt("xsjibie", 0);
    }

    public void setZhxx(String zhstr) {
        editor.putString("zhstr", zhstr);
        editor.commit();
    }

    public String getZhxx() {
        return sp.getString("zhstr", "");
    }

    public void setPhone(String phone) {
        editor.putString("phone", phone);
        editor.commit();
    }

    public String getPhone() {
        return sp.getString("phone", "");
    }

    public void setXingming(String xm) {
        editor.putString("xm", xm);
        editor.commit();
    }

    public String getXingming() {
        return sp.getString("xm", "");
    }

    public void setUserDz(String dz) {
        editor.putString("dz", dz);
        editor.commit();
    }

    public String getUserDz() {
        return sp.getString("dz", "");
    }

    /**
     * The key here is data, not price_data; setDataProduct uses the distinct key datap.
     */
    public void setPrice_data(String data) {
        editor.putString("data", data);
        editor.commit();
    }

    public String getPrice_data() {
        return sp.getString("data", "");
    }

    /**
     * Key id is separate from userid and objectId, so each of the three holds its own value.
     */
    public void setId(String id) {
        editor.putString("id", id);
        editor.commit();
    }

    public String getId() {
        return sp.getString("id", "");
    }

    public void setDataProduct(String datap) {
        editor.putString("datap", datap);
        editor.commit();
    }

    public String getDataProduct() {
        return sp.getString("datap", "");
    }

    public void setLevel(String level) {
        editor.putString("level", level);
        editor.commit();
    }

    /**
     * A String under key level, independent of the int stored by setJibie.
     */
    public String getLevel() {
        return sp.getString("level", "");
    }

    /**
     * Reads key cityid, the same key that setCityId writes.
     */
    public String getCityId() {
        return sp.getString("cityid", "");
    }

    public void setCityId(String cityid) {
        editor.putString("cityid", cityid);
        editor.commit();
    }

    // //////////////////////账号/////////////////////////////////////////////////////////////////////////
    public String getName() {
        return sp.getString("name", "");
    }

    public void setName(String name) {
        editor.putString("name", name);
        editor.commit();
    }

    // /////////////////////密码///////////////////////////////////////////////////////////////////////////
    public String getPwd() {
        return sp.getString("pwd", "");
    }

    public void setPwd(String pwd) {
        editor.putString("pwd", pwd);
        editor.commit();
    }

    // ////////////////////////是否需要优惠//////////////////////////////////////////////////////////////////
    public String getOrder_IsYouhui() {
        return sp.getString("isYouhui", "");

    }

    public void setOrder_IsYouhui(String isYouhui) {
        editor.putString("isYouhui", isYouhui);
        editor.commit();
    }

    // //////////////////////保存的规格id/////////////////////////////////////////////////////////////////////
    public void setOrder_SpecId(String specId) {
        editor.putString("specId", specId);
        editor.commit();
    }

    public String getOrder_SpecId() {
        return sp.getString("specId", "");
    }

    // ////////////////////保存的规格m数//////////////////////////////////////////////////////////////////////
    public void setOrder_Meters(String meters) {
        editor.putString("meters", meters);
        editor.commit();
    }

    public String getOrder_Meters() {
        return sp.getString("meters", "");
    }

    // ///////////////////////////保存的stockID//////////////////////////////////////////////////////////////
    public void setOrder_StockId(String stockId) {
        // Like the other order values, stored as a String with an empty default.
        editor.putString("stockId", stockId);
        editor.commit();
    }

    public String getOrder_StockId() {
        return sp.getString("stockId", "");
    }

    // ////////////////////////////对应的产品单号/////////////////////////////////////////////////////////////////
    public void setOrder_ProductSeriesNo(String productSeriesNo) {
        editor.putString("productSeriesNo", productSeriesNo);
        editor.commit();
    }

    public String getOrder_ProductSeriesNo() {
        return sp.getString("productSeriesNo", "");
    }

    public void setIp(String ip) {
        editor.putString("ip", ip);
        editor.commit();
    }

    public String getIp() {
        return sp.getString("ip", "");
    }

    public void setPort(int port) {
        editor.putInt("port", port);
        editor.commit();
    }

    /**
     * Returns 8080 until a port is saved.
     */
    public int getPort() {
        return sp.getInt("port", 8080);
    }

    public void setIsStart(boolean isStart) {
        editor.putBoolean("isStart", isStart);
        editor.commit();
    }

    public boolean getIsStart() {
        // Defaults to false until setIsStart(true) is called.
        return sp.getBoolean("isStart", false);
    }

    public void setIsFirst(boolean isFirst) {
        editor.putBoolean("isFirst", isFirst);
        editor.commit();
    }

    public boolean getisFirst() {
        // Defaults to true, so the first read on a fresh install reports a first run. This boolean
        // key isFirst is separate from the string key isFirstIn.
        return sp.getBoolean("isFirst", true);
    }

    // ////////////////////宝贝绑定或解除////////////////////////////////////////////////////////////
    public void setBindBaby(String isBind) {
        editor.putString("isBind", isBind);
        editor.commit();
    }

    public String getBindBaby() {
        // Binding state is a String under key isBind, returning an empty string when nothing has
        // been stored.
        return sp.getString("isBind", "");
    }

    // ////////////////////判断是否是第一次进入////////////////////////////////////////////////////////////
    public void setIsFirstIn(String isFirstIn) {
        editor.putString("isFirstIn", isFirstIn);
        editor.commit();
    }

    public String getIsFirstIn() {
        // Returns an empty string when unset, unlike getisFirst, which defaults to true.
        return sp.getString("isFirstIn", "");
    }

    public void setLicenseCode(String licenseCode) {
        editor.putString("licenseCode", licenseCode);
        editor.commit();
    }

    public String getLicenseCode() {
        return sp.getString("licenseCode", "");
    }

    public void setObjectId(String objectId) {
        editor.putString("objectId", objectId);
        editor.commit();
    }

    public String getObjectId() {
        return sp.getString("objectId", "");
    }

    public void setTimeOne(String timeOne) {
        // timeOne and timeTwo are kept as separate string keys with empty defaults.
        editor.putString("timeOne", timeOne);
        editor.commit();
    }

    public String getTimeOne() {
        return sp.getString("timeOne", "");
    }

    public void setTimeTwo(String timeTwo) {
        editor.putString("timeTwo", timeTwo);
        editor.commit();
    }

    public String getTimeTwo() {
        return sp.getString("timeTwo", "");
    }

    public void setImageUrl(String imageurl) {
        editor.putString("imageurl", imageurl);
        editor.commit();
    }

    public String getImageUrl() {
        // Returns an empty string until setImageUrl stores a value.
        return sp.getString("imageurl", "");
    }

}
