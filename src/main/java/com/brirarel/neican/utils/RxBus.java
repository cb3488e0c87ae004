/*
 * A single app-wide event bus on top of an RxJava PublishSubject.
 */
package com.brirarel.neican.utils;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {

    private static final RxBus instance = new RxBus();
    /**
     * Serialized, so onNext calls from different threads are passed on one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        // A PublishSubject keeps nothing, so an event posted while nobody is subscribed is lost.
        bus.onNext(event);
    }
}
