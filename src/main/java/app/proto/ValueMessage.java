/*
 * Holds a protobuf-lite message with a single UTF-8 string as field 1; RecordMessage reads each
 * field-13 entry as one of these. The runtime creates, fills and freezes instances through
 * dynamicMethod. writeTo and getSerializedSize both leave the field out when it is empty, so the
 * cached size matches the bytes written. parser() exposes the lazily built parser that
 * RecordMessage uses for each embedded entry.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class ValueMessage extends GeneratedMessageLite<ValueMessage, ValueMessage.ValueBuilder> implements
        ValueMessageOrBuilder {
    /**
     * value_ starts as "" so the isEmpty checks never meet null on a fresh instance.
     */
    private ValueMessage() {
        value_ = "";
    }

    private String value_;

    /**
     * This shared empty message is frozen at class load. Builders and the parser start from it.
     */
    private static final ValueMessage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ValueMessage();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Volatile so a thread that sees it non-null also sees a fully built parser.
     */
    private static volatile Parser<ValueMessage> PARSER;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ValueMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Nothing needs freezing, because the only field is a String.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new ValueBuilder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg1;
                ValueMessage other = (ValueMessage) arg2;
                // With the merge visitor, a non-empty other value replaces this one. For example,
                // "x" merged with "" stays "x", and "" merged with "y" becomes "y".
                value_ = visitor.visitString(!value_.isEmpty(),
                        value_, !other.value_.isEmpty(), other.value_);
                GeneratedMessageLite.MergeFromVisitor info =
                        GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is (field number << 3) | wire type; 0 marks the end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unrecognized fields are skipped and not kept.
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

                                value_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The checked exception is wrapped because dynamicMethod declares none.
                        // The partly read message is attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message.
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
                // Double-checked locking means concurrent first callers build only one parser.
                if (PARSER == null) {    synchronized (ValueMessage.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ValueMessage>(
                                DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke without a case above.
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!value_.isEmpty()) output.writeString(1, value_);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        // -1 marks the cached size as not yet computed.
        if (size != -1) return size;
        // For example, "abc" gives 1 tag byte, 1 length byte and 3 data bytes, for 5 in total. An
        // empty value gives 0, matching writeTo.
        size = value_.isEmpty() ? 0 : CodedOutputStream.computeStringSize(1, value_);
        memoizedSerializedSize = size;
        return size;
    }


    public static final class ValueBuilder extends
            GeneratedMessageLite.Builder<
                    ValueMessage, ValueBuilder> implements
            ValueMessageOrBuilder {
        /**
         * Builders come only from the NEW_BUILDER case and start from DEFAULT_INSTANCE.
         */
        private ValueBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * RecordMessage passes this parser to readMessage for each field-13 entry.
     */
    public static Parser<ValueMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
