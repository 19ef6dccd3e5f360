/*
 * Binder IPC contract for opening, configuring and counting Bluetooth device connections across
 * processes, laid out in the AIDL style. A client turns a service IBinder into this interface with
 * asInterface. In the same process it gets the local stub; otherwise it gets a proxy that packs
 * each call into a Parcel with the descriptor token and a transaction code. On the service side,
 * onTransact checks the token, reads the arguments in the same order, calls the abstract method
 * implemented by a Stub subclass and writes the reply. When transact returns false, the proxy
 * falls back to a process-wide default implementation, which setDefaultImpl3 installs once.
 */
package physics.remote;

import android.bluetooth.BluetoothDevice;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.bluetooth.pair.RemoteBluetoothManager;

import java.util.List;

/**
 * remote device operate management api.
 * AIDL 远程服务 bean 实现.
 */
public interface RemoteDeviceFactoryManager extends IInterface {

	/**
	 * 打开设备.
	 *
	 * @param serialNo                           设备序列号
	 * @param isFix                              fix 标志
	 * @param remoteDeviceFactoryManagerCallBack 回调接口
	 * @return 远程蓝牙连接句柄
	 * @throws RemoteException Remote Service
	 */
	RemoteBluetoothManager openDevice(final String serialNo, final boolean isFix,
									  final RemoteDeviceFactoryManagerCallBack remoteDeviceFactoryManagerCallBack) throws RemoteException;

	/**
	 * 获取已经配对过的设备.
	 *
	 * @return 设备列表
	 * @throws RemoteException Remote Service
	 */
	List<BluetoothDevice> getBondedDevices() throws RemoteException;

	/**
	 * 获取当前已经打开的设备总数.
	 *
	 * @return 蓝牙连接数目
	 * @throws RemoteException Remote Service
	 */
	int getDeviceCount() throws RemoteException;

	/**
	 * 配置设备.
	 *
	 * @param serialNo          设备序列号
	 * @param isTruck           是否为货车
	 * @param isCarAndHeavyduty 是否为汽车和重卡
	 * @throws RemoteException Remote Service
	 */
	void configure(final String serialNo, final boolean isTruck, final boolean isCarAndHeavyduty) throws RemoteException;


	/**
	 * Service-side base class: subclass it and implement the four operations. The constructor
	 * registers this object as the local interface for DESCRIPTOR, so asInterface can return it
	 * directly within the same process.
	 */
	abstract class RemoteDeviceFactoryManagerStub extends Binder implements RemoteDeviceFactoryManager {

		/**
		 * Interface token that every proxy call writes and every stub case checks with
		 * enforceInterface. Both sides must use the same string, or the check fails with an
		 * exception.
		 */
		private static final String DESCRIPTOR = "com.renvenix.physics.remote.IRemoteDeviceFactoryManager";

		/**
		 * Transaction codes shared by proxy and stub. If a number changes on one side only, calls
		 * are dispatched to the wrong method or fall through to super.onTransact.
		 */
		public static final int TRANSACTION_openDevice = 1;

		public static final int TRANSACTION_configure = 2;

		public static final int TRANSACTION_getDeviceCount = 3;

		public static final int TRANSACTION_getBondedDevices = 4;

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public RemoteDeviceFactoryManagerStub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Installs the fallback that proxies use when transact returns false. It can be set only
		 * once: a second call throws even with the same object. A null argument is ignored and
		 * reported as false.
		 */
		public static boolean setDefaultImpl3(RemoteDeviceFactoryManager impl) {
			if (RemoteDeviceFactoryManagerStub.RemoteDeviceFactoryManagerProxy.sDefaultImpl != null) {
				throw new IllegalStateException("setDefaultImpl() called twice");
			} else if (impl != null) {
				RemoteDeviceFactoryManagerStub.RemoteDeviceFactoryManagerProxy.sDefaultImpl = impl;
				return true;
			} else {
				return false;
			}
		}

