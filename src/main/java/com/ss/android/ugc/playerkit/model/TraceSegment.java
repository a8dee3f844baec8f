/*
 * One timed stage of a trace: a stage number, start and end times, and an id. The stage, start and
 * end fields are package-private, so classes in this package can set them directly. toJson turns a
 * segment into a JSON object.
 */
package com.ss.android.ugc.playerkit.model;

import org.json.JSONObject;

public class TraceSegment {
    int stage;
    long start;
    long end;
    private String id;

    public String getId() {
        return id;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }


    /**
     * Writes the keys id, stage, start and end. org.json drops a key whose value is null, so a
     * null id leaves "id" out. A null segment raises an exception inside the try, which is caught,
     * so the result is an empty object.
     */
    public static JSONObject toJson(TraceSegment segment) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", segment.getId());
            object.put("stage", segment.getStage());
            object.put("start", segment.getStart());
            object.put("end", segment.getEnd());
        } catch (Exception e) {
        }
        return object;
    }
}
