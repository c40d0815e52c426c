/*
 * Stand-in for Realm for Android (io.realm.Realm), which no registry serves here and which is native.
 * It keeps the objects in memory for the life of the process, one store per configuration, counts
 * the instances not yet closed as Realm does, and has only the members that the app and its tests
 * call.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;

    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        synchronized (defaultConfiguration.store) {
            defaultConfiguration.openInstances++;
        }
        return new Realm(defaultConfiguration);
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (configuration.store) {
            return configuration.openInstances;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        insert(object);
        return object;
    }

    public void insert(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        synchronized (configuration.store) {
            objects(object.getClass()).add(object);
        }
    }

    public void close() {
        synchronized (configuration.store) {
            if (!closed) {
                closed = true;
                configuration.openInstances--;
            }
        }
    }

    /**
     * The stored objects of one class, in the order they were added.
     */
    List<Object> objects(Class<?> clazz) {
        Map<Class<?>, List<Object>> store = configuration.store;
        List<Object> objects = store.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(clazz, objects);
        }
        return objects;
    }

    /**
     * Removes that very object; equals and hashCode of the app's models are not used.
     */
    boolean delete(Object object) {
        synchronized (configuration.store) {
            List<Object> objects = objects(object.getClass());
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i) == object) {
                    objects.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    Object lock() {
        return configuration.store;
    }
}
