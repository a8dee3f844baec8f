/*
 * Declares int-coded enumerations and plain field-only message classes that the RPC layer and Gson
 * read and write for plans, tasks, task patches, templates, rooms, habits and diaries. Every enum
 * pairs each constant with a fixed number, gives that number back through getValue and maps a
 * number to a constant through findByValue, which returns null for any number it does not list.
 * All twenty enums reserve 0 for a not-used or unset constant, so an int field left at Java's
 * default of 0 still decodes to a constant rather than to null. The message classes carry no
 * logic. They nest one another: a plan holds tasks, a patch holds task patches and a template
 * group holds templates. They store state, type and subject codes as raw ints instead of enum
 * references, so a caller converts them with findByValue when it needs a constant.
 */
package com.dalrivo.q.speechsdk.model_assignment.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.launcher.proto.PB_Launcher;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_homework.proto.Model_Homework;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace for the nested enums and static classes below; it has no fields or
 * methods of its own.
 */
public final class Model_Assignment {
    /**
     * Numbers its actions 0 to 14 with no gaps. The SerializedName on each constant makes Gson
     * write that constant as its number in string form, so CreateAssignment becomes "1" in JSON. A
     * JSON value must use that string, not the Java name, to read back into the constant.
     */
    @RpcKeep
    public enum AssignmentAction {
        @SerializedName("0") NotUsed(0),
        @SerializedName("1") CreateAssignment(1),
        @SerializedName("2") CreateAssignmentTask(2),
        @SerializedName("3") ArrangeAssignment(3),
        @SerializedName("4") EditAssignment(4),
        @SerializedName("5") FinishAssignment(5),
        @SerializedName("6") UpdateAssignmentTask(6),
        @SerializedName("7") FinishAssignmentTask(7),
        @SerializedName("8") DeleteAssignmentTask(8),
        @SerializedName("9") PauseAssignmentTask(9),
        @SerializedName("10") ResumeAssignmentTask(10),
        @SerializedName("11") NewAssignmentPatch(11),
        @SerializedName("12") AssignmentModeChange(12),
        @SerializedName("13") StartAssignmentTask(13),
        @SerializedName("14") RejectAssignment(14),
        /**
         * Sentinel with no SerializedName, so Gson uses its Java name for it. findByValue never
         * returns it, not even for -1, and getValue refuses it.
         */
        UNRECOGNIZED(-1)
        ;

        /**
         * Compile-time copies of each constant's number, usable as switch labels or in plain int
         * comparisons. They must be kept equal to the numbers passed to the constructors, because
         * nothing ties the two together. There is no such constant for the sentinel's -1.
         */
        public static final int ArrangeAssignment_VALUE = 3;
        public static final int AssignmentModeChange_VALUE = 12;
        public static final int CreateAssignmentTask_VALUE = 2;
        public static final int CreateAssignment_VALUE = 1;
        public static final int DeleteAssignmentTask_VALUE = 8;
        public static final int EditAssignment_VALUE = 4;
        public static final int FinishAssignmentTask_VALUE = 7;
        public static final int FinishAssignment_VALUE = 5;
        public static final int NewAssignmentPatch_VALUE = 11;
        public static final int NotUsed_VALUE = 0;
        public static final int PauseAssignmentTask_VALUE = 9;
        public static final int RejectAssignment_VALUE = 14;
        public static final int ResumeAssignmentTask_VALUE = 10;
        public static final int StartAssignmentTask_VALUE = 13;
        public static final int UpdateAssignmentTask_VALUE = 6;
        /**
         * Set once by the constructor. For UNRECOGNIZED it holds -1, but getValue never hands that
         * out.
         */
        private final int value;

        /**
         * Returns the wire number of a listed constant; EditAssignment, for example, gives 4. For
         * UNRECOGNIZED it throws IllegalArgumentException instead of returning -1, so code that
         * writes values out must not call it on the sentinel.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests the numbers in ascending order, one comparison each, and returns the first match.
         * The last test is inverted, so any negative number and any number above 14 yield null.
         * For example, 9 returns PauseAssignmentTask and 15 returns null, so callers must handle
         * null rather than expect UNRECOGNIZED.
         */
        public static AssignmentAction findByValue(int value) {
            if (value == 0) {
                return NotUsed;
            }
            if (value == 1) {
                return CreateAssignment;
            }
            if (value == 2) {
                return CreateAssignmentTask;
            }
            if (value == 3) {
                return ArrangeAssignment;
            }
            if (value == 4) {
                return EditAssignment;
            }
            if (value == 5) {
                return FinishAssignment;
            }
            if (value == 6) {
                return UpdateAssignmentTask;
            }
            if (value == 7) {
                return FinishAssignmentTask;
            }
            if (value == 8) {
                return DeleteAssignmentTask;
            }
            if (value == 9) {
                return PauseAssignmentTask;
            }
            if (value == 10) {
                return ResumeAssignmentTask;
            }
            if (value == 11) {
                return NewAssignmentPatch;
            }
            if (value == 12) {
                return AssignmentModeChange;
            }
            if (value == 13) {
                return StartAssignmentTask;
            }
            if (value != 14) {
                return null;
            }
            return RejectAssignment;
        }

        /**
         * Each constant passes its wire number here; enum constructors are private whether
         * declared so or not.
         */
        private AssignmentAction(int value) {
            this.value = value;
        }
    }

    /**
     * Codes run densely from 0 to 7, then jump to 11 and 12. No constant exists for 8, 9 or 10, so
     * a plan state carrying one of those numbers cannot be represented, and findByValue gives null
     * for it.
     */
    @RpcKeep
    public enum AssignmentPlanState {
        @SerializedName("0") AssignmentPlanState_UNSET(0),
        @SerializedName("1") AssignmentPlanState_REJECT(1),
        @SerializedName("2") AssignmentPlanState_EDITING(2),
        @SerializedName("3") AssignmentPlanState_ARRANGED(3),
        @SerializedName("4") AssignmentPlanState_STARTED(4),
        @SerializedName("5") AssignmentPlanState_PAUSED(5),
        @SerializedName("6") AssignmentPlanState_FINISHED(6),
        @SerializedName("7") AssignmentPlanState_UNARRANGED(7),
        @SerializedName("11") AssignmentPlanState_OUTDATED(11),
        @SerializedName("12") AssignmentPlanState_DELETED(12),
        /**
         * Like every sentinel in this class, it carries -1 and is reachable only by naming it
         * directly, never through findByValue.
         */
        UNRECOGNIZED(-1)
        ;

