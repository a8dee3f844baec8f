// Stand-in for the APM SDK's pending (not yet applied) settings type (maker's monitor SDK, not served).
package com.bytedance.apm.registry;

public class PendingConfig {
}
