/*
 * Holds the user-domain data types for an RPC and JSON layer: thirteen int-backed enums plus
 * thirteen Serializable records whose public fields carry RpcFieldTag ids and, in places, Gson
 * @SerializedName keys. Each enum pairs every constant but UNRECOGNIZED with a number, hands it
 * out through getValue and resolves it back through a findByValue switch. Records can therefore
 * store raw ints, such as UserInfo.board or TutorBasicInfo.status, and callers translate them when
 * the numbers match an enum's codes. Records nest one another: UserInfo holds a UserCounter, a
 * UserIcon and a list of ThirdBind, and UserWeeklyReport holds a WeeklyCounter and a list of
 * WrongItemPointCounter. The records have no methods and no shared state, so nothing depends on
 * the order of calls.
 */
package com.dalrivo.q.speechsdk.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a container with no members besides nested types, so callers name everything
 * through it, as in Model_User.UserInfo or Model_User.TutorStatus; UserInfo's own field type
 * spells out Model_User.UserCounter the same way.
 */
public final class Model_User {
    /**
     * Maps user command codes to constants. The real codes are 1201 and 1202 with 0 as the unset
     * code, so the numbers are not dense and ordinal() does not match them: SAVE_USER_INFO has
     * ordinal 1 but code 1201. Convert with getValue and findByValue, not with ordinal() or
     * values()[i].
     */
    @RpcKeep
    public enum HCMD_USER {
        @SerializedName("0")
        HCMD_USER_NOT_USED(0),
        /**
         * <pre>
         *user info
         * </pre>
         *
         * <code>SAVE_USER_INFO = 1201;</code>
         */
        @SerializedName("1201")
        SAVE_USER_INFO(1201),
        /**
         * <code>LOAD_USER_INFO = 1202;</code>
         */
        @SerializedName("1202")
        LOAD_USER_INFO(1202),
        UNRECOGNIZED(-1);

        /**
         * Compile-time int copies of the codes, usable as case labels when switching on a raw
         * command int, where enum constants cannot be used; each must equal the argument of the
         * same-named constant.
         */
        public static final int HCMD_USER_NOT_USED_VALUE = 0;
        public static final int SAVE_USER_INFO_VALUE = 1201;
        public static final int LOAD_USER_INFO_VALUE = 1202;


        /**
         * Returns the stored code after ruling out UNRECOGNIZED: LOAD_USER_INFO.getValue() gives
         * 1202, while UNRECOGNIZED.getValue() throws IllegalArgumentException instead of returning
         * -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse of getValue by explicit switch: 1201 gives SAVE_USER_INFO, while any unlisted
         * number, say 1203 or -1, falls to default and returns null rather than UNRECOGNIZED, so
         * callers must null-check. A new constant needs a case here too, or its code will resolve
         * to null.
         */
        public static HCMD_USER findByValue(int value) {
            switch (value) {
                case 0:
                    return HCMD_USER_NOT_USED;
                case 1201:
                    return SAVE_USER_INFO;
                case 1202:
                    return LOAD_USER_INFO;
                default:
                    return null;
            }
        }

        /**
         * Set once by the constructor and final, so a constant's code cannot change after class
         * loading.
         */
        private final int value;

        /**
         * Enum constructors are implicitly private and run only for the constant declarations
         * above, once each.
         */
        private HCMD_USER(int value) {
            this.value = value;
        }
    }

    /**
     * Role codes with a gap: 1 to 3 for STUDENT, TEACHER and PARENT, then SYSTEM at 100, so
     * findByValue(4) through findByValue(99) all return null. LiteUserInfo.userType's comment
     * lists the same four numbers, so this lookup turns that field into a constant, and an unset
     * int field of 0 maps to USER_TYPE_NOT_USED.
     */
    @RpcKeep
    public enum USER_TYPE {
        /**
         * Gson keys are the numbers as strings, so TEACHER goes out as "2"; renaming a constant
         * leaves its JSON form unchanged, but editing the annotation changes it.
         */
        @SerializedName("0")
        USER_TYPE_NOT_USED(0),
        @SerializedName("1")
        STUDENT(1),
        @SerializedName("2")
        TEACHER(2),
        @SerializedName("3")
        PARENT(3),
        @SerializedName("100")
        SYSTEM(100),
        /**
         * Has no Gson key of its own and no findByValue case; getValue rejects it.
         */
        UNRECOGNIZED(-1);
        /**
         * Int forms for switch labels, kept equal to the constructor arguments: SYSTEM_VALUE and
         * SYSTEM both carry 100.
         */
        public static final int USER_TYPE_NOT_USED_VALUE = 0;
        /**
         * <code>STUDENT = 1;</code>
         */
        public static final int STUDENT_VALUE = 1;
        /**
         * <code>TEACHER = 2;</code>
         */
        public static final int TEACHER_VALUE = 2;
        /**
         * <code>PARENT = 3;</code>
         */
        public static final int PARENT_VALUE = 3;
        /**
         * <code>SYSTEM = 100;</code>
         */
        public static final int SYSTEM_VALUE = 100;


