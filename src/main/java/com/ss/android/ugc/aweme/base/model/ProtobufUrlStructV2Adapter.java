/*
 * Converts UrlModel to and from a protobuf message with nine numbered fields through Wire. Each
 * accessor method reads one UrlModel field. encodedSize and encode walk those fields in tag order
 * with the same per-tag adapters, so a tag or type changed in one must be changed in the other and
 * in decode as well. Decoding runs the other way: each tag read is stored in a UrlModelBuilder,
 * whose build copies the values that arrived onto a new UrlModel.
 */
package com.ss.android.ugc.aweme.base.model;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

public final class ProtobufUrlStructV2Adapter extends ProtoAdapter<UrlModel> {
	public ProtobufUrlStructV2Adapter() {
		// LENGTH_DELIMITED is how this message is framed when it is nested inside another message:
		// a length prefix followed by the encoded fields.
		super(FieldEncoding.LENGTH_DELIMITED, UrlModel.class);
	}

	public String uri(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.uri;
	}

	public List<String> url_list(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.urlList;
	}

	public Integer width(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.width;
	}

	public Integer height(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.height;
	}

	public String url_key(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.urlKey;
	}

	public Long data_size(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.size;
	}

	public String file_hash(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.fileHash;
	}

	public String file_cs(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.fileCheckSum;
	}

	public String player_access_key(UrlModel protobufUrlStructV2Class) {
		return protobufUrlStructV2Class.playerAccessKey;
	}

