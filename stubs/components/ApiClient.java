// Stand-in for Firebase In-App Messaging's ProviderInstaller, a binding of app.di2.ComponentProvider (only cast there).
package components;

public class ApiClient {
}
