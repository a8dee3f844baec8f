/*
 * Holds a challenge topic as read from JSON and converts it to the discover Challenge model.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.ApiParamAnnotation;
import com.ss.android.ugc.aweme.discover.model.Challenge;

public class ChallengeInfo {

    @SerializedName("cid")
    @ApiParamAnnotation
    private String cid;

    @SerializedName("cha_name")
    private String challengeName;

    @SerializedName("schema")
    private String schema;

    @SerializedName("type")
    private int type;

    @SerializedName("sub_type")
    private int subType;

    /**
     * Distinguish commercial topics from the common ones
     */
    @SerializedName("is_commerce")
    private boolean commerce;


    /**
     * Builds a new Challenge on each call, copying cid, name, schema, type and subType; the
     * commerce flag is not copied and stays on this object only.
     */
    public Challenge toChallenge() {
        final Challenge challenge = new Challenge();
        challenge.setCid(cid);
        challenge.setChallengeName(challengeName);
        challenge.setSchema(schema);
        challenge.setType(type);
        challenge.setSubType(subType);
        return challenge;
    }
}
