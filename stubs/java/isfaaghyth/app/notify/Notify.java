// Stand-in for the Notify event-bus library (isfaaghyth.app.notify), which no registry serves:
// a process-wide RxJava 2 bus. send() publishes an event from any thread; listen() delivers the
// events whose class is exactly the listened class, on the provider's main-thread scheduler. The
// subscription is made at once, so an event sent right after listen() is not missed.
package isfaaghyth.app.notify;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class Notify {
    private static final Subject<Object> SUBJECT = PublishSubject.create().toSerialized();

    private Notify() {
    }

    /** Sends the event to every listener of its class that is subscribed now. */
    public static void send(Object event) {
        SUBJECT.onNext(event);
    }

    /** Listens for events of class {@code tClass}; dispose the result to stop listening. */
    public static <T> Disposable listen(Class<T> tClass, NotifyProvider provider,
                                        Consumer<T> onNext, Consumer<Throwable> onError) {
        return SUBJECT
                .filter(event -> event.getClass() == tClass)
                .map(tClass::cast)
                .observeOn(provider.mainThread())
                .subscribe(onNext, onError);
    }
}
