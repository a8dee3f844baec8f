/*
 * Converts monitor records between their stored JSON form and an in-memory array of maps, and
 * combines such arrays. The array is indexed by Monitor.Key ordinal, and each slot maps a
 * Monitor.State ordinal to a Monitor.Record; slots with no records are null. jsonToMap rebuilds
 * the array from JSON objects and rolls stale today records into old ones. mapToJson writes the
 * array back out with enum values and leaves out -1 durations, and getReportDataLists wraps that
 * same JSON as ReportData. mergeRecords and mergeTwoRecord add totals and durations together.
 */
package com.bytedance.applog.monitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转换工具类
 */
class TransformUtils {

    /**
     * Field names of each stored JSON record, shared by jsonToMap and mapToJson so that both
     * directions agree.
     */
    final static String KEY = "key";

    final static String STATE = "state";

    final static String TOTAL = "total";

    final static String DURATION = "duration";

    final static String DATE = "date";

    /**
     * 将 jsonObjects 转换为 records
     */
    static HashMap[] jsonToMap(List<JSONObject> jsonObjects) {
        // Slots left null mean no records for that key, so a null or empty input returns an array
        // of nulls.
        HashMap[] records = new HashMap[Monitor.COUNT_KEY];
        if (jsonObjects == null || jsonObjects.size() == 0) {
            return records;
        }
        for (JSONObject jsonObject : jsonObjects) {
            int key, state;
            try {
                // A name that is not in Key or State makes valueOf throw, and that record is
                // skipped. A missing field falls back to monitor_default.
                key = Monitor.Key.valueOf(jsonObject.optString(TransformUtils.KEY, Monitor.Key.monitor_default.name())).ordinal();
                state = Monitor.State.valueOf(jsonObject.optString(TransformUtils.STATE, Monitor.State.monitor_default.name())).ordinal();
            } catch (Throwable throwable) {
                continue;
            }
            int total = jsonObject.optInt(TransformUtils.TOTAL, 0);
            // -1 is the no-duration marker. mapToJson omits the field when duration is -1, so
            // reading the JSON back restores -1.
            long duration = jsonObject.optLong(TransformUtils.DURATION, -1);
            //  没有 date 的记录丢弃
            long date = jsonObject.optLong(TransformUtils.DATE, 0);
            if (date == 0) {
                continue;
            }
            Monitor.Record record = new Monitor.Record(date);
            record.total = total;
            record.duration = duration;
            if (records[key] == null) {
                records[key] = new HashMap<Integer, Monitor.Record>();
            }
            // A later record with the same key and state overwrites an earlier one rather than
            // being added to it.
            records[key].put(state, record);
        }

        // 将不是今天的 today 记录合并到对应的 old 记录中
        for (int k = 0; k < records.length; k++) {
            HashMap<Integer, Monitor.Record> map = records[k];
            if (map != null) {
                // Iterates over a copy because the puts below can add keys to map, which would
                // break iteration over map itself.
                Map<Integer, Monitor.Record> m = new HashMap<Integer, Monitor.Record>(map);
                for (Map.Entry<Integer, Monitor.Record> entry : m.entrySet()) {
                    int s = entry.getKey();
                    Monitor.State todayState = Monitor.State.getTodayState(Monitor.State.getStateById(s));
                    Monitor.State oldState = Monitor.State.getOldState(Monitor.State.getStateById(s));
                    // Only states for which Monitor.State gives both a today and an old
                    // counterpart take part in the roll-over.
                    if (todayState == null || oldState == null) {
                        continue;
                    }
                    Monitor.Record todayRecord = map.get(todayState.ordinal());
                    Monitor.Record oldRecord = map.get(oldState.ordinal());
                    // A today record whose timestamp is not today, according to TimeUtils, is
                    // folded into the old record and replaced by a fresh record with duration -1.
                    // For example, today {total 3, duration 10} and old {total 5, duration -1}
                    // become old {total 8, duration 10}.
                    if (todayRecord != null && !TimeUtils.isToday(todayRecord.ts)) {
                        oldRecord = mergeTwoRecord(todayRecord, oldRecord);
                        todayRecord = new Monitor.Record();
                        todayRecord.duration = -1;
                    }
                    // Either value may be null when that record never existed; mapToJson skips
                    // null entries.
                    map.put(todayState.ordinal(), todayRecord);
                    map.put(oldState.ordinal(), oldRecord);
                }
            }
        }
        return records;
    }

