/*
 * Converts a HotSearchFeedCell to and from protobuf wire format with the Wire library. Field 1
 * holds the repeated HotSearchItem entries, field 2 a ShareInfo message and field 3 the active
 * time string. encodedSize and encode read the cell through the same three accessors, so the size
 * Wire writes as the length prefix matches the bytes that follow it. decode fills a
 * DataFeedCellStructV2Builder tag by tag, and build copies only the values that were present onto
 * a fresh cell.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import com.ss.android.ugc.aweme.base.share.ShareInfo;

import java.io.IOException;
import java.util.List;

public final class ProtobufHotSearchDataFeedCellStructV2Adapter extends ProtoAdapter<HotSearchFeedCell> {
    public final List<HotSearchItem> word_list(HotSearchFeedCell hotSearchFeedCell) {
        return hotSearchFeedCell.wordList;
    }

    public final ShareInfo share_info(HotSearchFeedCell hotSearchFeedCell) {
        return hotSearchFeedCell.shareInfo;
    }

    public final String active_time(HotSearchFeedCell hotSearchFeedCell) {
        return hotSearchFeedCell.activeTime;
    }

    @Override
    public final int encodedSize(HotSearchFeedCell hotSearchFeedCell) {
        // A null field adds 0 here, and each list element is counted with its own tag key and
        // length prefix. This total must stay equal to what encode writes, because a parent
        // message uses it as this cell's length prefix.
        return HotSearchItem.ADAPTER.asRepeated().encodedSizeWithTag(1, word_list(hotSearchFeedCell)) + ShareInfo.ADAPTER.encodedSizeWithTag(2, share_info(hotSearchFeedCell)) + ProtoAdapter.STRING.encodedSizeWithTag(3, active_time(hotSearchFeedCell));
    }

    @Override
    public final void encode(ProtoWriter protoWriter, HotSearchFeedCell hotSearchFeedCell) throws IOException {
        HotSearchItem.ADAPTER.asRepeated().encodeWithTag(protoWriter, 1, word_list(hotSearchFeedCell));
        ShareInfo.ADAPTER.encodeWithTag(protoWriter, 2, share_info(hotSearchFeedCell));
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, active_time(hotSearchFeedCell));
    }

    @Override
    public final HotSearchFeedCell decode(ProtoReader protoReader) throws IOException {
        DataFeedCellStructV2Builder dataFeedCellStructV2Builder = new DataFeedCellStructV2Builder();
        long beginMessage = protoReader.beginMessage();
        while (true) {
            // nextTag returns -1 once this message's bytes are used up. Any tag other than 1, 2 or
            // 3 goes to skip, so unknown fields are dropped instead of making decoding fail.
            int nextTag = protoReader.nextTag();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // Each element of the repeated field arrives under its own tag 1, so elements are
                // appended in wire order.
                dataFeedCellStructV2Builder.wordList.add(HotSearchItem.ADAPTER.decode(protoReader));
            } else if (nextTag == 2) {
                dataFeedCellStructV2Builder.setShareInfo(ShareInfo.ADAPTER.decode(protoReader));
            } else if (nextTag != 3) {
                protoReader.skip();
            } else {
                dataFeedCellStructV2Builder.setActiveTime(ProtoAdapter.STRING.decode(protoReader));
            }
        }
        // endMessage takes the token from beginMessage and restores the reader's limit; without
        // it, a parent's later reads would run against the wrong bounds.
        protoReader.endMessage(beginMessage);
        return dataFeedCellStructV2Builder.build();
    }

    public ProtobufHotSearchDataFeedCellStructV2Adapter() {
        super(FieldEncoding.LENGTH_DELIMITED, HotSearchFeedCell.class);
    }

    public static final class DataFeedCellStructV2Builder {

        public String activeTime;

        public ShareInfo shareInfo;

        /**
         * Starts as an empty mutable list so decode can append without a null check. A cell with
         * no tag 1 gets an empty list, not null.
         */
        public List<HotSearchItem> wordList = Internal.newMutableList();

        /**
         * Only non-null values are copied, so fields absent on the wire keep the cell's own
         * defaults. The list is handed over itself, not copied.
         */
        public final HotSearchFeedCell build() {
            HotSearchFeedCell hotSearchFeedCell = new HotSearchFeedCell();
            List<HotSearchItem> list = this.wordList;
            if (list != null) {
                hotSearchFeedCell.wordList = list;
            }
            ShareInfo shareInfo = this.shareInfo;
            if (shareInfo != null) {
                hotSearchFeedCell.shareInfo = shareInfo;
            }
            String str = this.activeTime;
            if (str != null) {
                hotSearchFeedCell.activeTime = str;
            }
            return hotSearchFeedCell;
        }

        public final DataFeedCellStructV2Builder setActiveTime(String str) {
            this.activeTime = str;
            return this;
        }

        public final DataFeedCellStructV2Builder setShareInfo(ShareInfo shareInfo) {
            this.shareInfo = shareInfo;
            return this;
        }
    }

    // Nothing in this message is redacted.
    @Override
    public HotSearchFeedCell redact(HotSearchFeedCell value) {
        return value;
    }
}
