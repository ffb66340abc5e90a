/*
 * Inflates the about-us layout under Robolectric and checks that its views, the app name and a
 * colour resolve by the app's R ids, and that the helper library's R gives the same id and the
 * same colour.
 */
package com.fx.hxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chain aapt -> R -> resource APK -> Robolectric: the app's resources load under the ids the code uses. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void layoutInflatesWithTheIdsTheCodeLooksUp() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.activity_about_us, null);
        assertNotNull(root.findViewById(R.id.rl_guide));
        assertNotNull((TextView) root.findViewById(R.id.tv_version));
        assertEquals("HXQ", context.getString(R.string.app_name));
        // Equal ids mean a lookup through either R class finds the same view in this layout.
        assertEquals(R.id.tv_version, com.talrarel.helper.R.id.tv_version);
        assertEquals(context.getResources().getColor(com.talrarel.helper.R.color.red_ff61),
                context.getResources().getColor(R.color.red_ff61));
    }
}
