/*
 * Encodes and decodes a ten-field message in the protocol buffers wire format. Each setter records
 * a has-flag beside the value, and writeTo and computeSerializedSize emit or count only flagged
 * fields, in field-number order 1 to 10. Unflagged fields keep defaults of 0, an empty string or a
 * null detail and are left out of the output. mergeFrom reads tags until the input ends or an
 * unknown field cannot be skipped, passing each known tag to its setter, and getSerializedSize
 * caches the byte count in serializedSize.
 */
package com.obrovan.test;

import java.io.IOException;

public final class LotteryOrderMessage extends AbstractMessage {

  private int type = 0;
  private String lotteryId = "";
  private String betplanId = "";
  private String title = "";
  private int count = 0;
  private String content = "";
  private String name = "";
  private String remark = "";
  private LotteryDetail detail = null;
  private int status = 0;

  /**
   * A flag turns true once its setter runs, even when the value equals the default, so a field set
   * to 0 or an empty string is still written.
   */
  private boolean hasType;
  private boolean hasLotteryId;
  private boolean hasBetplanId;
  private boolean hasTitle;
  private boolean hasCount;
  private boolean hasContent;
  private boolean hasName;
  private boolean hasRemark;
  private boolean hasDetail;
  private boolean hasStatus;

  /**
   * -1 means not yet computed; getSerializedSize fills it on first use, and computeSerializedSize
   * overwrites it each time it runs.
   */
  private int serializedSize = -1;

  public boolean hasType() {
    return hasType;
  }

  public int getType() {
    return type;
  }

  public LotteryOrderMessage setType(int value) {
    hasType = true;
    this.type = value;
    return this;
  }

  public boolean hasLotteryId() {
    return hasLotteryId;
  }

  public String getLotteryId() {
    return lotteryId;
  }

  public LotteryOrderMessage setLotteryId(String value) {
    hasLotteryId = true;
    this.lotteryId = value;
    return this;
  }

  public boolean hasBetplanId() {
    return hasBetplanId;
  }

  public String getBetplanId() {
    return betplanId;
  }

  public LotteryOrderMessage setBetplanId(String value) {
    hasBetplanId = true;
    this.betplanId = value;
    return this;
  }

  public boolean hasTitle() {
    return hasTitle;
  }

  public String getTitle() {
    return title;
  }

  public LotteryOrderMessage setTitle(String value) {
    hasTitle = true;
    this.title = value;
    return this;
  }

  public boolean hasCount() {
    return hasCount;
  }

  public int getCount() {
    return count;
  }

  public LotteryOrderMessage setCount(int value) {
    hasCount = true;
    this.count = value;
    return this;
  }

  public boolean hasContent() {
    return hasContent;
  }

  public String getContent() {
    return content;
  }

  public LotteryOrderMessage setContent(String value) {
    hasContent = true;
    this.content = value;
    return this;
  }

  public boolean hasName() {
    return hasName;
  }

  public String getName() {
    return name;
  }

  public LotteryOrderMessage setName(String value) {
    hasName = true;
    this.name = value;
    return this;
  }

  public boolean hasRemark() {
    return hasRemark;
  }

  public String getRemark() {
    return remark;
  }

  public LotteryOrderMessage setRemark(String value) {
    hasRemark = true;
    this.remark = value;
    return this;
  }

  public boolean hasDetail() {
    return hasDetail;
  }

  public LotteryDetail getDetail() {
    return detail;
  }

  public LotteryOrderMessage setDetail(LotteryDetail value) {
    // Unlike the other setters this one rejects null, so hasDetail being true always comes with a
    // non-null detail.
    if (value == null) {
      throw new NullPointerException();
    }
    hasDetail = true;
    this.detail = value;
    return this;
  }

  public boolean hasStatus() {
    return hasStatus;
  }

  public int getStatus() {
    return status;
  }

  public LotteryOrderMessage setStatus(int value) {
    hasStatus = true;
    this.status = value;
    return this;
  }

