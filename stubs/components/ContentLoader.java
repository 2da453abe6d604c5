// Stand-in for Firebase In-App Messaging's analytics/events client, a binding of app.di2.ComponentProvider (only cast there).
package components;

public class ContentLoader {
}
