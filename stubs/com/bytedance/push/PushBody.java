// Stand-in for the push SDK's message body (maker's SDK, not served by any registry): the fields
// of one push message that the app's notification builder and route handler read.
package com.bytedance.push;

import org.json.JSONObject;

public class PushBody {
    public long id;
    public String title = "";
    public String text = "";
    /** The route or URL the message opens when it is clicked. */
    public String p = "";
    public String channelId = "";
    public String imageUrl = "";
    /** 0 text, 1 big picture, 2 large icon. */
    public int imageType;
    public boolean showWhen = true;
    public boolean useLED;
    public boolean useSound;
    public boolean useVibrator;

    public PushBody() {
    }

    /** Reads a message in the form the push service delivers it. */
    public PushBody(JSONObject json) {
        id = json.optLong("id");
        title = json.optString("title");
        text = json.optString("text");
        p = json.optString("open_url");
        channelId = json.optString("channel_id");
        imageUrl = json.optString("image_url");
        imageType = json.optInt("image_type");
        showWhen = json.optBoolean("show_when", true);
        useLED = json.optBoolean("use_led");
        useSound = json.optBoolean("sound");
        useVibrator = json.optBoolean("use_vibrator");
    }
}
