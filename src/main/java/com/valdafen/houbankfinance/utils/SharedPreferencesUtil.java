/*
 * Stores login, security and app-state values in two SharedPreferences files. "LoginInfo" holds
 * per-user fields plus the lock, home and gesture-password entries; "SAVE_APP_STATE" holds
 * app-wide flags, the last user name, message-page data and the launch image path. String values
 * that pass through secretUtil are encrypted on write and decrypted on read, and the shared
 * SecretUtil is created lazily by whichever such method runs first. Writers fill an Editor and
 * commit it. Most readers return a default ("", false, 0, or true for the first-welcome flag) when
 * the context is null, the key is absent or decryption fails; getUserId returns null instead.
 */
package com.valdafen.houbankfinance.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valdafen.houbankfinance.api.WalletException;
import com.valdafen.houbankfinance.entity.Avatar;
import com.valdafen.houbankfinance.entity.IDAuthStateEntity;
import com.valdafen.houbankfinance.entity.OptionEntity;
import com.valdafen.houbankfinance.entity.User;
import com.valdafen.houbankfinance.utils.secret.SecretUtil;

/**
 * Key names such as SAVE_USER_NAME appear in both files with different content, so the file name
 * and the key together identify a value.
 */
public class SharedPreferencesUtil {

    /**
     * Key of the encrypted gesture password in "LoginInfo"; because it lives in that file, reset
     * removes it.
     */
    public static final String TAG_GESTURE = "gesture";
    /**
     * Key of the lock flag in "LoginInfo", which reads as false when it was never written.
     */
    public static final String TAG_ISLOCKED = "islocked";
    /**
     * Key of the flag written by saveHome and read by isHome, also kept in "LoginInfo".
     */
    public static final String TAG_HOME_PRESS = "homePress";
    /**
     * Shared by every method that encrypts or decrypts. It is null until initSecretUtil first
     * runs. After that, the same instance, built from the first context's key and vector, is
     * reused for all later calls whatever context they pass.
     */
    private static SecretUtil secretUtil;

    /**
     * 初始化加解密工具类
     * @param context
     */
    private static void initSecretUtil(Context context){
        // Building it only once means the JNIUtils lookups run only on the first call. Methods
        // that store plain booleans or strings never reach this.
        if(secretUtil == null){
            secretUtil = SecretUtil.getInstance(JNIUtils.get3DESKey(context),JNIUtils.get3DESVi(context));
        }
    }

