/*
 * Persists monitor records for one app ID in a private, line-based UTF-8 text file and reads them
 * back. save overwrites the file: the last report timestamp goes on the first line, then one JSON
 * object per line. load parses that same layout into a StoreDataWrapper, so the two methods must
 * keep the same line order. After delete removes the file, load returns an empty wrapper.
 */
package com.bytedance.applog.monitor;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Store {
    private static final String TAG = "Store";

    private static final String FILE_NAME = "monitor_file";
    private static final String CHARSET = "UTF-8";

    /**
     * Set once per instance. The app ID is joined to the file name with no separator, so each app
     * ID gets its own file in the app's files directory.
     */
    private final String FILE_PATH;

    //  换行符
    private static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");

    Store(Context context, String appID) {
        FILE_PATH = context.getFilesDir() + "/" + appID + FILE_NAME;
    }

    void delete() {
        File f = new File(FILE_PATH);
        if (f.exists()) {
            f.delete();
        }
    }

    StoreDataWrapper load() {
        StoreDataWrapper records = loadByLine(FILE_PATH);
        Log.i(TAG, "[loadRecords]: ts:" + records.lastReportTS + ",jsonObjects:" + records.jsonObjects.size());
        return records;
    }

    /**
     * Replaces the whole file; nothing from an earlier save is kept.
     */
    void save(long lastReportTS, List<JSONObject> jsonObjects) {
        Log.i(TAG, "[saveRecords]: lastReportTS:" + lastReportTS + ",jsonObjects:" + jsonObjects.size());
        saveByLine(FILE_PATH, lastReportTS, jsonObjects);
    }

    private void saveByLine(String filePath, long lastReportTS, List<JSONObject> jsonObjects) {
        FileOutputStream fileOutputStream = null;
        OutputStreamWriter outputStreamWriter = null;
        BufferedWriter writer = null;
        try {
            // Opening a FileOutputStream without append truncates the file, which is why save
            // replaces the file rather than extending it.
            fileOutputStream = new FileOutputStream(filePath);
            outputStreamWriter = new OutputStreamWriter(fileOutputStream, CHARSET);
            writer = new BufferedWriter(outputStreamWriter);
            // The timestamp line is written even when the list is empty, so load always finds it
            // first. The early return below still runs the finally block, which flushes and closes
            // the writer.
            writer.write(lastReportTS + LINE_SEPARATOR);
            if (jsonObjects == null || jsonObjects.size() == 0) {
                return;
            }
            for (int i = 0; i < jsonObjects.size(); i++) {
                writer.write(jsonObjects.get(i).toString() + LINE_SEPARATOR);
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "[saveByLine]: ", throwable);
        } finally {
            // Closed outermost first, because closing the BufferedWriter flushes its buffer. The
            // inner streams are then closed through close(), which only logs failures.
            close(writer);
            close(outputStreamWriter);
            close(fileOutputStream);
        }
    }

    /**
     * Returns an empty wrapper (timestamp 0, no objects) when the file is missing. On a parse
     * error it keeps whatever was read before the bad line and stops reading.
     */
    private StoreDataWrapper loadByLine(String filePath) {
        StoreDataWrapper storeDataWrapper = new StoreDataWrapper();
        File f = new File(filePath);
        if (!f.exists()) {
            Log.e(TAG, "[loadByLine]: !exists");
            return storeDataWrapper;
        }
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            inputStreamReader = new InputStreamReader(fileInputStream, CHARSET);
            reader = new BufferedReader(inputStreamReader);
            String tempString = null;
            int lineIndex = 0;
            while ((tempString = reader.readLine()) != null) {
                Log.e(TAG, "[loadByLine]:lineIndex:" + lineIndex + ",line:" + tempString);
                if (lineIndex == 0) {
                    storeDataWrapper.lastReportTS = Long.parseLong(tempString);
                } else {
                    JSONObject jsonObject = new JSONObject(tempString);
                    storeDataWrapper.jsonObjects.add(jsonObject);
                }
                lineIndex++;
            }

        } catch (Exception exception) {
            Log.e(TAG, "[close]: ", exception);
        } finally {
            close(reader);
            close(inputStreamReader);
            close(fileInputStream);
        }
        return storeDataWrapper;
    }

    /**
     * Null-safe close that logs and swallows any error, so one failing close does not stop the
     * others in a finally block.
     */
    private void close(Closeable object) {
        if (object != null) {
            try {
                object.close();
            } catch (Throwable throwable) {
                Log.e(TAG, "[close]: ", throwable);
            }
        }
    }

    /**
     * Result of load. The defaults, 0 and an empty list, stand for no stored data.
     */
    static class StoreDataWrapper {
        long lastReportTS = 0;
        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
    }
}
