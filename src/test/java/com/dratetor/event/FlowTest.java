/*
 * Pins down how Flow and Observable deliver items. Flow.just flattens iterables and arrays and
 * drops nulls. A UI-bound FlowTaskNode is delivered inline on the main thread but posted there
 * from other threads. An Observable stops at its first error. collect records each item with the
 * thread that received it.
 */
package com.dratetor.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.function.Function;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.task.ThreadToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    private final List<Object> received = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    /**
     * Records each delivered item and its thread in matching positions, so threads.get(1) belongs
     * to the second item.
     */
    private final Consumer<Object> collect = new Consumer<Object>() {
        @Override
        public void accept(Object o) {
            received.add(o);
            threads.add(Thread.currentThread());
        }
    };

    @Test
    public void justFlattensIterableAndDropsNullItemsAndNullMapResults() {
        // The null in the list is skipped; the array on the next line is flattened the same way.
        Flow.just(Arrays.asList("a", null, "b")).subscribe(collect);
        Flow.just(new String[] {"c", null}).subscribe(collect);
        // A single null argument emits nothing.
        Flow.just((Object) null).subscribe(collect);
        // the raw chain InstallGlobalConsumer.initAd runs on a JSONArray
        Flow.just(JSON.parseArray("[{\"name\":\"x\"},{}]")).map(new Function<JSONObject, String>() {
            @Override
            public String apply(JSONObject o) {
                return o.getString("name");
            }
        }).subscribe(collect);
        assertEquals(Arrays.asList("a", "b", "c", "x"), received);
    }

    @Test
    public void justWithoutArgumentsEmitsOnce() {
        // With no arguments, exactly one item is still delivered.
        Flow.just().subscribe(collect);
        assertEquals(1, received.size());
    }

    @Test
    public void uiTaskNodeRunsInlineOnMainAndIsPostedFromOtherThreads() throws Exception {
        // On the main thread the UI node is delivered before subscribe returns.
        Flow.just(new FlowTaskNode<>("inline", ThreadToken.UI)).subscribe(collect);
        assertEquals(Arrays.asList("inline"), received);

        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Flow.just(new FlowTaskNode<>("posted", ThreadToken.UI)).subscribe(collect);
            }
        });
        worker.start();
        worker.join();
        // The worker's node waits on the main looper until idle() runs it there.
        assertEquals(1, received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("inline", "posted"), received);
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
    }

    @Test
    public void observableIgnoresEventsAfterOnError() {
        final List<Object> events = new ArrayList<>();
        Observable.create(new ObserverSource<String>() {
            @Override
            public void subscribe(ObserverEmitter<String> emitter) {
                emitter.onNext("a");
                // After the first onError, the later onNext and onError are ignored and onComplete
                // never fires.
                emitter.onError(new Throwable("e1"));
                emitter.onNext("b");
                emitter.onError(new Throwable("e2"));
            }
        }).subscribe(new Observer<Object>() {
            @Override
            public void onNext(Object o) {
                events.add(o);
            }

            @Override
            public void onError(Throwable e) {
                events.add(e.getMessage());
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        });
        assertEquals(Arrays.asList("a", "e1"), events);
    }
}
