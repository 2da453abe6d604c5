// Stand-in for RxJava's Consumer as app.inappmessaging.store.CallbackDispatcher implements it (FIAM's log callbacks).
package reactive;

public interface ValueConsumer {
    void accept(Object value);
}
