// Stand-in for Firebase In-App Messaging's Schedulers (io, compute, main), a binding of app.di2.ComponentProvider (only cast there).
package components;

public class RemoteApi {
}
