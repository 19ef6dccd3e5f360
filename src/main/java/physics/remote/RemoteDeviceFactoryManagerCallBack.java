/*
 * Binder IPC contract for the callback a client hands to openDevice, with one operation that
 * carries a command string. The stub decodes TRANSACTION_send and calls the subclass's send. The
 * proxy writes the token and the string and transacts synchronously. When the remote side does not
 * handle the call, the proxy falls back to a default implementation installed once through
 * setDefaultImpl4.
 */
package physics.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteDeviceFactoryManagerCallBack extends IInterface {

	/**
	 * 发送command命令到device 回调接口.
	 *
	 * @param command 要发送的命令
	 * @throws RemoteException Remote Service
	 */
	void send(final String command) throws RemoteException;


	/**
	 * Client-side base class for the object passed to openDevice. The constructor registers it
	 * under DESCRIPTOR, so asInterface in the same process returns it unwrapped.
	 */
	abstract class RemoteDeviceFactoryManagerCallBackStub extends Binder implements RemoteDeviceFactoryManagerCallBack {

		private static final String DESCRIPTOR = "com.renvenix.physics.remote.IRemoteDeviceFactoryManagerCallBack";

		public static final int TRANSACTION_send = 1;

		public RemoteDeviceFactoryManagerCallBackStub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Same once-only rule as the manager's setDefaultImpl3: a second install throws, and a
		 * null argument returns false.
		 */
		public static boolean setDefaultImpl4(RemoteDeviceFactoryManagerCallBack impl) {
			if (RemoteDeviceFactoryManagerCallBack.RemoteDeviceFactoryManagerCallBackStub.RemoteDeviceFactoryManagerCallBackProxy.sDefaultImpl != null) {
				throw new IllegalStateException("setDefaultImpl() called twice");
			} else if (impl != null) {
				RemoteDeviceFactoryManagerCallBack.RemoteDeviceFactoryManagerCallBackStub.RemoteDeviceFactoryManagerCallBackProxy.sDefaultImpl = impl;
				return true;
			} else {
				return false;
			}
		}

		public static RemoteDeviceFactoryManagerCallBack asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
				return (RemoteDeviceFactoryManagerCallBack) (iin != null && iin instanceof RemoteDeviceFactoryManagerCallBack ? (RemoteDeviceFactoryManagerCallBack) iin : new RemoteDeviceFactoryManagerCallBack.RemoteDeviceFactoryManagerCallBackStub.RemoteDeviceFactoryManagerCallBackProxy(obj));
			}
		}

		public static RemoteDeviceFactoryManagerCallBack getDefaultImpl() {
			return RemoteDeviceFactoryManagerCallBack.RemoteDeviceFactoryManagerCallBackStub.RemoteDeviceFactoryManagerCallBackProxy.sDefaultImpl;
		}

		/**
		 * Only send and the descriptor query are handled here; other codes go to
		 * Binder.onTransact.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_send:
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					this.send(_arg0);
					reply.writeNoException();
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		public IBinder asBinder() {
			return this;
		}

		public static class RemoteDeviceFactoryManagerCallBackProxy implements RemoteDeviceFactoryManagerCallBack {

			public static RemoteDeviceFactoryManagerCallBack sDefaultImpl;

			private IBinder mRemote;

			public RemoteDeviceFactoryManagerCallBackProxy(IBinder remote) {
				this.mRemote = remote;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public void send(String command) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(command);
					boolean _status = this.mRemote.transact(TRANSACTION_send, _data, _reply, 0);
					// If the remote side handled the call, or no default exists, readException
					// rethrows any exception the receiver reported. Otherwise the default
					// implementation's send runs in this process.
					if (_status || RemoteDeviceFactoryManagerCallBackStub.getDefaultImpl() == null) {
						_reply.readException();
						return;
					}

					RemoteDeviceFactoryManagerCallBackStub.getDefaultImpl().send(command);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
		}
	}

	/**
	 * No-op callback whose asBinder returns null, so passing it through the manager proxy sends a
	 * null binder.
	 */
	class RemoteDeviceFactoryManagerCallBackDefaultImpl implements RemoteDeviceFactoryManagerCallBack {

		public IBinder asBinder() {
			return null;
		}

		public void send(String command) throws RemoteException {
		}
	}
}
