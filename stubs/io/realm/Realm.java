// Stand-in for Realm, which cannot run on this JVM (native library, bytecode enhancer): only the
// members that WordDatabaseHelper calls. A "realm" file here is plain JSON, one array of objects
// per model class ({"RealmWord": [{"word": ..., ...}], ...}); its objects are kept in memory.
package io.realm;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private final JSONObject data;
    private final Map<Class<?>, List<?>> objects = new HashMap<>();

    private Realm(JSONObject data) {
        this.data = data;
    }

    public static void init(Context context) {
        // Only logs; Realm.init loads the native library and keeps the context.
        Log.i("Realm", "init " + context.getPackageName());
    }

    /** A missing file opens as an empty realm, as Realm creates one. */
    public static Realm getInstance(RealmConfiguration configuration) {
        File file = configuration.getFile();
        try {
            // There is no schema check, so RealmMigrationNeededException is never thrown here,
            // unlike Realm.
            String json = file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "{}";
            return new Realm(new JSONObject(json));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot open " + file, e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, objects(clazz));
    }

    @SuppressWarnings("unchecked")
    private synchronized <E> List<E> objects(Class<E> clazz) {
        if (!objects.containsKey(clazz)) {
            List<E> list = new ArrayList<>();
            JSONArray array = data.optJSONArray(clazz.getSimpleName());
            try {
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    E object = clazz.getDeclaredConstructor().newInstance();
                    for (Field field : clazz.getDeclaredFields()) {
                        if (json.has(field.getName())) {
                            field.setAccessible(true);
                            field.set(object, field.getType() == int.class ? json.getInt(field.getName()) : json.getString(field.getName()));
                        }
                    }
                    list.add(object);
                }
            } catch (ReflectiveOperationException | JSONException e) {
                throw new IllegalStateException("Cannot read " + clazz.getSimpleName(), e);
            }
            objects.put(clazz, list);
        }
        return (List<E>) objects.get(clazz);
    }
}
