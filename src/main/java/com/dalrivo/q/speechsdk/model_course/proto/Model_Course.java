/*
 * Declares the course data types that travel over RPC. They are mutable holders with public
 * fields, each tagged with a numeric field id, plus int-backed enums for node, cell, exposure and
 * source kinds. The holders nest: a CourseCell wraps a VideoCourseCell, which wraps a
 * VideoCourseItem. That item carries a Subject, a CourseSettings and a VideoItem, and the
 * VideoItem holds its CourseVideo, teachers and knowledge points. ReviewContentNode and
 * RelatedCourse stand apart and reuse File, CourseSettings and the shared Model_Common image and
 * audio types. No code acts on the holders, and kind-like fields such as nodeType and cellType are
 * plain ints rather than enum references, so the enums' getValue and findByValue do the
 * conversion.
 */
package com.dalrivo.q.speechsdk.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace with no fields or methods of its own, so every type is reached as
 * Model_Course.X.
 */
public final class Model_Course {

    /**
     * Gson writes each real constant as the digit string in its SerializedName, which equals its
     * number. UNRECOGNIZED has no such annotation and no valid number, so findByValue never
     * returns it and getValue throws on it.
     */
    @RpcKeep
    public enum ReviewContentNodeType {
        @SerializedName("0")
        ReviewContentNodeType_DEFAULT(0),
        @SerializedName("1")
        ReviewContentNodeType_TEXT(1),
        @SerializedName("2")
        ReviewContentNodeType_IMAGE(2),
        @SerializedName("3")
        ReviewContentNodeType_AUDIO(3),
        @SerializedName("4")
        ReviewContentNodeType_FILE(4),
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of the constant numbers, usable as switch cases over raw int fields;
         * each must stay equal to the matching constructor argument.
         */
        public static final int ReviewContentNodeType_AUDIO_VALUE = 3;
        public static final int ReviewContentNodeType_DEFAULT_VALUE = 0;
        public static final int ReviewContentNodeType_FILE_VALUE = 4;
        public static final int ReviewContentNodeType_IMAGE_VALUE = 2;
        public static final int ReviewContentNodeType_TEXT_VALUE = 1;
        private final int value;

        ReviewContentNodeType(int v) {
            this.value = v;
        }

        /**
         * Returns the number passed to the constructor, but guards UNRECOGNIZED so its -1 never
         * leaks out as if it were a real wire value.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Maps a number back through a chain of equality checks. The numbers 0 through 4 give the
         * matching constant, and anything else, including -1, returns null rather than
         * UNRECOGNIZED, so callers must null-check. For example, findByValue(3) gives
         * ReviewContentNodeType_AUDIO and findByValue(7) gives null.
         */
        public static ReviewContentNodeType findByValue(int v) {
            if (v == 0) {
                return ReviewContentNodeType_DEFAULT;
            }
            if (v == 1) {
                return ReviewContentNodeType_TEXT;
            }
            if (v == 2) {
                return ReviewContentNodeType_IMAGE;
            }
            if (v == 3) {
                return ReviewContentNodeType_AUDIO;
            }
            if (v != 4) {
                return null;
            }
            return ReviewContentNodeType_FILE;
        }
    }

    @RpcKeep
    public static final class ReviewContentNode implements Serializable {
        /**
         * A fixed serialVersionUID makes Java serialization check stream compatibility by this
         * number alone, not by a hash of the class shape.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 5)
        public Model_Common.Audio audio;
        @RpcFieldTag(id = 6)
        public int comment;
        @RpcFieldTag(id = 4)
        public File file;
        @RpcFieldTag(id = 3)
        public Model_Common.Image image;
        /**
         * Held as a raw int, so a number outside ReviewContentNodeType's range, such as 9, is
         * stored unchanged, and findByValue would turn it into null.
         */
        @RpcFieldTag(id = 1)
        public int nodeType;
        @RpcFieldTag(id = 2)
        public String text;
    }

