package com.google.firebase.remoteconfig.r;

import c.d.e.q;

import java.io.IOException;

public final class l extends c.d.e.i_2<l, l.a_2> implements m {
    private static final l k = new l();
    private static volatile q<l> l_2;
    private int g;
    private int h;
    private long i;
    private String j = "";

    public static final class a_2 extends c.d.e.i_2.b_2<l, l.a_2> implements m {
        private a_2() {
            super(l.k);
        }
    }

    static {
        k.e();
    }

    private l() {
    }

    public static q<l> l() {
        return k.c();
    }

    @Override
    protected final Object a(c.d.e.i_2.j method, Object arg0, Object arg1) {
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
                c.d.e.i_2.k visitor = (c.d.e.i_2.k) arg0;
                l other = (l) arg1;
                this.h = visitor.a(j(), this.h, other.j(), other.h);
                this.i = visitor.a(h(), this.i, other.h(), other.i);
                this.j = visitor.a(i(), this.j, other.i(), other.j);
                if (visitor == c.d.e.i_2.i_3.a) {
                    this.g |= other.g;
                }
                return this;
            case MERGE_FROM_STREAM:
                c.d.e.e_2 input = (c.d.e.e_2) arg0;
                c.d.e.g_2 extensionRegistry = (c.d.e.g_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.q();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 8) {
                            this.g |= 1;
                            this.h = input.g();
                        } else if (tag == 17) {
                            this.g |= 2;
                            this.i = input.f();
                        } else if (tag == 26) {
                            String s = input.o();
                            this.g |= 4;
                            this.j = s;
                        } else if (!a(tag, input)) {
                            done = true;
                        }
                    } catch (c.d.e.k e) {
                        e.a(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        c.d.e.k exception = new c.d.e.k(message);
                        exception.a(this);
                        throw new RuntimeException(exception);
                    }
                }
            case GET_DEFAULT_INSTANCE:
                return k;
            case GET_PARSER:
                if (l_2 == null) {
                    synchronized (l.class) {
                        if (l_2 == null) {
                            l_2 = new c.d.e.i_2.c_2<>(k);
                        }
                    }
                }
                return l_2;
            default:
                throw new UnsupportedOperationException();
        }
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
