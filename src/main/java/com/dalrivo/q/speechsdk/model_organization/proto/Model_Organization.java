/*
 * Declares plain data holders for an organization model: each class is only public fields, each
 * field tagged with a numeric id through RpcFieldTag, and each enum pairs named constants with
 * fixed int codes. The classes nest into trees. OrgOperator lists Organization objects, each
 * Organization holds an OrgTeacher as master, and OrgTeacher, OrgStudent and OrgTutorStudent each
 * hold OrgClass lists. Every field that holds a code is a plain int, and each enum's findByValue
 * and getValue convert between an int code and a constant. No class holds logic or shared state,
 * and enum constants are written by Gson as the strings in their SerializedName annotations.
 */
package com.dalrivo.q.speechsdk.model_organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Only a container: each member is a public static nested class or enum, so callers write
 * Model_Organization.Organization and so on, and the outer class has no fields of its own.
 */
final public class Model_Organization {

    /**
     * Serializing an OrgOperator with Java serialization also writes every Organization in
     * orgList, and through each one its master OrgTeacher and that teacher's classes. It fails
     * unless each of those objects is serializable at run time.
     */
    @RpcKeep
    public static final class OrgOperator implements Serializable {
        /**
         * Fixed at 0 in every class here. Java serialization compares it when reading a stream, so
         * changing it makes data written with the old value unreadable.
         */
        private static final long serialVersionUID = 0L;

        /**
         * In every class the ids run from 1 upward with no gaps or repeats. A new field keeps that
         * pattern by taking the next unused id.
         */
        @RpcFieldTag(id = 1)
        public long uid;

        @RpcFieldTag(id = 2)
        public String phone;

        /**
         * A plain int, so any number fits. Nothing in this class limits it to the codes of an enum
         * below.
         */
        @RpcFieldTag(id = 3)
        public int role;

        @RpcFieldTag(id = 4)
        public int status;

        /**
         * REPEATED marks list fields, as on every List field in this file. No field here has an
         * initializer, so the list is null until set, not empty.
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Organization> orgList;

        @RpcFieldTag(id = 6)
        public long createTimeMsec;
    }

    /**
     * A flat record that refers to its owner by orgId rather than holding an Organization. Nothing
     * here checks that the id matches one.
     */
    @RpcKeep
    public static final class OrgClass implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long classId;

        @RpcFieldTag(id = 2)
        public long orgId;

        @RpcFieldTag(id = 3)
        public String name;

        @RpcFieldTag(id = 4)
        public int status;

        @RpcFieldTag(id = 5)
        public String notes;

        /**
         * teacherCount and studentCount are carried as given. Nothing here keeps them equal to the
         * size of any list of teachers or students.
         */
        @RpcFieldTag(id = 6)
        public int teacherCount;

        @RpcFieldTag(id = 7)
        public int studentCount;

        /**
         * Unlike OrgOperator.createTimeMsec this has no Msec suffix, and nothing in this file
         * fixes its unit.
         */
        @RpcFieldTag(id = 8)
        public long createTime;

        /**
         * OrgClassType.findByValue turns 0, 1 or 2 into a constant and any other number into null.
         */
        @RpcFieldTag(id = 9)
        public int classType;

    }

    /**
     * Both counts are signed ints, so nothing here rejects a negative value.
     */
    @RpcKeep
    public static final class AnswerCountRecord implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int purchaseCount;

        @RpcFieldTag(id = 2)
        public int giftCount;

        @RpcFieldTag(id = 3)
        public long createTimeMsec;

