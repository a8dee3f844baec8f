// Stand-in for the bitrate selector SDK's filter type (maker's SDK, no registry serves it): an
// "auto bitrate set" a caller may hand to a selection (params key KEY_AUTO_BITRATE_SET) in place of
// the selector's own curve.
package com.ss.android.ugc.aweme.bitrateselector.core.model;

public interface BitrateFilter {
    /** The bitrate (bps) allowed at the given speed (bps). */
    double bitrateFor(double speed);
}
