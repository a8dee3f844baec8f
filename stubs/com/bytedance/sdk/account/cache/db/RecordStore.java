// Stand-in for the account SDK's save-record database (sign-in SDK, not served): the saved
// login records in an SQLite table of the account SDK's context (AccountSdk.init). All values
// go into the SQL as parameters.
package com.bytedance.sdk.account.cache.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.account.cache.model.SaveRecord;
import com.ss.android.account.TTAccountInit;

import java.util.ArrayList;
import java.util.List;

public final class RecordStore extends SQLiteOpenHelper {
    private static final String TABLE = "save_record";
    private static volatile RecordStore instance;

    private RecordStore(Context context) {
        super(context, "account_save_record.db", null, 1);
    }

    public static RecordStore getInstance() {
        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore(TTAccountInit.getConfig().getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " login_type INTEGER, login_key TEXT, time INTEGER, sec_uid TEXT, user_id INTEGER,"
                + " screen_name TEXT, avatar_url TEXT, platform_id TEXT, platform_name TEXT,"
                + " login_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Runs the work in one transaction (committed unless it throws), then calls onDone. */
    public void runInTransaction(RecordTransaction transaction) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            transaction.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        transaction.onDone();
    }

    public int count() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    /** Deletes the record with the oldest login time. */
    public void deleteOldest() {
        getWritableDatabase().execSQL("DELETE FROM " + TABLE + " WHERE _id = (SELECT _id FROM "
                + TABLE + " ORDER BY time ASC, _id ASC LIMIT 1)");
    }

    public SaveRecord findRecord(int type, String key, long time) {
        try (Cursor c = getReadableDatabase().query(TABLE, null, sameLogin(key),
                sameLoginArgs(type, key, time), null, null, null, "1")) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    public boolean updateRecord(SaveRecord record) {
        return getWritableDatabase().update(TABLE, values(record), sameLogin(record.getLoginKey()),
                sameLoginArgs(record.getLoginType(), record.getLoginKey(), record.getTime())) > 0;
    }

    private static String sameLogin(String key) {
        return key == null ? "login_type = ? AND login_key IS NULL AND time = ?"
                : "login_type = ? AND login_key = ? AND time = ?";
    }

    private static String[] sameLoginArgs(int type, String key, long time) {
        return key == null ? new String[]{String.valueOf(type), String.valueOf(time)}
                : new String[]{String.valueOf(type), key, String.valueOf(time)};
    }

    public boolean insertRecord(SaveRecord record) {
        return getWritableDatabase().insert(TABLE, null, values(record)) != -1;
    }

    /** Records of a login type, newest first; type 0 means all types, a null key any key. */
    public List<SaveRecord> queryByType(int type, Object key) {
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        if (type != 0) {
            where.append("login_type = ?");
            args.add(String.valueOf(type));
        }
        if (key != null) {
            if (where.length() > 0) where.append(" AND ");
            where.append("login_key = ?");
            args.add(String.valueOf(key));
        }
        List<SaveRecord> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, null,
                where.length() == 0 ? null : where.toString(), args.toArray(new String[0]),
                null, null, "time DESC")) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    /** Sets the secUid of the user's records; false when the user has none. */
    public boolean updateSecUid(String secUid, String userId) {
        ContentValues v = new ContentValues();
        v.put("sec_uid", secUid);
        return getWritableDatabase().update(TABLE, v, "user_id = ?", new String[]{userId}) > 0;
    }

    private static ContentValues values(SaveRecord r) {
        ContentValues v = new ContentValues();
        v.put("login_type", r.getLoginType());
        v.put("login_key", r.getLoginKey());
        v.put("time", r.getTime());
        v.put("sec_uid", r.getSecUid());
        v.put("user_id", r.getUserId());
        v.put("screen_name", r.getScreenName());
        v.put("avatar_url", r.getAvatarUrl());
        v.put("platform_id", r.getPlatformId());
        v.put("platform_name", r.getPlatformName());
        v.put("login_id", r.getLoginId());
        return v;
    }

    private static SaveRecord read(Cursor c) {
        return new SaveRecord.Builder()
                .setLoginType(c.getInt(c.getColumnIndexOrThrow("login_type")))
                .setLoginKey(c.getString(c.getColumnIndexOrThrow("login_key")))
                .setTime(c.getLong(c.getColumnIndexOrThrow("time")))
                .setSecUid(c.getString(c.getColumnIndexOrThrow("sec_uid")))
                .setUserId(c.getLong(c.getColumnIndexOrThrow("user_id")))
                .setScreenName(c.getString(c.getColumnIndexOrThrow("screen_name")))
                .setAvatarUrl(c.getString(c.getColumnIndexOrThrow("avatar_url")))
                .setPlatformId(c.getString(c.getColumnIndexOrThrow("platform_id")))
                .setPlatformName(c.getString(c.getColumnIndexOrThrow("platform_name")))
                .setLoginId(c.getInt(c.getColumnIndexOrThrow("login_id")))
                .build();
    }
}