        public static final int AssignmentPlanState_ARRANGED_VALUE = 3;
        public static final int AssignmentPlanState_DELETED_VALUE = 12;
        public static final int AssignmentPlanState_EDITING_VALUE = 2;
        public static final int AssignmentPlanState_FINISHED_VALUE = 6;
        public static final int AssignmentPlanState_OUTDATED_VALUE = 11;
        public static final int AssignmentPlanState_PAUSED_VALUE = 5;
        public static final int AssignmentPlanState_REJECT_VALUE = 1;
        public static final int AssignmentPlanState_STARTED_VALUE = 4;
        public static final int AssignmentPlanState_UNARRANGED_VALUE = 7;
        public static final int AssignmentPlanState_UNSET_VALUE = 0;
        private final int value;

        /**
         * Only UNRECOGNIZED lacks a number to return, so it is the only constant here that throws;
         * AssignmentPlanState_DELETED, for example, returns 12.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Handles the two codes outside the dense block, 11 and 12, with direct tests first, then
         * switches over 0 to 7. The numbers 8, 9 and 10 fall to the default and return null, as do
         * -1 and anything above 12.
         */
        public static AssignmentPlanState findByValue(int value) {
            if (value == 11) {
                return AssignmentPlanState_OUTDATED;
            }
            if (value == 12) {
                return AssignmentPlanState_DELETED;
            }
            switch (value) {
                case 0:
                    return AssignmentPlanState_UNSET;
                case 1:
                    return AssignmentPlanState_REJECT;
                case 2:
                    return AssignmentPlanState_EDITING;
                case 3:
                    return AssignmentPlanState_ARRANGED;
                case 4:
                    return AssignmentPlanState_STARTED;
                case 5:
                    return AssignmentPlanState_PAUSED;
                case 6:
                    return AssignmentPlanState_FINISHED;
                case 7:
                    return AssignmentPlanState_UNARRANGED;
                default:
                    return null;
            }
        }

        /**
         * Stores the number given in the constant's declaration; the values are not required to be
         * in declaration order or contiguous.
         */
        private AssignmentPlanState(int value) {
            this.value = value;
        }
    }

    /**
     * Four dense codes, 0 to 3, with 0 as the unset marker. As with the other enums, Gson reads
     * and writes each constant by its number in string form, for example "2" for
     * AssignmentPlanMode_BARRIER.
     */
    @RpcKeep
    public enum AssignmentPlanMode {
        @SerializedName("0") AssignmentPlanMode_UNSET(0),
        @SerializedName("1") AssignmentPlanMode_FAST(1),
        @SerializedName("2") AssignmentPlanMode_BARRIER(2),
        @SerializedName("3") AssignmentPlanMode_ASSISTANT(3),
        UNRECOGNIZED(-1)
        ;

        public static final int AssignmentPlanMode_ASSISTANT_VALUE = 3;
        public static final int AssignmentPlanMode_BARRIER_VALUE = 2;
        public static final int AssignmentPlanMode_FAST_VALUE = 1;
        public static final int AssignmentPlanMode_UNSET_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0, 1 and 2 in turn, then accepts only 3 in the inverted final test. For instance,
         * 2 returns AssignmentPlanMode_BARRIER and 4 returns null.
         */
        public static AssignmentPlanMode findByValue(int value) {
            if (value == 0) {
                return AssignmentPlanMode_UNSET;
            }
            if (value == 1) {
                return AssignmentPlanMode_FAST;
            }
            if (value == 2) {
                return AssignmentPlanMode_BARRIER;
            }
            if (value != 3) {
                return null;
            }
            return AssignmentPlanMode_ASSISTANT;
        }

        private AssignmentPlanMode(int value) {
            this.value = value;
        }
    }

    /**
     * Five dense codes, 0 to 4. Renaming a constant would not change its JSON form, since Gson
     * uses the SerializedName number, but the Java identifiers and the _VALUE constant names would
     * have to change together.
     */
    @RpcKeep
    public enum TaskBizType {
        @SerializedName("0") TaskBizType_NotUsed(0),
        @SerializedName("1") TaskBizType_SelfArranged(1),
        @SerializedName("2") TaskBizType_OthersPatch(2),
        @SerializedName("3") TaskBizType_ParentPatch(3),
        @SerializedName("4") TaskBizType_StudentArragedByParentPatch(4),
        UNRECOGNIZED(-1)
        ;

        public static final int TaskBizType_NotUsed_VALUE = 0;
        public static final int TaskBizType_OthersPatch_VALUE = 2;
        public static final int TaskBizType_ParentPatch_VALUE = 3;
        public static final int TaskBizType_SelfArranged_VALUE = 1;
        public static final int TaskBizType_StudentArragedByParentPatch_VALUE = 4;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Trace for 3: the 0, 1 and 2 tests fail, then the 3 test matches and
         * TaskBizType_ParentPatch is returned. For 5, every equality test fails and the final
         * inverted test returns null.
         */
        public static TaskBizType findByValue(int value) {
            if (value == 0) {
                return TaskBizType_NotUsed;
            }
            if (value == 1) {
                return TaskBizType_SelfArranged;
            }
            if (value == 2) {
                return TaskBizType_OthersPatch;
            }
            if (value == 3) {
                return TaskBizType_ParentPatch;
            }
            if (value != 4) {
                return null;
            }
            return TaskBizType_StudentArragedByParentPatch;
        }

        private TaskBizType(int value) {
            this.value = value;
        }
    }

    /**
     * The sparsest table in this class. It lists 0, 2 to 5, 8 to 14 and 31 to 33, with no constant
     * for 1, 6, 7 or 15 to 30. The numbers 12 and 31 to 33 are the same ones PatchState gives its
     * DELETED, INITED, ACCEPTED and IGNORED constants.
     */
    @RpcKeep
    public enum AssignmentTaskState {
        @SerializedName("0") AssignmentTaskState_NOT_USED(0),
        @SerializedName("2") AssignmentTaskState_EDITING(2),
        @SerializedName("3") AssignmentTaskState_ARRANGED(3),
        @SerializedName("4") AssignmentTaskState_STARTED(4),
        @SerializedName("5") AssignmentTaskState_PAUSED(5),
        @SerializedName("8") AssignmentTaskState_SUBMITTED(8),
        @SerializedName("9") AssignmentTaskState_TERMINATED(9),
        @SerializedName("10") AssignmentTaskState_SUBMITTED_ERR(10),
        @SerializedName("11") AssignmentTaskState_OUTDATED(11),
        @SerializedName("12") AssignmentTaskState_DELETED(12),
        @SerializedName("13") AssignmentTaskState_MEDIA_REVIEWING(13),
        @SerializedName("14") AssignmentTaskState_MEDIA_REVIEW_FAILED(14),
        @SerializedName("31") AssignmentTaskState_PATCH_INITED(31),
        @SerializedName("32") AssignmentTaskState_PATCH_ACCEPTED(32),
        @SerializedName("33") AssignmentTaskState_PATCH_IGNORED(33),
        UNRECOGNIZED(-1)
        ;

