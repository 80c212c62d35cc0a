/*
 * Gson factory that returns a new u adapter only when the raw type is java.sql.Date, and null
 * otherwise so that Gson tries other factories.
 */
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;

final class v implements TypeAdapterFactory {
    v() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return type.getRawType() == Date.class ? (TypeAdapter<T>) new u() : null;
    }
}