    /**
     * 将 records 转换为 jsonObjects
     */
    static List<JSONObject> mapToJson(HashMap[] records) {
        List<JSONObject> jsonObjects = new ArrayList<>();
        // Index i and key s reverse the ordinals used in jsonToMap, so the array must stay aligned
        // with Monitor.Key and Monitor.State.
        for (int i = 0; i < records.length; i++) {
            HashMap<Integer, Monitor.Record> recordMap = records[i];
            if (recordMap == null || recordMap.size() == 0) {
                continue;
            }
            for (Map.Entry<Integer, Monitor.Record> entry : recordMap.entrySet()) {
                Integer s = entry.getKey();
                Monitor.Record record = entry.getValue();
                if (record == null) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(TransformUtils.KEY, Monitor.Key.values()[i]);
                    jsonObject.put(TransformUtils.STATE, Monitor.State.values()[s]);
                    jsonObject.put(TransformUtils.TOTAL, record.total);
                    jsonObject.put(TransformUtils.DATE, record.ts);
                    if (record.duration != -1) { // -1 表示没有时长, 不写入
                        jsonObject.put(TransformUtils.DURATION, record.duration);
                    }
                    // Every written object carries this fixed field; jsonToMap does not read it
                    // back.
                    jsonObject.put("params_for_special", "applog_trace");
                    jsonObjects.add(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObjects;
    }

    /**
     * 将 records 转换为 ReportData 列表
     */
    static List<ReportData> getReportDataLists(HashMap[] records) {
        List<JSONObject> list = mapToJson(records);
        List<ReportData> reportDatas = new ArrayList<>();
        for (JSONObject jsonObject : list) {
            // One ReportData per record object, in the order mapToJson produced them.
            ReportData reportData = new ReportData(jsonObject);
            reportDatas.add(reportData);
        }
        return reportDatas;
    }

    /**
     * 合并多个 records
     */
    static HashMap[] mergeRecords(HashMap[]... records) {
        // Builds new Record objects, so the input maps and records are left unchanged. Each input
        // array must be no longer than Monitor.COUNT_KEY.
        HashMap[] result = new HashMap[Monitor.COUNT_KEY];
        for (HashMap[] r : records) {
            for (int i = 0; i < r.length; i++) {
                HashMap<Integer, Monitor.Record> m = r[i];
                if (m == null || m.size() == 0) {
                    continue;
                }
                for (Map.Entry<Integer, Monitor.Record> entry : m.entrySet()) {
                    int s = entry.getKey();
                    Monitor.Record pRecord = entry.getValue();
                    HashMap<Integer, Monitor.Record> map = result[i];
                    if (map == null) {
                        map = new HashMap<Integer, Monitor.Record>(4);
                        result[i] = map;
                    }
                    Monitor.Record cRecord = map.get(s);
                    if (cRecord == null) {
                        cRecord = new Monitor.Record();
                        cRecord.duration = -1;
                    }
                    // A null input record is skipped before the put, so it adds no entry.
                    if (pRecord == null) {
                        continue;
                    }
                    // Totals add up. A duration of -1 means none, so -1 and 5 give 5, 3 and 5 give
                    // 8, and 3 and -1 give 3.
                    cRecord.total += pRecord.total;
                    if (cRecord.duration == -1) {
                        cRecord.duration = pRecord.duration;
                    } else {
                        cRecord.duration = pRecord.duration == -1 ? cRecord.duration : cRecord.duration + pRecord.duration;
                    }
                    map.put(s, cRecord);
                }
            }
        }
        return result;
    }

    /**
     * Merges b into a, changing and returning a and keeping the later timestamp. When one side is
     * null, the other is returned unchanged.
     */
    static Monitor.Record mergeTwoRecord(Monitor.Record a, Monitor.Record b) {
        if (a == null && b == null) {
            return null;
        } else if (a == null) {
            return b;
        } else if (b == null) {
            return a;
        }
        a.total += b.total;
        a.ts = Math.max(a.ts, b.ts);
        if (a.duration == -1) {
            a.duration = b.duration;
        } else {
            a.duration = b.duration == -1 ? a.duration : a.duration + b.duration;
        }
        return a;
    }
}
