/*
 * Declares request and response message pairs for assignment plans and tasks: scan, submit and
 * delete for plans, and fetch-by-plan, submit and delete for tasks. Each request carries a
 * PB_Base.BaseReq and each response a PB_Base.BaseResp at field id 255, kept apart from the
 * payload ids that start at 1. Plans and tasks themselves are Model_Assignment types, and client
 * and product details come from PB_QuerySdk. The types only hold data, with no behaviour of their
 * own.
 */
package com.dalrivo.q.speechsdk.study_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;
import com.dalrivo.q.speechsdk.model_assignment.proto.Model_Assignment;
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk;

import java.io.Serializable;
import java.util.List;

public final class PB_StudySdk {


    @RpcKeep
    public static final class ScanAssignmentPlanV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Id 255 puts the common header well above the payload ids, so payload fields can be
         * numbered upward without clashing. The Gson name keeps the JSON key capitalised as
         * BaseReq.
         */
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Both payload fields are primitives and default to 0 in Java, so leaving them unset is
         * indistinguishable from passing 0.
         */
        @RpcFieldTag(id = 1)
        public long day;

        @RpcFieldTag(id = 2)
        public int appId;

    }

    @RpcKeep
    public static final class ScanAssignmentPlanV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * The plan list is null, not empty, if the decoder never assigns it, so callers should
         * guard before iterating.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentPlan> plan;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    @RpcKeep
    public static final class SubmitAssignmentPlanV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        @SerializedName("client_info")
        public PB_QuerySdk.ClientInfo clientInfo;

        @RpcFieldTag(id = 2)
        @SerializedName("product_info")
        public PB_QuerySdk.ProductInfo productInfo;

        @RpcFieldTag(id = 3)
        public Model_Assignment.AssignmentPlan plan;

        /**
         * isCreate defaults to false, so a request that leaves it unset reads the same as one that
         * explicitly sets false.
         */
        @RpcFieldTag(id = 4)
        @SerializedName("is_create")
        public boolean isCreate;

        @RpcFieldTag(id = 5)
        public int action;

    }

    @RpcKeep
    public static final class SubmitAssignmentPlanV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * planId has no SerializedName, so under Gson's default naming its JSON key is the Java
         * name planId, while the task response below uses task_id.
         */
        @RpcFieldTag(id = 1)
        public long planId;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    @RpcKeep
    public static final class DeleteAssignmentPlanV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        public long planId;

        @RpcFieldTag(id = 2)
        public int action;

    }

    @RpcKeep
    public static final class DeleteAssignmentPlanV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }



    @RpcKeep
    public static final class MGetAssignmentTaskV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        /**
         * Here the JSON key is plan_id, unlike planId in the plan responses, so the same value
         * appears under two JSON spellings across these types.
         */
        @RpcFieldTag(id = 1)
        @SerializedName("plan_id")
        public long planId;

    }

    @RpcKeep
    public static final class MGetAssignmentTaskV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Assignment.AssignmentTask> task;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }


    @RpcKeep
    public static final class SubmitAssignmentTaskV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;


        /**
         * Unlike the plan submit request, this one carries no client or product info, only the
         * task with the create flag and action.
         */
        @RpcFieldTag(id = 1)
        public Model_Assignment.AssignmentTask task;

        @RpcFieldTag(id = 2)
        @SerializedName("is_create")
        public boolean isCreate;

        @RpcFieldTag(id = 3)
        public int action;

    }

    @RpcKeep
    public static final class SubmitAssignmentTaskV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        @SerializedName("task_id")
        public long taskId;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }

    @RpcKeep
    public static final class DeleteAssignmentTaskV2Req implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        @SerializedName("task_id")
        public long taskId;

        @RpcFieldTag(id = 2)
        public int action;

    }

    @RpcKeep
    public static final class DeleteAssignmentTaskV2Resp implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;

    }
}
