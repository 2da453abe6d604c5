// Stand-in for Firebase's events Subscriber binding of in-app messaging (app.di2.ComponentProvider index 9; only cast there).
package dispatch;

public class EventDispatcher {
}
