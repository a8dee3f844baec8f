package com.bytedance.rpc.log;

/** RPC log levels, lowest first; NONE switches logging off. */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, NONE;

    /** Whether anything is logged at this level setting. */
    public boolean log() {
        return this != NONE;
    }
}
