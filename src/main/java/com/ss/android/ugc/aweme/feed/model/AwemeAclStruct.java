/*
 * Groups three AclPanelStruct values read from the download_general, download_share_panel and
 * download_mask_panel keys, or through ADAPTER. Any panel missing from the input stays null.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AwemeAclStruct implements Serializable {
    public static final ProtoAdapter<AwemeAclStruct> ADAPTER = new ProtobufAwemeACLStructV2Adapter();

    @SerializedName("download_general")
    AclPanelStruct generalPanel;
    @SerializedName("download_share_panel")
    AclPanelStruct sharePanel;
    @SerializedName("download_mask_panel")
    AclPanelStruct maskPanel;
}