        public static final int AssignmentTaskState_ARRANGED_VALUE = 3;
        public static final int AssignmentTaskState_DELETED_VALUE = 12;
        public static final int AssignmentTaskState_EDITING_VALUE = 2;
        public static final int AssignmentTaskState_MEDIA_REVIEWING_VALUE = 13;
        public static final int AssignmentTaskState_MEDIA_REVIEW_FAILED_VALUE = 14;
        public static final int AssignmentTaskState_NOT_USED_VALUE = 0;
        public static final int AssignmentTaskState_OUTDATED_VALUE = 11;
        public static final int AssignmentTaskState_PATCH_ACCEPTED_VALUE = 32;
        public static final int AssignmentTaskState_PATCH_IGNORED_VALUE = 33;
        public static final int AssignmentTaskState_PATCH_INITED_VALUE = 31;
        public static final int AssignmentTaskState_PAUSED_VALUE = 5;
        public static final int AssignmentTaskState_STARTED_VALUE = 4;
        public static final int AssignmentTaskState_SUBMITTED_ERR_VALUE = 10;
        public static final int AssignmentTaskState_SUBMITTED_VALUE = 8;
        public static final int AssignmentTaskState_TERMINATED_VALUE = 9;
        private final int value;

        /**
         * AssignmentTaskState_PATCH_IGNORED, for example, returns 33; only the sentinel throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Runs fifteen comparisons in ascending order, one per listed constant, ending with an
         * inverted test for 33. Every unlisted number falls through to that last test and returns
         * null: 1, 6, 7, 15 to 30, negatives and anything above 33. For example, 10 stops at the
         * SUBMITTED_ERR test and 31 stops at PATCH_INITED.
         */
        public static AssignmentTaskState findByValue(int value) {
            if (value == 0) {
                return AssignmentTaskState_NOT_USED;
            }
            if (value == 2) {
                return AssignmentTaskState_EDITING;
            }
            if (value == 3) {
                return AssignmentTaskState_ARRANGED;
            }
            if (value == 4) {
                return AssignmentTaskState_STARTED;
            }
            if (value == 5) {
                return AssignmentTaskState_PAUSED;
            }
            if (value == 8) {
                return AssignmentTaskState_SUBMITTED;
            }
            if (value == 9) {
                return AssignmentTaskState_TERMINATED;
            }
            if (value == 10) {
                return AssignmentTaskState_SUBMITTED_ERR;
            }
            if (value == 11) {
                return AssignmentTaskState_OUTDATED;
            }
            if (value == 12) {
                return AssignmentTaskState_DELETED;
            }
            if (value == 13) {
                return AssignmentTaskState_MEDIA_REVIEWING;
            }
            if (value == 14) {
                return AssignmentTaskState_MEDIA_REVIEW_FAILED;
            }
            if (value == 31) {
                return AssignmentTaskState_PATCH_INITED;
            }
            if (value == 32) {
                return AssignmentTaskState_PATCH_ACCEPTED;
            }
            if (value != 33) {
                return null;
            }
            return AssignmentTaskState_PATCH_IGNORED;
        }

        /**
         * Receives the constant's wire number; the gaps in the table come only from the numbers
         * written in the declarations above.
         */
        private AssignmentTaskState(int value) {
            this.value = value;
        }
    }

    /**
     * Seven dense codes, 0 to 6, which lets findByValue use a single switch with no tests before
     * it.
     */
    @RpcKeep
    public enum EstimateType {
        @SerializedName("0") EstimateType_NotUsed(0),
        @SerializedName("1") EstimateType_PlanStart(1),
        @SerializedName("2") EstimateType_TaskArrangedStart(2),
        @SerializedName("3") EstimateType_TaskArrangedEnd(3),
        @SerializedName("4") EstimateType_TaskSubmittedStart(4),
        @SerializedName("5") EstimateType_TaskSubmittedEnd(5),
        @SerializedName("6") EstimateType_PlanEnd(6),
        UNRECOGNIZED(-1)
        ;

        public static final int EstimateType_NotUsed_VALUE = 0;
        public static final int EstimateType_PlanEnd_VALUE = 6;
        public static final int EstimateType_PlanStart_VALUE = 1;
        public static final int EstimateType_TaskArrangedEnd_VALUE = 3;
        public static final int EstimateType_TaskArrangedStart_VALUE = 2;
        public static final int EstimateType_TaskSubmittedEnd_VALUE = 5;
        public static final int EstimateType_TaskSubmittedStart_VALUE = 4;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A plain switch over 0 to 6. The default arm returns null, so findByValue(7) and
         * findByValue(-1) both give null, never UNRECOGNIZED.
         */
        public static EstimateType findByValue(int value) {
            switch (value) {
                case 0:
                    return EstimateType_NotUsed;
                case 1:
                    return EstimateType_PlanStart;
                case 2:
                    return EstimateType_TaskArrangedStart;
                case 3:
                    return EstimateType_TaskArrangedEnd;
                case 4:
                    return EstimateType_TaskSubmittedStart;
                case 5:
                    return EstimateType_TaskSubmittedEnd;
                case 6:
                    return EstimateType_PlanEnd;
                default:
                    return null;
            }
        }

        private EstimateType(int value) {
            this.value = value;
        }
    }

    /**
     * Lists 0, 1, 2 and 4; no constant exists for 3. As a result, findByValue(3) returns null even
     * though 3 lies between listed numbers.
     */
    @RpcKeep
    public enum SubmitType {
        @SerializedName("0") SubmitType_NOT_USED(0),
        @SerializedName("1") SubmitType_HOMEWORK(1),
        @SerializedName("2") SubmitType_MEDIA_HOMEWORK(2),
        @SerializedName("4") SubmitType_BOTH_HOMEWORK_MEDIA(4),
        UNRECOGNIZED(-1)
        ;