		/**
		 * Cast an IBinder object into an com.renvenix.physics.remote.IRemoteDeviceFactoryManager interface,
		 * generating a proxy if needed.
		 */
		public static RemoteDeviceFactoryManager asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				// queryLocalInterface returns the stub itself only when the binder lives in this
				// process. A remote binder yields null and is wrapped in a new proxy.
				IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
				return (RemoteDeviceFactoryManager) (iin != null && iin instanceof RemoteDeviceFactoryManager ? (RemoteDeviceFactoryManager) iin : new RemoteDeviceFactoryManagerStub.RemoteDeviceFactoryManagerProxy(obj));
			}
		}

		public static RemoteDeviceFactoryManager getDefaultImpl() {
			return RemoteDeviceFactoryManagerStub.RemoteDeviceFactoryManagerProxy.sDefaultImpl;
		}

		/**
		 * Dispatches an incoming call by transaction code. Each case must read the arguments in
		 * exactly the order the proxy wrote them, and unknown codes go to Binder.onTransact.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Answers a descriptor query without any token check.
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_openDevice:
					data.enforceInterface(DESCRIPTOR);
					String _arg0 = data.readString();
					// Booleans travel as ints, and any non-zero value reads as true, which matches
					// the proxy's 1/0 encoding.
					boolean _arg1 = data.readInt() != 0;
					// The callback arrives as a binder and is turned into a proxy, or into the
					// local stub, before openDevice sees it. A null binder gives a null callback.
					RemoteDeviceFactoryManagerCallBack _arg2 = RemoteDeviceFactoryManagerCallBack.RemoteDeviceFactoryManagerCallBackStub.asInterface(data.readStrongBinder());
					RemoteBluetoothManager _result = this.openDevice(_arg0, _arg1, _arg2);
					reply.writeNoException();
					// The result travels as its binder so the client can call it remotely; a null
					// result is sent as a null binder.
					reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
					return true;
				case TRANSACTION_configure:
					data.enforceInterface(DESCRIPTOR);
					String _arg0_1 = data.readString();
					boolean _arg1_1 = data.readInt() != 0;
					boolean _arg2_1 = data.readInt() != 0;
					this.configure(_arg0_1, _arg1_1, _arg2_1);
					reply.writeNoException();
					return true;
				case TRANSACTION_getDeviceCount:
					data.enforceInterface(DESCRIPTOR);
					int _result1 = this.getDeviceCount();
					reply.writeNoException();
					reply.writeInt(_result1);
					return true;
				case TRANSACTION_getBondedDevices:
					data.enforceInterface(DESCRIPTOR);
					List<BluetoothDevice> _result2 = this.getBondedDevices();
					reply.writeNoException();
					// writeTypedList writes the list size and then each BluetoothDevice as a
					// Parcelable; the proxy reads it back with createTypedArrayList.
					reply.writeTypedList(_result2);
					return true;
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Client-side implementation: each method writes the token and arguments, calls transact
		 * synchronously with flags 0, then reads any exception and the result from the reply.
		 */
		public static class RemoteDeviceFactoryManagerProxy implements RemoteDeviceFactoryManager {

			/**
			 * Process-wide fallback set through setDefaultImpl3, consulted only after transact
			 * returns false.
			 */
			public static RemoteDeviceFactoryManager sDefaultImpl;

			private IBinder mRemote;

			public RemoteDeviceFactoryManagerProxy(IBinder remote) {
				this.mRemote = remote;
			}

			public RemoteBluetoothManager openDevice(String serialNo, boolean isFix, RemoteDeviceFactoryManagerCallBack remoteDeviceFactoryManagerCallBack) throws RemoteException {
				// Both parcels come from the pool and go back to it in the finally block on every
				// path, including the early return and thrown exceptions.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				RemoteBluetoothManager _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(serialNo);
					_data.writeInt(isFix ? 1 : 0);
					_data.writeStrongBinder(remoteDeviceFactoryManagerCallBack != null ? remoteDeviceFactoryManagerCallBack.asBinder() : null);
					boolean _status = this.mRemote.transact(TRANSACTION_openDevice, _data, _reply, 0);
					// transact returns false when the remote side did not handle the code, and
					// then the call is delegated to the default implementation if one exists.
					// Otherwise the reply is read, and readException rethrows any exception the
					// service wrote.
					if (_status || RemoteDeviceFactoryManagerStub.getDefaultImpl() == null) {
						_reply.readException();
						// The returned binder is wrapped through
						// RemoteBluetoothManager.Stub.asInterface, so a null binder gives a null
						// result.
						_result = RemoteBluetoothManager.Stub.asInterface(_reply.readStrongBinder());
						return _result;
					}

					_result = RemoteDeviceFactoryManagerStub.getDefaultImpl().openDevice(serialNo, isFix, remoteDeviceFactoryManagerCallBack);
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public List<BluetoothDevice> getBondedDevices() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				List _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = this.mRemote.transact(TRANSACTION_getBondedDevices, _data, _reply, 0);
					if (_status || RemoteDeviceFactoryManagerStub.getDefaultImpl() == null) {
						_reply.readException();
						// Rebuilds the list that writeTypedList wrote on the service side.
						_result = _reply.createTypedArrayList(BluetoothDevice.CREATOR);
						return _result;
					}

					_result = RemoteDeviceFactoryManagerStub.getDefaultImpl().getBondedDevices();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public IBinder asBinder() {
				return this.mRemote;
			}

			public int getDeviceCount() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = this.mRemote.transact(TRANSACTION_getDeviceCount, _data, _reply, 0);
					if (_status || RemoteDeviceFactoryManagerStub.getDefaultImpl() == null) {
						_reply.readException();
						_result = _reply.readInt();
						return _result;
					}

					_result = RemoteDeviceFactoryManagerStub.getDefaultImpl().getDeviceCount();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public void configure(String serialNo, boolean isTruck, boolean isCarAndHeavyduty) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(serialNo);
					_data.writeInt(isTruck ? 1 : 0);
					_data.writeInt(isCarAndHeavyduty ? 1 : 0);
					boolean _status = this.mRemote.transact(TRANSACTION_configure, _data, _reply, 0);
					// Same fallback as the other methods with the condition inverted: the reply is
					// skipped only when transact was unhandled and a default implementation
					// exists.
					if (!_status && RemoteDeviceFactoryManagerStub.getDefaultImpl() != null) {
						RemoteDeviceFactoryManagerStub.getDefaultImpl().configure(serialNo, isTruck, isCarAndHeavyduty);
						return;
					}

					_reply.readException();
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
	 * Do-nothing implementation that returns null, zero or nothing from each method, and can be
	 * installed with setDefaultImpl3.
	 */
	class RemoteDeviceFactoryManagerDefaultImpl implements RemoteDeviceFactoryManager {

		public RemoteBluetoothManager openDevice(String serialNo, boolean isFix, RemoteDeviceFactoryManagerCallBack remoteDeviceFactoryManagerCallBack) throws RemoteException {
			return null;
		}

		public List<BluetoothDevice> getBondedDevices() throws RemoteException {
			return null;
		}

		public IBinder asBinder() {
			return null;
		}

		public int getDeviceCount() throws RemoteException {
			return 0;
		}

		public void configure(String serialNo, boolean isTruck, boolean isCarAndHeavyduty) throws RemoteException {
		}
	}
}
