/*
 * Declares a Binder remote interface through IInterface for measurement calls, and every method
 * can throw RemoteException when the cross-process call fails. Most calls carry an AppInfoParcel.
 * The others take plain strings such as a package name, origin or property name.
 */
package app.analytics;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService extends IInterface {
    String getAppInstanceId(AppInfoParcel appInfo) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, AppInfoParcel appInfo) throws RemoteException;

    /**
     * The List results are raw types, so element types are unchecked and callers must cast each
     * element themselves.
     */
    List getConditionalUserPropertiesFilter(String packageName, String origin, String name) throws RemoteException;


    List getUserPropertiesFiltered(String packageName, String origin, boolean filter, AppInfoParcel appInfo) throws RemoteException;

    void performSessionStart(AppInfoParcel appInfo) throws RemoteException;

    void resetData(AppInfoParcel appInfo) throws RemoteException;

    void refreshAppInfo(AppInfoParcel appInfo) throws RemoteException;

    void sendEvent(EventPayload payload, AppInfoParcel appInfo) throws RemoteException;

    void logEvent(EventParcel event, AppInfoParcel appInfo) throws RemoteException;

    public List getConditionalUserProperties(String packageName, String origin, AppInfoParcel appInfo) throws RemoteException;

    void setConditionalUserProperty(ConditionalPropertyParcel property, AppInfoParcel appInfo) throws RemoteException;


    public byte[] getEventBytes(EventParcel event, String packageName) throws RemoteException;

    /**
     * This is the only method here that takes a long value. Its strings arrive in name, origin,
     * package order, which differs from the package-first order of the query methods.
     */
    void setSessionTime(long time, String name, String origin, String packageName) throws RemoteException;

    List getUserProperties(String packageName, String origin, String name, boolean filter) throws RemoteException;

    void endSession(AppInfoParcel appInfo) throws RemoteException;

}
