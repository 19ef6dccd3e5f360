/*
 * Carries a single execute(cmd, args) call over Binder IPC. Stub runs in the service process and
 * dispatches incoming transactions to execute, while Proxy marshals the call on the client side.
 * asInterface returns the local object when the binder is in the same process, and a Proxy
 * otherwise. args works as an out-parameter: only its length crosses to the service, which gets a
 * fresh array and sends it back for the caller's array.
 */
package com.renvenix.rpcutils.aidlService;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LaunchAidlService extends IInterface
{
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements
			LaunchAidlService
	{
		private static final String DESCRIPTOR = "com.renvenix.rpcutils.aidlService.ILaunchAidlService";

		/** Construct the stub and attach it to the interface. */
		public Stub()
		{
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into a LaunchAidlService interface,
		 * generating a proxy if needed.
		 */
		public static LaunchAidlService asInterface(IBinder obj)
		{
			if ((obj == null))
			{
				return null;
			}
			// queryLocalInterface returns an object only when this binder lives in the caller's
			// process, so such calls skip marshalling.
			IInterface iin = (IInterface) obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof LaunchAidlService)))
			{
				return ((LaunchAidlService) iin);
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder()
		{
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			switch (code)
			{
			case INTERFACE_TRANSACTION:
			{
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_execute:
			{
				// Reads must mirror Proxy's writes in order: interface token, command string, then
				// array length.
				data.enforceInterface(DESCRIPTOR);
				String cmd = data.readString();
				int length = data.readInt();
				String args[] = null;
				// A length of -1 marks a null array, and execute then gets null; a length of 3
				// gives execute an array of three nulls to fill.
				if (length >= 0)
				{
					args = new String[length];
				}
				boolean result = this.execute(cmd, args);
				reply.writeNoException();
				reply.writeInt((result ? 1 : 0));
				// The array is written after the result int, matching the order Proxy reads them.
				reply.writeStringArray(args);
				return true;
			}
			default:
			{
				return super.onTransact(code, data, reply, flags);
			}
			}
		}

		private static class Proxy implements LaunchAidlService
		{
			private IBinder mRemote;

			Proxy(IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public IBinder asBinder()
			{
				return mRemote;
			}

			public String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public boolean execute(String cmd, String[] args) throws RemoteException
			{
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				boolean result = false;
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(cmd);
					if (args == null)
					{
						data.writeInt(-1);
					} else
					{
						data.writeInt(args.length);
					}
					mRemote.transact(Stub.TRANSACTION_execute, data, reply, 0);
					reply.readException();
					result = (0 != reply.readInt());
					// Copies the returned entries into the caller's own array.
					reply.readStringArray(args);
				} finally
				{
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}

		static final int TRANSACTION_execute = (IBinder.FIRST_CALL_TRANSACTION);
	}

	public boolean execute(String cmd, String[] args) throws RemoteException;
}
