// Stand-in for Firebase In-App Messaging's InAppMessage (the message a display binding shows); app.di.ModuleHolder only holds it.
package app.presenter;

public class Presenter {
}
