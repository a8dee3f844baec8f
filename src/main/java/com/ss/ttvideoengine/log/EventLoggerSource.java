/*
 * Defines what a player-side source implements so a logger can read playback metrics by integer
 * code. Callers pass a LOGGER_VALUE code to one of three getters, chosen by the value's type (int,
 * long or String). Events reach the source through onInfo, and the remaining methods return a
 * whole string or map at once. The interface holds no state, and each implementer decides how
 * every code maps to its own data.
 */
package com.ss.ttvideoengine.log;

import java.util.Map;

public interface EventLoggerSource {

    /**
     * The LOGGER_KEY codes reuse the numbers 0 to 2, which LOGGER_VALUE_CODEC_TYPE, RENDER_TYPE
     * and PLAYER_INFO also hold, so the two groups are separate namespaces and must not share one
     * lookup table.
     */
    int LOGGER_KEY_BUFFERING_START = 0;
    int LOGGER_KEY_BUFFERING_END = 1;
    int LOGGER_KEY_FIRST_FRAME_CALLBACK = 2;

    int LOGGER_VALUE_RENDER_TYPE = 1;
    int LOGGER_VALUE_CODEC_TYPE = 0;
    int LOGGER_VALUE_PLAYER_INFO = 2;

    int LOGGER_VALUE_API_STRING = 3;
    int LOGGER_VALUE_NET_CLIENT = 4;
    int LOGGER_VALUE_INTERNAL_IP = 5;

    /**
     * Value codes are not contiguous: 6, 8, 9, 28 and 50 are unassigned, and 29 is declared after
     * 30, so any array indexed by code or loop over a numeric range will meet gaps.
     */
    int LOGGER_VALUE_DNS_TIME = 7;
    int LOGGER_VALUE_TRANS_CONNECT_TIME = 10;
    int LOGGER_VALUE_TRANS_FIRST_PACKET_TIME = 11;

    int LOGGER_VALUE_RECEIVE_FIRST_VIDEO_FRAME_TIME = 12;
    int LOGGER_VALUE_RECEIVE_FIRST_AUDIO_FRAME_TIME = 13;
    int LOGGER_VALUE_DECODE_FIRST_VIDEO_FRAME_TIME = 14;
    int LOGGER_VALUE_DECODE_FIRST_AUDIO_FRAME_TIME = 15;

    int LOGGER_VALUE_AUDIO_DEVICE_OPEN_TIME = 16;
    int LOGGER_VALUE_VIDEO_DEVICE_OPEN_TIME = 17;
    int LOGGER_VALUE_AUDIO_DEVICE_OPENED_TIME = 18;
    int LOGGER_VALUE_VIDEO_DEVICE_OPENED_TIME = 19;
    int LOGGER_VALUE_P2P_LOAD_INFO = 20;

    int LOGGER_VALUE_PLAYBACK_STATE = 21;
    int LOGGER_VALUE_LOAD_STATE = 22;
    int LOGGER_VALUE_ENGINE_STATE = 23;
    int LOGGER_VALUE_VIDEO_CODEC_NAME = 24;
    int LOGGER_VALUE_AUDIO_CODEC_NAME = 25;
    int LOGGER_VALUE_CURRENT_VOLUME = 26;
    int LOGGER_VALUE_IS_MUTE = 27;
    int LOGGER_VALUE_API_VERSION = 30;

    int LOGGER_VALUE_AUTH = 29;
    int LOGGER_VALUE_CHIP_BOARD = 31;
    int LOGGER_VALUE_CHIP_HARDWARE = 32;
    int LOGGER_VALUE_LOADER_TYPE = 33;
    int LOGGER_VALUE_PREFER_NEAREST_SAMPLE = 34;
    int LOGGER_VALUE_PREFER_NETWORK_TIMEOUT = 35;
    int LOGGER_VALUE_DISABLE_SHORT_SEEK = 36;
    int LOGGER_VALUE_MDL_VERSION_INFO = 37;

