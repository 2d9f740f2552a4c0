/*
 * Inflates every layout that has a generated binding class and checks that each binding it returns
 * is filled. R.layout is scanned by reflection, and bindingClassOf maps each layout name to a
 * class in this package. A layout with no such class is skipped. For the others, every final,
 * non-static View field of the binding must be non-null after inflation. The count of such layouts
 * is pinned at the end.
 */
package com.gallania.amazing.databinding;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.gallania.amazing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Every data-binding layout inflates through DataBindingUtil into its own binding class, with a
 * view in each slot the binding maps.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingLayoutFillsItsBinding() throws Exception {
        // A real, set-up activity gives the inflater a themed context to inflate with.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Activity.class).setup().get());
        int layouts = 0;
        // R.layout holds one public static int per layout, so its fields list every layout by name
        // and id.
        for (Field layout : R.layout.class.getFields()) {
            Class<?> bindingClass = bindingClassOf(layout.getName());
            if (bindingClass == null) {
                continue;
            }
            // Counts only layouts that have a binding, to check against the fixed total below.
            layouts++;
            // getInt(null) reads the static field, which is the layout's resource id; there is no
            // parent and nothing is attached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), null, false);
            assertTrue(layout.getName(), bindingClass.isInstance(binding));
            for (Field field : bindingClass.getDeclaredFields()) {
                // Final, non-static View fields are the view slots the binding fills; static
                // fields and fields of other types are not checked.
                if (View.class.isAssignableFrom(field.getType()) && Modifier.isFinal(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    assertNotNull(layout.getName() + "." + field.getName(), field.get(binding));
                }
            }
        }
        // Adding or removing a binding layout changes this count, so the number must be changed
        // with it.
        assertEquals(52, layouts);
    }

    /** item_wawa_status gives ItemWawaStatusBinding, or null when the layout has no binding. */
    private static Class<?> bindingClassOf(String layoutName) {
        // Example: "item_wawa_status" splits into item, wawa and status, which become
        // "ItemWawaStatus"; this then gives
        // com.gallania.amazing.databinding.ItemWawaStatusBinding.
        StringBuilder name = new StringBuilder(BindingLayoutsTest.class.getPackage().getName()).append('.');
        for (String part : layoutName.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString());
        } catch (ClassNotFoundException e) {
            // A missing class means the layout has no binding, and the caller skips it.
            return null;
        }
    }
}