        public static final int SubmitType_BOTH_HOMEWORK_MEDIA_VALUE = 4;
        public static final int SubmitType_HOMEWORK_VALUE = 1;
        public static final int SubmitType_MEDIA_HOMEWORK_VALUE = 2;
        public static final int SubmitType_NOT_USED_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * The final test accepts only 4, so the missing 3 and every number above 4 drop out as
         * null. Trace for 2: the 0 and 1 tests fail, and the 2 test returns
         * SubmitType_MEDIA_HOMEWORK.
         */
        public static SubmitType findByValue(int value) {
            if (value == 0) {
                return SubmitType_NOT_USED;
            }
            if (value == 1) {
                return SubmitType_HOMEWORK;
            }
            if (value == 2) {
                return SubmitType_MEDIA_HOMEWORK;
            }
            if (value != 4) {
                return null;
            }
            return SubmitType_BOTH_HOMEWORK_MEDIA;
        }

        private SubmitType(int value) {
            this.value = value;
        }
    }

    /**
     * Has only two real codes, 0 and 1, plus the sentinel; findByValue rejects every other number
     * with null.
     */
    @RpcKeep
    public enum HabitType {
        @SerializedName("0") HabitType_NOT_USED(0),
        @SerializedName("1") HabitType_ASSIGNMENT(1),
        UNRECOGNIZED(-1)
        ;

        public static final int HabitType_ASSIGNMENT_VALUE = 1;
        public static final int HabitType_NOT_USED_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0, then accepts only 1, so findByValue(2) returns null.
         */
        public static HabitType findByValue(int value) {
            if (value == 0) {
                return HabitType_NOT_USED;
            }
            if (value != 1) {
                return null;
            }
            return HabitType_ASSIGNMENT;
        }

        private HabitType(int value) {
            this.value = value;
        }
    }

    /**
     * Three codes, 0 to 2. An int status left at its Java default of 0 decodes here to
     * DiaryMemoryStatus_NotUsed rather than to null.
     */
    @RpcKeep
    public enum DiaryMemoryStatus {
        @SerializedName("0") DiaryMemoryStatus_NotUsed(0),
        @SerializedName("1") DiaryMemoryStatus_NoContent(1),
        @SerializedName("2") DiaryMemoryStatus_HasContent(2),
        UNRECOGNIZED(-1)
        ;

        public static final int DiaryMemoryStatus_HasContent_VALUE = 2;
        public static final int DiaryMemoryStatus_NoContent_VALUE = 1;
        public static final int DiaryMemoryStatus_NotUsed_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static DiaryMemoryStatus findByValue(int value) {
            if (value == 0) {
                return DiaryMemoryStatus_NotUsed;
            }
            if (value == 1) {
                return DiaryMemoryStatus_NoContent;
            }
            if (value != 2) {
                return null;
            }
            return DiaryMemoryStatus_HasContent;
        }

        private DiaryMemoryStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Uses the same three-number layout as DiaryMemoryStatus, but its 1 and 2 carry different
     * names, Success and NoResult. A number must therefore be decoded with the enum that matches
     * its field, not with whichever enum is nearest.
     */
    @RpcKeep
    public enum GenerateDiaryStatus {
        @SerializedName("0") GenerateDiaryStatus_NotUsed(0),
        @SerializedName("1") GenerateDiaryStatus_Success(1),
        @SerializedName("2") GenerateDiaryStatus_NoResult(2),
        UNRECOGNIZED(-1)
        ;

        public static final int GenerateDiaryStatus_NoResult_VALUE = 2;
        public static final int GenerateDiaryStatus_NotUsed_VALUE = 0;
        public static final int GenerateDiaryStatus_Success_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0 and 1 directly, then accepts only 2; any other number returns null.
         */
        public static GenerateDiaryStatus findByValue(int value) {
            if (value == 0) {
                return GenerateDiaryStatus_NotUsed;
            }
            if (value == 1) {
                return GenerateDiaryStatus_Success;
            }
            if (value != 2) {
                return null;
            }
            return GenerateDiaryStatus_NoResult;
        }

        private GenerateDiaryStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Two codes, 0 and 1. An int read from the wire with any other number is kept as it is until
     * findByValue turns it into null.
     */
    @RpcKeep
    public enum AssignmentRoomType {
        @SerializedName("0") ASSIGNMENT_ROOM_TYPE_NOT_USED(0),
        @SerializedName("1") ASSIGNMENT_ROOM_TYPE_GLOBAL(1),
        UNRECOGNIZED(-1)
        ;

        public static final int ASSIGNMENT_ROOM_TYPE_GLOBAL_VALUE = 1;
        public static final int ASSIGNMENT_ROOM_TYPE_NOT_USED_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static AssignmentRoomType findByValue(int value) {
            if (value == 0) {
                return ASSIGNMENT_ROOM_TYPE_NOT_USED;
            }
            if (value != 1) {
                return null;
            }
            return ASSIGNMENT_ROOM_TYPE_GLOBAL;
        }

        private AssignmentRoomType(int value) {
            this.value = value;
        }
    }

    /**
     * Three codes, 0 to 2. findByValue reads 1 as ROOMMATE_TYPE_PRE and 2 as ROOMMATE_TYPE_NEXT,
     * and rejects anything else with null.
     */
    @RpcKeep
    public enum RoommateType {
        @SerializedName("0") ROOMMATE_TYPE_NOT_USED(0),
        @SerializedName("1") ROOMMATE_TYPE_PRE(1),
        @SerializedName("2") ROOMMATE_TYPE_NEXT(2),
        UNRECOGNIZED(-1)
        ;

        public static final int ROOMMATE_TYPE_NEXT_VALUE = 2;
        public static final int ROOMMATE_TYPE_NOT_USED_VALUE = 0;
        public static final int ROOMMATE_TYPE_PRE_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static RoommateType findByValue(int value) {
            if (value == 0) {
                return ROOMMATE_TYPE_NOT_USED;
            }
            if (value == 1) {
                return ROOMMATE_TYPE_PRE;
            }
            if (value != 2) {
                return null;
            }
            return ROOMMATE_TYPE_NEXT;
        }

        private RoommateType(int value) {
            this.value = value;
        }
    }

    /**
     * Three codes, 0 to 2, decoded by the same ascending-test pattern as the other small enums.
     */
    @RpcKeep
    public enum GreetingType {
        @SerializedName("0") GREETING_TYPE_NOT_USED(0),
        @SerializedName("1") GREETING_TYPE_WELCOME(1),
        @SerializedName("2") GREETING_TYPE_REPLY(2),
        UNRECOGNIZED(-1)
        ;

        public static final int GREETING_TYPE_NOT_USED_VALUE = 0;
        public static final int GREETING_TYPE_REPLY_VALUE = 2;
        public static final int GREETING_TYPE_WELCOME_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static GreetingType findByValue(int value) {
            if (value == 0) {
                return GREETING_TYPE_NOT_USED;
            }
            if (value == 1) {
                return GREETING_TYPE_WELCOME;
            }
            if (value != 2) {
                return null;
            }
            return GREETING_TYPE_REPLY;
        }

