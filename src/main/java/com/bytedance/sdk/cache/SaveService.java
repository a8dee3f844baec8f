/*
 * Builds, stores and reads saved login records. setLoginInfo puts a login type and key into static
 * fields, and buildRecord must come after it, since it combines them with the user's profile into
 * a SaveRecord and then clears them. saveRecord, queryRecords and updateSecUid hand their store
 * work to an AsyncJob, which runs it on one shared background thread and posts the result to the
 * main thread, where dispatch maps it to the caller's callback. saveRecord keeps the store within
 * the CacheSettings limit by deleting the oldest rows.
 */
package com.bytedance.sdk.cache;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.cache.callback.ActionCallback;
import com.bytedance.sdk.cache.callback.ListCallback;
import com.bytedance.sdk.cache.callback.ResultCallback;
import com.bytedance.sdk.account.cache.db.RecordStore;
import com.bytedance.sdk.account.cache.db.RecordTransaction;
import com.bytedance.sdk.account.cache.model.SaveRecord;
import com.bytedance.sdk.cache.task.AsyncJob;
import com.bytedance.sdk.account.core.AccountHelper;
import com.bytedance.sdk.account.user.UserInfo;
import com.ss.android.account.AccountConfig;
import com.ss.android.account.model.PlatformAccount;

