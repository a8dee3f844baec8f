/*
 * Serializable holder that pairs a user id with that user's list of goods publish models, whose
 * identity is defined by the user id alone.
 */
package com.ss.android.ugc.aweme.shortvideo.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class BusinessGoodsPublishSetting implements Serializable {
    private List<Object> goodsPublishModels;
    private String userId;

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String str) {
        this.userId = str;
    }

    public List<Object> getGoodsPublishModels() {
        return this.goodsPublishModels;
    }

    public void setGoodsPublishModels(List<Object> list) {
        this.goodsPublishModels = list;
    }

    /**
     * Compares userId only, so two settings for the same user are equal even with different goods
     * lists, and two settings with null ids are equal; the exact class check makes subclass
     * instances unequal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        String str = this.userId;
        String str2 = ((BusinessGoodsPublishSetting) obj).userId;
        if (str == null) {
            if (str2 == null) {
                z = true;
            }
            return z;
        }
        return str.equals(str2);
    }

    @Override
    public int hashCode() {
        String str = this.userId;
        return str != null ? str.hashCode() : 0;
    }
}
