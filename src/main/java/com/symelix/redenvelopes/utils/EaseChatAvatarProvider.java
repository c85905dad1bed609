/*
 * Stores and looks up per-cid records through LitePal: an IMUserInfo with a name and avatar, and
 * an IMAndUserIdMap linking a cid to a guid. Each put method inserts a row when none has the cid
 * and otherwise updates the first matching row. Each get method returns a new unsaved object
 * instead of null when nothing matches.
 */
package com.symelix.redenvelopes.utils;

import android.text.TextUtils;

import com.symelix.redenvelopes.bean.IMAndUserIdMap;
import com.symelix.redenvelopes.bean.IMUserInfo;

import org.litepal.LitePal;

import java.util.List;

public class EaseChatAvatarProvider {


    /**
     * 插入或更新数据
     */
    public static void putIMInfo(String cid,String name,String avatar) {
        // Opens the database, creating it if needed, before the query runs.
        LitePal.getDatabase();
        List<IMUserInfo> imUserInfoList = LitePal.where("cid = ?", cid).find(IMUserInfo.class);
        // A new row is saved even when name is empty.
        if (imUserInfoList.size() == 0) {
            IMUserInfo imUserInfo = new IMUserInfo();
            imUserInfo.setCid(cid);
            imUserInfo.setName(name);
            imUserInfo.setAvatar(avatar);
            imUserInfo.save();
        } else {
            // For an existing row, an empty or null name leaves both name and avatar unchanged, so
            // changing an avatar needs a non-empty name.
            if (TextUtils.isEmpty(name)){
                return;
            }
            // If several rows share this cid, only the first is updated.
            IMUserInfo imUserInfo = LitePal.where("cid = ?", cid).findFirst(IMUserInfo.class);
            imUserInfo.setName(name);
            imUserInfo.setAvatar(avatar);
            imUserInfo.save();
        }
    }


    /**
     * 获取数据
     */
    public static IMUserInfo getIMInfo(String cid) {
        // Counting first means a missing cid yields an empty IMUserInfo rather than null.
        if (LitePal.where("cid = ?", cid).count(IMUserInfo.class) > 0) {
            return LitePal.where("cid = ?", cid).findFirst(IMUserInfo.class);
        }
        return new IMUserInfo();
    }

    /**
     * 插入或更新数据
     */
    public static void putIMInfoMap(String cid,String guid) {
        LitePal.getDatabase();
        List<IMAndUserIdMap> imUserInfoList = LitePal.where("cid = ?", cid).find(IMAndUserIdMap.class);
        if (imUserInfoList.size() == 0) {
            IMAndUserIdMap imUserInfo = new IMAndUserIdMap();
            imUserInfo.setCid(cid);
            imUserInfo.setGuid(guid);
            imUserInfo.save();
        } else {
            // An empty or null guid never overwrites an existing mapping.
            if (TextUtils.isEmpty(guid)){
                return;
            }
            IMAndUserIdMap imUserInfo = LitePal.where("cid = ?", cid).findFirst(IMAndUserIdMap.class);
            imUserInfo.setGuid(guid);
            imUserInfo.save();
        }
    }


    /**
     * 获取数据
     */
    public static IMAndUserIdMap getIMInfoMap(String cid) {
        if (LitePal.where("cid = ?", cid).count(IMAndUserIdMap.class) > 0) {
            return LitePal.where("cid = ?", cid).findFirst(IMAndUserIdMap.class);
        }
        return new IMAndUserIdMap();
    }

}
