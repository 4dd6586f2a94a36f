// Stand-in for the Notify event-bus library (isfaaghyth.app.notify), which no registry serves:
// listeners subscribe on the io scheduler and receive events on the Android main thread.
package isfaaghyth.app.notify;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotifyProvider implements EventProvider {
    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
