/*
 * Robolectric tests that reflect over the drawable and layout ID tables, pin each table's field
 * count, and check every ID in turn. Each ID must resolve to the package-qualified name matching
 * its field and must load or inflate. The ids helper gathers the fields for both tests.
 */
package b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checks every ID in the two tables against the resource table that aapt packaged. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /**
     * Both tests resolve IDs against the resources of this Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static List<Field> ids(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Field field : table.getFields()) {
            // Only static int fields are kept, so getInt(null) below is valid and other members of
            // a table are skipped.
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                fields.add(field);
            }
        }
        return fields;
    }

    @Test
    public void eachDrawableIdNamesItsDrawableWhichLoads() throws Exception {
        List<Field> fields = ids(drawable.class);
        // Pinning the count makes any added or removed drawable fail here until the expected
        // number changes.
        assertEquals(108, fields.size());
        for (Field field : fields) {
            int id = field.getInt(null);
            // A field named foo must resolve to "b.b:drawable/foo", proving its ID points at a
            // resource of the same name.
            assertEquals("b.b:drawable/" + field.getName(), context.getResources().getResourceName(id));
            assertNotNull(field.getName(), context.getDrawable(id));
        }
    }

    @Test
    public void eachLayoutIdNamesItsLayoutWhichInflates() throws Exception {
        List<Field> fields = ids(layout.class);
        assertEquals(39, fields.size());
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals("b.b:layout/" + field.getName(), context.getResources().getResourceName(id));
            // Inflating with a null root builds the view tree without attaching it to any parent.
            assertNotNull(field.getName(), LayoutInflater.from(context).inflate(id, null));
        }
    }
}
