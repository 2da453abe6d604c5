// Stand-in for a Firebase In-App Messaging Dagger module (executors) that app.di2.AppComponent takes; it holds nothing here.
package modules;

public class WrapperHolder {
}
