/*
 * Checks through Robolectric that the resource table the app runs with gives each resource the id
 * the committed R class holds, and that the two app themes each resolve the app's own attributes.
 */
package com.normevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLinkedResourceHasTheIdOfTheCommittedR() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        int resolved = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Style fields in R use underscores where style names have dots, so for the style
                // type the dots are put back before the lookup; every other type is looked up by
                // the field name as is.
                String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
                int id = resources.getIdentifier(name, type.getSimpleName(), context.getPackageName());
                // An id of 0 means the name was not found, so that field is skipped rather than
                // failed; only names that resolve are compared.
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + name, field.getInt(null), id);
                    resolved++;
                }
            }
        }
        // The floor stops the test from passing when almost nothing resolves, since skipped fields
        // alone would never fail it.
        assertTrue("resolved " + resolved, resolved > 800);
    }

    @Test
    public void bothThemesGiveTheAppAttributes() {
        Context context = RuntimeEnvironment.getApplication();
        TypedValue dark = new TypedValue();
        TypedValue blue = new TypedValue();
        // The dark theme is set on the context while the blue one is built as a separate Theme, so
        // neither resolution sees the other's styles; different data shows each theme gives its
        // own tab colour.
        context.setTheme(R.style.AppThemeDarkDarkGray);
        assertTrue(context.getTheme().resolveAttribute(R.attr.selectedTabColor, dark, true));
        Resources.Theme blueTheme = context.getResources().newTheme();
        blueTheme.applyStyle(R.style.AppThemeBlue, true);
        assertTrue(blueTheme.resolveAttribute(R.attr.selectedTabColor, blue, true));
        assertTrue(dark.data != blue.data);
        assertTrue(blueTheme.resolveAttribute(R.attr.colorAccent, blue, true));
        // The blue theme's accent attribute must resolve to the same value as the colorAccent
        // colour resource.
        assertEquals(context.getColor(R.color.colorAccent), blue.data);
    }
}
