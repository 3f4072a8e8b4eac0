/*
 * Protobuf-style message with eleven optional fields. Each field has a presence flag that its
 * setter sets, and a field is serialized only when its flag is set, even if the value equals the
 * default. writeTo and computeSerializedSize go through fields 1 to 11 in the same order with the
 * same guards. mergeFromStream reads tags until tag 0 and sends each one to the matching setter.
 * getSerializedSize returns a size that is computed once and then cached.
 */
package com.obrovan.test;

import java.io.IOException;

public final class ProtoMessage extends BaseMessage {
    private int id = 0;

    private long timestamp = 0L;

    private String name = "";

    private String type = "";

    private String tag = "";

    private String label = "";

    private String note = "";

    /**
     * The default is 1, unlike the other numbers. getLevel returns 1 while hasLevel is false, and
     * nothing is written for this field.
     */
    private int level = 1;

    private int count = 0;

    private int offset = 0;

    private String extra = "";

    /**
     * Presence flags start false, so a new message serializes to nothing.
     */
    private boolean hasId;

    public int getId() {
        return id;
    }

    public boolean hasId() {
        return hasId;
    }

    public ProtoMessage setId(int value) {
        // Any value marks the field present, including 0, so setId(0) still writes field 1.
        hasId = true;
        id = value;
        return this;
    }

    private boolean hasTimestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasTimestamp() {
        return hasTimestamp;
    }

    public ProtoMessage setTimestamp(long value) {
        hasTimestamp = true;
        timestamp = value;
        return this;
    }

    private boolean hasName;

    public String getName() {
        return name;
    }

    public boolean hasName() {
        return hasName;
    }

    public ProtoMessage setName(String value) {
        hasName = true;
        name = value;
        return this;
    }

    private boolean hasType;

    public String getType() {
        return type;
    }

    public boolean hasType() {
        return hasType;
    }

    public ProtoMessage setType(String value) {
        hasType = true;
        type = value;
        return this;
    }

    private boolean hasTag;

    public String getTag() {
        return tag;
    }

    public boolean hasTag() {
        return hasTag;
    }

    public ProtoMessage setTag(String value) {
        hasTag = true;
        tag = value;
        return this;
    }

    private boolean hasLabel;

    public String getLabel() {
        return label;
    }

    public boolean hasLabel() {
        return hasLabel;
    }

    public ProtoMessage setLabel(String value) {
        hasLabel = true;
        label = value;
        return this;
    }

    /**
     * The only method that unsets a field: it restores the default "" and removes the label from
     * output.
     */
    public ProtoMessage clearLabel() {
        hasLabel = false;
        label = "";
        return this;
    }

    private boolean hasNote;

    public String getNote() {
        return note;
    }

    public boolean hasNote() {
        return hasNote;
    }

    public ProtoMessage setNote(String value) {
        hasNote = true;
        note = value;
        return this;
    }

    private boolean hasLevel;

    public int getLevel() {
        return level;
    }

    public boolean hasLevel() {
        return hasLevel;
    }

    public ProtoMessage setLevel(int value) {
        hasLevel = true;
        level = value;
        return this;
    }

    private boolean hasCount;

    public int getCount() {
        return count;
    }

    public boolean hasCount() {
        return hasCount;
    }

    public ProtoMessage setCount(int value) {
        hasCount = true;
        count = value;
        return this;
    }

    private boolean hasOffset;

    public int getOffset() {
        return offset;
    }

    public boolean hasOffset() {
        return hasOffset;
    }

    public ProtoMessage setOffset(int value) {
        hasOffset = true;
        offset = value;
        return this;
    }

    private boolean hasExtra;

    public String getExtra() {
        return extra;
    }

    public boolean hasExtra() {
        return hasExtra;
    }

    public ProtoMessage setExtra(String value) {
        hasExtra = true;
        extra = value;
        return this;
    }