        /**
         * AnswerRecordType.findByValue(3) gives AnswerRecordType_Expire, and findByValue(4) gives
         * null.
         */
        @RpcFieldTag(id = 4)
        public int recordType;

    }

    /**
     * Shares the purchaseCount, giftCount and createTimeMsec names with AnswerCountRecord but is a
     * separate type, and nothing copies values between the two.
     */
    @RpcKeep
    public static final class AnswerServiceInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int purchaseCount;

        @RpcFieldTag(id = 2)
        public int giftCount;

        /**
         * A long field left unset holds 0, as does every numeric field here.
         */
        @RpcFieldTag(id = 3)
        public long giftExpireDateMsec;

        @RpcFieldTag(id = 4)
        public String notes;

        @RpcFieldTag(id = 5)
        public long createTimeMsec;

    }

    /**
     * Both references are null unless set, so a reader checks basic and info separately before
     * using either.
     */
    @RpcKeep
    public static final class OrgAnswerStudent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public OrgStudent basic;

        @RpcFieldTag(id = 2)
        public AnswerServiceInfo info;

    }

    /**
     * Nested by both TutorServiceCreateInfo and OrgTutorStudent.
     */
    @RpcKeep
    public static final class TutorServiceInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Nothing here checks that the start is not after the end.
         */
        @RpcFieldTag(id = 1)
        public long tutorStartDateMsec;

        @RpcFieldTag(id = 2)
        public long tutorEndDateMsec;

        @RpcFieldTag(id = 3)
        public String notes;

    }

    /**
     * Carries phone and names as loose strings, not as an OrgStudent. Its info reference stays
     * null unless set.
     */
    @RpcKeep
    public static final class TutorServiceCreateInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String phone;

        @RpcFieldTag(id = 2)
        public String parentName;

        @RpcFieldTag(id = 3)
        public String studentName;

        @RpcFieldTag(id = 4)
        public TutorServiceInfo info;

    }

    /**
     * basic.classes and this classes field are two independent OrgClass lists. Nothing here keeps
     * them in step.
     */
    @RpcKeep
    public static final class OrgTutorStudent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public OrgStudent basic;

        @RpcFieldTag(id = 2)
        public TutorServiceInfo info;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<OrgClass> classes;

    }

    /**
     * Holds a Model_User.LiteUserInfo where OrgStudent and OrgTeacher hold a Model_User.UserInfo,
     * plus a bare role code.
     */
    @RpcKeep
    public static final class LiteOrgMember implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.LiteUserInfo user;

        /**
         * OrgRole.findByValue maps 10 to OrgRole_Parent but 6 to null, because OrgRole assigns
         * nothing from 6 to 9.
         */
        @RpcFieldTag(id = 2)
        public int role;

    }

    /**
     * Java serialization of an OrgStudent also writes user and every OrgClass in classes, so it
     * succeeds only when those objects are serializable at run time.
     */
    @RpcKeep
    public static final class OrgStudent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo user;

        @RpcFieldTag(id = 2)
        public long orgId;

        @RpcFieldTag(id = 3)
        public String sn;

        @RpcFieldTag(id = 4)
        public String parentName;

        /**
         * OrgStudentStatus.findByValue maps 2 to OrgStudentStatus_Disable and 20 to
         * OrgStudentStatus_Deleted. Any number from 3 to 19 gives null.
         */
        @RpcFieldTag(id = 5)
        public int status;

        @RpcFieldTag(id = 6)
        public String notes;

        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<OrgClass> classes;

        /**
         * tutorStartDate and tutorEndDate are separate from TutorServiceInfo's tutorStartDateMsec
         * and tutorEndDateMsec, and nothing here copies between them.
         */
        @RpcFieldTag(id = 8)
        public long tutorStartDate;

        @RpcFieldTag(id = 9)
        public long tutorEndDate;

        @RpcFieldTag(id = 10)
        public long registerId;

        /**
         * OrgActiveStatus.findByValue accepts only 0, 1 and 2.
         */
        @RpcFieldTag(id = 11)
        public int activeStatus;

        /**
         * isForbidden and forbiddenTime are independent. An object never filled in holds false and
         * 0.
         */
        @RpcFieldTag(id = 12)
        public boolean isForbidden;

        @RpcFieldTag(id = 13)
        public long forbiddenTime;

        /**
         * Like isAnswerEnabled below, this is false unless set.
         */
        @RpcFieldTag(id = 14)
        public boolean isTutorEnabled;

        @RpcFieldTag(id = 15)
        public boolean isAnswerEnabled;

        /**
         * Held apart from user. Nothing here derives it from user or keeps the two in step.
         */
        @RpcFieldTag(id = 16)
        public String studentName;

    }

    /**
     * grades is a List of Integer, so an entry may be null, and unboxing a null entry to int
     * throws NullPointerException.
     */
    @RpcKeep
    public static final class SubjectGrades implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int subject;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;

    }

    /**
     * Subjects and grades are two independent lists, not SubjectGrades pairs. Nothing here
     * requires mainSubject to appear in subjects.
     */
    @RpcKeep
    public static final class TeacherRange implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjects;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;

        @RpcFieldTag(id = 3)
        public int mainSubject;

    }

    /**
     * Used as Organization.master and holding its own classes and range. Each reference field,
     * range included, is null until set.
     */
    @RpcKeep
    public static final class OrgTeacher implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo user;

        @RpcFieldTag(id = 2)
        public long registerId;

        /**
         * phone and name sit beside user. Nothing here keeps them equal to anything inside user.
         */
        @RpcFieldTag(id = 3)
        public String phone;

        @RpcFieldTag(id = 4)
        public String name;

        @RpcFieldTag(id = 5)
        public int role;

        /**
         * OrgTeacherStatus.findByValue maps 1 to Normal, 2 to Disable and 20 to Deleted.
         */
        @RpcFieldTag(id = 6)
        public int status;

        @RpcFieldTag(id = 7)
        public long orgId;

        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<OrgClass> classes;

        @RpcFieldTag(id = 9)
        public String notes;

        @RpcFieldTag(id = 10)
        public int activeStatus;

        @RpcFieldTag(id = 11)
        public TeacherRange range;

        /**
         * DutyType.findByValue turns 0 to 3 into constants and returns null for any other entry,
         * and a null entry cannot be unboxed at all.
         */
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> duties;

        /**
         * ContractType.findByValue(2) gives ContractType_FullTime, and findByValue(3) gives null.
         */
        @RpcFieldTag(id = 13)
        public int contractType;

        @RpcFieldTag(id = 14)
        public boolean isFormTeacher;

        @RpcFieldTag(id = 15)
        public String emailPrefix;

        @RpcFieldTag(id = 16, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> tuitionTypes;

        @RpcFieldTag(id = 17)
        public String larkUserId;

    }

    /**
     * Holds its master as a full OrgTeacher, so the teacher's classes and range travel with every
     * Organization, including each one in an OrgOperator.orgList.
     */
    @RpcKeep
    public static final class Organization implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long orgId;

        @RpcFieldTag(id = 2)
        public String name;

        @RpcFieldTag(id = 3)
        public OrgTeacher master;

        /**
         * OrgType.findByValue maps 1 to OrgType_Tutoring and 2 to OrgType_Ticket_Tutoring.
         */
        @RpcFieldTag(id = 4)
        public int orgType;

        /**
         * OrgStatus differs from the other status enums in also accepting 3, which gives
         * OrgStatus_Trial.
         */
        @RpcFieldTag(id = 5)
        public int status;

        @RpcFieldTag(id = 6)
        public String notes;

        @RpcFieldTag(id = 7)
        public long createTime;

        @RpcFieldTag(id = 8)
        public long updateTime;

    }


    /**
     * Role of an operator account; each entry's constructor number, SerializedName string and
     * _VALUE constant must be the same number.
     */
    @RpcKeep
    public enum OrgOperatorRole {
        /**
         * SerializedName gives the string form used for Gson serialization; it must equal the
         * constructor number.
         */
        @SerializedName(value = "0")
        OrgOperatorRole_NotUsed(0),
        /**
         * Gson writes this constant as the string "1", the same number the constructor receives.
         */
        @SerializedName(value = "1")
        OrgOperatorRole_Super(1),
        @SerializedName(value = "2")
        OrgOperatorRole_Normal(2),
        @SerializedName(value = "3")
        OrgOperatorRole_Service(3),
        /**
         * Has no SerializedName, so Gson uses its constant name instead of a number. findByValue
         * never returns it and getValue refuses it, so its -1 never leaves the enum.
         */
        UNRECOGNIZED(-1),;

        /**
         * Set once per constant when the enum class loads and never changed.
         */
        private final int value;

        private OrgOperatorRole(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgOperatorRole findByValue(int value) {
            // For example, findByValue(2) returns OrgOperatorRole_Normal, while findByValue(4) or
            // findByValue(-1) falls to default.
            switch (value) {
                case 0:
                    return OrgOperatorRole_NotUsed;
                case 1:
                    return OrgOperatorRole_Super;
                case 2:
                    return OrgOperatorRole_Normal;
                case 3:
                    return OrgOperatorRole_Service;
                default:
                    // An unknown number gives null, not UNRECOGNIZED, so callers null-check the
                    // result before calling getValue on it.
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            // UNRECOGNIZED is the only constant that throws, and OrgOperatorRole_NotUsed still
            // returns 0.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * These constants must stay equal to the numbers passed to the constructors above and to
         * the SerializedName strings; nothing in this file checks that the three agree.
         */
        public static final int OrgOperatorRole_NotUsed_VALUE = 0;
        /**
         * Being compile-time constants, these can serve as case labels when switching on a raw int
         * code.
         */
        public static final int OrgOperatorRole_Super_VALUE = 1;
        public static final int OrgOperatorRole_Normal_VALUE = 2;
        public static final int OrgOperatorRole_Service_VALUE = 3;
    }

    /**
     * Codes run 0 to 5 and then jump to 10 for OrgRole_Parent. Each constant's number also appears
     * in its SerializedName string and its _VALUE constant.
     */
    @RpcKeep
    public enum OrgRole {
        @SerializedName(value = "0")
        OrgRole_NotUsed(0),
        @SerializedName(value = "1")
        OrgRole_Student(1),
        @SerializedName(value = "2")
        OrgRole_Teacher(2),
        @SerializedName(value = "3")
        OrgRole_Master(3),
        @SerializedName(value = "4")
        OrgRole_OrgAdmin(4),
        @SerializedName(value = "5")
        OrgRole_Operator(5),
        /**
         * OrgRole_Parent has ordinal 6 but getValue 10, so ordinal() cannot stand in for the wire
         * number.
         */
        @SerializedName(value = "10")
        OrgRole_Parent(10),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgRole(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgRole findByValue(int value) {
            // Case 10 is the only case above 5, so findByValue(7) returns null.
            switch (value) {
                case 0:
                    return OrgRole_NotUsed;
                case 1:
                    return OrgRole_Student;
                case 2:
                    return OrgRole_Teacher;
                case 3:
                    return OrgRole_Master;
                case 4:
                    return OrgRole_OrgAdmin;
                case 5:
                    return OrgRole_Operator;
                case 10:
                    return OrgRole_Parent;
                default:
                    // Null covers every unlisted int, including the -1 that UNRECOGNIZED holds.
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            // Throws rather than returning the -1 stored for UNRECOGNIZED.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * These ints can be used as switch case labels on raw codes. They must match the
         * constructor numbers above, and nothing checks that they do.
         */
        public static final int OrgRole_NotUsed_VALUE = 0;
        public static final int OrgRole_Student_VALUE = 1;
        public static final int OrgRole_Teacher_VALUE = 2;
        public static final int OrgRole_Master_VALUE = 3;
        public static final int OrgRole_OrgAdmin_VALUE = 4;
        public static final int OrgRole_Operator_VALUE = 5;
        public static final int OrgRole_Parent_VALUE = 10;
    }

    /**
     * Three codes, 0 to 2, with no gap.
     */
    @RpcKeep
    public enum OrgActiveStatus {
        @SerializedName(value = "0")
        OrgActiveStatus_NotUsed(0),
        @SerializedName(value = "1")
        OrgActiveStatus_Inactive(1),
        @SerializedName(value = "2")
        OrgActiveStatus_Active(2),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgActiveStatus(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgActiveStatus findByValue(int value) {
            // findByValue(2) gives OrgActiveStatus_Active and findByValue(3) gives null.
            switch (value) {
                case 0:
                    return OrgActiveStatus_NotUsed;
                case 1:
                    return OrgActiveStatus_Inactive;
                case 2:
                    return OrgActiveStatus_Active;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            // Every other constant returns its constructor number, so OrgActiveStatus_Inactive
            // returns 1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int OrgActiveStatus_NotUsed_VALUE = 0;
        public static final int OrgActiveStatus_Inactive_VALUE = 1;
        public static final int OrgActiveStatus_Active_VALUE = 2;
    }

    /**
     * Codes jump from 1 to 20, so findByValue(2) returns null here even though 2 is valid in
     * OrgStudentStatus.
     */
    @RpcKeep
    public enum OrgOperatorStatus {
        @SerializedName(value = "0")
        OrgOperatorStatus_NotUsed(0),
        @SerializedName(value = "1")
        OrgOperatorStatus_Normal(1),
        /**
         * Gson writes this constant as "20", not "2", because the string follows the number and
         * not the constant's position.
         */
        @SerializedName(value = "20")
        OrgOperatorStatus_Deleted(20),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgOperatorStatus(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgOperatorStatus findByValue(int value) {
            // Only 0, 1 and 20 match. Everything else, including 2 to 19, gives null.
            switch (value) {
                case 0:
                    return OrgOperatorStatus_NotUsed;
                case 1:
                    return OrgOperatorStatus_Normal;
                case 20:
                    return OrgOperatorStatus_Deleted;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            // Guards the same way as the other enums, so a null from findByValue must be handled
            // before getValue is reached.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int OrgOperatorStatus_NotUsed_VALUE = 0;
        public static final int OrgOperatorStatus_Normal_VALUE = 1;
        public static final int OrgOperatorStatus_Deleted_VALUE = 20;
    }

    /**
     * Uses the same codes as OrgTeacherStatus and OrgClassStatus, which are 0, 1, 2 and 20. They
     * are distinct types, so a constant of one cannot be passed where another is expected, though
     * their ints compare equal.
     */
    @RpcKeep
    public enum OrgStudentStatus {
        @SerializedName(value = "0")
        OrgStudentStatus_NotUsed(0),
        @SerializedName(value = "1")
        OrgStudentStatus_Normal(1),
        @SerializedName(value = "2")
        OrgStudentStatus_Disable(2),
        /**
         * OrgStudentStatus_Deleted has ordinal 3 but getValue 20.
         */
        @SerializedName(value = "20")
        OrgStudentStatus_Deleted(20),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgStudentStatus(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgStudentStatus findByValue(int value) {
            // findByValue(20) returns OrgStudentStatus_Deleted and findByValue(3) returns null.
            switch (value) {
                case 0:
                    return OrgStudentStatus_NotUsed;
                case 1:
                    return OrgStudentStatus_Normal;
                case 2:
                    return OrgStudentStatus_Disable;
                case 20:
                    return OrgStudentStatus_Deleted;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Values 3 to 19 have no constant here.
         */
        public static final int OrgStudentStatus_NotUsed_VALUE = 0;
        public static final int OrgStudentStatus_Normal_VALUE = 1;
        public static final int OrgStudentStatus_Disable_VALUE = 2;
        public static final int OrgStudentStatus_Deleted_VALUE = 20;
    }

    /**
     * Same numbering as OrgStudentStatus, so the int from a teacher status and the int from a
     * student status look alike on the wire.
     */
    @RpcKeep
    public enum OrgTeacherStatus {
        @SerializedName(value = "0")
        OrgTeacherStatus_NotUsed(0),
        @SerializedName(value = "1")
        OrgTeacherStatus_Normal(1),
        @SerializedName(value = "2")
        OrgTeacherStatus_Disable(2),
        @SerializedName(value = "20")
        OrgTeacherStatus_Deleted(20),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgTeacherStatus(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgTeacherStatus findByValue(int value) {
            // findByValue(1) returns OrgTeacherStatus_Normal and findByValue(5) returns null.
            switch (value) {
                case 0:
                    return OrgTeacherStatus_NotUsed;
                case 1:
                    return OrgTeacherStatus_Normal;
                case 2:
                    return OrgTeacherStatus_Disable;
                case 20:
                    return OrgTeacherStatus_Deleted;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int OrgTeacherStatus_NotUsed_VALUE = 0;
        public static final int OrgTeacherStatus_Normal_VALUE = 1;
        public static final int OrgTeacherStatus_Disable_VALUE = 2;
        public static final int OrgTeacherStatus_Deleted_VALUE = 20;
    }

    /**
     * Same four codes as OrgStudentStatus and OrgTeacherStatus, and it has no Trial entry.
     */
    @RpcKeep
    public enum OrgClassStatus {
        @SerializedName(value = "0")
        OrgClassStatus_NotUsed(0),
        @SerializedName(value = "1")
        OrgClassStatus_Normal(1),
        @SerializedName(value = "2")
        OrgClassStatus_Disable(2),
        @SerializedName(value = "20")
        OrgClassStatus_Deleted(20),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgClassStatus(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgClassStatus findByValue(int value) {
            // findByValue(3) returns null here, while OrgStatus.findByValue(3) returns
            // OrgStatus_Trial.
            switch (value) {
                case 0:
                    return OrgClassStatus_NotUsed;
                case 1:
                    return OrgClassStatus_Normal;
                case 2:
                    return OrgClassStatus_Disable;
                case 20:
                    return OrgClassStatus_Deleted;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int OrgClassStatus_NotUsed_VALUE = 0;
        public static final int OrgClassStatus_Normal_VALUE = 1;
        public static final int OrgClassStatus_Disable_VALUE = 2;
        public static final int OrgClassStatus_Deleted_VALUE = 20;
    }

    /**
     * Adds OrgStatus_Trial at 3, between Disable and Deleted, so this enum has five constants
     * besides UNRECOGNIZED.
     */
    @RpcKeep
    public enum OrgStatus {
        @SerializedName(value = "0")
        OrgStatus_NotUsed(0),
        @SerializedName(value = "1")
        OrgStatus_Normal(1),
        @SerializedName(value = "2")
        OrgStatus_Disable(2),
        /**
         * Trial is the only status code 3 among the status enums in this file.
         */
        @SerializedName(value = "3")
        OrgStatus_Trial(3),
        @SerializedName(value = "20")
        OrgStatus_Deleted(20),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgStatus(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgStatus findByValue(int value) {
            // Accepts 0, 1, 2, 3 and 20, and every other number gives null.
            switch (value) {
                case 0:
                    return OrgStatus_NotUsed;
                case 1:
                    return OrgStatus_Normal;
                case 2:
                    return OrgStatus_Disable;
                case 3:
                    return OrgStatus_Trial;
                case 20:
                    return OrgStatus_Deleted;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int OrgStatus_NotUsed_VALUE = 0;
        public static final int OrgStatus_Normal_VALUE = 1;
        public static final int OrgStatus_Disable_VALUE = 2;
        public static final int OrgStatus_Trial_VALUE = 3;
        public static final int OrgStatus_Deleted_VALUE = 20;
    }

    /**
     * Both this enum and OrgType have a _Tutoring constant at 1. They are separate types and are
     * not interchangeable.
     */
    @RpcKeep
    public enum OrgClassType {
        @SerializedName(value = "0")
        OrgClassType_NotUsed(0),
        @SerializedName(value = "1")
        OrgClassType_Tutoring(1),
        @SerializedName(value = "2")
        OrgClassType_Answer(2),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgClassType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgClassType findByValue(int value) {
            // findByValue(2) returns OrgClassType_Answer and findByValue(3) returns null.
            switch (value) {
                case 0:
                    return OrgClassType_NotUsed;
                case 1:
                    return OrgClassType_Tutoring;
                case 2:
                    return OrgClassType_Answer;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int OrgClassType_NotUsed_VALUE = 0;
        public static final int OrgClassType_Tutoring_VALUE = 1;
        public static final int OrgClassType_Answer_VALUE = 2;
    }

    /**
     * Codes 0 to 2. Its 2 means OrgType_Ticket_Tutoring, while 2 means OrgClassType_Answer in
     * OrgClassType, so an int alone does not say which enum it belongs to.
     */
    @RpcKeep
    public enum OrgType {
        @SerializedName(value = "0")
        OrgType_NotUsed(0),
        @SerializedName(value = "1")
        OrgType_Tutoring(1),
        @SerializedName(value = "2")
        OrgType_Ticket_Tutoring(2),
        UNRECOGNIZED(-1),;

        private final int value;

        private OrgType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static OrgType findByValue(int value) {
            // findByValue(1) returns OrgType_Tutoring and findByValue(-1) returns null.
            switch (value) {
                case 0:
                    return OrgType_NotUsed;
                case 1:
                    return OrgType_Tutoring;
                case 2:
                    return OrgType_Ticket_Tutoring;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int OrgType_NotUsed_VALUE = 0;
        public static final int OrgType_Tutoring_VALUE = 1;
        public static final int OrgType_Ticket_Tutoring_VALUE = 2;
    }

    /**
     * Codes 0 to 3 with no gap.
     */
    @RpcKeep
    public enum AnswerRecordType {
        @SerializedName(value = "0")
        AnswerRecordType_NotUsed(0),
        @SerializedName(value = "1")
        AnswerRecordType_Deposit(1),
        @SerializedName(value = "2")
        AnswerRecordType_Deduct(2),
        @SerializedName(value = "3")
        AnswerRecordType_Expire(3),
        UNRECOGNIZED(-1),;

        private final int value;

        private AnswerRecordType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static AnswerRecordType findByValue(int value) {
            // findByValue(2) returns AnswerRecordType_Deduct.
            switch (value) {
                case 0:
                    return AnswerRecordType_NotUsed;
                case 1:
                    return AnswerRecordType_Deposit;
                case 2:
                    return AnswerRecordType_Deduct;
                case 3:
                    return AnswerRecordType_Expire;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int AnswerRecordType_NotUsed_VALUE = 0;
        public static final int AnswerRecordType_Deposit_VALUE = 1;
        public static final int AnswerRecordType_Deduct_VALUE = 2;
        public static final int AnswerRecordType_Expire_VALUE = 3;
    }

    /**
     * Codes 0 to 3 with no gap.
     */
    @RpcKeep
    public enum DutyType {
        @SerializedName(value = "0")
        DutyType_NotUsed(0),
        @SerializedName(value = "1")
        DutyType_Tuition(1),
        @SerializedName(value = "2")
        DutyType_Correction(2),
        @SerializedName(value = "3")
        DutyType_Monitor(3),
        UNRECOGNIZED(-1),;

        private final int value;

        private DutyType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static DutyType findByValue(int value) {
            // findByValue(3) returns DutyType_Monitor and findByValue(4) returns null.
            switch (value) {
                case 0:
                    return DutyType_NotUsed;
                case 1:
                    return DutyType_Tuition;
                case 2:
                    return DutyType_Correction;
                case 3:
                    return DutyType_Monitor;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int DutyType_NotUsed_VALUE = 0;
        public static final int DutyType_Tuition_VALUE = 1;
        public static final int DutyType_Correction_VALUE = 2;
        public static final int DutyType_Monitor_VALUE = 3;
    }

    /**
     * Codes 0 to 2 with no gap.
     */
    @RpcKeep
    public enum ContractType {
        @SerializedName(value = "0")
        ContractType_NotUsed(0),
        @SerializedName(value = "1")
        ContractType_PartTime(1),
        @SerializedName(value = "2")
        ContractType_FullTime(2),
        UNRECOGNIZED(-1),;

        private final int value;

        private ContractType(int value) {
            this.value = value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ContractType findByValue(int value) {
            // findByValue(1) returns ContractType_PartTime and findByValue(3) returns null.
            switch (value) {
                case 0:
                    return ContractType_NotUsed;
                case 1:
                    return ContractType_PartTime;
                case 2:
                    return ContractType_FullTime;
                default:
                    return null;
            }
        }

        /**
         * @return The numeric wire value corresponding to this enum entry.
         */
        public final int getValue() {
            // Same guard as in every enum here: only UNRECOGNIZED throws.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Must match the constructor numbers and SerializedName strings above, and nothing checks
         * that they do.
         */
        public static final int ContractType_NotUsed_VALUE = 0;
        public static final int ContractType_PartTime_VALUE = 1;
        public static final int ContractType_FullTime_VALUE = 2;
    }
}