        private GreetingType(int value) {
            this.value = value;
        }
    }

    /**
     * Three codes, 0 to 2. GREETING_RESULT_LIMITED is 2 both in its SerializedName and in its
     * _VALUE constant, and these must be kept equal by hand.
     */
    @RpcKeep
    public enum GreetingResult {
        @SerializedName("0") GREETING_RESULT_NOT_USED(0),
        @SerializedName("1") GREETING_RESULT_SUCCESS(1),
        @SerializedName("2") GREETING_RESULT_LIMITED(2),
        UNRECOGNIZED(-1)
        ;

        public static final int GREETING_RESULT_LIMITED_VALUE = 2;
        public static final int GREETING_RESULT_NOT_USED_VALUE = 0;
        public static final int GREETING_RESULT_SUCCESS_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static GreetingResult findByValue(int value) {
            if (value == 0) {
                return GREETING_RESULT_NOT_USED;
            }
            if (value == 1) {
                return GREETING_RESULT_SUCCESS;
            }
            if (value != 2) {
                return null;
            }
            return GREETING_RESULT_LIMITED;
        }

        private GreetingResult(int value) {
            this.value = value;
        }
    }

    /**
     * Three codes, 0 to 2; findByValue maps 1 to the Task constant and 2 to the Plan constant.
     */
    @RpcKeep
    public enum AssignmentCarouselType {
        @SerializedName("0") AssignmentCarouselType_NotUsed(0),
        @SerializedName("1") AssignmentCarouselType_Task(1),
        @SerializedName("2") AssignmentCarouselType_Plan(2),
        UNRECOGNIZED(-1)
        ;

        public static final int AssignmentCarouselType_NotUsed_VALUE = 0;
        public static final int AssignmentCarouselType_Plan_VALUE = 2;
        public static final int AssignmentCarouselType_Task_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static AssignmentCarouselType findByValue(int value) {
            if (value == 0) {
                return AssignmentCarouselType_NotUsed;
            }
            if (value == 1) {
                return AssignmentCarouselType_Task;
            }
            if (value != 2) {
                return null;
            }
            return AssignmentCarouselType_Plan;
        }

        private AssignmentCarouselType(int value) {
            this.value = value;
        }
    }

    /**
     * Only 0 and 1 are listed; findByValue returns null for every other number.
     */
    @RpcKeep
    public enum AssignmentRoomCandidateStatus {
        @SerializedName("0") AssignmentRoomCandidateStatus_NotUsed(0),
        @SerializedName("1") AssignmentRoomCandidateStatus_InScope(1),
        UNRECOGNIZED(-1)
        ;

        public static final int AssignmentRoomCandidateStatus_InScope_VALUE = 1;
        public static final int AssignmentRoomCandidateStatus_NotUsed_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static AssignmentRoomCandidateStatus findByValue(int value) {
            if (value == 0) {
                return AssignmentRoomCandidateStatus_NotUsed;
            }
            if (value != 1) {
                return null;
            }
            return AssignmentRoomCandidateStatus_InScope;
        }

        private AssignmentRoomCandidateStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Four dense codes, 0 to 3. findByValue tests them in order and rejects anything else with
     * null.
     */
    @RpcKeep
    public enum ResourceNotificationType {
        @SerializedName("0") ResourceNotificationType_Not_Used(0),
        @SerializedName("1") ResourceNotificationType_Start(1),
        @SerializedName("2") ResourceNotificationType_Finish(2),
        @SerializedName("3") ResourceNotificationType_Using(3),
        UNRECOGNIZED(-1)
        ;

        public static final int ResourceNotificationType_Finish_VALUE = 2;
        public static final int ResourceNotificationType_Not_Used_VALUE = 0;
        public static final int ResourceNotificationType_Start_VALUE = 1;
        public static final int ResourceNotificationType_Using_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ResourceNotificationType findByValue(int value) {
            if (value == 0) {
                return ResourceNotificationType_Not_Used;
            }
            if (value == 1) {
                return ResourceNotificationType_Start;
            }
            if (value == 2) {
                return ResourceNotificationType_Finish;
            }
            if (value != 3) {
                return null;
            }
            return ResourceNotificationType_Using;
        }

        private ResourceNotificationType(int value) {
            this.value = value;
        }
    }

    /**
     * Only 0 and 1 are listed, so any other number decodes to null.
     */
    @RpcKeep
    public enum ThirdResourceType {
        @SerializedName("0") ThirdResourceType_Not_Used(0),
        @SerializedName("1") ThirdResourceType_QingBei(1),
        UNRECOGNIZED(-1)
        ;

        public static final int ThirdResourceType_Not_Used_VALUE = 0;
        public static final int ThirdResourceType_QingBei_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ThirdResourceType findByValue(int value) {
            if (value == 0) {
                return ThirdResourceType_Not_Used;
            }
            if (value != 1) {
                return null;
            }
            return ThirdResourceType_QingBei;
        }

        private ThirdResourceType(int value) {
            this.value = value;
        }
    }

    /**
     * Uses the non-contiguous codes 0, 12 and 31 to 33. These are the same numbers
     * AssignmentTaskState uses for DELETED and its PATCH_ states, so 31 decodes to
     * PatchState_INITED here and to AssignmentTaskState_PATCH_INITED there.
     */
    @RpcKeep
    public enum PatchState {
        @SerializedName("0") PatchState_NOT_USED(0),
        @SerializedName("12") PatchState_DELETED(12),
        @SerializedName("31") PatchState_INITED(31),
        @SerializedName("32") PatchState_ACCEPTED(32),
        @SerializedName("33") PatchState_IGNORED(33),
        UNRECOGNIZED(-1)
        ;

        public static final int PatchState_ACCEPTED_VALUE = 32;
        public static final int PatchState_DELETED_VALUE = 12;
        public static final int PatchState_IGNORED_VALUE = 33;
        public static final int PatchState_INITED_VALUE = 31;
        public static final int PatchState_NOT_USED_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Handles 0 and 12 with direct tests, then switches on the 31 to 33 block. The case labels
         * are the enum's own _VALUE constants, which works because they are compile-time constant
         * ints. For example, 32 reaches the switch and returns PatchState_ACCEPTED, while 13
         * misses every arm and returns null.
         */
        public static PatchState findByValue(int value) {
            if (value == 0) {
                return PatchState_NOT_USED;
            }
            if (value == PatchState_DELETED_VALUE) {
                return PatchState_DELETED;
            }
            switch (value) {
                case PatchState_INITED_VALUE:
                    return PatchState_INITED;
                case PatchState_ACCEPTED_VALUE:
                    return PatchState_ACCEPTED;
                case PatchState_IGNORED_VALUE:
                    return PatchState_IGNORED;
                default:
                    return null;
            }
        }

