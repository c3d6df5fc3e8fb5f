// Stand-in for Realm's query: conditions on the model's fields, applied to the objects in memory.
// A field that the model lacks throws IllegalArgumentException, as Realm does.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<E> objects;
    private final List<Predicate<E>> conditions = new ArrayList<>();
    private long limit = Long.MAX_VALUE;

    RealmQuery(Class<E> clazz, List<E> objects) {
        this.clazz = clazz;
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = field(fieldName);
        // A null value throws NullPointerException here once findAll tests an object, whereas
        // Realm matches null fields.
        conditions.add(object -> value.equals(read(field, object)));
        return this;
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        Field field = field(fieldName);
        conditions.add(object -> {
            // Non-string fields are matched through toString here, while Realm rejects string
            // conditions on them.
            String text = read(field, object);
            return text != null && text.startsWith(value);
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        for (E object : objects) {
            if (results.size() < limit && conditions.stream().allMatch(condition -> condition.test(object))) {
                results.add(object);
            }
        }
        return results;
    }

    private Field field(String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
    }

    private String read(Field field, E object) {
        try {
            Object value = field.get(object);
            return value == null ? null : value.toString();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
