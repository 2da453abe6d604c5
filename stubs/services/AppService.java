// Stand-in for the Firebase In-App Messaging object app.di2.ComponentProvider index 7 builds anew on each call.
package services;

public class AppService {
}
