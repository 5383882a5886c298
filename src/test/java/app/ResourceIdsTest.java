/*
 * Checks each public field of DrawableIds and LayoutIds against the app's resources. The id a
 * field holds must belong to a resource whose entry name equals the field name and whose type is
 * drawable or layout, matching the class.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import app.resids.DrawableIds;
import app.resids.LayoutIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void eachIdNamesTheResourceOfTheSameName() throws IllegalAccessException {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> ids : new Class<?>[] {DrawableIds.class, LayoutIds.class}) {
            String type = ids == DrawableIds.class ? "drawable" : "layout";
            for (Field field : ids.getFields()) {
                // getInt(null) reads a static int field; the field name serves as the failure
                // message in both asserts.
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(field.getName(), type, resources.getResourceTypeName(id));
            }
        }
    }
}