    /**
     * 保存登录信息
     * @param context
     * @param user
     */
    public static void saveLoginInfo(Context context, User user) {
        // A null context makes the whole call a no-op, including the history-user update at the
        // end.
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            // Each string field is encrypted before it is put. If one encryption throws
            // WalletException, the puts after it are skipped, but commit below still writes those
            // already put, so the file can end up holding a mix of new and old values.
            try {
                edit.putString("SAVE_USER_ID", secretUtil.encryption(user.getUserId()));
                edit.putString("SAVE_USER_NAME", secretUtil.encryption(user.getUserName()));
                String ftpPathDispose = user.getFtpPathDispose();
                // Removes every "war/" from the processed avatar path, e.g. "upload/war/img/a.png"
                // becomes "upload/img/a.png". setAvatarUrl applies the same rule, so both writers
                // store the same form.
                if(!TextUtils.isEmpty(ftpPathDispose)&&ftpPathDispose.contains("war/")){
                    ftpPathDispose = ftpPathDispose.replace("war/","");
                }
                edit.putString("SAVE_USER_AVARAR_DISOPSE_URL", secretUtil.encryption(ftpPathDispose));
                edit.putString("SAVE_USER_AVARAR_ORIGINAL_URL", secretUtil.encryption(user.getFtpPathOriginal()));
                edit.putString("SAVE_USER_VALIDATE_ID", secretUtil.encryption(user.getIdcardValidate()));
                edit.putString("SAVE_USER_VALIDATE_MOBILE", secretUtil.encryption(user.getMobileValidate()));
                edit.putString("SAVE_USER_VALIDATE_EMAIL", secretUtil.encryption(user.getEmailValidate()));
                edit.putString("SAVE_BINDDING_PHONE", secretUtil.encryption(user.getMobile()));
                edit.putString("SAVE_MAIL", secretUtil.encryption(user.getEmail()));
                edit.putString("SAVE_USER_UUID", secretUtil.encryption(user.getUuid()));
                edit.putString("SAVE_IDENTITY_NAME", secretUtil.encryption(user.getIdentityName()));
                edit.putString("SAVE_IDENTITY_NAME", secretUtil.encryption(user.getIdentityName()));
                edit.putString("SAVE_BANK_CARD_VALIDATE", secretUtil.encryption(user.getBankCardValidate()));
            } catch (WalletException e) {
                Log.d("SharedPreferencesUtil", e.getMessage(), e);
            }
            // commit writes synchronously, so getters called right after this method see the new
            // values.
            edit.commit();
            // Also records the user name in plain text in "SAVE_APP_STATE". reset does not clear
            // that file, so getHistoryUser still returns the name after logout.
            saveHistoryUser(context, user.getUserName());
        }
    }

    /**
     * 获取用户ID
     * @param context
     * @return
     */
    public static String getUserId(Context context) {
        String data = null;
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            try {
                data = sharePre.getString("SAVE_USER_ID", "");
                // An empty stored value is never decrypted; it falls through to the null return
                // below.
                if (!TextUtils.isEmpty(data)) {
                    data = secretUtil.decryption(data);
                    return data;
                }
            } catch (WalletException e) {
                Log.e("SharedPreferencesUtil", e.getMessage(), e);
            }
        }
        // Unlike the other string getters, this one yields null rather than "" for a null context,
        // a missing entry or a decryption failure, so callers must check for null.
        return null;
    }

    /**
     * Reads the encrypted name from "LoginInfo", not the plain copy in "SAVE_APP_STATE". Unlike
     * the other getters, it hands the stored value to decryption without an empty check. A
     * WalletException leaves the result as "".
     */
    public static String getUserName(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = secretUtil.decryption(sharePre.getString("SAVE_USER_NAME", ""));
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return data;
    }

    /**
     * Returns the processed avatar path, already stripped of "war/" when it was saved, in
     * decrypted form. Returns "" when nothing is stored or decryption fails.
     */
    public static String getAvatarDisposeUrl(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_USER_AVARAR_DISOPSE_URL", "");
            if (!TextUtils.isEmpty(data)) {
                data = secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Returns the original avatar path as stored, with no "war/" stripping, decrypted. Returns ""
     * when it is absent or decryption fails.
     */
    public static String getAvatarOriginalUrl(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_USER_AVARAR_ORIGINAL_URL", "");
            if (!TextUtils.isEmpty(data)) {
                data =  secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Overwrites only the two avatar keys that saveLoginInfo also writes, leaving the other login
     * fields unchanged.
     */
    public static void setAvatarUrl(Context context, Avatar avatar) {
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            String disposeUrl = avatar.getFtpPathDispose();
            // Here only a null check guards the replace, whereas saveLoginInfo uses
            // TextUtils.isEmpty; an empty path passes through unchanged either way.
            if(disposeUrl != null && disposeUrl.contains("war/")){
                disposeUrl = disposeUrl.replace("war/","");
            }
            // If an encryption throws, any key put before it is still committed by the commit
            // below.
            try {
                edit.putString("SAVE_USER_AVARAR_DISOPSE_URL", secretUtil.encryption(disposeUrl));
                edit.putString("SAVE_USER_AVARAR_ORIGINAL_URL", secretUtil.encryption(avatar.getFtpPathOriginal()));
            } catch (WalletException e) {
                e.printStackTrace();
            }
            edit.commit();
        }
    }

    /**
     * Refreshes the ID-card validation value, the mobile validation value and the bound phone.
     * These are the same keys saveLoginInfo writes, so later getters return these newer values.
     */
    public static void saveOptionEntity(Context context, OptionEntity optionEntity) {
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            try {
                edit.putString("SAVE_USER_VALIDATE_ID", secretUtil.encryption(optionEntity.getIdcardValidate()));
                edit.putString("SAVE_USER_VALIDATE_MOBILE", secretUtil.encryption(optionEntity.getMobileValidate()));
                edit.putString("SAVE_BINDDING_PHONE", secretUtil.encryption(optionEntity.getMobile()));
            } catch (WalletException e) {
                e.printStackTrace();
            }
            edit.commit();
        }
    }

    /**
     * Updates only the ID-card validation value and the identity name. Both keys are shared with
     * saveLoginInfo and are read by getIdCardValidate and getIdentityName.
     */
    public static void saveAuthEntity(Context context, IDAuthStateEntity authEntity) {
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            try {
                edit.putString("SAVE_USER_VALIDATE_ID", secretUtil.encryption(authEntity.getIdcardValidate()));
                edit.putString("SAVE_IDENTITY_NAME", secretUtil.encryption(authEntity.getIdentityName()));
            } catch (WalletException e) {
                e.printStackTrace();
            }
            edit.commit();
        }
    }

    /**
     * Returns the value from whichever of saveLoginInfo, saveOptionEntity or saveAuthEntity
     * committed most recently.
     */
    public static String getIdCardValidate(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_USER_VALIDATE_ID", "");
            if(!TextUtils.isEmpty(data)){
                data = secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Returns the value last written by saveLoginInfo or saveOptionEntity; "" when it is absent or
     * cannot be decrypted.
     */
    public static String getMolbieValidate(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_USER_VALIDATE_MOBILE", "");
            if(!TextUtils.isEmpty(data)){
                data = secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Only saveLoginInfo writes this key, so the value changes only when a login is saved again.
     */
    public static String getEmailValidate(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_USER_VALIDATE_EMAIL", "");
            if(!TextUtils.isEmpty(data)){
                data =  secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Clears every key in "LoginInfo". That covers the user fields and also the gesture password,
     * lock flag and home flag. "SAVE_APP_STATE" keeps the history user, message data and gesture
     * display flags.
     */
    public static void reset(Context context) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.clear().commit();
        }
    }

    /**
     * Stored unencrypted in "SAVE_APP_STATE", so the value survives reset.
     */
    public static void saveFirstWelcome(Context context, boolean isFirst) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean("SAVE_FIRST_WELCOME", isFirst);
            edit.commit();
        }
    }

    public static boolean isFirstWelcome(Context context) {
        // Defaults to true, so a fresh install reports a first launch until
        // saveFirstWelcome(context, false) is committed. A null context also yields true.
        boolean data = true;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            if (sharePre != null) {
                data = sharePre.getBoolean("SAVE_FIRST_WELCOME", true);
            }
        }
        return data;
    }

    /**
     * Keeps a plain-text copy of the last logged-in name. Passing null to putString removes the
     * entry, which getHistoryUser then reads as "".
     */
    public static void saveHistoryUser(Context context, String userName) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putString("SAVE_USER_NAME", userName);
            edit.commit();
        }
    }

    public static String getHistoryUser(Context context) {
        String data = "";
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            // Read without decryption, matching the plain write in saveHistoryUser; returns ""
            // when it was never written.
            data = sharePre.getString("SAVE_USER_NAME", "");
        }
        return data;
    }

    /**
     * Returns the bound mobile number from saveLoginInfo or saveOptionEntity, decrypted; "" when
     * absent or on failure.
     */
    public static String getBindingPhone(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_BINDDING_PHONE", "");
            if(!TextUtils.isEmpty(data)){
                data = secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Returns the email from the last saveLoginInfo, decrypted. No other method here writes
     * SAVE_MAIL.
     */
    public static String getEmail(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_MAIL", "");
            if(!TextUtils.isEmpty(data)){
                data =  secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Stored as a plain boolean in "LoginInfo", so reset returns isLocked to its false default.
     */
    public static void saveIsLocked(Context context, boolean isLocked) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean(TAG_ISLOCKED, isLocked);
            edit.commit();
        }
    }

    public static boolean isLocked(Context context) {
        // Stays false for a null context or when the key was never written.
        boolean result = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            if (sharePre == null) {
                result = true;
            } else {
                result = sharePre.getBoolean(TAG_ISLOCKED, false);
            }
        }
        return result;
    }

    /**
     * Writes the given boolean under TAG_HOME_PRESS in "LoginInfo", where isHome reads it; reset
     * clears it back to false.
     */
    public static void saveHome(Context context, boolean isLocked) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean(TAG_HOME_PRESS, isLocked);
            edit.commit();
        }
    }

    public static boolean isHome(Context context) {
        // Stays false when the context is null or nothing was saved.
        boolean result = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            if (sharePre != null) {
                result =  sharePre.getBoolean(TAG_HOME_PRESS, false);
            }
        }
        return result;
    }

    /**
     * The pattern string is encrypted before it is stored. On WalletException nothing is put, but
     * commit still runs, so any earlier stored password remains.
     */
    public static void saveGesturePassword(Context context, String pwd) {
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            try {
                edit.putString(TAG_GESTURE, secretUtil.encryption(pwd));
            } catch (WalletException e) {
                Log.e("SharedPreferencesUtil", e.getMessage(), e);
            }
            edit.commit();
        }
    }

    /**
     * Returns "" both when no password was set and when decryption fails, so callers cannot tell
     * the two cases apart.
     */
    public static String getGesturePassWord(Context context) {
        String pwd = "";
        if (context == null) return pwd;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            pwd = sharePre.getString(TAG_GESTURE, "");
            if(!TextUtils.isEmpty(pwd)){
                pwd = secretUtil.decryption(pwd);
                return pwd;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * The UUID is written only by saveLoginInfo. Returns it decrypted, or "" when it is absent or
     * on failure.
     */
    public static String getUuid(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_USER_UUID", "");
            if(!TextUtils.isEmpty(data)){
                data = secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Written by saveLoginInfo and saveAuthEntity; the most recent commit wins.
     */
    public static String getIdentityName(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_IDENTITY_NAME", "");
            if(!TextUtils.isEmpty(data)){
                data =  secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Returns "Y" after setBankCardValidate, otherwise whatever saveLoginInfo last stored from the
     * user object; "" when absent.
     */
    public static String getBankCardValidate(Context context) {
        String data = "";
        if (context == null) return data;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
        try {
            data = sharePre.getString("SAVE_BANK_CARD_VALIDATE", "");
            if (!TextUtils.isEmpty(data)) {
                data = secretUtil.decryption(data);
                return data;
            }
        } catch (WalletException e) {
            Log.e("SharedPreferencesUtil", e.getMessage(), e);
        }
        return "";
    }

    /**
     * Marks the bank card as validated by storing "Y" encrypted. Here commit sits inside the try,
     * so a failed encryption writes nothing.
     */
    public static void setBankCardValidate(Context context) {
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharedPreferences = context.getSharedPreferences("LoginInfo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            try {
                edit.putString("SAVE_BANK_CARD_VALIDATE", secretUtil.encryption("Y"));
                edit.commit();
            } catch (WalletException e) {
                Log.e("SharedPreferencesUtil", e.getMessage(), e);
            }
        }
    }

    /**
     * Keeps the encrypted date string in "SAVE_APP_STATE", so reset leaves it intact; getCheckDate
     * decrypts it back.
     */
    public static void setCheckDate(Context context, String CheckDate) {
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            try {
                edit.putString("SAVE_MSG_LAST_DATE", secretUtil.encryption(CheckDate));
            } catch (WalletException e) {
                e.printStackTrace();
            }
            edit.commit();
        }
    }

    public static String getCheckDate(Context context) {
        String CheckDate = "";
        if (context == null) return CheckDate;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
        try {
            CheckDate = sharePre.getString("SAVE_MSG_LAST_DATE", "");
            if(!TextUtils.isEmpty(CheckDate)){
                CheckDate =  secretUtil.decryption(CheckDate);
                return CheckDate;
            }
        } catch (WalletException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setNotifyStatus(Context context, boolean NotifyStatus) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean("SAVE_NOTIFY_STATUS", NotifyStatus);
            edit.commit();
        }
    }

    public static boolean getNotifyStatus(Context context) {
        // Stays false until setNotifyStatus stores a value, or when the context is null.
        boolean NotifyStatus = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            NotifyStatus = sharePre.getBoolean("SAVE_NOTIFY_STATUS", false);
        }
        return NotifyStatus;
    }

    /**
     * Stored under SAVE_NEW_NOTIFY; getNewAppLaunch reads the same key with a false default.
     */
    public static void setNewAppLaunch(Context context, boolean boo) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean("SAVE_NEW_NOTIFY", boo);
            edit.commit();
        }
    }

    public static boolean getNewAppLaunch(Context context) {
        boolean NotifyStatus = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            NotifyStatus = sharePre.getBoolean("SAVE_NEW_NOTIFY", false);
        }
        return NotifyStatus;
    }

    /**
     * Kept in "SAVE_APP_STATE", unlike the gesture password in "LoginInfo". So this flag outlives
     * reset while the password does not.
     */
    public static void setShowGesture(Context context, boolean boo) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean("SAVE_SHOW_GESTURE", boo);
            edit.commit();
        }
    }

    public static boolean getShowGesture(Context context) {
        boolean ShowGesture = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            ShowGesture = sharePre.getBoolean("SAVE_SHOW_GESTURE", false);
        }
        return ShowGesture;
    }

    /**
     * Title, URL and date are encrypted, while type is stored as a plain int, so getMsgType reads
     * it without secretUtil. If an encryption throws, keys put before it are still committed.
     */
    public static void setMessagePage(Context context, String title, int type, String url, String date) {
        if (context != null) {
            initSecretUtil(context);
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            try {
                edit.putString("SAVE_MSG_TITLE", secretUtil.encryption(title));
                edit.putInt("SAVE_MSG_TYPE", type);
                edit.putString("SAVE_MSG_URL", secretUtil.encryption(url));
                edit.putString("SAVE_MSG_DATE", secretUtil.encryption(date));
            } catch (WalletException e) {
                e.printStackTrace();
            }
            edit.commit();
        }
    }

    /**
     * Decrypts the title saved by setMessagePage; returns "" when it is absent or on failure.
     */
    public static String getMsgTitle(Context context) {
        String MsgTitle = "";
        if(context == null) return MsgTitle;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
        try {
            MsgTitle = sharePre.getString("SAVE_MSG_TITLE", "");
            if(!TextUtils.isEmpty(MsgTitle)){
                MsgTitle = secretUtil.decryption(MsgTitle);
                return MsgTitle;
            }
        } catch (WalletException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Follows the same pattern as getMsgTitle, but for the SAVE_MSG_URL key.
     */
    public static String getMsgUrl(Context context) {
        String MsgTitle = "";
        if(context == null) return MsgTitle;
        initSecretUtil(context);
        SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
        try {
            MsgTitle = sharePre.getString("SAVE_MSG_URL", "");
            if(!TextUtils.isEmpty(MsgTitle)){
                MsgTitle = secretUtil.decryption(MsgTitle);
                return MsgTitle;
            }
        } catch (WalletException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getMsgType(Context context) {
        // Returns 0 when the context is null or setMessagePage never ran.
        int MsgType = 0;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            MsgType = sharePre.getInt("SAVE_MSG_TYPE", 0);
        }
        return MsgType;
    }

    /**
     * Plain flag in "SAVE_APP_STATE"; getShowMsg reads it with a false default.
     */
    public static void setShowMsg(Context context, boolean boo) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean("SAVE_SHOW_MSG", boo);
            edit.commit();
        }
    }

    public static boolean getShowMsg(Context context) {
        boolean ShowMsg = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            ShowMsg = sharePre.getBoolean("SAVE_SHOW_MSG", false);
        }
        return ShowMsg;
    }

    /**
     * Stored under SAVE_BG; getBackGround reads it back with a false default.
     */
    public static void setBackGround(Context context, boolean boo) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean("SAVE_BG", boo);
            edit.commit();
        }
    }

    public static boolean getBackGround(Context context) {
        boolean ShowMsg = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            ShowMsg = sharePre.getBoolean("SAVE_BG", false);
        }
        return ShowMsg;
    }

    /**
     * Stored under SAVE_GESTURE_STATUS, which is a separate key from SAVE_SHOW_GESTURE written by
     * setShowGesture.
     */
    public static void setGestureFlag(Context context, boolean boo) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putBoolean("SAVE_GESTURE_STATUS", boo);
            edit.commit();
        }
    }

    public static boolean getGestureFlag(Context context) {
        boolean gesturFlag = false;
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            gesturFlag = sharePre.getBoolean("SAVE_GESTURE_STATUS", false);
        }
        return gesturFlag;
    }

    /**
     * The path is kept in plain text, unlike most strings here, and reset does not remove it.
     */
    public static void setLaunchImagePath(Context context, String path) {
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharePre.edit();
            edit.putString("SAVE_LAUNCH_IMAGE_PATH", path);
            edit.commit();
        }
    }

    public static String getLaunchImagePath(Context context) {
        String result = "";
        if (context != null) {
            SharedPreferences sharePre = context.getSharedPreferences("SAVE_APP_STATE", Context.MODE_PRIVATE);
            // Returns "" when no path was saved.
            result = sharePre.getString("SAVE_LAUNCH_IMAGE_PATH", "");
        }
        return result;
    }
    
}