        private PatchState(int value) {
            this.value = value;
        }
    }

    /**
     * Lists 0 and 10 to 12, leaving 1 to 9 unassigned. PatchAction_DELETE shares the number 12
     * with PatchState_DELETED, but the two are separate types, and the same int yields a different
     * constant in each.
     */
    @RpcKeep
    public enum PatchAction {
        @SerializedName("0") PatchAction_NOT_USED(0),
        @SerializedName("10") PatchAction_CREATE(10),
        @SerializedName("11") PatchAction_UPDATE(11),
        @SerializedName("12") PatchAction_DELETE(12),
        UNRECOGNIZED(-1)
        ;

        public static final int PatchAction_CREATE_VALUE = 10;
        public static final int PatchAction_DELETE_VALUE = 12;
        public static final int PatchAction_NOT_USED_VALUE = 0;
        public static final int PatchAction_UPDATE_VALUE = 11;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * For example, 11 returns PatchAction_UPDATE. The number 5 fails the 0, 10 and 11 tests,
         * and the final test returns null.
         */
        public static PatchAction findByValue(int value) {
            if (value == 0) {
                return PatchAction_NOT_USED;
            }
            if (value == 10) {
                return PatchAction_CREATE;
            }
            if (value == 11) {
                return PatchAction_UPDATE;
            }
            if (value != 12) {
                return null;
            }
            return PatchAction_DELETE;
        }

        private PatchAction(int value) {
            this.value = value;
        }
    }

    /**
     * A two-field message made of a raw int code and a long id. The RpcFieldTag ids, not the
     * declaration order, number the fields: calendarInstanceId is tag 1 though it is declared
     * second.
     */
    @RpcKeep
    public static final class AssignmentCalendar implements Serializable {
        /**
         * Fixed at 0, so Java serialization checks this constant instead of a hash computed from
         * the class shape. Adding or removing a field therefore does not by itself make earlier
         * serialized forms unreadable. Every class here uses the same value.
         */
        private static final long serialVersionUID = 0L;
        /**
         * The ids are unique within each class here and bear no relation to declaration order,
         * which is sorted by field name.
         */
        @RpcFieldTag(id = 2)
        public int calendarBizType;
        @RpcFieldTag(id = 1)
        public long calendarInstanceId;
    }

    /**
     * Pairs a user with two raw int codes. With no initializers, both ints start at 0 and userInfo
     * at null until a decoder or caller fills them.
     */
    @RpcKeep
    public static final class AssignmentRoomCandidate implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        public int followDirection;
        @RpcFieldTag(id = 3)
        public int status;
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;
    }

    /**
     * Holds a user, an int carouselType code and a free-text content string; any reference field
     * may be null when the sender left it out.
     */
    @RpcKeep
    public static final class AssignmentCarousel implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        public int carouselType;
        @RpcFieldTag(id = 3)
        public String content;
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;
    }