        /**
         * Hands back the code, throwing IllegalArgumentException for UNRECOGNIZED so -1 is not
         * passed on as a role; PARENT.getValue() is 3.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Switch from code to constant: 100 yields SYSTEM, 3 yields PARENT, and any other number,
         * including 4 or a negative value, yields null.
         */
        public static USER_TYPE findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_TYPE_NOT_USED;
                case 1:
                    return STUDENT;
                case 2:
                    return TEACHER;
                case 3:
                    return PARENT;
                case 100:
                    return SYSTEM;
                default:
                    return null;
            }
        }

        /**
         * The code given in the constant's declaration, read by getValue.
         */
        private final int value;

        private USER_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Gender codes 0 for unknown, 1 and 2. Having a constant at 0 means a zero-initialized int
     * field, such as an unset UserInfo.gender, resolves through findByValue to USER_GENDER_UNKNOWN
     * rather than to null. ThirdBind's gender comment uses the same 1 and 2, so the same lookup
     * applies to that field.
     */
    @RpcKeep
    public enum USER_GENDER {
        /**
         * Constant and Gson key share a line here; the key "0" is the number as text, as for the
         * other constants in this enum.
         */
        @SerializedName("0") USER_GENDER_UNKNOWN(0),
        /**
         * <code>USER_GENDER_MALE = 1;</code>
         */
        @SerializedName("1") USER_GENDER_MALE(1),
        @SerializedName("2") USER_GENDER_FEMALE(2),
        /**
         * Like the other UNRECOGNIZED constants, it stores -1 but getValue will not return it.
         */
        UNRECOGNIZED(-1);

        /**
         * Switch-label ints; USER_GENDER_FEMALE_VALUE is 2 to match USER_GENDER_FEMALE, and each
         * pair must stay equal.
         */
        public static final int USER_GENDER_UNKNOWN_VALUE = 0;
        public static final int USER_GENDER_MALE_VALUE = 1;

        public static final int USER_GENDER_FEMALE_VALUE = 2;


        /**
         * Returns 0, 1 or 2 for the three genders and throws IllegalArgumentException for
         * UNRECOGNIZED.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) gives USER_GENDER_FEMALE; 3 or any other unlisted number gives null, not
         * USER_GENDER_UNKNOWN, so an unknown code and the unknown gender are different results.
         */
        public static USER_GENDER findByValue(int value) {
            switch (value) {
                case 0:
                    return USER_GENDER_UNKNOWN;
                case 1:
                    return USER_GENDER_MALE;
                case 2:
                    return USER_GENDER_FEMALE;
                default:
                    return null;
            }
        }

        private final int value;

        private USER_GENDER(int value) {
            this.value = value;
        }
    }

    /**
     * Three-state flag rather than a boolean: TRUE is 1, FALSE is 2 and 0 means neither was set.
     * Because FALSE is 2 rather than 0, an int that defaults to 0 reads as
     * HAS_PERMISSION_NOT_USED, so an unset value and an explicit no stay distinct. A test such as
     * value != 0 is therefore not a permission check, since FALSE's code 2 is non-zero.
     */
    @RpcKeep
    public enum HAS_PERMISSION {
        @SerializedName("0")
        HAS_PERMISSION_NOT_USED(0),
        /**
         * Gson writes TRUE as the JSON string "1", not as the JSON literal true, and expects "1"
         * back when reading.
         */
        @SerializedName("1")
        TRUE(1),
        @SerializedName("2")
        FALSE(2),
        /**
         * Stores -1 but is rejected by getValue and never produced by findByValue.
         */
        UNRECOGNIZED(-1);

        /**
         * Int labels for switching on a raw permission code; FALSE_VALUE is 2, not 0.
         */
        public static final int HAS_PERMISSION_NOT_USED_VALUE = 0;
        public static final int TRUE_VALUE = 1;
        public static final int FALSE_VALUE = 2;

        /**
         * TRUE.getValue() is 1 and FALSE.getValue() is 2; UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) gives FALSE, findByValue(0) gives HAS_PERMISSION_NOT_USED and
         * findByValue(3) gives null.
         */
        public static HAS_PERMISSION findByValue(int value) {
            switch (value) {
                case 0:
                    return HAS_PERMISSION_NOT_USED;
                case 1:
                    return TRUE;
                case 2:
                    return FALSE;
                default:
                    return null;
            }
        }

        private final int value;

        private HAS_PERMISSION(int value) {
            this.value = value;
        }
    }

    /**
     * Bind state of a linked outside account: 1 bound, 2 unbound, 0 unset. As with HAS_PERMISSION,
     * the negative state has its own non-zero code, so a default 0 stays distinguishable from an
     * explicit unbind.
     */
    @RpcKeep
    public enum ThirdAccountBindStatus {
        /**
         * <code>THIRD_ACCOUNT_BIND_STATUS_NOT_USED = 0;</code>
         */
        @SerializedName("0") THIRD_ACCOUNT_BIND_STATUS_NOT_USED(0),
        /**
         * Gson key "1" for the bound state and "2" below for unbound; the JSON carries these
         * strings, not the constant names.
         */
        @SerializedName("1") THIRD_ACCOUNT_BIND_STATUS_BIND(1),
        @SerializedName("2") THIRD_ACCOUNT_BIND_STATUS_UNBIND(2),
        /**
         * Carries -1 only inside Java; getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>THIRD_ACCOUNT_BIND_STATUS_NOT_USED = 0;</code>
         */
        public static final int THIRD_ACCOUNT_BIND_STATUS_NOT_USED_VALUE = 0;
        /**
         * <code>THIRD_ACCOUNT_BIND_STATUS_BIND = 1;</code>
         */
        public static final int THIRD_ACCOUNT_BIND_STATUS_BIND_VALUE = 1;

        /**
         * Follows the same rule as the two documented constants above: equal to the constructor
         * argument, here 2.
         */
        public static final int THIRD_ACCOUNT_BIND_STATUS_UNBIND_VALUE = 2;

        /**
         * Returns 0, 1 or 2; UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) gives THIRD_ACCOUNT_BIND_STATUS_BIND; numbers other than 0, 1 and 2 give
         * null.
         */
        public static ThirdAccountBindStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return THIRD_ACCOUNT_BIND_STATUS_NOT_USED;
                case 1:
                    return THIRD_ACCOUNT_BIND_STATUS_BIND;
                case 2:
                    return THIRD_ACCOUNT_BIND_STATUS_UNBIND;
                default:
                    return null;
            }
        }

        private final int value;

        private ThirdAccountBindStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Outcome codes for an outside-account operation: 1 cancel, 2 failed, 3 success, 0 unset. The
     * codes run contiguously from 0 to 3, so only numbers above 3 or below 0 return null from
     * findByValue.
     */
    @RpcKeep
    public enum ThirdAccountOpResultType {
        /**
         * <code>THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED = 0;</code>
         */
        @SerializedName("0") THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED(0),
        /**
         * Each Gson key matches the code, so a failed result travels as "2" and a success, below,
         * as "3".
         */
        @SerializedName("1") THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL(1),
        @SerializedName("2") THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED(2),
        @SerializedName("3") THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS(3),
        /**
         * Has no JSON key and no lookup case; getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED = 0;</code>
         */
        public static final int THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED_VALUE = 0;
        /**
         * <code>THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL = 1;</code>
         */
        public static final int THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL_VALUE = 1;

        /**
         * Int copy of the failed code, 2, for switch labels.
         */
        public static final int THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED_VALUE = 2;

        /**
         * Int copy of the success code, 3; it must equal THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS's
         * argument.
         */
        public static final int THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS_VALUE = 3;

        /**
         * Returns a code between 0 and 3 for the listed results; UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) yields THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS, findByValue(4) yields null.
         */
        public static ThirdAccountOpResultType findByValue(int value) {
            switch (value) {
                case 0:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_NOT_USED;
                case 1:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_CANCEL;
                case 2:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_FAILED;
                case 3:
                    return THIRD_ACCOUNT_OP_RESULT_TYPE_SUCCESS;
                default:
                    return null;
            }
        }

        private final int value;

        private ThirdAccountOpResultType(int value) {
            this.value = value;
        }
    }

    /**
     * Identifies which outside channel a binding belongs to, with codes 0 to 2. ThirdBind stores
     * its platform as a String rather than an int, so that field cannot be passed to findByValue
     * without conversion.
     */
    @RpcKeep
    public enum ThirdAccountChannel {
        /**
         * <code>THIRD_ACCOUNT_CHANNEL_NOT_USED = 0;</code>
         */
        @SerializedName("0") THIRD_ACCOUNT_CHANNEL_NOT_USED(0),
        /**
         * Gson key "1"; like the rest of this enum, the key is the code as text.
         */
        @SerializedName("1") THIRD_ACCOUNT_CHANNEL_WECHAT(1),
        /**
         * <code>THIRD_ACCOUNT_CHANNEL_GOGOKID = 2;</code>
         */
        @SerializedName("2") THIRD_ACCOUNT_CHANNEL_GOGOKID(2),
        /**
         * Stores -1 but is never returned by findByValue and cannot be read through getValue.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>THIRD_ACCOUNT_CHANNEL_NOT_USED = 0;</code>
         */
        public static final int THIRD_ACCOUNT_CHANNEL_NOT_USED_VALUE = 0;
        /**
         * <code>THIRD_ACCOUNT_CHANNEL_WECHAT = 1;</code>
         */
        public static final int THIRD_ACCOUNT_CHANNEL_WECHAT_VALUE = 1;
        /**
         * <code>THIRD_ACCOUNT_CHANNEL_GOGOKID = 2;</code>
         */
        public static final int THIRD_ACCOUNT_CHANNEL_GOGOKID_VALUE = 2;

        /**
         * Returns 0, 1 or 2; UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) gives THIRD_ACCOUNT_CHANNEL_GOGOKID; 3 and above, or any negative number,
         * give null.
         */
        public static ThirdAccountChannel findByValue(int value) {
            switch (value) {
                case 0:
                    return THIRD_ACCOUNT_CHANNEL_NOT_USED;
                case 1:
                    return THIRD_ACCOUNT_CHANNEL_WECHAT;
                case 2:
                    return THIRD_ACCOUNT_CHANNEL_GOGOKID;
                default:
                    return null;
            }
        }

        private final int value;

        private ThirdAccountChannel(int value) {
            this.value = value;
        }
    }

    /**
     * Board codes 1 to 19 and 100, with 0 as the unset value named BOARD_NOTE_USED. Nothing sits
     * in 20 to 99, so findByValue(20) returns null while findByValue(100) returns
     * OTHER_STATE_BOARD. UserInfo.board is an int; when it holds one of these numbers, findByValue
     * gives the constant, and an unset board of 0 gives BOARD_NOTE_USED.
     */
    @RpcKeep
    public enum InBoard {
        /**
         * <code>BOARD_NOTE_USED = 0;</code>
         */
        @SerializedName("0") BOARD_NOTE_USED(0),
        /**
         * <code>CENTRAL_BOARD = 1;</code>
         */
        @SerializedName("1") CENTRAL_BOARD(1),
        /**
         * From here the constants carry no Javadoc, but each Gson key is still the code as a
         * string, so UP_BOARD is "2" and PUNJAB_BOARD is "18".
         */
        @SerializedName("2") UP_BOARD(2),
        @SerializedName("3") BIHAR_BOARD(3),
        @SerializedName("4") TELANGANA_BOARD(4),
        @SerializedName("5") GUJARAT_BOARD(5),
        @SerializedName("6") MAHARASHTRA_BOARD(6),
        @SerializedName("7") WEST_BENGAL_BOARD(7),
        @SerializedName("8") MADHYA_PRADESH_BOARD(8),
        @SerializedName("9") RAJASTHAN_BOARD(9),
        @SerializedName("10") KARNATAKA_STATE_BOARD(10),
        @SerializedName("11") ODISHA_STATE_BOARD(11),
        @SerializedName("12") ANDHRA_STATE_BOARD(12),
        @SerializedName("13") TAMIL_NADU_STATE_BOARD(13),
        @SerializedName("14") HARYANA_BOARD(14),
        @SerializedName("15") UTTARAKHAND_BOARD(15),
        @SerializedName("16") HIMACHAL_PRADESH_BOARD(16),
        @SerializedName("17") JHARKHAND_BOARD(17),
        @SerializedName("18") PUNJAB_BOARD(18),
        /**
         * ICSE, code 19, ends the contiguous run; the next code used is 100.
         */
        @SerializedName("19") ICSE(19),
        /**
         * <code>OTHER_STATE_BOARD = 100;</code>
         */
        @SerializedName("100") OTHER_STATE_BOARD(100),
        /**
         * Has no Gson key or lookup case, and getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>BOARD_NOTE_USED = 0;</code>
         */
        public static final int BOARD_NOTE_USED_VALUE = 0;
        /**
         * <code>CENTRAL_BOARD = 1;</code>
         */
        public static final int CENTRAL_BOARD_VALUE = 1;
        /**
         * Undocumented constants follow the same pattern as the documented ones: each literal
         * equals the argument of the same-named constant, e.g. ICSE_VALUE and ICSE are both 19.
         * Adding a board means adding a constant, a _VALUE int and a findByValue case together.
         */
        public static final int UP_BOARD_VALUE = 2;
        public static final int BIHAR_BOARD_VALUE = 3;
        public static final int TELANGANA_BOARD_VALUE = 4;
        public static final int GUJARAT_BOARD_VALUE = 5;
        public static final int MAHARASHTRA_BOARD_VALUE = 6;
        public static final int WEST_BENGAL_BOARD_VALUE = 7;
        public static final int MADHYA_PRADESH_BOARD_VALUE = 8;
        public static final int RAJASTHAN_BOARD_VALUE = 9;
        public static final int KARNATAKA_STATE_BOARD_VALUE = 10;
        public static final int ODISHA_STATE_BOARD_VALUE = 11;
        public static final int ANDHRA_STATE_BOARD_VALUE = 12;
        public static final int TAMIL_NADU_STATE_BOARD_VALUE = 13;
        public static final int HARYANA_BOARD_VALUE = 14;
        public static final int UTTARAKHAND_BOARD_VALUE = 15;
        public static final int HIMACHAL_PRADESH_BOARD_VALUE = 16;
        public static final int JHARKHAND_BOARD_VALUE = 17;
        public static final int PUNJAB_BOARD_VALUE = 18;
        public static final int ICSE_VALUE = 19;
        /**
         * <code>OTHER_STATE_BOARD = 100;</code>
         */
        public static final int OTHER_STATE_BOARD_VALUE = 100;


        /**
         * CENTRAL_BOARD.getValue() returns 1 and OTHER_STATE_BOARD.getValue() returns 100;
         * UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Twenty-one cases, one per constant other than UNRECOGNIZED; a board added above without
         * a case here resolves to null, as does any number outside 0 to 19 and 100.
         */
        public static InBoard findByValue(int value) {
            switch (value) {
                case 0:
                    return BOARD_NOTE_USED;
                case 1:
                    return CENTRAL_BOARD;
                case 2:
                    return UP_BOARD;
                case 3:
                    return BIHAR_BOARD;
                case 4:
                    return TELANGANA_BOARD;
                case 5:
                    return GUJARAT_BOARD;
                case 6:
                    return MAHARASHTRA_BOARD;
                case 7:
                    return WEST_BENGAL_BOARD;
                case 8:
                    return MADHYA_PRADESH_BOARD;
                case 9:
                    return RAJASTHAN_BOARD;
                case 10:
                    return KARNATAKA_STATE_BOARD;
                case 11:
                    return ODISHA_STATE_BOARD;
                case 12:
                    return ANDHRA_STATE_BOARD;
                case 13:
                    return TAMIL_NADU_STATE_BOARD;
                case 14:
                    return HARYANA_BOARD;
                case 15:
                    return UTTARAKHAND_BOARD;
                case 16:
                    return HIMACHAL_PRADESH_BOARD;
                case 17:
                    return JHARKHAND_BOARD;
                case 18:
                    return PUNJAB_BOARD;
                case 19:
                    return ICSE;
                case 100:
                    return OTHER_STATE_BOARD;
                default:
                    return null;
            }
        }

        /**
         * The code from the constant's declaration, returned by getValue.
         */
        private final int value;

        private InBoard(int value) {
            this.value = value;
        }
    }

    /**
     * Grade codes: 1 to 12 for class one to class twelve, then 50 and 51 for CLASS_JEE and
     * CLASS_NEET, 100 for CLASS_OTHER and 0 for CLASS_UNSELECTED. Numeric order of the codes
     * follows the class number only within 1 to 12; a range check such as value <= 12 picks out
     * exactly the twelve numbered classes plus the unselected 0.
     */
    @RpcKeep
    public enum InStuGrade {
        /**
         * <code>CLASS_UNSELECTED = 0;</code>
         */
        @SerializedName("0") CLASS_UNSELECTED(0),
        /**
         * Each Gson key is the code as text, so CLASS_ONE travels as "1" and CLASS_TEN as "10".
         */
        @SerializedName("1") CLASS_ONE(1),
        @SerializedName("2") CLASS_TWO(2),
        @SerializedName("3") CLASS_THREE(3),
        @SerializedName("4") CLASS_FOUR(4),
        @SerializedName("5") CLASS_FIVE(5),
        @SerializedName("6") CLASS_SIX(6),
        @SerializedName("7") CLASS_SEVEN(7),
        @SerializedName("8") CLASS_EIGHT(8),
        @SerializedName("9") CLASS_NINE(9),
        @SerializedName("10") CLASS_TEN(10),
        @SerializedName("11") CLASS_ELEVEN(11),
        /**
         * <code>CLASS_TWELVE = 12;</code>
         */
        @SerializedName("12") CLASS_TWELVE(12),
        /**
         * Codes jump from 12 to 50 here, so findByValue(13) through findByValue(49) return null.
         */
        @SerializedName("50") CLASS_JEE(50),
        @SerializedName("51") CLASS_NEET(51),
        /**
         * <code>CLASS_OTHER = 100;</code>
         */
        @SerializedName("100") CLASS_OTHER(100),
        /**
         * Has no Gson key and no findByValue case; its -1 cannot be read through getValue.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>CLASS_UNSELECTED = 0;</code>
         */
        public static final int CLASS_UNSELECTED_VALUE = 0;
        /**
         * Int labels for switching on a raw grade; each equals its constant's argument,
         * CLASS_ONE_VALUE being 1.
         */
        public static final int CLASS_ONE_VALUE = 1;
        public static final int CLASS_TWO_VALUE = 2;
        public static final int CLASS_THREE_VALUE = 3;
        public static final int CLASS_FOUR_VALUE = 4;
        public static final int CLASS_FIVE_VALUE = 5;
        public static final int CLASS_SIX_VALUE = 6;
        public static final int CLASS_SEVEN_VALUE = 7;
        public static final int CLASS_EIGHT_VALUE = 8;
        public static final int CLASS_NINE_VALUE = 9;
        public static final int CLASS_TEN_VALUE = 10;
        public static final int CLASS_ELEVEN_VALUE = 11;
        /**
         * <code>CLASS_TWELVE = 12;</code>
         */
        public static final int CLASS_TWELVE_VALUE = 12;
        /**
         * CLASS_JEE_VALUE is 50 and CLASS_NEET_VALUE is 51, matching the constants after the gap.
         */
        public static final int CLASS_JEE_VALUE = 50;
        public static final int CLASS_NEET_VALUE = 51;
        /**
         * <code>CLASS_OTHER = 100;</code>
         */
        public static final int CLASS_OTHER_VALUE = 100;


        /**
         * CLASS_TWELVE.getValue() returns 12 and CLASS_JEE.getValue() returns 50; UNRECOGNIZED
         * throws IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Passing an int such as UserInfo.stuGrade gives the constant: 51 gives CLASS_NEET, 0
         * gives CLASS_UNSELECTED, and unlisted numbers such as 13 or 99 give null.
         */
        public static InStuGrade findByValue(int value) {
            switch (value) {
                case 0:
                    return CLASS_UNSELECTED;
                case 1:
                    return CLASS_ONE;
                case 2:
                    return CLASS_TWO;
                case 3:
                    return CLASS_THREE;
                case 4:
                    return CLASS_FOUR;
                case 5:
                    return CLASS_FIVE;
                case 6:
                    return CLASS_SIX;
                case 7:
                    return CLASS_SEVEN;
                case 8:
                    return CLASS_EIGHT;
                case 9:
                    return CLASS_NINE;
                case 10:
                    return CLASS_TEN;
                case 11:
                    return CLASS_ELEVEN;
                case 12:
                    return CLASS_TWELVE;
                case 50:
                    return CLASS_JEE;
                case 51:
                    return CLASS_NEET;
                case 100:
                    return CLASS_OTHER;
                default:
                    return null;
            }
        }

        /**
         * Holds the grade code fixed at construction.
         */
        private final int value;

        private InStuGrade(int value) {
            this.value = value;
        }
    }

    /**
     * Four relation codes, 0 to 3. FOLLOWRELATION_DOUBLE is 3, which equals 1 | 2, the forward and
     * backward codes combined, but nothing here tests bits; findByValue maps each number as a
     * whole.
     */
    @RpcKeep
    public enum FollowRelation {
        /**
         * Gson key "0" for no relation, the value an unset int field would also hold.
         */
        @SerializedName("0") FOLLOWRELATION_NO_RELATION(0),
        @SerializedName("1") FOLLOWRELATION_FORWARD(1),
        /**
         * <pre>
         *主动关注，forward = 1
         *被关注，backward = 2
         *双向关注，double = 3
         * </pre>
         *
         * <code>FOLLOWRELATION_BACKWARD = 2;</code>
         */
        @SerializedName("2") FOLLOWRELATION_BACKWARD(2),
        /**
         * Gson key "3" for the double relation.
         */
        @SerializedName("3") FOLLOWRELATION_DOUBLE(3),
        /**
         * Carries -1 but has no JSON key or lookup case.
         */
        UNRECOGNIZED(-1);

        /**
         * <code>FOLLOWRELATION_NO_RELATION = 0;</code>
         */
        public static final int FOLLOWRELATION_NO_RELATION_VALUE = 0;
        /**
         * Int label for the forward code, 1.
         */
        public static final int FOLLOWRELATION_FORWARD_VALUE = 1;
        /**
         * <pre>
         *主动关注，forward = 1
         *被关注，backward = 2
         *双向关注，double = 3
         * </pre>
         *
         * <code>FOLLOWRELATION_BACKWARD = 2;</code>
         */
        public static final int FOLLOWRELATION_BACKWARD_VALUE = 2;
        /**
         * Int label for the double code, 3, equal to FOLLOWRELATION_DOUBLE's argument.
         */
        public static final int FOLLOWRELATION_DOUBLE_VALUE = 3;


        /**
         * Returns 0 to 3 for the listed relations; UNRECOGNIZED throws IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) returns FOLLOWRELATION_DOUBLE and findByValue(4) returns null.
         */
        public static FollowRelation findByValue(int value) {
            switch (value) {
                case 0:
                    return FOLLOWRELATION_NO_RELATION;
                case 1:
                    return FOLLOWRELATION_FORWARD;
                case 2:
                    return FOLLOWRELATION_BACKWARD;
                case 3:
                    return FOLLOWRELATION_DOUBLE;
                default:
                    return null;
            }
        }

        private final int value;

        private FollowRelation(int value) {
            this.value = value;
        }
    }

    /**
     * Only three levels: 0 unspecified, 1 junior and 10 senior. Codes 2 to 9 have no constant, so
     * findByValue(5) returns null rather than a middle level. TutorBasicInfo.level is an int32
     * field, and when it holds one of these codes findByValue gives the constant.
     */
    @RpcKeep
    public enum TutorLevel {
        @SerializedName("0") LEVEL_UNSPECIFIED(0),
        /**
         * Gson key "1" for junior; senior below uses "10".
         */
        @SerializedName("1") JUNIOR(1),
        /**
         * <code>SENIOR = 10;</code>
         */
        @SerializedName("10") SENIOR(10),
        /**
         * Has no JSON key or lookup case; getValue throws for it.
         */
        UNRECOGNIZED(-1);

        /**
         * LEVEL_UNSPECIFIED_VALUE is 0, the value an unset level field holds.
         */
        public static final int LEVEL_UNSPECIFIED_VALUE = 0;
        /**
         * JUNIOR_VALUE is 1; SENIOR_VALUE below is 10.
         */
        public static final int JUNIOR_VALUE = 1;
        /**
         * <code>SENIOR = 10;</code>
         */
        public static final int SENIOR_VALUE = 10;


        /**
         * JUNIOR.getValue() is 1 and SENIOR.getValue() is 10; UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Exactly three numbers resolve: 0, 1 and 10; everything else, including 2 to 9, returns
         * null.
         */
        public static TutorLevel findByValue(int value) {
            switch (value) {
                case 0:
                    return LEVEL_UNSPECIFIED;
                case 1:
                    return JUNIOR;
                case 10:
                    return SENIOR;
                default:
                    return null;
            }
        }

        private final int value;

        private TutorLevel(int value) {
            this.value = value;
        }
    }

    /**
     * Review-state codes 0 to 4 plus BANNED at 100. TutorBasicInfo.status is an int32; when it
     * holds one of these codes, findByValue turns it into a constant, with 0 giving
     * STATUS_UNSPECIFIED and 5 to 99 giving null.
     */
    @RpcKeep
    public enum TutorStatus {
        /**
         * Gson key "0" for the unspecified status, which is also what an unset int status field
         * holds.
         */
        @SerializedName("0") STATUS_UNSPECIFIED(0),
        /**
         * <pre>
         * 在审核中
         * </pre>
         *
         * <code>IN_REVIEW = 1;</code>
         */
        @SerializedName("1") IN_REVIEW(1),
        /**
         * <pre>
         * 审核通过
         * </pre>
         *
         * <code>PASS = 2;</code>
         */
        @SerializedName("2") PASS(2),
        /**
         * <pre>
         * 审核不通过
         * </pre>
         *
         * <code>REFUSED = 3;</code>
         */
        @SerializedName("3") REFUSED(3),
        /**
         * <pre>
         * 修改信息审核中
         * </pre>
         *
         * <code>IN_MODIFY_REVIEW = 4;</code>
         */
        @SerializedName("4") IN_MODIFY_REVIEW(4),
        /**
         * <pre>
         * 禁用
         * </pre>
         *
         * <code>BANNED = 100;</code>
         */
        @SerializedName("100") BANNED(100),
        /**
         * Stores -1 but getValue throws for it and findByValue never returns it.
         */
        UNRECOGNIZED(-1);

        /**
         * Int label for the unspecified status, 0.
         */
        public static final int STATUS_UNSPECIFIED_VALUE = 0;
        /**
         * <pre>
         * 在审核中
         * </pre>
         *
         * <code>IN_REVIEW = 1;</code>
         */
        public static final int IN_REVIEW_VALUE = 1;
        /**
         * <pre>
         * 审核通过
         * </pre>
         *
         * <code>PASS = 2;</code>
         */
        public static final int PASS_VALUE = 2;
        /**
         * <pre>
         * 审核不通过
         * </pre>
         *
         * <code>REFUSED = 3;</code>
         */
        public static final int REFUSED_VALUE = 3;
        /**
         * <pre>
         * 修改信息审核中
         * </pre>
         *
         * <code>IN_MODIFY_REVIEW = 4;</code>
         */
        public static final int IN_MODIFY_REVIEW_VALUE = 4;
        /**
         * <pre>
         * 禁用
         * </pre>
         *
         * <code>BANNED = 100;</code>
         */
        public static final int BANNED_VALUE = 100;


        /**
         * PASS.getValue() is 2 and BANNED.getValue() is 100; UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Six cases, one per status other than UNRECOGNIZED; findByValue(4) gives IN_MODIFY_REVIEW
         * and findByValue(5) gives null.
         */
        public static TutorStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return STATUS_UNSPECIFIED;
                case 1:
                    return IN_REVIEW;
                case 2:
                    return PASS;
                case 3:
                    return REFUSED;
                case 4:
                    return IN_MODIFY_REVIEW;
                case 100:
                    return BANNED;
                default:
                    return null;
            }
        }

        /**
         * Holds the status code set at construction.
         */
        private final int value;

        private TutorStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Source codes 0 to 3 for a tutor. TutorBasicInfo.channel is an int32 that can be resolved
     * here when it holds one of these codes, e.g. 2 gives VENDOR.
     */
    @RpcKeep
    public enum TutorChannel {
        /**
         * Gson key "0" for the unspecified channel; the others follow as "1" to "3".
         */
        @SerializedName("0") CHANNEL_UNSPECIFIED(0),
        @SerializedName("1") INHOUSE(1),
        @SerializedName("2") VENDOR(2),
        @SerializedName("3") FREELANCER(3),
        /**
         * Stores -1 but has no JSON key or lookup case.
         */
        UNRECOGNIZED(-1);

        /**
         * Int labels for switching on a raw channel, each equal to its constant's argument.
         */
        public static final int CHANNEL_UNSPECIFIED_VALUE = 0;
        public static final int INHOUSE_VALUE = 1;
        public static final int VENDOR_VALUE = 2;
        public static final int FREELANCER_VALUE = 3;


        /**
         * INHOUSE.getValue() is 1 and FREELANCER.getValue() is 3; UNRECOGNIZED throws
         * IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Contiguous 0 to 3, so only numbers outside that range return null.
         */
        public static TutorChannel findByValue(int value) {
            switch (value) {
                case 0:
                    return CHANNEL_UNSPECIFIED;
                case 1:
                    return INHOUSE;
                case 2:
                    return VENDOR;
                case 3:
                    return FREELANCER;
                default:
                    return null;
            }
        }

        private final int value;

        private TutorChannel(int value) {
            this.value = value;
        }
    }

    @RpcKeep
    public static final class UserInfo implements Serializable {
        /**
         * Fixed at 0L; Java serialization compares it with the value stored in a stream, so
         * changing it makes earlier serialized UserInfo objects fail to load with
         * InvalidClassException. Serializing a UserInfo also serializes its UserCounter, UserIcon
         * and ThirdBind list, which is possible because those classes implement Serializable too;
         * the List objects assigned must themselves be serializable, as ArrayList is.
         */
        private static final long serialVersionUID = 0L;
        /**
         * <pre>
         *基本信息
         * </pre>
         *
         * <code>uint64 userId = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public long userId;

        /**
         * <code>uint32 userRole = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public int userRole;

        /**
         * <code>string nickName = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public String nickName;

        /**
         * <code>uint32 gender = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public int gender;

        /**
         * <code>uint64 birthday = 5;</code>
         */
        @RpcFieldTag(id = 5)
        public long birthday;

        /**
         * <code>string mobile = 6;</code>
         */
        @RpcFieldTag(id = 6)
        public String mobile;

        /**
         * <code>string email = 7;</code>
         */
        @RpcFieldTag(id = 7)
        public String email;

        /**
         * <code>string icon = 8;</code>
         */
        @RpcFieldTag(id = 8)
        public String icon;

        /**
         * <code>string srcIcon = 9;</code>
         */
        @RpcFieldTag(id = 9)
        public String srcIcon;

        /**
         * <code>uint32 userType = 10;</code>
         */
        @RpcFieldTag(id = 10)
        public int userType;

        /**
         * <pre>
         *账户创建时间
         * </pre>
         *
         * <code>uint64 createTime = 12;</code>
         */
        @RpcFieldTag(id = 12)
        public long createTime;

        /**
         * <pre>
         *账户更新时间
         * </pre>
         *
         * <code>uint64 updateTime = 13;</code>
         */
        @RpcFieldTag(id = 13)
        public long updateTime;

        /**
         * <code>string country = 14;</code>
         */
        @RpcFieldTag(id = 14)
        public String country;

        /**
         * <code>string province = 15;</code>
         */
        @RpcFieldTag(id = 15)
        public String province;

        /**
         * <pre>
         *学生地域信息
         * </pre>
         *
         * <code>string city = 16;</code>
         */
        @RpcFieldTag(id = 16)
        public String city;

        /**
         * <code>string school = 17;</code>
         */
        @RpcFieldTag(id = 17)
        public String school;

        /**
         * <code>string grade = 18;</code>
         */
        @RpcFieldTag(id = 18)
        public String grade;

        /**
         * <code>int32 olympic = 19;</code>
         */
        @RpcFieldTag(id = 19)
        public int olympic;

        /**
         * <pre>
         *年级信息
         * </pre>
         *
         * <code>int32 stuGrade = 20;</code>
         */
        @RpcFieldTag(id = 20)
        public int stuGrade;

        /**
         * <pre>
         *家长绑定
         * </pre>
         *
         * <code>bool isDeviceBind = 21;</code>
         */
        @RpcFieldTag(id = 21)
        public boolean isDeviceBind;

        /**
         * <pre>
         *学生作业总数统计，针对学生老师
         * </pre>
         *
         * <code>.User.UserCounter userCounter = 22;</code>
         */
        @RpcFieldTag(id = 22)
        public Model_User.UserCounter userCounter;

        /**
         * <pre>
         *教师信息
         * </pre>
         *
         * <code>uint32 schoolId = 23;</code>
         */
        @RpcFieldTag(id = 23)
        public int schoolId;

        /**
         * <code>string introduction = 24;</code>
         */
        @RpcFieldTag(id = 24)
        public String introduction;

        /**
         * <code>string teachExperience = 25;</code>
         */
        @RpcFieldTag(id = 25)
        public String teachExperience;

        /**
         * <pre>
         *老师毕业学校
         * </pre>
         *
         * <code>string graduateSchool = 26;</code>
         */
        @RpcFieldTag(id = 26)
        public String graduateSchool;

        /**
         * <pre>
         *学校省份
         * </pre>
         *
         * <code>string schoolProvinceName = 27;</code>
         */
        @RpcFieldTag(id = 27)
        public String schoolProvinceName;

        /**
         * <pre>
         *学校城市
         * </pre>
         *
         * <code>string schoolCityName = 28;</code>
         */
        @RpcFieldTag(id = 28)
        public String schoolCityName;

        /**
         * <pre>
         *学校地区
         * </pre>
         *
         * <code>string schoolDistrictName = 29;</code>
         */
        @RpcFieldTag(id = 29)
        public String schoolDistrictName;

        /**
         * <pre>
         *科目信息
         * </pre>
         *
         * <code>repeated uint32 subject = 30;</code>
         */
        @RpcFieldTag(id = 30, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subject;

        /**
         * <pre>
         *爱好
         * </pre>
         *
         * <code>repeated uint32 hobby = 31;</code>
         */
        @RpcFieldTag(id = 31, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobby;

        /**
         * <code>uint64 decorationUsing = 32;</code>
         */
        @RpcFieldTag(id = 32)
        public long decorationUsing;

        /**
         * <code>string decorationUri = 33;</code>
         */
        @RpcFieldTag(id = 33)
        public String decorationUri;

        /**
         * <pre>
         *是否可以rtc
         * </pre>
         *
         * <code>bool canRtc = 34;</code>
         */
        @RpcFieldTag(id = 34)
        public boolean canRtc;

        /**
         * <code>uint64 stuGradeModifyTime = 35;</code>
         */
        @RpcFieldTag(id = 35)
        public long stuGradeModifyTime;

        /**
         * <pre>
         * 学生所在区域
         * </pre>
         *
         * <code>string district = 36;</code>
         */
        @RpcFieldTag(id = 36)
        public String district;

        /**
         * <code>uint64 country_id = 37;</code>
         */
        @RpcFieldTag(id = 37)
        @SerializedName("country_id")
        public long countryId;

        /**
         * <pre>
         *学生所在名称的id
         * </pre>
         *
         * <code>uint64 province_id = 38;</code>
         */
        @RpcFieldTag(id = 38)
        @SerializedName("province_id")
        public long provinceId;

        /**
         * <code>uint64 city_id = 39;</code>
         */
        @RpcFieldTag(id = 39)
        @SerializedName("city_id")
        public long cityId;

        /**
         * <code>uint64 district_id = 40;</code>
         */
        @RpcFieldTag(id = 40)
        @SerializedName("district_id")
        public long districtId;

        /**
         * <pre>
         *多科目信息
         * </pre>
         *
         * <code>repeated uint32 subjectV2 = 41;</code>
         */
        @RpcFieldTag(id = 41, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectV2;

        /**
         * <pre>
         *多爱好信息
         * </pre>
         *
         * <code>repeated uint32 hobbyV2 = 42;</code>
         */
        @RpcFieldTag(id = 42, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> hobbyV2;


        /**
         * <code>uint32 board = 102;</code>
         */
        @RpcFieldTag(id = 102)
        public int board;

        /**
         * <pre>
         *内容语言
         * </pre>
         *
         * <code>string contentLanguage = 101;</code>
         */
        @RpcFieldTag(id = 101)
        public String contentLanguage;

        /**
         * <pre>
         *ui语言
         * </pre>
         *
         * <code>string appLanguage = 100;</code>
         */
        @RpcFieldTag(id = 100)
        public String appLanguage;


        /**
         * <pre>
         *第三方账号绑定信息
         * </pre>
         *
         * <code>repeated .User.ThirdBind thirdBindList = 103;</code>
         */
        @RpcFieldTag(id = 103, tag = RpcFieldTag.Tag.REPEATED)
        public List<ThirdBind> thirdBindList;

        /**
         * <code>.User.UserIcon userIcon = 104;</code>
         */
        @RpcFieldTag(id = 104)
        public UserIcon userIcon;
    }

    /**
     * Three avatar URLs by size, held as plain strings with no checks, each null until assigned.
     * UserInfo.userIcon carries this next to the string fields icon and srcIcon, and nothing here
     * keeps those values in step.
     */
    @RpcKeep
    public static final class UserIcon implements Serializable {
        /**
         * Serialization version fixed at 0L; changing it makes earlier serialized UserIcon data
         * unreadable.
         */
        private static final long serialVersionUID = 0L;
        /**
         * <pre>
         *小头像URL
         * </pre>
         *
         * <code>string smallIconUrl = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public String smallIconUrl;

        /**
         * <pre>
         *中头像URL
         * </pre>
         *
         * <code>string middleIconUrl = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public String middleIconUrl;

        /**
         * <pre>
         *大头像URL
         * </pre>
         *
         * <code>string bigIconUrl = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public String bigIconUrl;

    }

    @RpcKeep
    public static final class ThirdBind implements Serializable {
        /**
         * Serialization version fixed at 0L, as in the other records here.
         */
        private static final long serialVersionUID = 0L;
        /**
         * <pre>
         * 更新时间
         * </pre>
         *
         * <code>uint64 ModifyTime = 1;</code>
         */
        @RpcFieldTag(id = 1)
        @SerializedName("ModifyTime")
        public long modifyTime;


        /**
         * <code>string PlatformProfileImageUrl = 2;</code>
         */
        @RpcFieldTag(id = 2)
        @SerializedName("PlatformProfileImageUrl")
        public String platformProfileImageUrl;

        /**
         * <pre>
         *昵称
         * </pre>
         *
         * <code>string PlatformScreenName = 3;</code>
         */
        @RpcFieldTag(id = 3)
        @SerializedName("PlatformScreenName")
        public String platformScreenName;

        /**
         * <pre>
         *性别   微信侧 男：1，女：2。 gogokid  男：1，女：2
         * </pre>
         *
         * <code>uint32 Gender = 4;</code>
         */
        @RpcFieldTag(id = 4)
        @SerializedName("Gender")
        public int gender;

        /**
         * <pre>
         *微信返回错误code，gogokid 自定义的错误码，gogokid 错误码写入到表里面是错误请求时的错误码，错误码定义：300-500
         * </pre>
         *
         * <code>string Description = 5;</code>
         */
        @RpcFieldTag(id = 5)
        @SerializedName("Description")
        public String description;

        /**
         * <code>uint64 CreateTime = 6;</code>
         */
        @RpcFieldTag(id = 6)
        @SerializedName("CreateTime")
        public long createTime;

        /**
         * <code>string Platform = 7;</code>
         */
        @RpcFieldTag(id = 7)
        @SerializedName("Platform")
        public String platform;

        /**
         * <code>string OpenId = 8;</code>
         */
        @RpcFieldTag(id = 8)
        @SerializedName("OpenId")
        public String openId;

        /**
         * <pre>
         * 多个授权goggleId 使用 , 来分割
         * </pre>
         *
         * <code>string UnionId = 9;</code>
         */
        @RpcFieldTag(id = 9)
        @SerializedName("UnionId")
        public String unionId;

        /**
         * <pre>
         * app id
         * </pre>
         *
         * <code>uint32 PlatformAppId = 10;</code>
         */
        @RpcFieldTag(id = 10)
        @SerializedName("PlatformAppId")
        public int platformAppId;

        /**
         * <pre>
         * app 类型 android：1 ios:2 h5:3 mp:4 pc:5
         * </pre>
         *
         * <code>uint32 PlatformAppType = 11;</code>
         */
        @RpcFieldTag(id = 11)
        @SerializedName("PlatformAppType")
        public int platformAppType;

        /**
         * <code>uint64 PlatformUserId = 12;</code>
         */
        @RpcFieldTag(id = 12)
        @SerializedName("PlatformUserId")
        public long platformUserId;

        /**
         * <pre>
         *微信的扩展参数
         * </pre>
         *
         * <code>string Extra = 13;</code>
         */
        @RpcFieldTag(id = 13)
        @SerializedName("Extra")
        public String extra;

        /**
         * <pre>
         *tiktok的参数
         * </pre>
         *
         * <code>string AcessToken = 14;</code>
         */
        @RpcFieldTag(id = 14)
        @SerializedName("AcessToken")
        public String acessToken;


        /**
         * <code>uint64 UserId = 15;</code>
         */
        @RpcFieldTag(id = 15)
        @SerializedName("UserId")
        public long userId;

    }

    /**
     * Per-user tallies, uint32 in the schema but Java int here, so a count above 2147483647 cannot
     * be held as a positive value. No counter is derived from another: nothing makes
     * userItemCorrectMark plus userItemWrongMark equal userItemMark, so each field is set
     * separately by whoever fills the object. All start at 0.
     */
    @RpcKeep
    public static final class UserCounter implements Serializable {
        /**
         * Serialization version fixed at 0L; UserInfo serializes this object along with itself.
         */
        private static final long serialVersionUID = 0L;
        /**
         * <pre>
         *该用户作业总数
         * </pre>
         *
         * <code>uint32 userHomework = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public int userHomework;

        /**
         * <pre>
         *老师批改用户item活学总数
         * </pre>
         *
         * <code>uint32 userItemMark = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public int userItemMark;

        /**
         * <pre>
         *老师批改用户item正确活学总数
         * </pre>
         *
         * <code>uint32 userItemCorrectMark = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public int userItemCorrectMark;

        /**
         * <pre>
         *老师批改用户item错误活学总数
         * </pre>
         *
         * <code>uint32 userItemWrongMark = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public int userItemWrongMark;

        /**
         * <pre>
         *老师批改用户作业总数
         * </pre>
         *
         * <code>uint32 userHomeworkChecked = 5;</code>
         */
        @RpcFieldTag(id = 5)
        public int userHomeworkChecked;

        /**
         * <pre>
         *学生被检查的问题总数
         * </pre>
         *
         * <code>uint32 userItemChecked = 6;</code>
         */
        @RpcFieldTag(id = 6)
        public int userItemChecked;

        /**
         * <pre>
         *学生上传全对的数量
         * </pre>
         *
         * <code>uint32 userHomeworkAllRight = 7;</code>
         */
        @RpcFieldTag(id = 7)
        public int userHomeworkAllRight;

        /**
         * <pre>
         *错题集中的数量
         * </pre>
         *
         * <code>uint32 userItemAddedWrongSet = 8;</code>
         */
        @RpcFieldTag(id = 8)
        public int userItemAddedWrongSet;

        /**
         * <pre>
         *学生回复反馈的老师数量
         * </pre>
         *
         * <code>uint32 userReplyReport = 9;</code>
         */
        @RpcFieldTag(id = 9)
        public int userReplyReport;

        /**
         * <pre>
         *学生生成的个性化练习的id
         * </pre>
         *
         * <code>uint32 userPracticeGenerate = 10;</code>
         */
        @RpcFieldTag(id = 10)
        public int userPracticeGenerate;

        /**
         * <pre>
         * 今日生成的个性化练习的id
         * </pre>
         *
         * <code>uint32 userPracticeGenerateToday = 11;</code>
         */
        @RpcFieldTag(id = 11)
        public int userPracticeGenerateToday;

        /**
         * <pre>
         *今日向老师提问的问题量
         * </pre>
         *
         * <code>uint32 userHomeworkItemAskToday = 12;</code>
         */
        @RpcFieldTag(id = 12)
        public int userHomeworkItemAskToday;

    }

    /**
     * Tutor registration details keyed by both a numeric userID and a string strUserID, and
     * nothing here keeps the two in agreement. Some Javadoc marks fields as non-empty, but the
     * class has no constructor or checks, so those rules rest with the code that fills it. Every
     * String field starts null and userID starts 0.
     */
    @RpcKeep
    public static final class TutorExtInfo implements Serializable {
        /**
         * <pre>
         *老师的 userID, 不能为空，否则可能会导致老师端无法登录
         * </pre>
         *
         * <code>uint64 UserID = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public long userID;

        /**
         * <pre>
         *邮箱，非空
         * </pre>
         *
         * <code>string Email = 2;</code>
         */

        @RpcFieldTag(id = 2)
        public String email;

        /**
         * <pre>
         *毕业的学校，非空
         * </pre>
         *
         * <code>string University = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public String university;

        /**
         * <pre>
         *学号，可空
         * </pre>
         *
         * <code>string StudentIdentification = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public String studentIdentification;

        /**
         * <pre>
         *身份证，可空
         * </pre>
         *
         * <code>string IDCard = 5;</code>
         */
        @RpcFieldTag(id = 5)
        public String idCard;

        /**
         * <pre>
         *毕业证 url，可空
         * </pre>
         *
         * <code>string CertificationOfGraduation = 6;</code>
         */
        @RpcFieldTag(id = 6)
        public String certificationOfGraduation;

        /**
         * <pre>
         * 手机号（选填）
         * </pre>
         *
         * <code>string Phone = 7;</code>
         */
        @RpcFieldTag(id = 7)
        public String phone;

        /**
         * <code>string strUserID = 8;</code>
         */
        @RpcFieldTag(id = 8)
        public String strUserID;

        /**
         * Declared after the fields; only its value matters to Java serialization, not its place
         * in the class.
         */
        private static final long serialVersionUID = 0L;

    }

    /**
     * Public tutor profile. channel, status and level are raw ints: TutorChannel, TutorStatus and
     * TutorLevel findByValue turn them into constants when they hold those codes, and an unset 0
     * maps to each enum's unspecified constant. averageRating and averageAnswerTime are doubles
     * stored as given, so the one-decimal limit on the rating is not applied by this class.
     * preferSubject and preferLanguage hold int codes and start null.
     */
    @RpcKeep
    public static final class TutorBasicInfo implements Serializable {
        /**
         * <pre> userID </pre>
         *
         * <code>uint64 UserID = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public long userID;

        /**
         * <pre> 老师的 user_name </pre>
         *
         * <code>string FullName = 2;</code>
         */

        @RpcFieldTag(id = 2)
        public String fullName;

        /**
         * <code>string Introduction = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public String introduction;

        /**
         * <pre>
         *老师的头像 url
         * </pre>
         *
         * <code>string Avatar = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public String avatar;

        /**
         * <pre>
         *最擅长的年级如 Junior High School
         * </pre>
         *
         * <code>int32 prefer_grade = 5;</code>
         */
        @RpcFieldTag(id = 5)
        public int preferGrade;

        /**
         * <pre>
         *最擅长的科目列表：比如 Chemistry
         * </pre>
         *
         * <code>repeated int32 prefer_subject = 6;</code>
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> preferSubject;

        /**
         * <pre>
         *最擅长的语言：比如英语，印地语 等等
         * </pre>
         *
         * <code>repeated int32 prefer_language = 7;</code>
         */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> preferLanguage;

        /**
         * <pre>
         * channel
         * </pre>
         *
         * <code>int32 channel = 8;</code>
         */
        @RpcFieldTag(id = 8)
        public int channel;

        /**
         * <pre>
         * 状态
         * </pre>
         *
         * <code>int32 status = 9;</code>
         */
        @RpcFieldTag(id = 9)
        public int status;

        /**
         * <pre>
         * 等级
         * </pre>
         *
         * <code>int32 level = 10;</code>
         */
        @RpcFieldTag(id = 10)
        public int level;

        /**
         * <pre>
         *老师综合评分（0～5，最多一位小数）
         * </pre>
         *
         * <code>double average_rating = 11;</code>
         */
        @RpcFieldTag(id = 11)
        public double averageRating;

        /**
         * <pre>
         * 老师平均回复时间，毫秒
         * </pre>
         *
         * <code>double average_answer_time = 12;</code>
         */
        @RpcFieldTag(id = 12)
        public double averageAnswerTime;

        /**
         * <pre>
         * 今日被邀请回答的题目量
         * </pre>
         *
         * <code>int32 answered_today = 13;</code>
         */
        @RpcFieldTag(id = 13)
        public int answeredToday;

        /**
         * <pre>
         * 老师被拒绝理由
         * </pre>
         *
         * <code>string refused_reason = 14;</code>
         */
        @RpcFieldTag(id = 14)
        public String refusedReason;

        /**
         * <code>string strUserID = 15;</code>
         */
        @RpcFieldTag(id = 15)
        public String strUserID;

        /**
         * <pre>
         * 创建时间
         * </pre>
         *
         * <code>uint64 CreateTime = 16;</code>
         */
        @RpcFieldTag(id = 16)
        public long createTime;


        /**
         * Serialization version fixed at 0L, placed last; moving it has no effect.
         */
        private static final long serialVersionUID = 0L;
    }

    /**
     * Slim user view. Its userType uses the same 1, 2, 3 and 100 codes as USER_TYPE, so
     * USER_TYPE.findByValue(userType) gives the role and 0 gives USER_TYPE_NOT_USED. Ids differ
     * from UserInfo's for the same names, userId being 1 there and 2 here and schoolId 23 there
     * and 7 here, and icon is a Model_Common.Image here but a String in UserInfo, so copying
     * between the two has to go field by field.
     */
    @RpcKeep
    public static final class LiteUserInfo implements Serializable {
        /**
         * <code>uint32 appId = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public int appId;

        /**
         * <code>uint64 userId = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public long userId;

        /**
         * <code>string nickName = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public String nickName;

        /**
         * <code>uint32 gender = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public int gender;

        /**
         * <code>.Common.Image icon = 5;</code>
         */
        @RpcFieldTag(id = 5)
        public Model_Common.Image icon;

        /**
         * <pre> 年级信息 </pre>
         *
         * <code>uint32 grade = 6;</code>
         */
        @RpcFieldTag(id = 6)
        public int grade;

        /**
         * <pre>学生所在大学 id  </pre>
         *
         * <code>uint32 schoolId = 7;</code>
         */
        @RpcFieldTag(id = 7)
        public int schoolId;

        /**
         * <pre>
         * 角色，老师，学生，家长 1 学生，2 老师，3 家长，100 系统
         * </pre>
         *
         * <code>uint32 userType = 8;</code>
         */
        @RpcFieldTag(id = 8)
        public int userType;

        /**
         * <code>string schoolProvinceName = 9;</code>
         */
        @RpcFieldTag(id = 9)
        public String schoolProvinceName;

        /**
         * <code>uint64 decorationUsing = 10;</code>
         */
        @RpcFieldTag(id = 10)
        public long decorationUsing;

        /**
         * <code>string decorationUri = 11;</code>
         */
        @RpcFieldTag(id = 11)
        public String decorationUri;

        /**
         * <code>uint64 stuGradeModifyTime = 12;</code>
         */
        @RpcFieldTag(id = 12)
        public long stuGradeModifyTime;

        /**
         * <pre>
         *城市信息
         * </pre>
         *
         * <code>string city = 13;</code>
         */
        @RpcFieldTag(id = 13)
        public String city;

        /**
         * <pre>
         * 简介
         * </pre>
         *
         * <code>string introduction = 14;</code>
         */
        @RpcFieldTag(id = 14)
        public String introduction;

        /**
         * Serialization version fixed at 0L; changing it breaks reading earlier serialized
         * LiteUserInfo data.
         */
        private static final long serialVersionUID = 0L;

    }

    /**
     * Four-field summary of a linked account: a display name, a phone string, a numeric link id
     * and an icon URL. maskedPhoneNumber is stored exactly as given; no masking happens in this
     * class.
     */
    @RpcKeep
    public static final class QingbeiAccountInfo implements Serializable {
        /**
         * <code>string nickName = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public String nickName;

        /**
         * <code>string MaskedPhoneNumber = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public String maskedPhoneNumber;

        /**
         * <code>uint64 accountLinkId = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public long accountLinkId;

        /**
         * <code>string iconUrl = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public String iconUrl;

        /**
         * Serialization version fixed at 0L, matching the other records.
         */
        private static final long serialVersionUID = 0L;

    }

    /**
     * One device's app and system versions with its ids. Versions are plain strings, so ordering
     * them needs parsing: String.compareTo puts "10.0" before "9.0" because '1' sorts before '9'.
     */
    @RpcKeep
    public static final class DeviceVersionInfo implements Serializable {
        /**
         * <pre>
         *设备唯一id
         * </pre>
         *
         * <code>uint64 deviceID = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public long deviceID;

        /**
         * <code>string appVersion = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public String appVersion;

        /**
         * <code>string systemVersion = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public String systemVersion;

        /**
         * <pre>
         * 设备类型，如 Android,IPhone
         * </pre>
         *
         * <code>string deviceType = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public String deviceType;

        /**
         * <code>uint32 appID = 5;</code>
         */
        @RpcFieldTag(id = 5)
        public int appID;

        /**
         * Serialization version fixed at 0L; its place after the fields has no effect.
         */
        private static final long serialVersionUID = 0L;

    }

    /**
     * A device bound to a user, identified both by the string deviceUniqCode and by the long
     * deviceId, which holds 0 when absent since a primitive cannot be null. Field ids run 1 to 4
     * and then 8 to 13, so a new field needs an id not already taken in this class.
     */
    @RpcKeep
    public static final class UserDevice implements Serializable {
        /**
         * <pre>
         *设备id
         * </pre>
         *
         * <code>string deviceUniqCode = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public String deviceUniqCode;

        /**
         * <pre>
         *设备昵称
         * </pre>
         *
         * <code>string deviceNickName = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public String deviceNickName;

        /**
         * <pre>
         *允许上传
         * </pre>
         *
         * <code>bool homeworkPermission = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public boolean homeworkPermission;

        /**
         * <pre>
         *绑定的家长id
         * </pre>
         *
         * <code>uint64 deviceUserId = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public long deviceUserId;

        /**
         * <code>string icon = 8;</code>
         */
        @RpcFieldTag(id = 8)
        public String icon;

        /**
         * <pre>
         * app id
         * </pre>
         *
         * <code>int32 appId = 9;</code>
         */
        @RpcFieldTag(id = 9)
        public int appId;

        /**
         * <pre>
         * 设备类型 比如android
         * </pre>
         *
         * <code>string deviceType = 10;</code>
         */
        @RpcFieldTag(id = 10)
        public String deviceType;

        /**
         * <pre>
         * 设备id 如果有
         * </pre>
         *
         * <code>uint64 deviceId = 11;</code>
         */
        @RpcFieldTag(id = 11)
        public long deviceId;

        /**
         * <pre>
         * 机型
         * </pre>
         *
         * <code>string modelType = 12;</code>
         */
        @RpcFieldTag(id = 12)
        public String modelType;

        /**
         * <pre>
         * 机型展示名称
         * </pre>
         *
         * <code>string modelTypeDisplayStr = 13;</code>
         */
        @RpcFieldTag(id = 13)
        public String modelTypeDisplayStr;

        /**
         * Serialization version fixed at 0L; changing it makes earlier serialized UserDevice data
         * fail to load.
         */
        private static final long serialVersionUID = 0L;

    }

    /**
     * Weekly summary for one user: a WeeklyCounter, two maps from point id to text, a list of
     * WrongItemPointCounter and free-text advice. commends and improves carry only an RpcFieldTag
     * id, without the REPEATED tag the list fields use. sumOfWrongItemPoints is a separate int
     * that nothing here computes from wrongItemPoitCounters, so counters with pointNumber 2 and 3
     * give it 5 only if the sender set it so. dateStr and reportDate are unparsed strings.
     */
    @RpcKeep
    public static final class UserWeeklyReport implements Serializable {
        /**
         * <pre>
         *用户id
         * </pre>
         *
         * <code>uint64 userId = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public long userId;

        /**
         * <pre>
         *id
         * </pre>
         *
         * <code>uint64 reportId = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public long reportId;

        /**
         * <code>string dateStr = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public String dateStr;

        /**
         * <pre>
         *等级信息
         * </pre>
         *
         * <code>int32 level = 4;</code>
         */
        @RpcFieldTag(id = 4)
        public int level;

        /**
         * <pre>
         *大统计
         * </pre>
         *
         * <code>.User.WeeklyCounter weeklyCounter = 5;</code>
         */
        @RpcFieldTag(id = 5)
        public WeeklyCounter weeklyCounter;

        /**
         * <pre>
         * key 是知识点id
         * </pre>
         *
         * <code>map&lt;string, string&gt; commends = 6;</code>
         */
        @RpcFieldTag(id = 6)
        public Map<String, String> commends;

        /**
         * <pre>
         * key 是知识点id
         * </pre>
         *
         * <code>map&lt;string, string&gt; improves = 7;</code>
         */
        @RpcFieldTag(id = 7)
        public Map<String, String> improves;

        /**
         * <pre>
         * 错题知识点统计
         * </pre>
         *
         * <code>repeated .User.WrongItemPointCounter wrongItemPoitCounters = 8;</code>
         */
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<WrongItemPointCounter> wrongItemPoitCounters;

        /**
         * <pre>
         * 学习建议
         * </pre>
         *
         * <code>string remake = 9;</code>
         */
        @RpcFieldTag(id = 9)
        public String remake;

        /**
         * <pre>
         * 建议
         * </pre>
         *
         * <code>repeated string suggests = 10;</code>
         */
        @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> suggests;

        /**
         * <code>string reportDate = 11;</code>
         */
        @RpcFieldTag(id = 11)
        public String reportDate;

        /**
         * <code>uint32 sumOfWrongItemPoints = 12;</code>
         */
        @RpcFieldTag(id = 12)
        public int sumOfWrongItemPoints;

        /**
         * <code>uint64 weeklyId = 13;</code>
         */
        @RpcFieldTag(id = 13)
        public long weeklyId;

        /**
         * <code>bool enableGenPractice = 14;</code>
         */
        @RpcFieldTag(id = 14)
        public boolean enableGenPractice;

        /**
         * Serialization version fixed at 0L; serializing a report also serializes its counter,
         * lists and maps, which must be serializable themselves.
         */
        private static final long serialVersionUID = 0L;

    }

    /**
     * Three weekly tallies as ints, each 0 until set; no relation among them is enforced, so
     * wrongItemPoint is not derived from wrongItem.
     */
    @RpcKeep
    public static final class WeeklyCounter implements Serializable {
        /**
         * <code>uint32 allRight = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public int allRight;

        /**
         * <code>uint32 wrongItem = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public int wrongItem;

        /**
         * <code>uint32 wrongItemPoint = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public int wrongItemPoint;

        /**
         * Serialization version fixed at 0L, needed because UserWeeklyReport serializes this
         * object with itself.
         */
        private static final long serialVersionUID = 0L;

    }

    /**
     * One entry per knowledge point in a weekly report, pairing a point id and name with a count;
     * UserWeeklyReport.wrongItemPoitCounters holds a list of these. pointId is a long while the
     * report's commends and improves maps use string keys, so matching an entry against them needs
     * a conversion, e.g. Long.toString(42) gives the key "42".
     */
    @RpcKeep
    public static final class WrongItemPointCounter implements Serializable {
        /**
         * <pre>
         *知识点名字
         * </pre>
         *
         * <code>string pointName = 1;</code>
         */
        @RpcFieldTag(id = 1)
        public String pointName;

        /**
         * <pre>
         *知识点次数
         * </pre>
         *
         * <code>uint32 pointNumber = 2;</code>
         */
        @RpcFieldTag(id = 2)
        public int pointNumber;

        /**
         * <pre>
         *pointid
         * </pre>
         *
         * <code>uint64 pointId = 3;</code>
         */
        @RpcFieldTag(id = 3)
        public long pointId;

        /**
         * Serialization version fixed at 0L, like every record in this class.
         */
        private static final long serialVersionUID = 0L;

    }

}