	@Override
	public int encodedSize(UrlModel protobufUrlStructV2Class) {
		// This must equal the number of bytes encode writes, because Wire uses it for length
		// prefixes. A null field counts as zero bytes; for example, a uri of "ab" alone costs one
		// key byte (tag 1 with wire type 2 gives 10), one length byte and two data bytes, for 4
		// bytes in all.
		return ProtoAdapter.STRING.encodedSizeWithTag(1, uri(protobufUrlStructV2Class))
			   + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, url_list(protobufUrlStructV2Class))
			   + ProtoAdapter.INT32.encodedSizeWithTag(3, width(protobufUrlStructV2Class))
			   + ProtoAdapter.INT32.encodedSizeWithTag(4, height(protobufUrlStructV2Class))
			   + ProtoAdapter.STRING.encodedSizeWithTag(5, url_key(protobufUrlStructV2Class))
			   + ProtoAdapter.INT64.encodedSizeWithTag(6, data_size(protobufUrlStructV2Class))
			   + ProtoAdapter.STRING.encodedSizeWithTag(7, file_hash(protobufUrlStructV2Class))
			   + ProtoAdapter.STRING.encodedSizeWithTag(8, file_cs(protobufUrlStructV2Class))
			   + ProtoAdapter.STRING.encodedSizeWithTag(9, player_access_key(protobufUrlStructV2Class));
	}

	@Override
	public void encode(ProtoWriter protoWriter, UrlModel protobufUrlStructV2Class) throws IOException {
		// Wire's encodeWithTag writes nothing for a null value, so unset fields are left out of
		// the message rather than written as defaults.
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, uri(protobufUrlStructV2Class));
		// Each list element is written as its own tag-2 entry, in list order.
		ProtoAdapter.STRING.asRepeated().encodeWithTag(protoWriter, 2, url_list(protobufUrlStructV2Class));
		ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, width(protobufUrlStructV2Class));
		ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, height(protobufUrlStructV2Class));
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, url_key(protobufUrlStructV2Class));
		ProtoAdapter.INT64.encodeWithTag(protoWriter, 6, data_size(protobufUrlStructV2Class));
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, file_hash(protobufUrlStructV2Class));
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, file_cs(protobufUrlStructV2Class));
		ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, player_access_key(protobufUrlStructV2Class));
	}

	// Nothing in a url is redacted.
	@Override
	public UrlModel redact(UrlModel value) {
		return value;
	}

	@Override
	public UrlModel decode(ProtoReader protoReader) throws IOException {
		UrlModelBuilder builder = new UrlModelBuilder();
		// beginMessage and endMessage must bracket the loop; the token lets the reader check that
		// the message ended where its length prefix said it would.
		long token = protoReader.beginMessage();
		while (true) {
			// nextTag returns -1 once this message's bytes are used up.
			int tag = protoReader.nextTag();
			if (tag == -1) break;
			switch (tag) {
				// If a single-valued tag appears more than once, the later setter call overwrites
				// the earlier value.
				case 1: builder.setUri(ProtoAdapter.STRING.decode(protoReader)); break;
				// Tag 2 repeats, so each occurrence appends one string, keeping the order it had
				// on the wire.
				case 2: builder.urlList.add(ProtoAdapter.STRING.decode(protoReader)); break;
				case 3: builder.setWidth(ProtoAdapter.INT32.decode(protoReader)); break;
				case 4: builder.setHeight(ProtoAdapter.INT32.decode(protoReader)); break;
				case 5: builder.setUrlKey(ProtoAdapter.STRING.decode(protoReader)); break;
				case 6: builder.setSize(ProtoAdapter.INT64.decode(protoReader)); break;
				case 7: builder.setFileHash(ProtoAdapter.STRING.decode(protoReader)); break;
				case 8: builder.setFileCheckSum(ProtoAdapter.STRING.decode(protoReader)); break;
				case 9: builder.setPlayerAccessKey(ProtoAdapter.STRING.decode(protoReader)); break;
				default:
					// Unknown tags are skipped rather than rejected, so a message that carries
					// extra fields still decodes.
					protoReader.skip();
					break;
			}
		}
		protoReader.endMessage(token);
		return builder.build();
	}

	/**
	 * Collects decoded values; a null field means its tag never arrived.
	 */
	public static final class UrlModelBuilder {
		public String uri;

		public List<String> urlList;

		public Integer width;

		public Integer height;

		public String urlKey;

		public Long size;

		public String fileHash;

		public String fileCheckSum;

		public String playerAccessKey;

		public UrlModelBuilder() {
			// Starting with an empty list lets tag-2 entries be appended right away, so after
			// decode the list is never null.
			urlList = Internal.newMutableList();
		}

		public UrlModelBuilder setUri(String uri) {
			this.uri = uri;
			return this;
		}

		public UrlModelBuilder setWidth(Integer width) {
			this.width = width;
			return this;
		}

		public UrlModelBuilder setHeight(Integer height) {
			this.height = height;
			return this;
		}

		public UrlModelBuilder setUrlKey(String urlKey) {
			this.urlKey = urlKey;
			return this;
		}

		public UrlModelBuilder setSize(Long size) {
			this.size = size;
			return this;
		}

		public UrlModelBuilder setFileHash(String fileHash) {
			this.fileHash = fileHash;
			return this;
		}

		public UrlModelBuilder setFileCheckSum(String fileCheckSum) {
			this.fileCheckSum = fileCheckSum;
			return this;
		}

		public UrlModelBuilder setPlayerAccessKey(String playerAccessKey) {
			this.playerAccessKey = playerAccessKey;
			return this;
		}

		/**
		 * Only non-null values are copied, so fields absent from the message keep whatever
		 * UrlModel's constructor gives them; the list object itself is handed over, not copied.
		 */
		public UrlModel build() {
			UrlModel chatFullModel = new UrlModel();
			if (uri != null) {
				chatFullModel.uri = uri;
			}
			if (urlList != null) {
				chatFullModel.urlList = urlList;
			}
			if (width != null) {
				chatFullModel.width = width;
			}
			if (height != null) {
				chatFullModel.height = height;
			}
			if (urlKey != null) {
				chatFullModel.urlKey = urlKey;
			}
			if (size != null) {
				chatFullModel.size = size;
			}
			if (fileHash != null) {
				chatFullModel.fileHash = fileHash;
			}
			if (fileCheckSum != null) {
				chatFullModel.fileCheckSum = fileCheckSum;
			}
			if (playerAccessKey != null) {
				chatFullModel.playerAccessKey = playerAccessKey;
			}
			return chatFullModel;
		}
	}
}