    @Override
    public void writeTo(MessageWriter output) throws IOException {
        if (hasId()) {
            // The field numbers passed to the writer must match the tags in mergeFromStream. Each
            // tag is (field << 3) | wire type.
            output.writeInt32(1, getId());
        }
        if (hasTimestamp()) {
            output.writeInt64(2, getTimestamp());
        }
        if (hasName()) {
            output.writeString(3, getName());
        }
        if (hasType()) {
            output.writeString(4, getType());
        }
        if (hasTag()) {
            output.writeString(5, getTag());
        }
        if (hasLabel()) {
            output.writeString(6, getLabel());
        }
        if (hasNote()) {
            output.writeString(7, getNote());
        }
        if (hasLevel()) {
            output.writeInt32(8, getLevel());
        }
        if (hasCount()) {
            output.writeInt32(9, getCount());
        }
        if (hasOffset()) {
            output.writeInt32(10, getOffset());
        }
        if (hasExtra()) {
            output.writeString(11, getExtra());
        }
    }

    /**
     * -1 means the size has not been computed yet. Setters leave this value unchanged; only
     * computeSerializedSize refreshes it.
     */
    private int cachedSize = -1;

    @Override
    public int getSerializedSize() {
        // An empty message caches 0, which is not negative, so later calls skip the computation.
        if (cachedSize < 0) {
            computeSerializedSize();
        }
        return cachedSize;
    }

    @Override
    public int computeSerializedSize() {
        // Adds up the tag-plus-value size of each present field, using the same order and guards
        // as writeTo, and stores the total in cachedSize.
        int size = 0;
        if (hasId()) {
            size += MessageWriter.computeInt32Size(1, getId());
        }
        if (hasTimestamp()) {
            size += MessageWriter.computeInt64Size(2, getTimestamp());
        }
        if (hasName()) {
            size += MessageWriter.computeStringSize(3, getName());
        }
        if (hasType()) {
            size += MessageWriter.computeStringSize(4, getType());
        }
        if (hasTag()) {
            size += MessageWriter.computeStringSize(5, getTag());
        }
        if (hasLabel()) {
            size += MessageWriter.computeStringSize(6, getLabel());
        }
        if (hasNote()) {
            size += MessageWriter.computeStringSize(7, getNote());
        }
        if (hasLevel()) {
            size += MessageWriter.computeInt32Size(8, getLevel());
        }
        if (hasCount()) {
            size += MessageWriter.computeInt32Size(9, getCount());
        }
        if (hasOffset()) {
            size += MessageWriter.computeInt32Size(10, getOffset());
        }
        if (hasExtra()) {
            size += MessageWriter.computeStringSize(11, getExtra());
        }
        cachedSize = size;
        return size;
    }

    @Override
    public BaseMessage mergeFrom(MessageReader input) {
        return mergeFromStream(input);
    }

    public ProtoMessage mergeFromStream(MessageReader input) {
        while (true) {
            // 0 ends the input. Other tags pack field number and wire type: 8 is field 1 as a
            // varint, 26 is field 3 length-delimited, and 90 is field 11 length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    setId(input.readInt32());
                    break;
                case 16:
                    setTimestamp(input.readInt64());
                    break;
                case 26:
                    setName(input.readString());
                    break;
                case 34:
                    setType(input.readString());
                    break;
                case 42:
                    setTag(input.readString());
                    break;
                case 50:
                    setLabel(input.readString());
                    break;
                case 58:
                    setNote(input.readString());
                    break;
                case 64:
                    setLevel(input.readInt32());
                    break;
                case 72:
                    setCount(input.readInt32());
                    break;
                case 80:
                    setOffset(input.readInt32());
                    break;
                case 90:
                    setExtra(input.readString());
                    break;
                // Each case calls the setter, so a field that appears twice keeps its last value.
                default:
                    // Unknown tags go to parseUnknownField. If it returns false, parsing stops and
                    // the message keeps the fields read so far.
                    if (!parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
