/*
 * Starts the app under Robolectric and checks that the application is a MainApplication that has
 * already created its React host.
 */
package com.ssalgomobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @Test
    public void startCreatesTheReactHost() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The React host must exist as soon as the application is created, with no further calls.
        assertNotNull(app.reactHost);
        System.out.println("MainApplication started; React host created: " + app.reactHost);
    }
}
