package com.ss.android.ugc.playerkit.model;

import android.content.Context;

import java.util.Map;

/**
 * What a player is created with: the decoder type, hardware decoding and the engine's init
 * config and params.
 */
public class PlayerTypes {

    public enum DecoderType {
        Ijk, IjkHardware, TT, TT_IJK_ENGINE, TT_HARDWARE
    }

    private final Context context;
    private final DecoderType decoderType;
    private boolean hardwareDecode;
    private Object initConfig;
    private Map<String, Object> initParams;

    public PlayerTypes(Context context, DecoderType decoderType) {
        this.context = context;
        this.decoderType = decoderType;
    }

    public Context getContext() {
        return context;
    }

    public DecoderType getDecoderType() {
        return decoderType;
    }

    public boolean isHardwareDecode() {
        return hardwareDecode;
    }

    public PlayerTypes setHardwareDecode(boolean hardwareDecode) {
        this.hardwareDecode = hardwareDecode;
        return this;
    }

    public Object getInitConfig() {
        return initConfig;
    }

    public Map<String, Object> getInitParams() {
        return initParams;
    }
}
