/*
 * Process-wide event bus over one RxJava PublishSubject: post pushes any object, and observe hands
 * back only the events of a given type.
 */
package cn.nordalix.bizbase.util;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 应用程序事件总线，使用者只能通过
 * {@link #post(Object)} 提交事件， {@link #observe(Class)} 订阅事件，
 * 不允许直接访问{@link #bus}。
 *
 */
public class EventBus {
    private final Subject<Object> bus;

    private EventBus() {
        // Serialized so that posts from several threads reach subscribers one at a time.
        bus = PublishSubject.create().toSerialized();
    }

    public static EventBus getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> observe(Class<T> eventType) {
        // ofType also passes subclasses, and subscribers see only the events posted after they
        // subscribe.
        return bus.ofType(eventType);
    }

    private static class SingletonHolder {
        private static final EventBus INSTANCE = new EventBus();
    }
}
