// Stand-in for the Notify event-bus library (isfaaghyth.app.notify), which no registry serves:
// tells Notify where listeners receive their events, here the Android main thread.
package isfaaghyth.app.notify;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NotifyProvider {
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
