/*
 * Declares the message types for a stroke record. StrokeInfo holds six repeated lists: background
 * operations, graffiti, patch images, rectangles, text and templates. Each element type nests
 * shared leaf types such as Point, RGBA, ImageSize, LineConfig and TextConfig. The numeric id in
 * each RpcFieldTag fixes a field's wire number, not the order of declaration, and REPEATED marks
 * the list fields. Each type is only a holder of public fields with no logic, so encoding and
 * decoding rest on these annotations.
 */
package com.dalrivo.q.speechsdk.stroke.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_Stroke {

    /**
     * Top-level container with one list per element kind at ids 1 to 6. No field has an
     * initializer, so a list the decoder leaves unset stays null rather than empty.
     */
    @RpcKeep
    public static final class StrokeInfo implements Serializable {

        /**
         * Pinning the UID means Java serialization does not compute one from the class shape, so
         * adding or removing fields does not by itself reject older streams; each type here uses
         * the same value.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<BgSrcOps> bgSrcOps;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Graffiti> graffiti;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PatchImg> patchImg;

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Rectangle> rectangle;

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Text> text;

        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<Template> template;

    }

    @RpcKeep
    public static final class Graffiti implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Declared before position but tagged 2. The wire number comes from the id, so reordering
         * these declarations changes nothing on the wire, while changing an id breaks agreement
         * with the peer.
         */
        @RpcFieldTag(id = 2)
        public LineConfig cnf;

        @RpcFieldTag(id = 1)
        public String position;

    }

    @RpcKeep
    public static final class Rectangle implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 3)
        public LineConfig cnf;

        @RpcFieldTag(id = 2)
        public Point destPos;

        @RpcFieldTag(id = 1)
        public Point startPos;

    }

    @RpcKeep
    public static final class Text implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 3)
        public TextConfig cnf;

        /**
         * A repeated string field, so text content is carried as a list of strings rather than one
         * value.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> content;

        @RpcFieldTag(id = 2)
        public Point position;

    }


    @RpcKeep
    public static final class PatchImg implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String imgUrl;

        @RpcFieldTag(id = 2)
        public Point position;

        @RpcFieldTag(id = 3)
        public ImageSize resize;

        @RpcFieldTag(id = 4)
        public Rotation rotation;

    }





    /**
     * Groups three background steps under ids 1 to 3. Each is an object reference that may be null
     * after decoding, so readers must check each before use.
     */
    @RpcKeep
    public static final class BgSrcOps implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public BgCanvas bgCanvas;

        @RpcFieldTag(id = 2)
        public BgSrcCrop bgSrcCrop;

        @RpcFieldTag(id = 3)
        public BgSrcRotate bgSrcRotate;

    }

    @RpcKeep
    public static final class BgCanvas implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 3)
        public RGBA bgColor;

        @RpcFieldTag(id = 1)
        public ImageSize bgSize;

        @RpcFieldTag(id = 2)
        public Point startPos;

    }

    @RpcKeep
    public static final class BgSrcRotate implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public double angle;

        /**
         * The Gson annotation changes only the JSON key to fill_color; the binary encoding still
         * uses id 2.
         */
        @RpcFieldTag(id = 2)
        @SerializedName("fill_color")
        public RGBA fillColor;

    }

    @RpcKeep
    public static final class BgSrcCrop implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        public Point max;

        @RpcFieldTag(id = 1)
        public Point min;

    }


    @RpcKeep
    public static final class Template implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String name;

        @RpcFieldTag(id = 2)
        public Point position;

        @RpcFieldTag(id = 3)
        public ImageSize resize;

    }

    @RpcKeep
    public static final class Rotation implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 2)
        public double degrees;

        @RpcFieldTag(id = 1)
        public Point position;

    }

    @RpcKeep
    public static final class TextConfig implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 5)
        public RGBA boxBgColor;

        @RpcFieldTag(id = 1)
        public RGBA color;

        @RpcFieldTag(id = 2)
        public String font;

        @RpcFieldTag(id = 3)
        public double fontSize;

        @RpcFieldTag(id = 4)
        public double fontSpace;

        @RpcFieldTag(id = 6)
        public int paddingLeftRight;

        @RpcFieldTag(id = 7)
        public int paddingTopBottom;

        @RpcFieldTag(id = 8)
        public double degrees;

    }

    @RpcKeep
    public static final class LineConfig implements Serializable {

        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public RGBA color;

        @RpcFieldTag(id = 2)
        public double width;

    }


    @RpcKeep
    public static final class RGBA implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Wire ids run red=1, green=2, blue=3, alpha=4, the reverse of declaration order. As plain
         * ints, no range is enforced here, and an unset channel reads as 0.
         */
        @RpcFieldTag(id = 4)
        public int alpha;

        @RpcFieldTag(id = 3)
        public int blue;

        @RpcFieldTag(id = 2)
        public int green;

        @RpcFieldTag(id = 1)
        public int red;

    }

    @RpcKeep
    public static final class Point implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * Coordinates are doubles, with x at id 1 and y at id 2. An unset coordinate reads as 0.0,
         * which cannot be told apart from an explicit zero.
         */
        @RpcFieldTag(id = 1)
        public double x;

        @RpcFieldTag(id = 2)
        public double y;

    }

    @RpcKeep
    public static final class ImageSize implements Serializable {

        private static final long serialVersionUID = 0L;

        /**
         * height is id 2 and width is id 1 despite declaration order. Both are int, so an unset
         * size reads as 0 by 0.
         */
        @RpcFieldTag(id = 2)
        public int height;

        @RpcFieldTag(id = 1)
        public int width;

    }
}
