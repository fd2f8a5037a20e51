/*
 * Checks AccountAndPassportRuleHelper's input rules. Each refusal returns false and shows a toast,
 * whose text is read back through ShadowToast. It also checks that BaseSdkTools gives a login type
 * code from the end of the current passport string.
 */
package com.jalvivel.sdkrule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The wish-account input rules the login and bind pages check before any request is sent, and the login type a passport gives. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndPassportRuleHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountAndPassportRuleHelper rules = AccountAndPassportRuleHelper.INSTANCE;

    @Test
    public void loginRefusesEmptyOrMalformedInputWithItsMessage() {
        // An empty password is refused with the password rule's message.
        assertFalse(rules.isLoginAllowed(context, "player@example.com", ""));
        assertEquals("Password: 6 to 20 letters or digits", ShadowToast.getTextOfLatestToast());
        // A name that is not an e-mail address is refused with the e-mail message, even with a
        // valid password.
        assertFalse(rules.isLoginAllowed(context, "player", "secret12"));
        assertEquals("Please enter a valid e-mail address.", ShadowToast.getTextOfLatestToast());
        // "sec 12!" has 7 characters, within 6 to 20, but the space and "!" are neither letters
        // nor digits, so it is refused.
        assertFalse(rules.isLoginAllowed(context, "player@example.com", "sec 12!"));
        assertTrue(rules.isLoginAllowed(context, "player@example.com", "secret12"));
    }

    @Test
    public void registerChecksCodeAndRepeatedPassword() {
        // A code containing a letter is refused, while the all-digit "123456" passes with the same
        // matching passwords.
        assertFalse(rules.isCheckCodeAllowed(context, "12a456", "secret12", "secret12", true));
        assertTrue(rules.isCheckCodeAllowed(context, "123456", "secret12", "secret12", true));
        assertFalse(rules.isConfirmPasswordAllowed(context, "secret12", "secret13"));
        assertEquals("The passwords do not match.", ShadowToast.getTextOfLatestToast());
        assertTrue(rules.isConfirmPasswordAllowed(context, "secret12", "secret12"));
    }

    @Test
    public void loginTypeComesFromThePassportsEnd() {
        PassPort passPort = new PassPort();
        passPort.setPp("bob@tmail.com");
        // The current passport is process-wide state in BaseSdkTools; the test then changes pp on
        // the same object and expects a different code.
        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
        assertEquals("5", BaseSdkTools.getInstance().getCurrentPassportTypeCode(context));
        passPort.setPp("100001@t");
        assertEquals("17", BaseSdkTools.getInstance().getCurrentPassportTypeCode(context));
        // Clears the shared current passport so no other test sees it.
        BaseSdkTools.getInstance().setCurrentPassPort(null);
    }
}
