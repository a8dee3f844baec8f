// Stand-in for the push SDK's app configuration (maker's SDK, not served by any registry): the
// app's identity that the push registration sends.
package com.bytedance.push;

public class a_2 {
    public String appName;
    public int aid;
    public int versionCode;
    public String versionName;
    public int updateVersionCode;
    public String channel;

    public a_2 c(String appName) { this.appName = appName; return this; }
    public a_2 a(int aid) { this.aid = aid; return this; }
    public a_2 b(int versionCode) { this.versionCode = versionCode; return this; }
    public a_2 a(String versionName) { this.versionName = versionName; return this; }
    public a_2 c(int updateVersionCode) { this.updateVersionCode = updateVersionCode; return this; }
    public a_2 b(String channel) { this.channel = channel; return this; }
}
