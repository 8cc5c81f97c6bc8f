/*
 * Serves bitmap descriptor factory requests over Binder. Each of codes 1 to 7 reads its argument
 * from the parcel, calls the matching abstract factory method, and sends the resulting
 * CameraUpdate back as a strong binder reference rather than as flattened data. Each case returns
 * directly instead of breaking out of the switch. asInterface gives callers either the in-process
 * object or a BitmapDescriptorFactoryDelegateProxy.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.overlay;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valvirio.android_googleplay.dq8j.plugin.downloader.wrapper.CameraUpdate;

public abstract class BitmapDescriptorFactoryDelegateStub extends Binder implements
		BitmapDescriptorFactoryDelegate {

	public static BitmapDescriptorFactoryDelegate asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		} else {
			IInterface iface = obj
					.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			// A local match is cast and returned; a remote binder is wrapped so that its calls are
			// marshalled into transactions.
			return (iface != null && iface instanceof BitmapDescriptorFactoryDelegate) ? (BitmapDescriptorFactoryDelegate) iface
					: new BitmapDescriptorFactoryDelegateProxy(obj);
		}
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {


        // Holds whichever descriptor the case's factory call returns, until it is written to
        // reply.
        CameraUpdate result;
		switch (code) {

		case 1:

            data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            result = this.fromResourceId(data.readInt());
            reply.writeNoException();
            // A null result travels as a null binder, so the caller can tell that no descriptor
            // was made; otherwise the result's binder is sent and the caller talks to that object
            // remotely.
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;

		case 2:

            data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            result = this.fromAssetPath(data.readString());
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;

		case 3:

            data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            result = this.fromFilePath(data.readString());
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;

		case 4:

            data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            result = this.getDefaultMarker();
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;

		case 5:

            data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // The hue arrives as a float and is passed through without any range check here.
            result = this.getDefaultMarkerWithHue(data.readFloat());
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;

		case 6:

            data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            Bitmap bitmap;
            // A leading int says whether a bitmap follows: 0 means null, and any other value means
            // Bitmap.CREATOR reads the bitmap from the rest of the parcel, so the writer must put
            // the flag first and the bitmap body after it.
            if (data.readInt() != 0)
                bitmap = Bitmap.CREATOR.createFromParcel(data);
            else
                bitmap = null;
            result = this.fromBitmap(bitmap);
            reply.writeNoException();
            reply.writeStrongBinder(result != null ? result.asBinder() : null);
            return true;

            case 7:

                data.enforceInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
                // Like codes 2 and 3, this reads a single string that may be null and hands it to
                // the factory unchanged.
                result = this.fromPathString(data.readString());
                reply.writeNoException();
                reply.writeStrongBinder(result != null ? result.asBinder() : null);
                return true;

		// Only the descriptor is written.
		case IBinder.INTERFACE_TRANSACTION:

			reply.writeString("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
			return true;
		default:
			// Unknown codes defer to Binder's default handling, and its return value is passed
			// back.
			return super.onTransact(code, data, reply, flags);
		}
	}
}
