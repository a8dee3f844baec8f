package com.dalrivo.q.speechsdk.model_book_copyright_people_education.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class Model_Book_Copyright_People_Education {

  /**
   * All four values are fractions of the image size. For example, on an 800 by 600 image, rectPosX
   * 0.25 and rectWidth 0.5 give a box starting 200 px from the left and 300 px wide.
   */
  @RpcKeep
  public static final class RectPos implements Serializable {
    private static final long serialVersionUID = 0;

    //	相对原始宽度的位置, 0.0到1, 距离图片原始左边的位置
    @SerializedName("rect_pos_x")
    @RpcFieldTag(id = 1)
    public double rectPosX;

    //	相对原始高度的位置，原始高度
    @SerializedName("rect_pos_y")
    @RpcFieldTag(id = 2)
    public double rectPosY;

    //	矩形相对图片原始宽度的宽度, 相对于图片的比例，真实宽度要乘以图片文件的像素宽度
    @SerializedName("rect_width")
    @RpcFieldTag(id = 3)
    public double rectWidth;

    //	矩形相对图片原始高度的高度, 相对于图片的比例，真实高度要乘以图片文件的像素高度
    @SerializedName("rect_height")
    @RpcFieldTag(id = 4)
    public double rectHeight;

  }

  /**
   * Because rect_pos_lst is a list, one paragraph can cover several rectangles on the same image.
   * It stays null when the key is absent.
   */
  @RpcKeep
  public static final class ParagraphCopyrightMetaPeoplesEducation implements Serializable {
    private static final long serialVersionUID = 0;

    //	图片id
    @SerializedName("res_id")
    @RpcFieldTag(id = 1)
    public String resId;

    //	图片所在的页码
    @SerializedName("page_num")
    @RpcFieldTag(id = 2)
    public long pageNum;

    //	图片在资源集合中的索引
    @SerializedName("res_index")
    @RpcFieldTag(id = 3)
    public long resIndex;

    //	所在矩形的位置信息
    @SerializedName("rect_pos_lst")
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<RectPos> rectPosLst;

    //	图片所在的教材名
    @SerializedName("tb_name")
    @RpcFieldTag(id = 5)
    public String tbName;

    //	图片所在的教材id
    @SerializedName("tb_id")
    @RpcFieldTag(id = 6)
    public String tbId;

    //	图片出处的知识树末级id
    @SerializedName("ori_tree_code")
    @RpcFieldTag(id = 7)
    public String oriTreeCode;

    //	图片出处的知识树末级名
    @SerializedName("ori_tree_name")
    @RpcFieldTag(id = 8)
    public String oriTreeName;

  }

  /**
   * The tags here are 1 and 2, while the same tb_name and tb_id keys use 5 and 6 in the paragraph
   * class. Tags are scoped to each class, so neither can be copied across.
   */
  @RpcKeep
  public static final class BookCopyrightMetaPeoplesEducation implements Serializable {
    private static final long serialVersionUID = 0;

    //	教材名
    @SerializedName("tb_name")
    @RpcFieldTag(id = 1)
    public String tbName;

    //	教材id
    @SerializedName("tb_id")
    @RpcFieldTag(id = 2)
    public String tbId;

  }

}
