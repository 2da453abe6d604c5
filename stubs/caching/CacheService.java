// Stand-in for Firebase In-App Messaging's analytics connector binding (app.di2.ComponentProvider index 0; only cast there).
package caching;

public class CacheService {
}
