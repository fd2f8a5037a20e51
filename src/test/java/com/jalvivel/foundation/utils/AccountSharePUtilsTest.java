/*
 * Checks that the saved-account list puts the most recent login first, whether
 * AccountSharePUtils.put wrote a raw value with its own timestamp or AccountUtil.saveAccount
 * stored the account itself. It then removes the newest account and checks which one moves up to
 * the front.
 */
package com.jalvivel.foundation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.jalvivel.foundation.bean.PassPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Auto login takes the first saved account: the last one logged in, whichever store wrote it. */
@RunWith(RobolectricTestRunner.class)
public class AccountSharePUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lastLoggedInAccountComesFirst() {
        // An empty store answers null, not an empty list.
        assertNull(AccountSharePUtils.getLocalAccountList(context));
        // The stored value is the passport JSON, a comma, then a login time one minute in the
        // past, so the account saved next counts as newer.
        AccountSharePUtils.put(context, "7", "{\"pp\":\"old@t\",\"uid\":\"7\",\"token\":\"t7\"}," + (System.currentTimeMillis() - 60000));
        AccountUtil.saveAccount(context, "9", "{\"pp\":\"new@example.com\",\"uid\":\"9\",\"token\":\"t9\",\"passWord\":\"secret12\"}");

        List<PassPort> list = AccountSharePUtils.getLocalAccountList(context);
        assertEquals(2, list.size());
        assertEquals("9", list.get(0).getUid());
        // saveAccount keeps the password, which can be read back by uid.
        assertEquals("secret12", AccountUtil.getPassportByUid(context, "9").getPassWord());

        // With uid 9 removed, the older account written by put comes first.
        AccountUtil.remove(context, "9");
        assertEquals("old@t", AccountSharePUtils.getLocalAccountList(context).get(0).getPp());
    }
}
