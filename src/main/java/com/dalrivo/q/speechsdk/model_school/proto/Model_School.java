package com.dalrivo.q.speechsdk.model_school.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * class for school information
 */
public final class Model_School {
    // school base info
    @RpcKeep
    public static final class SchoolBase implements Serializable {
        /**
         * The serialVersionUID is fixed at 0 so Java serialization of a SchoolBase stays
         * compatible while fields are added; the RPC wire format instead depends on the field tag
         * ids.
         */
        private static final long serialVersionUID = 0;

        // school id
        @RpcFieldTag(
                id = 1
        )
        public int id;

        // school name
        @RpcFieldTag(
                id = 2
        )
        public String name;

        // school address
        @RpcFieldTag(
                id = 3
        )
        public String address;

        // school province name
        @RpcFieldTag(
                id = 4
        )
        public String provinceName;

        // school city name
        @RpcFieldTag(
                id = 5
        )
        public String cityName;

        // school district name
        @RpcFieldTag(
                id = 6
        )
        public String districtName;
    }
}
