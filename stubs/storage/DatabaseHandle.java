// Stand-in for the gRPC Channel binding of Firebase In-App Messaging (app.di2.ComponentProvider index 10; only cast there).
package storage;

public class DatabaseHandle {
}
