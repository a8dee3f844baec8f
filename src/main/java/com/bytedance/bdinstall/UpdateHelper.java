package com.bytedance.bdinstall;

/**
 * The network client the host may hand to AppLog (InitConfig.setNetworkClient); none of its
 * calls are made in this app, where AppLog keeps its batches on the device.
 */
public class UpdateHelper {
}
