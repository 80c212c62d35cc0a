/*
 * Checks two Gson behaviours through this package's classes. A Gson with u.a and w.a registered
 * must write and read java.sql.Date and Time as US-locale text, handle null, and reject ISO-style
 * text. Writing through a y built from a Gson, an adapter and a declared type must use the adapter
 * of the value's runtime class, unless the declared adapter is not reflective. Base, Sub and Other
 * supply fields and subclasses to write, and Named writes only its name, so the output shows which
 * adapter ran.
 */
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.sql.Date;
import java.sql.Time;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class SqlDateTimeAdapterTest {

    static class Base {
        int a = 1;
    }

    static class Sub extends Base {
        int b = 2;
    }

    static class Other extends Base {
    }

    /**
     * Writes its name for any value, null included, and reads nothing, so the output string tells
     * which adapter was chosen.
     */
    static class Named extends TypeAdapter<Object> {
        private final String name;

        Named(String name) {
            this.name = name;
        }

        @Override public void write(JsonWriter out, Object value) throws IOException {
            out.value(name);
        }

        @Override public Object read(JsonReader in) {
            return null;
        }
    }

    @Test
    public void sqlDateAndTimeRoundTripAndRejectBadText() {
        Locale locale = Locale.getDefault();
        // Date and Time text depends on the default locale, so US is set to get "Jan" and "PM",
        // and the old default is restored in the finally block.
        Locale.setDefault(Locale.US);
        try {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(u.a).registerTypeAdapterFactory(w.a).create();
            assertEquals("\"Jan 5, 2020\"", gson.toJson(Date.valueOf("2020-01-05"), Date.class));
            assertEquals(Date.valueOf("2020-01-05"), gson.fromJson("\"Jan 5, 2020\"", Date.class));
            assertEquals("\"03:07:09 PM\"", gson.toJson(Time.valueOf("15:07:09"), Time.class));
            assertEquals(Time.valueOf("15:07:09"), gson.fromJson("\"03:07:09 PM\"", Time.class));
            // Null is written as the JSON literal null and read back as null for both types.
            assertEquals("null", gson.toJson(null, Date.class));
            assertEquals("null", gson.toJson(null, Time.class));
            assertNull(gson.fromJson("null", Date.class));
            assertNull(gson.fromJson("null", Time.class));
            for (Class<?> type : new Class<?>[]{Date.class, Time.class}) {
                try {
                    // An ISO-style date-time must be rejected for both types with a
                    // JsonSyntaxException; reaching fail means the text was accepted.
                    gson.fromJson("\"2020-01-05T15:07\"", type);
                    fail(type.getName());
                } catch (JsonSyntaxException expected) {
                }
            }
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void writingPicksTheRuntimeTypeAdapterUnlessOnlyItIsReflective() {
        // Only Other has an adapter of its own, so Base and Sub fall back to Gson's reflective
        // adapter.
        Gson gson = new GsonBuilder().registerTypeAdapter(Other.class, new Named("other")).create();
        TypeAdapter reflectiveBase = gson.getAdapter(Base.class);
        // The declared adapter is reflective, so a Sub is written by its runtime type's adapter:
        // Sub's own field b comes before the inherited a.
        assertEquals("{\"b\":2,\"a\":1}", new y(gson, reflectiveBase, Base.class).toJson(new Sub()));
        // Other's runtime type has a registered adapter, so Named("other") writes it.
        assertEquals("\"other\"", new y(gson, reflectiveBase, Base.class).toJson(new Other()));
        // A declared adapter that is not reflective is kept, even though Sub's runtime adapter is
        // reflective.
        assertEquals("\"declared\"", new y(gson, new Named("declared"), Base.class).toJson(new Sub()));
        // A null value goes to the declared adapter, which here writes its name.
        assertEquals("\"declared\"", new y(gson, new Named("declared"), Object.class).toJson(null));
    }
}
