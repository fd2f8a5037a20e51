/*
 * Verifies that a dialog's PageManager lets only its top page receive events from the default
 * EventBus, and that the dialog closes when its last page quits. The pages are built inside the
 * dialog's onCreate, so show() is what creates and stacks them. Events are posted before and after
 * each quit, and each page's flags list records the flags it received.
 */
package com.jalvivel.foundation.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A page hears events only while it is on top; the dialog closes with its last page. */
@RunWith(RobolectricTestRunner.class)
public class PageManagerTest {

    /**
     * A minimal page whose layout id is looked up by name at runtime; apart from empty overrides,
     * it only records the flag of each BaseReceiveEvent it gets.
     */
    public static class Page extends BaseDialogPage {
        final List<Integer> flags = new ArrayList<Integer>();

        Page(Activity a, PageManager m, BJMGFDialog d) {
            super(a.getResources().getIdentifier("bjmgf_sdk_init_page", "layout", a.getPackageName()), a, m, d);
        }

        @Override
        public void setView() {
        }

        /**
         * EventBus finds this handler by its name and parameter type, and calls it only while the
         * page is registered.
         */
        public void onEventMainThread(BaseReceiveEvent<String> event) {
            flags.add(event.getFlag());
        }

        @Override
        public void showSuccess() {
        }

        @Override
        public void showError(String message) {
        }
    }

    @Test
    public void topPageHearsEventsAndLastQuitClosesDialog() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final Page[] pages = new Page[2];
        BJMGFDialog dialog = new BJMGFDialog(activity, activity, 1) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // Pages are added after super.onCreate, where manager is in place; pages[1] goes
                // in last and so starts on top.
                pages[0] = new Page(activity, manager, this);
                manager.addPage(pages[0]);
                pages[1] = new Page(activity, manager, this);
                manager.addPage(pages[1]);
            }
        };
        dialog.show();
        // Only pages[1] is on top at this point, so only it records flag 1.
        EventBus.getDefault().post(new BaseReceiveEvent<String>(1, ""));
        pages[1].quit();
        // Quitting pages[1] uncovers pages[0], which then receives flag 2 while pages[1] hears
        // nothing more.
        EventBus.getDefault().post(new BaseReceiveEvent<String>(2, ""));
        assertEquals("[1]", pages[1].flags.toString());
        assertEquals("[2]", pages[0].flags.toString());
        assertTrue(dialog.isShowing());
        pages[0].quit();
        assertFalse(dialog.isShowing());
        // After the last page has quit, no page hears this event, so pages[0] still holds only
        // [2].
        EventBus.getDefault().post(new BaseReceiveEvent<String>(1, ""));
        assertEquals("[2]", pages[0].flags.toString());
    }
}
