/*
 * Mutable holder of a video's play token fields; every field is public, unvalidated and may be
 * null or zero until a caller fills it.
 */
package com.ss.android.ugc.playerkit.data.model;

import com.bytedance.mivezo.basemodel.PlayTokenAuth;

import java.util.List;

/**
 * The play token of a video (auth, version, hosts, token) handed with its media track.
 */
public class PlayAuth {
    public PlayTokenAuth tokenAuth;
    public String auth;
    public int version;
    public int hostIndex;
    public List<String> hosts;
    public String vid;
    public String token;
}