  /**
   * Field numbers here must match those in computeSerializedSize and the tags in mergeFrom; type
   * is written as an unsigned varint, and count and status as int32.
   */
  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    if (hasType()) {
      output.writeUInt32(1, getType());
    }
    if (hasLotteryId()) {
      output.writeString(2, getLotteryId());
    }
    if (hasBetplanId()) {
      output.writeString(3, getBetplanId());
    }
    if (hasTitle()) {
      output.writeString(4, getTitle());
    }
    if (hasCount()) {
      output.writeInt32(5, getCount());
    }
    if (hasContent()) {
      output.writeString(6, getContent());
    }
    if (hasName()) {
      output.writeString(7, getName());
    }
    if (hasRemark()) {
      output.writeString(8, getRemark());
    }
    if (hasDetail()) {
      output.writeMessage(9, getDetail());
    }
    if (hasStatus()) {
      output.writeInt32(10, getStatus());
    }
  }

  @Override
  public int getSerializedSize() {
    // Computed once; later calls return the cached count.
    if (serializedSize < 0) {
      computeSerializedSize();
    }
    return serializedSize;
  }

  @Override
  public int computeSerializedSize() {
    // Each term counts the field's tag and its encoded value; for example, a two-character ASCII
    // title adds 1 byte of tag, 1 byte of length and 2 bytes of data, 4 in all.
    int size = 0;
    if (hasType()) {
      size += CodedOutputStream.computeUInt32Size(1, getType());
    }
    if (hasLotteryId()) {
      size += CodedOutputStream.computeStringSize(2, getLotteryId());
    }
    if (hasBetplanId()) {
      size += CodedOutputStream.computeStringSize(3, getBetplanId());
    }
    if (hasTitle()) {
      size += CodedOutputStream.computeStringSize(4, getTitle());
    }
    if (hasCount()) {
      size += CodedOutputStream.computeInt32Size(5, getCount());
    }
    if (hasContent()) {
      size += CodedOutputStream.computeStringSize(6, getContent());
    }
    if (hasName()) {
      size += CodedOutputStream.computeStringSize(7, getName());
    }
    if (hasRemark()) {
      size += CodedOutputStream.computeStringSize(8, getRemark());
    }
    if (hasDetail()) {
      size += CodedOutputStream.computeMessageSize(9, getDetail());
    }
    if (hasStatus()) {
      size += CodedOutputStream.computeInt32Size(10, getStatus());
    }
    this.serializedSize = size;
    return size;
  }

  /**
   * Merges into this instance rather than a new one, so fields absent from the input keep their
   * values and fields present overwrite them.
   */
  @Override
  public LotteryOrderMessage mergeFrom(CodedInputStream input) {
    while (true) {
      // Each tag is the field number shifted left 3 bits, combined with the wire type; 18 is field
      // 2 (2 << 3 = 16) with type 2, length-delimited, and 40 is field 5 with type 0, a varint.
      int tag = input.readTag();
      switch (tag) {
        // A tag of 0 marks the end of input, so parsing stops here.
        case 0:
          return this;
        case 8: {
          setType(input.readUInt32());
          break;
        }
        case 18: {
          setLotteryId(input.readString());
          break;
        }
        case 26: {
          setBetplanId(input.readString());
          break;
        }
        case 34: {
          setTitle(input.readString());
          break;
        }
        case 40: {
          setCount(input.readInt32());
          break;
        }
        case 50: {
          setContent(input.readString());
          break;
        }
        case 58: {
          setName(input.readString());
          break;
        }
        case 66: {
          setRemark(input.readString());
          break;
        }
        case 74: {
          // A new LotteryDetail is filled and replaces any existing one, so when field 9 repeats,
          // only its last occurrence is kept.
          LotteryDetail value = new LotteryDetail();
          input.readMessage(value);
          setDetail(value);
          break;
        }
        case 80: {
          setStatus(input.readInt32());
          break;
        }
        default: {
          // An unknown tag is skipped when parseUnknownField reports success; otherwise parsing
          // stops and returns what has been read so far.
          if (parseUnknownField(input, tag)) {
            break;
          }
          return this;
        }
      }
    }
  }
}
