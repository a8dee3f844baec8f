/*
 * Serializable holders for user records. UgcUserInfo and UgcLiteUserInfo each pair a base user
 * record from Model_User with a UgcUserTag and an identity description. UgcUserInfo also adds a
 * list of lite child records and a second full user record. Each field has a numeric tag id, and
 * REPEATED marks the fields held as Lists.
 */
package com.dalrivo.q.speechsdk.model_ugc_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

public final class Model_Ugc_User {
    @RpcKeep
    public static final class UgcUserTag implements Serializable {

        /**
         * The fixed value 0 lets Java serialization accept streams written before the fields
         * changed, and changing it would make those streams fail.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long id;
        @RpcFieldTag(id = 2)
        public String tagDesc;
        @RpcFieldTag(id = 3)
        public String tagIconUri;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tagIconUrls;
    }

    @RpcKeep
    public static final class UgcUserInfo implements Serializable {

        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo baseUserInfo;
        @RpcFieldTag(id = 2)
        public UgcUserTag userTag;
        @RpcFieldTag(id = 3)
        public String identityDesc;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_User.LiteUserInfo> childInfo;
        @RpcFieldTag(id = 5)
        public Model_User.UserInfo reviewedUserInfo;
    }

    @RpcKeep
    public static final class UgcLiteUserInfo implements Serializable {

        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public Model_User.LiteUserInfo baseUserInfo;
        @RpcFieldTag(id = 2)
        public UgcUserTag userTag;
        @RpcFieldTag(id = 3)
        public String identityDesc;
    }

}
