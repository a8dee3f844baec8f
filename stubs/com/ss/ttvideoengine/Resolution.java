// Stand-in for the video engine's resolution levels (com.ss.ttvideoengine.Resolution), part of a
// native renderer no registry serves.
package com.ss.ttvideoengine;

public enum Resolution {
    Standard("360p"), High("480p"), SuperHigh("720p"), ExtremelyHigh("1080p"), H_High("540p");

    private final String name;

    Resolution(String name) {
        this.name = name;
    }

    /** The definition string of the level ("540p", ...) as the video model lists it. */
    public String definition() {
        return name;
    }
}
