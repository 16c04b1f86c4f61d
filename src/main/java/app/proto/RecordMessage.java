/*
 * Holds a protobuf-lite record with twelve scalar fields and a repeated list of ValueMessage
 * entries, numbered 1 to 13 on the wire. parseFrom hands the bytes and DEFAULT_INSTANCE to the
 * protobuf runtime. The runtime then calls dynamicMethod to create a fresh instance
 * (NEW_MUTABLE_INSTANCE), fill it from the stream (MERGE_FROM_STREAM) and freeze it
 * (MAKE_IMMUTABLE). writeTo and getSerializedSize test the same fields in the same order, so the
 * computed size matches the bytes written. The size is cached in memoizedSerializedSize.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class RecordMessage extends GeneratedMessageLite<RecordMessage, RecordMessage.RecordBuilder> implements
        RecordMessageOrBuilder {
    /**
     * Every string starts as "" and the list as the shared empty list, so the isEmpty and size
     * checks elsewhere do not meet null on a fresh instance.
     */
    private RecordMessage() {
        label_ = "";
        summary_ = "";
        url_ = "";
        mimeType_ = "";
        etag_ = "";
        fileName_ = "";
        owner_ = "";
        group_ = "";
        entries_ = emptyProtobufList();
    }

    /**
     * During a merge visit, this is ORed with the other message's bits.
     */
    private int bitField;

    private String label_;

    private String summary_;

    private long timestamp_;

    private String url_;

    private long size_;

    private long modified_;

    private String mimeType_;

    private String etag_;

    private String fileName_;

    private String owner_;

    private String group_;

    private int count_;

    private Internal.ProtobufList<ValueMessage> entries_;

    /**
     * This shared empty message is frozen once at class load. parseFrom, the builder and the
     * parser all start from it.
     */
    private static final RecordMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new RecordMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Built lazily in GET_PARSER. It is volatile so a thread that sees it non-null also sees the
     * fully built parser.
     */
    private static volatile Parser<RecordMessage> PARSER;

    /**
     * Parses one complete message from the byte array, using DEFAULT_INSTANCE as the prototype for
     * the runtime.
     */
    public static RecordMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * The protobuf-lite runtime calls this single entry point for each generic operation and picks
     * the operation with method. arg1 and arg2 carry data for that operation.
     */
    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RecordMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing, since the other fields are Strings and primitives.
                entries_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new RecordBuilder();
            }
            // Each field is passed to the visitor with flags saying whether this and other hold
            // non-default values. With the merge visitor, a set value in other replaces this one.
            // For example, label "a" merged with other label "" stays "a", while "" merged with
            // "b" becomes "b". visitList combines the two entry lists.
            case VISIT: {
                Visitor visitor = (Visitor) arg1;
                RecordMessage other = (RecordMessage) arg2;
                label_ = visitor.visitString(!label_.isEmpty(),
                        label_, !other.label_.isEmpty(), other.label_);
                summary_ = visitor.visitString(!summary_.isEmpty(),
                        summary_, !other.summary_.isEmpty(), other.summary_);
                timestamp_ = visitor.visitLong(timestamp_ != 0,
                        timestamp_, other.timestamp_ != 0, other.timestamp_);
                url_ = visitor.visitString(!url_.isEmpty(),
                        url_, !other.url_.isEmpty(), other.url_);
                size_ = visitor.visitLong(size_ != 0,
                        size_, other.size_ != 0, other.size_);
                modified_ = visitor.visitLong(modified_ != 0,
                        modified_, other.modified_ != 0, other.modified_);
                mimeType_ = visitor.visitString(!mimeType_.isEmpty(),
                        mimeType_, !other.mimeType_.isEmpty(), other.mimeType_);
                etag_ = visitor.visitString(!etag_.isEmpty(),
                        etag_, !other.etag_.isEmpty(), other.etag_);
                fileName_ = visitor.visitString(!fileName_.isEmpty(),
                        fileName_, !other.fileName_.isEmpty(), other.fileName_);
                owner_ = visitor.visitString(!owner_.isEmpty(),
                        owner_, !other.owner_.isEmpty(), other.owner_);
                group_ = visitor.visitString(!group_.isEmpty(),
                        group_, !other.group_.isEmpty(), other.group_);
                count_ = visitor.visitInt(count_ != 0,
                        count_, other.count_ != 0, other.count_);
                entries_= visitor.visitList(entries_,
                        other.entries_);
                // Bits are combined only for the merge visitor, not for other visitors.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField |= other.bitField;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                boolean done = false;
                // Reads tags until tag 0 ends the input or skipField reports an end-group tag.
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type; 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unrecognized fields are skipped and not stored, so writeTo does not
                            // write them back out.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 = (1 << 3) | 2: field 1, length-delimited. Bytes that are not
                            // valid UTF-8 make the read throw.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                label_ = s;
                                break;
                            }
                            // 18 = (2 << 3) | 2: field 2, length-delimited.
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                summary_ = s;
                                break;
                            }
                            // 24 = (3 << 3) | 0: field 3, varint.
                            case 24: {

                                timestamp_ = input.readInt64();
                                break;
                            }
                            // 34 = (4 << 3) | 2: field 4.
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                url_ = s;
                                break;
                            }
                            // 40 = (5 << 3) | 0: field 5, varint.
                            case 40: {

                                size_ = input.readInt64();
                                break;
                            }
                            // 48 = (6 << 3) | 0: field 6, varint.
                            case 48: {

                                modified_ = input.readInt64();
                                break;
                            }
                            // 58 = (7 << 3) | 2: field 7.
                            case 58: {
                                String s = input.readStringRequireUtf8();

                                mimeType_ = s;
                                break;
                            }
                            // 66 = (8 << 3) | 2: field 8.
                            case 66: {
                                String s = input.readStringRequireUtf8();

                                etag_ = s;
                                break;
                            }
                            // 74 = (9 << 3) | 2: field 9.
                            case 74: {
                                String s = input.readStringRequireUtf8();

                                fileName_ = s;
                                break;
                            }
                            // 82 = (10 << 3) | 2: field 10.
                            case 82: {
                                String s = input.readStringRequireUtf8();

                                owner_ = s;
                                break;
                            }
                            // 90 = (11 << 3) | 2: field 11.
                            case 90: {
                                String s = input.readStringRequireUtf8();

                                group_ = s;
                                break;
                            }
                            // 96 = (12 << 3) | 0: field 12, varint read as int32.
                            case 96: {

                                count_ = input.readInt32();
                                break;
                            }
                            case 106: {
                                // Before the first add, the list is swapped for a mutableCopy
                                // whenever isModifiable() is false, so the list it held is not added to.
                                if (!entries_.isModifiable()) {
                                    entries_ =
                                            GeneratedMessageLite.mutableCopy(entries_);
                                }
                                // Each occurrence of field 13 appends one entry, so the list keeps
                                // the order in which entries arrive. A repeated scalar field, by
                                // contrast, keeps its last value.
                                entries_.add(
                                        input.readMessage(
                                                ValueMessage.parser(), extensionRegistry));
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the error is wrapped in
                        // a RuntimeException. It carries the partly filled message through
                        // setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message before being wrapped.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // MERGE_FROM_STREAM falls through to this case after its loop, so it also returns
            // DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking means at most one parser is built even when threads race
                // here.
                if (PARSER == null) {    synchronized (RecordMessage.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<RecordMessage>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke that has no case above.
        throw new UnsupportedOperationException();
    }

    /**
     * Returns "" when field 1 was absent from the input.
     */
    public String getLabel() {
        return label_;
    }

    public long getTimestamp() {
        return timestamp_;
    }

    public long getModified() {
        return modified_;
    }

    public String getUrl() {
        return url_;
    }

    public long getSize() {
        return size_;
    }

    public String getSummary() {
        return summary_;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in field-number order; unset ("" or 0) scalars are left out.
        if (!label_.isEmpty()) output.writeString(1, label_);
        if (!summary_.isEmpty()) output.writeString(2, summary_);
        if (timestamp_ != 0) output.writeInt64(3, timestamp_);
        if (!url_.isEmpty()) output.writeString(4, url_);
        if (size_ != 0) output.writeInt64(5, size_);
        if (modified_ != 0) output.writeInt64(6, modified_);
        if (!mimeType_.isEmpty()) output.writeString(7, mimeType_);
        if (!etag_.isEmpty()) output.writeString(8, etag_);
        if (!fileName_.isEmpty()) output.writeString(9, fileName_);
        if (!owner_.isEmpty()) output.writeString(10, owner_);
        if (!group_.isEmpty()) output.writeString(11, group_);
        if (count_ != 0) output.writeInt32(12, count_);
        // Each entry is written as its own length-prefixed field-13 record, in list order.
        for (int i = 0; i < entries_.size(); i++) output.writeMessage(13, entries_.get(i));
    }

    /**
     * -1 means not yet computed. Once cached, the value is reused, so the message must not change
     * after the first call.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        // For example, label "ab" costs 1 tag byte, 1 length byte and 2 data bytes, for a total of
        // 4.
        if (!label_.isEmpty()) size += CodedOutputStream.computeStringSize(1, label_);
        if (!summary_.isEmpty()) size += CodedOutputStream.computeStringSize(2, summary_);
        // A negative int64 is encoded as a 10-byte varint, so a negative timestamp costs 11 bytes
        // including its tag.
        if (timestamp_ != 0) size += CodedOutputStream.computeInt64Size(3, timestamp_);
        if (!url_.isEmpty()) size += CodedOutputStream.computeStringSize(4, url_);
        if (size_ != 0) size += CodedOutputStream.computeInt64Size(5, size_);
        if (modified_ != 0) size += CodedOutputStream.computeInt64Size(6, modified_);
        if (!mimeType_.isEmpty()) size += CodedOutputStream.computeStringSize(7, mimeType_);
        if (!etag_.isEmpty()) size += CodedOutputStream.computeStringSize(8, etag_);
        if (!fileName_.isEmpty()) size += CodedOutputStream.computeStringSize(9, fileName_);
        if (!owner_.isEmpty()) size += CodedOutputStream.computeStringSize(10, owner_);
        if (!group_.isEmpty()) size += CodedOutputStream.computeStringSize(11, group_);
        if (count_ != 0) size += CodedOutputStream.computeInt32Size(12, count_);
        // Each entry adds its tag, its length prefix and its own serialized size.
        for (int i = 0; i < entries_.size(); i++) size += CodedOutputStream.computeMessageSize(13, entries_.get(i));
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * The constructor is private. Builders come from the NEW_BUILDER case, and each one starts
     * from DEFAULT_INSTANCE.
     */
    public static final class RecordBuilder extends
            GeneratedMessageLite.Builder<
                    RecordMessage, RecordBuilder> implements
            RecordMessageOrBuilder {
        private RecordBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

}
