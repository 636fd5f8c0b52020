/*
 * Checks the shared event bus's delivery rules for an observer of CharSequence. An event reaches
 * the observer only if it is posted while the subscription is live and its class is a
 * CharSequence. Events posted before subscribing, events of another type and events posted after
 * dispose are all left out of the expected list.
 */
package cn.nordalix.bizbase.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void observersGetOnlyEventsOfTheirTypePostedAfterSubscribing() {
        EventBus bus = EventBus.getInstance();
        // Posted before anyone observes, so the expected list shows past events are not replayed
        // to a new observer.
        bus.post(new StringBuilder("before"));
        final List<CharSequence> received = new ArrayList<>();
        Disposable disposable = bus.observe(CharSequence.class).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence event) {
                // toString turns the StringBuilder into a String, because StringBuilder compares
                // by identity and would never equal "builder" in the expected list.
                received.add(event.toString());
            }
        });
        bus.post("text");
        bus.post(42);
        // A StringBuilder is a CharSequence, so it passes the type filter, while the Integer 42
        // above does not.
        bus.post(new StringBuilder("builder"));
        disposable.dispose();
        bus.post("after");
        assertEquals(Arrays.<CharSequence>asList("text", "builder"), received);
    }
}