    @RpcKeep
    public static final class File implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 2)
        public String fileName;
        @RpcFieldTag(id = 1)
        public String fileType;
        @RpcFieldTag(id = 3)
        public String link;
        @RpcFieldTag(id = 4)
        public long size;
        @RpcFieldTag(id = 5)
        public String subTitle;
    }

    @RpcKeep
    public static final class VideoCourseCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public VideoCourseItem item;
    }

    /**
     * Holds itemId (tag 1) and spuId (tag 5) as separate longs, while videoItem carries an itemId
     * of its own; nothing here keeps the two item ids in step.
     */
    @RpcKeep
    public static final class VideoCourseItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 7)
        public String address;
        @RpcFieldTag(id = 3)
        public int grade;
        @RpcFieldTag(id = 1)
        public long itemId;
        @RpcFieldTag(id = 6)
        public Model_Common.Image productCover;
        @RpcFieldTag(id = 8)
        public CourseSettings settings;
        @RpcFieldTag(id = 5)
        public long spuId;
        @RpcFieldTag(id = 4)
        public Subject subject;
        @RpcFieldTag(id = 2)
        public VideoItem videoItem;
    }

    /**
     * The four fields tagged REPEATED are the list fields. Because grades is a List<Integer>, its
     * elements are boxed and may be null.
     */
    @RpcKeep
    public static final class VideoItem implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;
        @RpcFieldTag(id = 1)
        public long itemId;
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgePoint> knowledgePoints;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> label;
        @RpcFieldTag(id = 8)
        public long playCount;
        @RpcFieldTag(id = 9)
        public String source;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<TeacherInfo> teacher;
        @RpcFieldTag(id = 3)
        public String title;
        @RpcFieldTag(id = 2)
        public CourseVideo video;
    }

    @RpcKeep
    public static final class KnowledgePoint implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long pointId;
        @RpcFieldTag(id = 2)
        public String pointName;
    }

    @RpcKeep
    public static final class Subject implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int subjectId;
        @RpcFieldTag(id = 2)
        public String subjectName;
    }

    @RpcKeep
    public static final class TeacherInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long id;
        @RpcFieldTag(id = 2)
        public String name;
        @RpcFieldTag(id = 3)
        public Model_Common.Image picture;
        @RpcFieldTag(id = 4)
        public String title;
    }

    @RpcKeep
    public static final class CourseVideo implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public Model_Common.Image image;
        @RpcFieldTag(id = 2)
        public Model_Common.Video video;
    }

    /**
     * Shared by VideoCourseItem and RelatedCourse; courseClickAction is a raw int with no matching
     * enum in this file.
     */
    @RpcKeep
    public static final class CourseSettings implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int courseClickAction;
    }

    @RpcKeep
    public static final class RelatedCourse implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 3)
        public String address;
        @RpcFieldTag(id = 2)
        public Model_Common.Image cover;
        @RpcFieldTag(id = 4)
        public CourseSettings settings;
        @RpcFieldTag(id = 1)
        public long spuId;
    }

    /**
     * Pairs a raw int cellType with a single videoCourseCell field.
     * CourseCellType_VIDEO_COURSE_TYPE is 1, but nothing here checks that cellType and the filled
     * field agree.
     */
    @RpcKeep
    public static final class CourseCell implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long cellId;
        @RpcFieldTag(id = 2)
        public int cellType;
        @RpcFieldTag(id = 3)
        public VideoCourseCell videoCourseCell;
    }

    @RpcKeep
    public enum CourseCellType {
        @SerializedName("0")
        CourseCellType_NOT_USED(0),
        @SerializedName("1")
        CourseCellType_VIDEO_COURSE_TYPE(1),
        UNRECOGNIZED(-1);

        public static final int CourseCellType_NOT_USED_VALUE = 0;
        public static final int CourseCellType_VIDEO_COURSE_TYPE_VALUE = 1;
        private final int value;

        CourseCellType(int v) {
            this.value = v;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static CourseCellType findByValue(int v) {
            if (v == 0) {
                return CourseCellType_NOT_USED;
            }
            if (v != 1) {
                return null;
            }
            return CourseCellType_VIDEO_COURSE_TYPE;
        }
    }

    @RpcKeep
    public enum ExposureScene {
        @SerializedName("0")
        ExposureScene_NOT_USED(0),
        @SerializedName("1")
        ExposureScene_HOMEPAGE(1),
        UNRECOGNIZED(-1);

        public static final int ExposureScene_HOMEPAGE_VALUE = 1;
        public static final int ExposureScene_NOT_USED_VALUE = 0;
        private final int value;

        ExposureScene(int v) {
            this.value = v;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static ExposureScene findByValue(int v) {
            if (v == 0) {
                return ExposureScene_NOT_USED;
            }
            if (v != 1) {
                return null;
            }
            return ExposureScene_HOMEPAGE;
        }
    }

    @RpcKeep
    public enum CourseSource {
        @SerializedName("0")
        CourseSource_NOT_USED(0),
        @SerializedName("1")
        CourseSource_EV(1),
        UNRECOGNIZED(-1);

        public static final int CourseSource_EV_VALUE = 1;
        public static final int CourseSource_NOT_USED_VALUE = 0;
        private final int value;

        CourseSource(int v) {
            this.value = v;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        public static CourseSource findByValue(int v) {
            if (v == 0) {
                return CourseSource_NOT_USED;
            }
            if (v != 1) {
                return null;
            }
            return CourseSource_EV;
        }
    }
}
