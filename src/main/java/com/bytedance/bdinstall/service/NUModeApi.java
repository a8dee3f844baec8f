/*
 * Controls new-user mode for registrations. It reports the mode, marks request extras and adds
 * custom params while the mode is on, and stages changes through an applier that commits them.
 */
package com.bytedance.bdinstall.service;

import com.bytedance.bdinstall.newuser.NuModeApplier;

import org.json.JSONObject;

import java.util.Map;

/** New-user mode (debug): registrations made as if the app were newly installed. */
public interface NUModeApi {
    boolean isNewUserMode();

    /** Marks an install request's extra as a new user's while the mode asks for it. */
    void addNewUserModeExtra(JSONObject extra);

    /** Starts changing the mode; the change takes effect on apply(). */
    NuModeApplier setNUMode(boolean enable);

    /** Adds the mode's custom request params to map. */
    void mapCustomParams(Map<String, String> map);
}
