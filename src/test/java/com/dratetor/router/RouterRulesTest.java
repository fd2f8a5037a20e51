/*
 * Checks three router rules under Robolectric. Event dispatch runs handlers in registration order
 * until one returns a non-null result. Autowiring fills private fields either by protocol type or
 * by a component's title. A BehaviorFlow runs a bound action only for codes its predicate accepts.
 * CALLS is static, so it accumulates across tests in one run.
 */
package com.dratetor.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dratetor.event.function.Predicate;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.event.BehaviorFlow;
import com.dratetor.router.event.function.Action;
import com.dratetor.router.extra.gen.component.StringToolComponentMediator;
import com.dratetor.router.helper.ComponentEventHelper;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import sdk.proxy.protocol.StringToolProtocol;

/**
 * Rules the router's jobs rest on: handler order and results, autowiring, the lifecycle flow.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterRulesTest {
    static final List<String> CALLS = new ArrayList<>();

    @Test
    public void firstNonNullResultEndsTheDispatchAndVoidHandlersLetTheNextRun() {
        StringToolComponentMediator.init();
        for (Object handler : new Object[]{new Quiet(), new Answering(), new Late()}) {
            ComponentProcess.initComponent(handler, 0);
            // The same descriptor registers each object's handle(String) under rules_event, in
            // array order.
            EventMethodProcess.initEvent("rules_event;handle;String;0;3;data;", handler);
        }

        // Quiet returns void so dispatch moves on; Answering's non-null result ends it, so Late
        // never runs.
        assertEquals("answer x", ComponentEventHelper.eventHandler("rules_event", "x"));
        assertEquals("[quiet x, answer x]", CALLS.toString());
    }

    @Test
    public void autowiringFillsFieldsByProtocolAndByTitle() {
        StringToolComponentMediator.init();
        Named named = new Named();
        ComponentProcess.initComponent(named, 0, "rules_named");
        // tool is matched to StringToolProtocol, and named to the component registered as
        // rules_named.
        AutowiredProcess.initAutowired("tool;named;named;", Target.class.getName(),
                "sdk.proxy.protocol.StringToolProtocol;com.dratetor.router.component.ServiceComponent;rules_named;");

        Target target = new Target();
        AutowiredProcess.inject(target);

        // The same instance, not a copy: the tool field holds what ToolHelper.stringTool()
        // returns.
        assertSame(ToolHelper.stringTool(), target.tool);
        assertSame(named, target.named);
    }

    @Test
    public void behaviorFlowRunsBoundActionsOnTheirCodeOnly() {
        BehaviorFlow flow = BehaviorFlow.createDefault("");
        final int[] runs = new int[1];
        Predicate<Integer> init = new Predicate<Integer>() {
            @Override
            public boolean apply(Integer code) {
                return code.equals(200);
            }
        };
        Action count = new Action() {
            @Override
            public void call() {
                runs[0]++;
            }
        };

        flow.relevance(init, count);
        // 100 fails the predicate and 200 passes, so count runs once.
        flow.onNext(100);
        flow.onNext(200);

        assertEquals(1, runs[0]);
    }

    public static class Quiet {
        public void handle(String data) {
            CALLS.add("quiet " + data);
        }
    }

    public static class Answering {
        public String handle(String data) {
            CALLS.add("answer " + data);
            return "answer " + data;
        }
    }

    public static class Late {
        public String handle(String data) {
            CALLS.add("late " + data);
            return "late";
        }
    }

    public static class Named extends ServiceComponent {
    }

    public static class Target {
        /**
         * Private fields with no setters, so inject must set them by reflection.
         */
        private StringToolProtocol tool;
        private ServiceComponent named;
    }
}