    int LOGGER_VALUE_PLAY_PREPARED_TIME = 38;
    int LOGGER_VALUE_PLAY_STARTED_TIME = 39;
    int LOGGER_VALUE_PLAY_TIME = 40;
    int LOGGER_VALUE_VV_TIME = 41;

    int LOGGER_VALUE_VIDEO_DECODER_ERROR = 42;
    int LOGGER_VALUE_AUDIO_DECODER_ERROR = 43;
    int LOGGER_VALUE_VIDEO_RENDER_ERROR = 44;
    int LOGGER_VALUE_CLOCK_DIFF = 45;
    int LOGGER_VALUE_EXTRA_INFO = 46;
    int LOGGER_VALUE_SOURCE_TYPE = 47;
    int LOGGER_VALUE_LEAVE_TIME = 48;
    int LOGGER_VALUE_FORMAT_TYPE = 49;

    int LOGGER_VALUE_AUDIO_DNS_TIME = 51;
    int LOGGER_VALUE_AUDIO_TRANS_CONNECT_TIME = 52;
    int LOGGER_VALUE_AUDIO_TRANS_FIRST_PACKET_TIME = 53;
    int LOGGER_VALUE_VIDEO_AUDIO_POSITION_GAP = 54;
    int LOGGER_VALUE_BUFS_WHEN_BUFFER_START = 55;
    int LOGGER_VALUE_DOWNLOAD_BYTES = 56;

    int LOGGER_VALUE_MOOV_POS = 57;
    int LOGGER_VALUE_MDAT_POS = 58;
    int LOGGER_VALUE_FIRST_RANGE_SIZE = 59;
    int LOGGER_VALUE_NET_SPEED_LEVEL = 60;
    int LOGGER_VALUE_CORE_VOLUME = 61;
    int LOGGER_VALUE_MODEL_VERSION = 62;
    int LOGGER_VALUE_VIDEO_CODEC_PROFILE = 63;
    int LOGGER_VALUE_AUDIO_CODEC_PROFILE = 64;
    int LOGGER_VALUE_FILE_FORMAT = 65;
    int LOGGER_VALUE_FILE_SIZE = 66;

    int LOGGER_VALUE_CURRENT_POSITION = 67;
    int LOGGER_VALUE_VIDEO_BUF_LENGTH = 68;
    int LOGGER_VALUE_ABR_VIDEO_DOWNLOAD_BITRATE = 69;
    int LOGGER_VALUE_VIDEO_DOWNLOAD_BYTES = 70;
    int LOGGER_VALUE_AUDIO_DOWNLOAD_BYTES = 71;
    int LOGGER_VALUE_VIDEO_TOTAL_CACHED_LEN = 72;
    int LOGGER_VALUE_AUDIO_TOTAL_CACHED_LEN = 73;
    int LOGGER_VALUE_RTT_LEVEL = 74;
    int LOGGER_VALUE_BITRATE = 75;
    int LOGGER_VALUE_DEFINITION_STR = 76;
    int LOGGER_VALUE_VIDEO_HW_ERR_REASON = 77;
    int LOGGER_VALUE_AV_PTS_DIFF_LIST = 78;
    int LOGGER_VALUE_VIDEO_OUTLET_DROP_COUNT_ONCE = 79;
    int LOGGER_VALUE_VIDEO_DEC_OUTPUT_FPS_LIST = 80;
    int LOGGER_VALUE_AUDIO_EFFECT_TYPE = 81;

    /**
     * Each getter takes a LOGGER_VALUE code, but the interface ties no type to any constant, so
     * the implementer decides which of the three getters answers a given code.
     */
    int getLogValueInt(int key);

    long getLogValueLong(int key);

    String getLogValueStr(int key);

    /**
     * The map is a raw type, so receivers must cast its keys and values themselves.
     */
    void onInfo(int what, Map obj);

    String getMediaLoaderInfo();

    /**
     * Like bytesInfo, this returns a raw Map whose entry types are set only by the implementer.
     */
    Map versionInfo();

    Map bytesInfo();
}
