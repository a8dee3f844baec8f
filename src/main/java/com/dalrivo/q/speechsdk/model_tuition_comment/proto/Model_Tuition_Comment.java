/*
 * Defines the data shapes for a comment left on a ticket, together with enums for its option,
 * scene and commenter role. TicketComment is the main holder: it owns a list of CommentLabel
 * entries and a nested Model_User.UserInfo, and it keeps conclusion and userRole as raw ints. The
 * code does not link those ints to the enums. A caller that wants an enum constant must pass the
 * int through the matching findByValue and handle a null result itself. As in the other holders,
 * the fields are public and mutable, and there is no shared state or required call order.
 */
package com.dalrivo.q.speechsdk.model_tuition_comment.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Only a namespace for the nested comment types; it declares no members of its own.
 */
public final class Model_Tuition_Comment {
    @RpcKeep
    public static final class CommentLabel implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long labelId;
        @RpcFieldTag(id = 2)
        public String labelName;

    }

    @RpcKeep
    public static final class TicketComment implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long commentId;
        @RpcFieldTag(id = 2)
        public int conclusion;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<CommentLabel> labels;
        @RpcFieldTag(id = 4)
        public String description;
        @RpcFieldTag(id = 5)
        public int userRole;
        @RpcFieldTag(id = 6)
        public Model_User.UserInfo userInfo;

    }

    @RpcKeep
    public enum CommentOption {
        @SerializedName("0") CommentOption_Unknown(0),
        @SerializedName("1") CommentOption_Satisfied(1),
        @SerializedName("2") CommentOption_Unsatisfied(2),
        UNRECOGNIZED(-1);

        public final static int CommentOption_Unknown_VALUE = 0;
        public final static int CommentOption_Satisfied_VALUE = 1;
        public final static int CommentOption_Unsatisfied_VALUE = 2;
        private final int value;

        CommentOption(int value) {
            this.value = value;
        }

        public final int getValue() {
            // Only the UNRECOGNIZED placeholder throws; each listed constant returns the number it
            // was built with.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CommentOption findByValue(int value) {
            // findByValue(2) returns CommentOption_Unsatisfied; findByValue(3) has no case and
            // returns null.
            switch (value) {
                case 0:
                    return CommentOption_Unknown;
                case 1:
                    return CommentOption_Satisfied;
                case 2:
                    return CommentOption_Unsatisfied;
                default:
                    return null;
            }
        }
    }

    @RpcKeep
    public enum CommentScene {
        @SerializedName("0") CommentScene_NotUsed(0),
        @SerializedName("1") CommentScene_AfterTuition(1),
        @SerializedName("2") CommentScene_TuitionPlayBack(2),
        @SerializedName("3") CommentScene_TutorReport(3),
        UNRECOGNIZED(-1);

        public final static int CommentScene_NotUsed_VALUE = 0;
        public final static int CommentScene_AfterTuition_VALUE = 1;
        public final static int CommentScene_TuitionPlayBack_VALUE = 2;
        public final static int CommentScene_TutorReport_VALUE = 3;
        private final int value;

        CommentScene(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CommentScene findByValue(int value) {
            // findByValue(2) yields CommentScene_TuitionPlayBack; a negative number, or any number
            // above 3, yields null.
            switch (value) {
                case 0:
                    return CommentScene_NotUsed;
                case 1:
                    return CommentScene_AfterTuition;
                case 2:
                    return CommentScene_TuitionPlayBack;
                case 3:
                    return CommentScene_TutorReport;
                default:
                    return null;
            }
        }
    }

    @RpcKeep
    public enum CommenterRole {
        @SerializedName("0") CommenterRole_Unknown(0),
        @SerializedName("1") CommenterRole_Student(1),
        @SerializedName("2") CommenterRole_Teacher(2),
        @SerializedName("3") CommenterRole_Parent(3),
        @SerializedName("4") CommenterRole_Admin(4),
        UNRECOGNIZED(-1);

        public final static int CommenterRole_Unknown_VALUE = 0;
        public final static int CommenterRole_Student_VALUE = 1;
        public final static int CommenterRole_Teacher_VALUE = 2;
        public final static int CommenterRole_Parent_VALUE = 3;
        public final static int CommenterRole_Admin_VALUE = 4;
        private final int value;

        CommenterRole(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CommenterRole findByValue(int value) {
            // Tracing findByValue(4) gives CommenterRole_Admin, and getValue on that constant
            // returns 4. findByValue(5) returns null, even if the int came from
            // TicketComment.userRole.
            switch (value) {
                case 0:
                    return CommenterRole_Unknown;
                case 1:
                    return CommenterRole_Student;
                case 2:
                    return CommenterRole_Teacher;
                case 3:
                    return CommenterRole_Parent;
                case 4:
                    return CommenterRole_Admin;
                default:
                    return null;
            }
        }
    }

}
