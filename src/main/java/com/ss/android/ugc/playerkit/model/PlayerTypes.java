/*
 * Creation options for a player. The constructor fixes the context and the decoder type, while
 * hardware decoding and the engine init config are set afterwards through setters that return this
 * for chaining. create fills the fixed part from the runtime's context and the shared settings'
 * decoder type.
 */
package com.ss.android.ugc.playerkit.model;

import android.content.Context;

import com.ss.android.ugc.playerkit.runtime.PlayerKitRuntime;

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

    /** The default types: the kit's context and the decoder type of the process-wide settings. */
    public static PlayerTypes create() {
        // Reads the context and the decoder type at each call, so a settings change shows up in
        // the next create but not in types already built.
        return new PlayerTypes(PlayerKitRuntime.getContext(), PlayerSettings.getInstance().getDecoderType());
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

    public PlayerTypes setConfig(Object initConfig) {
        this.initConfig = initConfig;
        return this;
    }

    public Map<String, Object> getInitParams() {
        return initParams;
    }
}
