/*
 * Starts Robolectric with the add-on's App as the application and checks that it is created and
 * logs its start under the tag quinn.
 */
package io.virtualapp.addon.arm64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 64-bit add-on's application, started as the add-on package starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AddOnAppTest {

    @Test
    public void addOnApplicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The first quinn log is App's onCreate line, so onCreate ran.
        assertEquals("DelegateApplication64Bit oncreate", ShadowLog.getLogsForTag("quinn").get(0).msg);
    }
}
