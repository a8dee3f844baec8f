/*
 * Payload pairing a scheme with a list of net models, mapped by Gson. isValidData tests only the
 * list.
 */
package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ss.android.anywheredoor.utils.CollectionUtils;

import java.io.Serializable;
import java.util.List;

@Keep
public class DataStruct implements Serializable {

    @SerializedName("scheme")
    public SchemeStruct scheme;
    @SerializedName("net_models")
    public List<NetModelStruct> netModels;

    /**
     * Package-private. Valid only when CollectionUtils reports net_models as non-empty; the scheme
     * field is not checked at all.
     */
    boolean isValidData() {
        return !CollectionUtils.INSTANCE.isEmpty(netModels);
    }

    @Override
    public String toString() {
        return "DataStruct{" +
                "scheme=" + scheme +
                ", netModels=" + netModels +
                '}';
    }
}
