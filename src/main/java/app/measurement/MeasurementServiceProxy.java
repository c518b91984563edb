/*
 * Client-side binder stub for the remote measurement service whose interface descriptor is given
 * to the base class. Each method gets a parcel from BinderProxy, writes its arguments in the fixed
 * order the service reads them, and calls transactVoid or transactForResult with that method's
 * transaction code. Methods that return a result read the reply as a byte array, a string or a
 * typed list rebuilt through the element type's CREATOR, then recycle the reply. The write order
 * and the codes must match the service side exactly, or the remote end misreads the call.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;

import java.util.ArrayList;
import java.util.List;

import ipc.BinderProxy;
import internal.ParcelUtils;

public final class MeasurementServiceProxy extends BinderProxy implements MeasurementService {

    /**
     * Passes the remote binder and the interface descriptor that every outgoing call is tagged
     * with to BinderProxy.
     */
    public MeasurementServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    /**
     * Transaction code 1 carries the event, then the app info, both written through
     * ParcelUtils.writeParcelable.
     */
    @Override
    public final void logEvent(zzat event, zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, event);
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(1, data);
    }

    /**
     * Transaction code 2 carries the property, then the app info, in that order.
     */
    @Override
    public final void setUserProperty(zzkv property, zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, property);
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(2, data);
    }

    // case 4
    @Override
    public final void initialize(zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(4, data);
    }

    // case 6
    @Override
    public final void resetData(zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(6, data);
    }

    // case 9
    @Override
    public final byte[] logEventAndBundle(zzat event, String packageName) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, event);
        data.writeString(packageName);
        // The byte array is read out before the reply is recycled, because a recycled parcel must
        // not be read again.
        Parcel reply = transactForResult(9, data);
        byte[] r = reply.createByteArray();
        reply.recycle();
        return r;
    }

    // case 10
    @Override
    public final void logInternalEvent(long ts, String event, String tag, String value) {
        // Sends the timestamp as a long followed by three strings; Parcel.writeString accepts
        // null, so any of them may be null.
        Parcel data = obtainParcel();
        data.writeLong(ts);
        data.writeString(event);
        data.writeString(tag);
        data.writeString(value);
        transactVoid(10, data);
    }

    // case 11
    @Override
    public final String getAppInstanceId(zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, appInfo);
        Parcel reply = transactForResult(11, data);
        // Parcel.readString returns null if the service wrote a null string, so callers can
        // receive null.
        String r = reply.readString();
        reply.recycle();
        return r;
    }

    // case 12
    @Override
    public final void setConditionalUserProperty(zzab prop, zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, prop);
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(12, data);
    }

    // case 14
    @Override
    public final List<zzkv> getUserProperties(String packageName, String name, boolean refresh, zzp appInfo) {
        Parcel data = obtainParcel();
        data.writeString(packageName);
        data.writeString(name);
        ClassLoader cl = ParcelUtils.classLoader;
        // The boolean is sent as an int, 1 for true and 0 for false, placed between the name and
        // the app info.
        data.writeInt(refresh ? 1 : 0);
        ParcelUtils.writeParcelable(data, appInfo);
        Parcel reply = transactForResult(14, data);
        // createTypedArrayList rebuilds each element with zzkv.CREATOR and returns null if the
        // service wrote a null list.
        ArrayList<zzkv> r = reply.createTypedArrayList(zzkv.CREATOR);
        reply.recycle();
        return r;
    }

    // case 15
    @Override
    public final List<zzkv> queryUserProperties(String packageName, String name, String sourceApp, boolean refresh) {
        Parcel data = obtainParcel();
        // A null string fills the first slot instead of the packageName argument, keeping name,
        // sourceApp and the flag at the positions the service reads.
        data.writeString(null);
        data.writeString(name);
        data.writeString(sourceApp);
        ClassLoader cl = ParcelUtils.classLoader;
        data.writeInt(refresh ? 1 : 0);
        Parcel reply = transactForResult(15, data);
        ArrayList<zzkv> r = reply.createTypedArrayList(zzkv.CREATOR);
        reply.recycle();
        return r;
    }

    // case 16
    @Override
    public final List<zzab> getConditionalUserPropertiesForApp(String packageName, String sourceApp, zzp appInfo) {
        Parcel data = obtainParcel();
        data.writeString(packageName);
        data.writeString(sourceApp);
        ParcelUtils.writeParcelable(data, appInfo);
        Parcel reply = transactForResult(16, data);
        ArrayList<zzab> r = reply.createTypedArrayList(zzab.CREATOR);
        reply.recycle();
        return r;
    }

    // case 17
    @Override
    public final List<zzab> queryConditionalUserProperties(String packageName, String name, String sourceApp) {
        Parcel data = obtainParcel();
        // As in code 15, a null string takes the first slot, followed by name and sourceApp.
        data.writeString(null);
        data.writeString(name);
        data.writeString(sourceApp);
        Parcel reply = transactForResult(17, data);
        ArrayList<zzab> r = reply.createTypedArrayList(zzab.CREATOR);
        reply.recycle();
        return r;
    }

    // case 18
    @Override
    public final void resetAnalyticsData(zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(18, data);
    }

    // case 19
    @Override
    public final void setDefaultEventParameters(Bundle params, zzp appInfo) {
        Parcel data = obtainParcel();
        // The Bundle goes through the same writeParcelable helper as the other parcelable
        // arguments, ahead of the app info.
        ParcelUtils.writeParcelable(data, params);
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(19, data);
    }

    // case 20
    @Override
    public final void uploadBatches(zzp appInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, appInfo);
        transactVoid(20, data);
    }
}
