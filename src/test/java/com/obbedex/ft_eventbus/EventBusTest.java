package com.obbedex.ft_eventbus;

import static org.junit.Assert.assertEquals;

import com.jalvivel.foundation.event.BJMGFSdkEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The SDK's pages and facade receive events through methods named onEventMainThread, with no annotation. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    public static class Page {
        final List<String> got = new ArrayList<String>();

        public void onEventMainThread(BJMGFSdkEvent event) {
            got.add(event.getEventId() + ":" + event.getEventNum());
        }
    }

    @Test
    public void deliversByMethodNameUntilUnregistered() {
        Page page = new Page();
        EventBus bus = EventBus.getDefault();
        bus.register(page);
        bus.post(new BJMGFSdkEvent(3, "5"));
        bus.post("not an sdk event");
        bus.unregister(page);
        bus.post(new BJMGFSdkEvent(15));
        assertEquals("[3:5]", page.got.toString());
    }
}