    /**
     * Per-roommate counters together with room and user identity. The counts are independent longs
     * taken as received, and nothing here derives one from another.
     */
    @RpcKeep
    public static final class AssignmentRoommateInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 4)
        public long assignmentFinishCount;
        @RpcFieldTag(id = 8)
        public String currentTaskTitle;
        @RpcFieldTag(id = 1)
        public long roomId;
        @RpcFieldTag(id = 7)
        public int status;
        @RpcFieldTag(id = 3)
        public long taskCount;
        @RpcFieldTag(id = 5)
        public long taskFinishCount;
        @RpcFieldTag(id = 6)
        public int type;
        @RpcFieldTag(id = 2)
        public Model_User.UserInfo userInfo;
    }

    /**
     * Room-wide totals beside the room's id, name and type. expireTime is a plain long whose unit
     * the class does not fix.
     */
    @RpcKeep
    public static final class AssignmentRoomInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 3)
        public long assignmentCount;
        @RpcFieldTag(id = 5)
        public long assignmentFinishCount;
        @RpcFieldTag(id = 9)
        public long expireTime;
        @RpcFieldTag(id = 1)
        public long roomId;
        @RpcFieldTag(id = 8)
        public String roomName;
        @RpcFieldTag(id = 7)
        public int roomType;
        @RpcFieldTag(id = 4)
        public long taskCount;
        @RpcFieldTag(id = 6)
        public long taskFinishCount;
        @RpcFieldTag(id = 2)
        public long userCount;
    }

    /**
     * Bundles a memory's id, an int status code, three strings and optional audio and video
     * objects from the common model; any of the references may be null.
     */
    @RpcKeep
    public static final class DiaryMemory implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 7)
        public Model_Common.Audio audio;
        @RpcFieldTag(id = 1)
        public long memoryId;
        @RpcFieldTag(id = 2)
        public int status;
        @RpcFieldTag(id = 4)
        public String text;
        @RpcFieldTag(id = 3)
        public String title;
        @RpcFieldTag(id = 5)
        public String tts;
        @RpcFieldTag(id = 6)
        public Model_Common.Video video;
    }

    /**
     * One diary entry with a nested DiaryMemory. diaryTime is a long, and tags is a list that
     * stays null until assigned.
     */
    @RpcKeep
    public static final class Diary implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long diaryId;
        @RpcFieldTag(id = 4)
        public long diaryTime;
        @RpcFieldTag(id = 6)
        public DiaryMemory memory;
        /**
         * REPEATED marks a list-valued field. Every such field in this class is a java.util.List
         * with no initializer, so it starts out null rather than empty, and readers must check for
         * null before iterating.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        @RpcFieldTag(id = 5)
        public String text;
        @RpcFieldTag(id = 2)
        public String title;
    }

    /**
     * Four display strings, each null until set.
     */
    @RpcKeep
    public static final class HabitExpertInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 3)
        public String desc;
        @RpcFieldTag(id = 4)
        public String icon;
        @RpcFieldTag(id = 1)
        public String name;
        @RpcFieldTag(id = 2)
        public String title;
    }

    /**
     * Nests a list of HabitExpertInfo. habitType is stored as a raw int, not an enum reference, so
     * a number that no enum lists is kept unchanged.
     */
    @RpcKeep
    public static final class HabitInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 5)
        public String desc;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<HabitExpertInfo> expertInfo;
        @RpcFieldTag(id = 7)
        public String fullName;
        @RpcFieldTag(id = 1)
        public long habitId;
        @RpcFieldTag(id = 2)
        public int habitType;
        @RpcFieldTag(id = 4)
        public String icon;
        @RpcFieldTag(id = 3)
        public String name;
    }

    /**
     * lowerDuration and upperDuration are two independent longs, and the class does not keep them
     * in order. mandatory defaults to false when the sender omits it, and questionnaireId defaults
     * to 0.
     */
    @RpcKeep
    public static final class EstimateInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        public String content;
        @RpcFieldTag(id = 7)
        public long lowerDuration;
        @RpcFieldTag(id = 6)
        public boolean mandatory;
        @RpcFieldTag(id = 4)
        public long questionnaireId;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 5)
        public String ttsText;
        @RpcFieldTag(id = 8)
        public long upperDuration;
    }

    /**
     * A single int counter that starts at 0.
     */
    @RpcKeep
    public static final class AssignmentCounter implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int totalDays;
    }

    /**
     * Pairs a resourceId string with an int submitType. The int is stored as given, whether or not
     * any enum here lists it.
     */
    @RpcKeep
    public static final class AssignmentResource implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        public String resourceId;
        @RpcFieldTag(id = 1)
        public int submitType;
    }

    /**
     * Wraps one AssignmentTool with an int submitType. AssignmentTask, AssignmentTaskPatch and
     * AssignmentTaskTemplate carry lists of these alongside bare tool lists; AssignmentTaskResult
     * carries only this kind.
     */
    @RpcKeep
    public static final class AssignmentSubmitTool implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int submitType;
        @RpcFieldTag(id = 2)
        public AssignmentTool tool;
    }

    /**
     * Describes one tool using an icon image, five strings and two ints. isPrior defaults to false
     * and miniVersion to 0 when absent, and tags 1 to 9 are all used.
     */
    @RpcKeep
    public static final class AssignmentTool implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 6)
        public Model_Common.Image icon;
        @RpcFieldTag(id = 4)
        public boolean isPrior;
        @RpcFieldTag(id = 9)
        public int miniVersion;
        @RpcFieldTag(id = 8)
        public String nlg;
        @RpcFieldTag(id = 7)
        public String toolDomain;
        @RpcFieldTag(id = 3)
        public String toolIntention;
        @RpcFieldTag(id = 2)
        public String toolName;
        @RpcFieldTag(id = 1)
        public int toolType;
        @RpcFieldTag(id = 5)
        public String voiceTips;
    }

    /**
     * Groups templates under one int subject. Each AssignmentTaskTemplate also has its own subject
     * field, and nothing here keeps the two equal.
     */
    @RpcKeep
    public static final class TemplateGroup implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int subject;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskTemplate> template;
    }

    /**
     * Template fields for a task: default duration, grade, hint, subject, type and both tool
     * lists. defaultDuration is a long whose unit the class does not fix.
     */
    @RpcKeep
    public static final class AssignmentTaskTemplate implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 8)
        public long defaultDuration;
        @RpcFieldTag(id = 7)
        public int grade;
        @RpcFieldTag(id = 9)
        public String hint;
        @RpcFieldTag(id = 4)
        public int subject;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(id = 1)
        public long templateId;
        @RpcFieldTag(id = 2)
        public String templateName;
        @RpcFieldTag(id = 3)
        public int templateType;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTool> tools;
    }

    /**
     * The largest patch record, with tags 1 to 21 all used. It holds several ids, raw int codes
     * for action, state, subject and taskType, timing longs, and both a string attachment and a
     * structured attachmentContent from the launcher model.
     */
    @RpcKeep
    public static final class AssignmentTaskPatch implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 4)
        public int action;
        @RpcFieldTag(id = 17)
        public String attachment;
        /**
         * Kept separately from the attachment string above; nothing in this class builds one from
         * the other.
         */
        @RpcFieldTag(id = 18)
        public PB_Launcher.BusinessContentDetailInfo attachmentContent;
        @RpcFieldTag(id = 21)
        public long belongDate;
        /**
         * A full UserInfo object, unlike AssignmentTask.creator, which is a bare long, so copying
         * between the two needs a lookup or conversion.
         */
        @RpcFieldTag(id = 5)
        public Model_User.UserInfo creator;
        @RpcFieldTag(id = 14)
        public long defaultDuration;
        @RpcFieldTag(id = 15)
        public String desc;
        @RpcFieldTag(id = 16)
        public long deviceUserId;
        @RpcFieldTag(id = 10)
        public String displayTitle;
        @RpcFieldTag(id = 7)
        public int index;
        @RpcFieldTag(id = 20)
        public long lastModifyTime;
        /**
         * lastPatchUserInfo and lastModifyTime are independent fields. Neither is set from the
         * other here.
         */
        @RpcFieldTag(id = 19)
        public Model_User.UserInfo lastPatchUserInfo;
        @RpcFieldTag(id = 2)
        public long patchId;
        @RpcFieldTag(id = 11)
        public long planDuration;
        @RpcFieldTag(id = 6)
        public long relatedTaskId;
        @RpcFieldTag(id = 3)
        public int state;
        @RpcFieldTag(id = 8)
        public int subject;
        @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(id = 1)
        public long taskPatchId;
        @RpcFieldTag(id = 9)
        public int taskType;
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTool> tools;
    }

    /**
     * A top-level patch: one creator and arrangeTime, with its task-level changes in the taskPatch
     * list, which is null when no list was set.
     */
    @RpcKeep
    public static final class AssignmentPatch implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 4)
        public long arrangeTime;
        @RpcFieldTag(id = 3)
        public Model_User.UserInfo creator;
        @RpcFieldTag(id = 1)
        public long patchId;
        @RpcFieldTag(id = 2)
        public int state;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskPatch> taskPatch;
    }

    /**
     * A reduced set of task fields: id, index, state, subject, type and two titles, with the codes
     * stored as raw ints.
     */
    @RpcKeep
    public static final class AssignmentPreview implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 7)
        public String displaySubTitle;
        @RpcFieldTag(id = 6)
        public String displayTitle;
        @RpcFieldTag(id = 2)
        public int index;
        @RpcFieldTag(id = 3)
        public int state;
        @RpcFieldTag(id = 4)
        public int subject;
        @RpcFieldTag(id = 1)
        public long taskId;
        @RpcFieldTag(id = 5)
        public int taskType;
    }

    /**
     * Three long totals. AssignmentCounter.totalDays is an int by contrast, so moving a value from
     * totalDay into it needs a narrowing cast.
     */
    @RpcKeep
    public static final class AssignmentStatistics implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long totalDay;
        @RpcFieldTag(id = 3)
        public long totalDiary;
        @RpcFieldTag(id = 2)
        public long totalTask;
    }

    /**
     * The full task record, with tags 1 to 33 all used. It nests resources, draftResources,
     * exerciseTaskResources and both tool lists, and keeps state, subject, taskType and bizType as
     * raw ints.
     */
    @RpcKeep
    public static final class AssignmentTask implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 23)
        public String attachment;
        @RpcFieldTag(id = 30)
        public long belongDate;
        @RpcFieldTag(id = 32)
        public int bizType;
        /**
         * A bare long, unlike the UserInfo creators on the patch classes.
         */
        @RpcFieldTag(id = 21)
        public long creator;
        /**
         * A long, while bizType and taskType are ints, so the three codes are not interchangeable
         * without conversion.
         */
        @RpcFieldTag(id = 31)
        public long customTaskType;
        @RpcFieldTag(id = 16)
        public long defaultDuration;
        @RpcFieldTag(id = 19)
        public String desc;
        @RpcFieldTag(id = 24)
        public String displaySubTitle;
        @RpcFieldTag(id = 7)
        public String displayTitle;
        @RpcFieldTag(id = 25, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.MediaResource> draftResources;
        @RpcFieldTag(id = 11)
        public long duration;
        @RpcFieldTag(id = 33)
        public ExerciseTaskResources exerciseTaskResources;
        @RpcFieldTag(id = 15)
        public String extra;
        @RpcFieldTag(id = 10)
        public long finishTime;
        @RpcFieldTag(id = 3)
        public int index;
        @RpcFieldTag(id = 29)
        public long lastModifyTime;
        /**
         * lastPatchUser as a long and lastPatchUserInfo as an object are two separate fields.
         * Nothing here keeps them in step.
         */
        @RpcFieldTag(id = 22)
        public long lastPatchUser;
        @RpcFieldTag(id = 28)
        public Model_User.UserInfo lastPatchUserInfo;
        /**
         * pauseCount is an int and pauseDuration a long; each is set on its own.
         */
        @RpcFieldTag(id = 17)
        public int pauseCount;
        @RpcFieldTag(id = 18)
        public long pauseDuration;
        @RpcFieldTag(id = 8)
        public long planDuration;
        @RpcFieldTag(id = 2)
        public long planId;
        @RpcFieldTag(id = 20)
        public long relatedTaskId;
        @RpcFieldTag(id = 14, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentResource> resources;
        @RpcFieldTag(id = 9)
        public long startTime;
        @RpcFieldTag(id = 4)
        public int state;
        @RpcFieldTag(id = 5)
        public int subject;
        @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(id = 1)
        public long taskId;
        @RpcFieldTag(id = 6)
        public int taskType;
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTool> tools;
        @RpcFieldTag(id = 26)
        public long workBookId;
        @RpcFieldTag(id = 27)
        public String workBookName;
    }

    /**
     * Five independent lists: string keys, original images, thumbnail images, audio and video. The
     * class does not pair originImageUrls with thumbImagesUrls by index, and each list is null
     * until assigned.
     */
    @RpcKeep
    public static final class ExerciseTaskResources implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Audio> audioList;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> originImageUrls;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> thumbImagesUrls;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> uploadTosKeys;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> videoList;
    }

    /**
     * A plan record holding its tasks list plus its own timing fields; mode and state are raw
     * ints. Tags 1 to 13 are used, then appId sits alone at 33.
     */
    @RpcKeep
    public static final class AssignmentPlan implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 33)
        public int appId;
        @RpcFieldTag(id = 3)
        public long arrangeTime;
        @RpcFieldTag(id = 9)
        public long belongDate;
        @RpcFieldTag(id = 7)
        public long duration;
        @RpcFieldTag(id = 8)
        public String extra;
        @RpcFieldTag(id = 6)
        public long finishTime;
        @RpcFieldTag(id = 13)
        public int mode;
        @RpcFieldTag(id = 10)
        public int pauseCount;
        @RpcFieldTag(id = 11)
        public long pauseDuration;
        @RpcFieldTag(id = 1)
        public long planId;
        @RpcFieldTag(id = 5)
        public long startTime;
        @RpcFieldTag(id = 2)
        public int state;
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTask> tasks;
        /**
         * tickingTime is a long alongside startTime, finishTime and arrangeTime; the class stores
         * all four without relating them.
         */
        @RpcFieldTag(id = 4)
        public long tickingTime;
    }

    /**
     * The outcome of one task: its identity and timing, a homework list from the homework model,
     * submitTools and a thirdResourceType int. Tags 1 to 18 are all used.
     */
    @RpcKeep
    public static final class AssignmentTaskResult implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 13)
        public String attachment;
        @RpcFieldTag(id = 17)
        public long creatorId;
        @RpcFieldTag(id = 16)
        public String desc;
        @RpcFieldTag(id = 15)
        public String displaySubTitle;
        @RpcFieldTag(id = 5)
        public String displayTitle;
        @RpcFieldTag(id = 9)
        public long duration;
        @RpcFieldTag(id = 8)
        public long finishTime;
        @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Homework.GeneralHomework> homework;
        @RpcFieldTag(id = 1)
        public int index;
        @RpcFieldTag(id = 14)
        public long pauseDuration;
        @RpcFieldTag(id = 6)
        public long planDuration;
        @RpcFieldTag(id = 7)
        public long startTime;
        @RpcFieldTag(id = 2)
        public int state;
        @RpcFieldTag(id = 3)
        public int subject;
        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentSubmitTool> submitTools;
        @RpcFieldTag(id = 11)
        public long taskId;
        @RpcFieldTag(id = 4)
        public int taskType;
        @RpcFieldTag(id = 18)
        public int thirdResourceType;
    }

    /**
     * A per-day summary. totalTask and finishTask are ints sent beside the taskResults list, and
     * nothing here computes them from the list, so they need not equal its size.
     */
    @RpcKeep
    public static final class DailyAssignment implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 2)
        public long arrangeTime;
        @RpcFieldTag(id = 5)
        public long duration;
        @RpcFieldTag(id = 7)
        public int finishTask;
        @RpcFieldTag(id = 4)
        public long finishTime;
        @RpcFieldTag(id = 3)
        public long startTime;
        @RpcFieldTag(id = 1)
        public int state;
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskResult> taskResults;
        @RpcFieldTag(id = 6)
        public int totalTask;
        @RpcFieldTag(id = 9)
        public long userId;
    }
}
