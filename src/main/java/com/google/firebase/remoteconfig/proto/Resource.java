/*
 * Holds a protobuf-lite message with three optional fields and the code that reads and writes
 * them: a 32-bit resource id, a 64-bit app update time and a namespace string. The protobuf
 * runtime drives the message through dynamicMethod. It asks there for new instances, builders, the
 * parser, merges and stream parsing. writeTo and getSerializedSize emit and measure the same three
 * fields. Whether each field is present is tracked in bitField0_, and only present fields are
 * written.
 */
package com.google.firebase.remoteconfig.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Resource extends GeneratedMessageLite<Resource, Resource.Builder> implements ResourceOrBuilder {
    /**
     * The shared empty message. The Builder and the parser both start from it.
     */
    private static final Resource DEFAULT_INSTANCE = new Resource();
    /**
     * Created lazily under the class lock in GET_PARSER. It is volatile so the double-checked read
     * sees a fully built parser.
     */
    private static volatile Parser<Resource> PARSER;
    /**
     * Presence bits: 1 for resourceId_, 2 for appUpdateTime_ and 4 for namespace_. A field whose
     * bit is clear is neither written nor counted in the size.
     */
    private int bitField0_;
    private int resourceId_;
    private long appUpdateTime_;
    private String namespace_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Resource, Resource.Builder> implements ResourceOrBuilder {
        private Builder() {
            super(Resource.DEFAULT_INSTANCE);
        }
    }

    static {
        // Frozen once at class load, so the shared default cannot be changed later.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Resource() {
    }

    public static Parser<Resource> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Resource();
            // Answers with a non-null object without checking any field, so every instance counts
            // as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // There are no repeated fields or sub-messages to freeze, so there is nothing to do.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Resource other = (Resource) arg1;
                // Each visit call picks this value or the other one, depending on the visitor.
                // With the merge visitor, a field that is set in other wins.
                this.resourceId_ = visitor.visitInt(hasResourceId(), this.resourceId_, other.hasResourceId(), other.resourceId_);
                this.appUpdateTime_ = visitor.visitLong(hasAppUpdateTime(), this.appUpdateTime_, other.hasAppUpdateTime(), other.appUpdateTime_);
                this.namespace_ = visitor.visitString(hasNamespace(), this.namespace_, other.hasNamespace(), other.namespace_);
                // Only a merge copies the other message's presence bits. OR keeps the bits already
                // set here, so a merge never clears a field.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            // Reads tag after tag until the tag is 0 (end of input) or parseUnknownField returns
            // false. A tag is the field number shifted left by 3, ORed with the wire type. So 8 is
            // field 1 as a varint, 17 is field 2 as fixed 64-bit, and 26 is field 3 as
            // length-delimited.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.bitField0_ |= 1;
                            this.resourceId_ = input.readInt32();
                        } else if (tag == 17) {
                            this.bitField0_ |= 2;
                            this.appUpdateTime_ = input.readFixed64();
                        } else if (tag == 26) {
                            String s = input.readString();
                            // The bit is set only after readString returns, so a failed read
                            // leaves namespace_ unmarked.
                            this.bitField0_ |= 4;
                            this.namespace_ = s;
                        } else if (!parseUnknownField(tag, input)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(message);
                        exception.setUnfinishedMessage(this);
                        throw new RuntimeException(exception);
                    }
                }
            // MERGE_FROM_STREAM falls through to here when its loop ends. The stream case
            // therefore returns the default instance, while the parsed values stay in this.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Resource.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, followed by the unknown fields kept from parsing. A
        // re-serialized message therefore keeps data that this class has no field for.
        if (hasResourceId()) output.writeInt32(1, this.resourceId_);
        if (hasAppUpdateTime()) output.writeFixed64(2, this.appUpdateTime_);
        if (hasNamespace()) output.writeString(3, this.namespace_);
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size that has not been computed yet, and the first call caches the result.
        // Example: with only resourceId 5 present, the size is 1 tag byte plus 1 varint byte,
        // which is 2, plus any unknown fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (hasResourceId()) size += CodedOutputStream.computeInt32Size(1, this.resourceId_);
        if (hasAppUpdateTime()) size += CodedOutputStream.computeFixed64Size(2, this.appUpdateTime_);
        if (hasNamespace()) size += CodedOutputStream.computeStringSize(3, this.namespace_);
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean hasAppUpdateTime() {
        return (this.bitField0_ & 2) == 2;
    }

    public boolean hasNamespace() {
        return (this.bitField0_ & 4) == 4;
    }

    public boolean hasResourceId() {
        return (this.bitField0_ & 1) == 1;
    }
}
