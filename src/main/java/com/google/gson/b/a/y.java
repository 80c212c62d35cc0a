/*
 * Wraps the adapter for a declared type. On write it may switch to the adapter for the value's
 * runtime class, so a value declared as a supertype can be written as its actual subclass. Reading
 * always uses the declared adapter, because there is no value yet to inspect.
 */
package com.google.gson.b.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class y<T> extends TypeAdapter<T> {
    private final Gson context;
    private final TypeAdapter<T> delegate;
    private final Type type;

    y(Gson context, TypeAdapter<T> delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        // Starts from the declared adapter, which is replaced only when the runtime type differs.
        TypeAdapter chosen = this.delegate;
        Type runtimeType = runtimeType(this.type, value);
        // An identity check is enough here, because runtimeType() returns the declared type
        // itself unless it swapped in value.getClass().
        if (runtimeType != this.type) {
            // Asks the shared Gson instance for the adapter that matches the runtime class.
            TypeAdapter runtimeTypeAdapter = this.context.getAdapter(TypeToken.get(runtimeType));
            // keep the declared adapter when the runtime one is reflective and the declared one is not
            if ((runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) && !(this.delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                chosen = this.delegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    private Type runtimeType(Type type, Object value) {
        // A non-null value declared as Object, a type variable or any Class yields its runtime
        // class: with declared Animal.class and a Dog value, the result is Dog.class. A
        // parameterized type such as List<String>, or a null value, keeps the declared type.
        if (value != null && (type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            return value.getClass();
        }
        return type;
    }
}
