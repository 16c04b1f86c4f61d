package com.google.firebase.remoteconfig.r;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class l extends GeneratedMessageLite<l, l.a_2> implements m {
    private static final l k = new l();
    private static volatile Parser<l> l_2;
    private int g;
    private int h;
    private long i;
    private String j = "";

    public static final class a_2 extends GeneratedMessageLite.Builder<l, l.a_2> implements m {
        private a_2() {
            super(l.k);
        }
    }

    static {
        k.makeImmutable();
    }

    private l() {
    }

    public static Parser<l> l() {
        return k.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new l();
            case IS_INITIALIZED:
                return k;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new a_2();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                l other = (l) arg1;
                this.h = visitor.visitInt(j(), this.h, other.j(), other.h);
                this.i = visitor.visitLong(h(), this.i, other.h(), other.i);
                this.j = visitor.visitString(i(), this.j, other.i(), other.j);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.g |= other.g;
                }
                return this;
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
                            this.g |= 1;
                            this.h = input.readInt32();
                        } else if (tag == 17) {
                            this.g |= 2;
                            this.i = input.readFixed64();
                        } else if (tag == 26) {
                            String s = input.readString();
                            this.g |= 4;
                            this.j = s;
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
            case GET_DEFAULT_INSTANCE:
                return k;
            case GET_PARSER:
                if (l_2 == null) {
                    synchronized (l.class) {
                        if (l_2 == null) {
                            l_2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(k);
                        }
                    }
                }
                return l_2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (j()) output.writeInt32(1, this.h);
        if (h()) output.writeFixed64(2, this.i);
        if (i()) output.writeString(3, this.j);
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (j()) size += CodedOutputStream.computeInt32Size(1, this.h);
        if (h()) size += CodedOutputStream.computeFixed64Size(2, this.i);
        if (i()) size += CodedOutputStream.computeStringSize(3, this.j);
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public boolean h() {
        return (this.g & 2) == 2;
    }

    public boolean i() {
        return (this.g & 4) == 4;
    }

    public boolean j() {
        return (this.g & 1) == 1;
    }
}
