/*
 * Bundles a place's business extras, from discount info to rank and rating data, deserialized from
 * JSON by Gson. Its protobuf adapter carries only douDiscountInfo and showWantToGoButton, so after
 * a protobuf decode every other field stays null and encoding drops them. Most fields are private
 * with getter and setter pairs.
 */
package com.ss.android.ugc.aweme.poi.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.android.ugc.aweme.feed.model.BubbleInfo;
import com.ss.android.ugc.aweme.feed.model.PoiServiceButtonStruct;
import com.ss.ugc.aweme.NearbyTradingDecisionInfo;

import java.io.Serializable;

public class PoiBizStruct implements Serializable {

    public static final ProtoAdapter<PoiBizStruct> ADAPTER = new ProtobufPoiBizStructV2Adapter();

    /**
     * Package-private, unlike its neighbours, because ProtobufPoiBizStructV2Adapter reads it and
     * its builder assigns it directly.
     */
    @SerializedName("dou_discount_info")
    DouDiscountStruct douDiscountInfo;

    /**
     * Boxed Boolean, so a missing value stays null and is told apart from false; there is no
     * getter, callers read the field.
     */
    @SerializedName("show_want_to_go_button")
    public Boolean showWantToGoButton;

    @SerializedName("poi_service_button")
    private PoiServiceButtonStruct poiServiceButton;

    @SerializedName("spu_info")
    private PoiSpuStruct spuInfo;

    @SerializedName("poi_feed_layer")
    private PoiLynxStruct poiFeedLayer;

    /**
     * tagRateCard, tagRateInfo and poiRankEntry have no accessors in this class.
     */
    @SerializedName("tag_rate_card")
    private PoiAwemeTagRateCardStruct tagRateCard;

    @Nullable
    @SerializedName("tag_rate_info")
    private PoiAwemeTagRateStruct tagRateInfo;

    @SerializedName("poi_rank_entry")
    private PoiRankSimpleEntry poiRankEntry;

    @SerializedName("trading_decision_info")
    private NearbyTradingDecisionInfo tradingDecisionInfo;

    @SerializedName("bubble_in_detail")
    private BubbleInfo bubbleInDetail;

    /**
     * The getters and setters below do no checks; they hand back or replace the stored reference
     * as is.
     */
    public NearbyTradingDecisionInfo getTradingDecisionInfo() {
        return tradingDecisionInfo;
    }

    public void setTradingDecisionInfo(NearbyTradingDecisionInfo tradingDecisionInfo) {
        this.tradingDecisionInfo = tradingDecisionInfo;
    }

    public BubbleInfo getBubbleInDetail() {
        return bubbleInDetail;
    }

    public void setBubbleInDetail(BubbleInfo bubbleInDetail) {
        this.bubbleInDetail = bubbleInDetail;
    }

    public PoiServiceButtonStruct getPoiServiceButton() {
        return poiServiceButton;
    }

    public void setPoiServiceButton(PoiServiceButtonStruct poiServiceButton) {
        this.poiServiceButton = poiServiceButton;
    }

    public PoiSpuStruct getSpuInfo() {
        return spuInfo;
    }

    public void setSpuInfo(PoiSpuStruct spuInfo) {
        this.spuInfo = spuInfo;
    }

    public PoiLynxStruct getPoiFeedLayer() {
        return poiFeedLayer;
    }

    public void setPoiFeedLayer(PoiLynxStruct poiFeedLayer) {
        this.poiFeedLayer = poiFeedLayer;
    }

    public DouDiscountStruct getDouDiscountInfo() {
        return douDiscountInfo;
    }

    public void setDouDiscountInfo(DouDiscountStruct douDiscountInfo) {
        this.douDiscountInfo = douDiscountInfo;
    }
}
