/*
 * Converts java.sql.Time values to and from JSON strings in the 12-hour pattern "hh:mm:ss a", and
 * JSON null maps to null in both directions. Each adapter owns one SimpleDateFormat and
 * synchronizes reads and writes on it. The factory in field a creates adapters only for
 * java.sql.Time.
 */
package com.google.gson.b.a;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class w extends TypeAdapter {
    public static final TypeAdapterFactory a = new x();
    private final DateFormat format;

    public w() {
        // hh is the hour from 1 to 12 and a is the AM/PM marker, so 13:05:00 is written as
        // 01:05:00 PM in an English locale.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        a(out, (Time) value);
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        return a(in);
    }

    public synchronized Time a(JsonReader in) throws IOException {
        Time time;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            time = null;
        } else {
            try {
                time = new Time(this.format.parse(in.nextString()).getTime());
            } catch (ParseException e) {
                // An unparseable string reaches the caller as JsonSyntaxException, not
                // ParseException.
                throw new JsonSyntaxException(e);
            }
        }
        return time;
    }

    public synchronized void a(JsonWriter out, Time value) throws IOException {
        // A null value is written as JSON null instead of a formatted string.
        out.value(value == null ? null : this.format.format(value));
    }
}
