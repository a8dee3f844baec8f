package com.ss.android.anywheredoor.model.struct;

import androidx.annotation.Keep;

import com.google.gson.a.c_2;
import com.ss.android.anywheredoor.utils.CollectionUtils;

import java.io.Serializable;
import java.util.List;

@Keep
public class DataStruct implements Serializable {

    @c_2(a = "scheme")
    public SchemeStruct scheme;
    @c_2(a = "net_models")
    public List<NetModelStruct> netModels;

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
