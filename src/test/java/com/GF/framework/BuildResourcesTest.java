package com.GF.framework;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void readsStringPackagedByAapt() {
        assertEquals("Game SDK", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
