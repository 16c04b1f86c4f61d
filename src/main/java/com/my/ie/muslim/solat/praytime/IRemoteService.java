/*
 * Binder contract for a remote service that reports status and whether sound is playing, mutes,
 * refreshes, sets a play mode, plays a sound by key and sets a muted flag. Stub is the service
 * side: onTransact checks the interface token, reads the arguments, calls the implementation and
 * writes the reply. Proxy is the client side: it writes the token and arguments, runs a
 * synchronous transact, reads any remote exception and then the result, and recycles both parcels
 * in finally. asInterface picks which side a caller gets.
 */
package com.my.ie.muslim.solat.praytime;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface in the shape AIDL generates. The codes 1 to 7 used in onTransact and in Proxy
 * must stay paired with the same methods on both sides.
 */
public interface IRemoteService extends IInterface {
    String getStatus();

    boolean isSoundPlaying();

    /**
     * Only mute declares RemoteException. Proxy rethrows the same exception unchecked from every
     * other method.
     */
    void mute() throws RemoteException;

    void refresh();

    void setPlayMode(int mode);

    void playSound(String key);

    void setMuted(boolean muted);

    abstract class Stub extends Binder implements IRemoteService {

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, "com.my.ie.muslim.solat.praytime.IRemoteService");
        }

        /**
         * Returns null for a null binder. In the same process it returns the Stub itself and skips
         * parceling; across processes it wraps the binder in Proxy.
         */
        public static IRemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                return iin != null && iin instanceof IRemoteService ? (IRemoteService) iin : new IRemoteService.Stub.Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every method case first calls enforceInterface, which throws SecurityException if the
         * caller's token names a different interface.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String status;
            switch (code) {
                case 1:
                    data.enforceInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                    status = this.getStatus();
                    // writeNoException must come before any result, because Proxy calls
                    // readException first and then reads the result in the same order.
                    reply.writeNoException();
                    reply.writeString(status);
                    return true;
                case 2:
                    data.enforceInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                    boolean _result = this.isSoundPlaying();
                    reply.writeNoException();
                    // Booleans cross the binder as ints. Proxy treats any nonzero value as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 3:
                    data.enforceInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                    this.mute();
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                    this.refresh();
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                    int _arg0 = data.readInt();
                    this.setPlayMode(_arg0);
                    reply.writeNoException();
                    return true;
                case 6:
                    data.enforceInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                    String _arg = data.readString();
                    this.playSound(_arg);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.my.ie.muslim.solat.praytime.IRemoteService");
                    // _arg0 is the variable declared in case 5; it stays in scope in this later
                    // case and is assigned here before use.
                    _arg0 = data.readInt();
                    this.setMuted(_arg0 != 0);
                    reply.writeNoException();
                    return true;
                // The descriptor query is answered without enforceInterface, since the caller does
                // not send a token for it.
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.my.ie.muslim.solat.praytime.IRemoteService");
                    return true;
                default:
                    // Unknown codes are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IRemoteService {
            /**
             * The remote binder that every call is sent to.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public void setMuted(boolean muted) {
                try {
                    // Parcels come from a pool, and the finally block returns both even when
                    // transact throws.
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken("com.my.ie.muslim.solat.praytime.IRemoteService");
                        _data.writeInt(muted ? 1 : 0);
                        // Flags 0 make the call synchronous: it blocks until the service writes
                        // its reply.
                        this.remote.transact(7, _data, _reply, 0);
                        // Throws again on this side any exception that the service wrote into the
                        // reply.
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                }

            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void playSound(String key) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken("com.my.ie.muslim.solat.praytime.IRemoteService");
                        _data.writeString(key);
                        this.remote.transact(6, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                }

            }

            public void setPlayMode(int mode) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken("com.my.ie.muslim.solat.praytime.IRemoteService");
                        _data.writeInt(mode);
                        this.remote.transact(5, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                }

            }

            public void refresh() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken("com.my.ie.muslim.solat.praytime.IRemoteService");
                        this.remote.transact(4, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                }

            }

            public String getStatus() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    try {
                        _data.writeInterfaceToken("com.my.ie.muslim.solat.praytime.IRemoteService");
                        this.remote.transact(1, _data, _reply, 0);
                        _reply.readException();
                        // The value is read before finally recycles the reply parcel.
                        return _reply.readString();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (RemoteException e) {
                    throw rethrow(e);
                }
            }

            public boolean isSoundPlaying() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();

                    boolean _result;
                    try {
                        _data.writeInterfaceToken("com.my.ie.muslim.solat.praytime.IRemoteService");
                        this.remote.transact(2, _data, _reply, 0);
                        _reply.readException();
                        // The result is read before recycling; after that the reply parcel must
                        // not be touched.
                        _result = 0 != _reply.readInt();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }

                    return _result;
                } catch (RemoteException e) {
                    throw rethrow(e);
                }
            }

            /**
             * Unlike the other methods, mute lets RemoteException propagate directly, as its
             * declaration allows.
             */
            public void mute() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.my.ie.muslim.solat.praytime.IRemoteService");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            // passes the checked exception on unchanged, the interface declares none
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is erased, so nothing is checked at run time and the original
                // exception is thrown. The RuntimeException return type is never produced; it lets
                // callers write throw rethrow(e) so the method visibly ends there.
                throw (T) thrown;
            }
        }
    }
}
