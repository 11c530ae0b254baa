/*
 * Asks a service in another process, over Binder, whether a device identifier is supported and
 * fetches that identifier. asInterface turns an IBinder into this interface: either the object in
 * this process or a proxy. The proxy turns each call into a blocking transact with its own
 * transaction code, passing Parcels out and back.
 */
package deviceid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {

    boolean isSupported() throws RemoteException;

    String getDeviceId() throws RemoteException;

    abstract class DeviceIdStub extends Binder implements DeviceIdInterface {

        public static DeviceIdInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns non-null only when the binder is in this process under
            // this descriptor, so calls then skip Parcel marshalling.
            IInterface iin = obj.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (iin != null && iin instanceof DeviceIdInterface) {
                return (DeviceIdInterface) iin;
            }
            // Any other binder is wrapped, so each call crosses the process boundary.
            return new DeviceIdProxy(obj);
        }

        private static class DeviceIdProxy implements DeviceIdInterface {

            private IBinder remote;

            DeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 selects getDeviceId on the service side, and flag 0 makes the call
                    // synchronous, waiting for the reply.
                    remote.transact(1, _data, _reply, 0);
                    // readException rethrows any exception the service wrote, so the string is
                    // read only on success.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both Parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 selects isSupported, and both sides must use the same codes.
                    remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // The boolean travels as an int: any nonzero value reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
