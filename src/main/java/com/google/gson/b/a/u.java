/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", and JSON
 * null maps to null in both directions. The factory in field a creates an adapter only when the
 * requested type is exactly java.sql.Date. Each adapter owns one SimpleDateFormat, which is not
 * thread-safe, so both conversion methods are synchronized.
 */
package com.google.gson.b.a;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class u extends TypeAdapter {
    public static final TypeAdapterFactory a = new v();
    private final DateFormat format;

    public u() {
        // Uses the default locale, so month abbreviations are read and written in the device
        // language.
        this.format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        a(out, (Date) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return a(in);
    }

    public synchronized Date a(JsonReader in) throws IOException {
        Date date;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            date = null;
        } else {
            try {
                // parse returns a java.util.Date, and its millisecond value is copied into a
                // java.sql.Date.
                date = new Date(this.format.parse(in.nextString()).getTime());
            } catch (ParseException e) {
                // A string that doesn't match the pattern is rethrown wrapped in JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
        return date;
    }

    public synchronized void a(JsonWriter out, Date value) throws IOException {
        // A null value is written as JSON null instead of a formatted string.
        out.value(value == null ? null : this.format.format(value));
    }
}
