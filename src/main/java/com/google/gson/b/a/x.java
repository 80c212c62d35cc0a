/*
 * Gson factory that creates a w adapter only for the raw type java.sql.Time and returns null for
 * every other type.
 */
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Time;

final class x implements TypeAdapterFactory {
    x() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == Time.class ? (TypeAdapter<T>) new w() : null;
    }
}
