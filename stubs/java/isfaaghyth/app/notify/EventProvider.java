// Stand-in for the Notify event-bus library (isfaaghyth.app.notify), which no registry serves:
// the schedulers a listener subscribes and receives events on.
package isfaaghyth.app.notify;

import io.reactivex.Scheduler;

public interface EventProvider {
    /** Where listeners receive their events. */
    Scheduler mainThread();

    /** Where the subscription is made. */
    Scheduler io();
}