import org.json.JSONObject;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SaveService {

  /**
   * Result of a background job: code 0 means success, and any other code goes to onFailure with
   * its message.
   */
  static class SaveResult {
    SaveResult(int code, String message) {
      this.code = code;
      this.message = message;
    }

    public int code;
    public String message;
  }

  /**
   * One-shot state for buildRecord; a null type means no save flow was started, so no record is
   * built.
   */
  private static Integer loginType;
  private static String loginKey;

  public static void setLoginInfo(Integer type, String key) {
    loginType = type;
    loginKey = key;
  }

  /**
   * Returns null when no type was set or when any step throws; otherwise the record carries the
   * current time, the type and the possibly rewritten key, plus profile fields when userInfo has a
   * profile.
   */
  public static SaveRecord buildRecord(UserInfo userInfo) {
    SaveRecord record = null;
    try {
      //没有触发登录保存流程，直接return null
      if (loginType == null) {
        loginKey = null;
        return record;
      }
      final SaveRecord.Builder builder = new SaveRecord.Builder();
      builder.setTime(new Date().getTime());
      if (userInfo != null && userInfo.getProfile() != null) {
        builder.setSecUid(userInfo.getSecUid());
        builder.setUserId(userInfo.getUserId());

        final JSONObject profile = userInfo.getProfile();
        final String screenName = profile.optString("screen_name");
        final String avatarUrl = profile.optString("avatar_url");
        builder.setScreenName(screenName);
        builder.setAvatarUrl(avatarUrl);
        // Each account key that contains loginKey becomes the new loginKey, so later keys are
        // tested against that longer key, and the last match's platform name and id win.
        if (loginType == 6) {
          final Map<String, PlatformAccount> accounts = userInfo.getAccounts();
          if (accounts != null) {
            Set<String> keys = accounts.keySet();
            for (String k : keys) {
              if (k.contains(loginKey)) {
                loginKey = k;
                final PlatformAccount account = accounts.get(k);
                if (account != null) {
                  String name = account.platformName;
                  String id = account.platformId;
                  builder.setPlatformId(id);
                  builder.setPlatformName(name);
                }
              }
            }
          }
        } else if (loginType == 1) {
          //手机号的key是手机号，应该存到数据库
          loginKey = userInfo.phoneNumber;
          // The country code goes into the login id instead of the key.
          builder.setLoginId(userInfo.getCountryCode());
        } else if (loginType == 2 || loginType == 3) {
          //loginKey存到数据库去的时候，去掉+{countryCodeId}
          int loginId = userInfo.getCountryCode();
          if (!TextUtils.isEmpty(loginKey)){
            if (loginKey.startsWith("+")){
              // Removes every "+code" occurrence, not just the prefix: with country code 44,
              // "+44555" becomes "555", while a key starting with "+1" is left as is.
              loginKey = loginKey.replace("+" + loginId,"");
            }
          }
          builder.setLoginId(loginId);
        }
      }
      // Type and key are set even when userInfo or its profile is null, which gives a record
      // without user fields.
      record = builder
          .setLoginType(loginType)
          .setLoginKey(loginKey)
          .build();
    } catch (Exception e) {
      e.printStackTrace();
    }
    //重置
    loginType = null;
    // The reset also runs after a caught exception, so a failed build leaves no state behind for
    // the next one.
    loginKey = null;
    return record;
  }

  public static void queryRecords(final ListCallback callback) {
    queryRecordsByType(0,
        null, callback);
  }

  /**
   * When saving is disabled or the record's type is 7, it returns at once and the callback is
   * never called; a null record still goes on and is reported as failure -6.
   */
  public static void saveRecord(final SaveRecord record, final ActionCallback callback) {
    if (!AccountConfig.getInstance().isSaveEnabled()){
      return;
    }
    if (record != null && record.getLoginType() == 7) {
      return;
    }


    new AsyncJob<SaveResult>() {

      @Override
      protected void onResult(SaveResult result) {
        dispatch(result);
      }

      @Override
      protected SaveResult compute() {
        return doSave();
      }

      protected SaveResult doSave() {
        if (record == null) {
          return new SaveResult(-6, "login info is empty");
        }
        SaveResult result = new SaveResult(0, null);
        final int type = record.getLoginType();
        final String key = record.getLoginKey();
        final long time = record.getTime();
        final RecordStore store = RecordStore.getInstance();
        // Trimming, lookup and write run as one transaction, and the outcome is written into
        // result from inside it.
        store.runInTransaction(new RecordTransaction() {
          @Override
          public void run() {
            int count = store.count();
            final int maxCount = CacheSettings.getMaxCacheCount();
            final int delta = count - maxCount;
            // trim the cache down to the current limit first
            if (delta > 0) {
              for (int i = 0; i < delta; ++i) {
                store.deleteOldest();
              }
              count = maxCount;
            }
            // A record that matches type, key and time is updated in place, which keeps the row
            // count, so nothing is evicted.
            SaveRecord r = store.findRecord(type, key, time);
            if (r != null) {
              boolean ok = store.updateRecord(record);
              if (!ok) {
                result.code = -1;
                result.message = "fail to update data";
              }
            } else {
              // At the limit, one oldest row is deleted before the insert, so 30 rows stay 30.
              if (count == maxCount) {
                store.deleteOldest();
                boolean ok = store.insertRecord(record);
                if (!ok) {
                  result.code = -2;
                  result.message = "fail to insert data";
                }
              } else {
                boolean ok = store.insertRecord(record);
                if (!ok) {
                  result.code = -2;
                  result.message = "fail to insert data";
                }
              }
            }
          }

          @Override
          public void onDone() {
          }
        });
        return result;
      }

      // A null result, which AsyncJob delivers when compute throws, is reported as insert failure
      // -2.
      protected void dispatch(SaveResult result) {
        if (callback == null) {
          return;
        }
        if (result == null) {
          callback.onFailure(-2, "fail to insert data");
        } else if (result.code == 0) {
          callback.onSuccess();
        } else {
          callback.onFailure(result.code, result.message);
        }
      }

    }.execute();
  }

  /**
   * Reads records by type and key in the background; a null or empty list is reported as failure
   * -3 rather than as success.
   */
  private static void queryRecordsByType(final int type,
                                         final Object key,
                                         final ListCallback
                                             callback) {
    new AsyncJob<List<SaveRecord>>() {

      @Override
      protected void onResult(List<SaveRecord> data) {
        dispatch(data);
      }

      @Override
      protected List<SaveRecord> compute() {
        return doQuery();
      }

      protected List<SaveRecord> doQuery() {
        return RecordStore.getInstance().queryByType(type, key);
      }

      protected void dispatch(List<SaveRecord> data) {
        if (callback == null) {
          return;
        }
        if (data == null || data.size() == 0) {
          callback.onFailure(-3, "fail to query data list");
        } else {
          callback.onSuccess(data);
        }
      }

    }.execute();
  }

  /**
   * Rewrites the secUid for userId in the store and, only if that succeeds, in the account helper
   * for the given context; a false result or a thrown error reaches the callback as -1.
   */
  public static void updateSecUid(final Context context,
                                  final String secUid,
                                  final String userId,
                                  final ResultCallback
                                      callback) {
    new AsyncJob<SaveResult>() {

      @Override
      protected void onResult(SaveResult result) {
        dispatch(result);
      }

      @Override
      protected SaveResult compute() {
        return doUpdate();
      }

      protected SaveResult doUpdate() {
        boolean res = RecordStore.getInstance().updateSecUid(secUid, userId);

        Logger.d("SaveService", "updateSecUid res = " + res);
        SaveResult result;
        if (res) {
          AccountHelper.get(context).setSecUid(secUid);
          result = new SaveResult(0, null);
        } else {
          result = new SaveResult(-1, "fail to update data");
        }
        return result;
      }

      protected void dispatch(SaveResult result) {
        if (callback == null) {
          return;
        }
        if (result == null) {
          callback.onFailure(-1, "fail to update data");
        } else if (result.code == 0) {
          callback.onSuccess();
        } else {
          callback.onFailure(result.code, result.message);
        }
      }

    }.execute();
  }
}
