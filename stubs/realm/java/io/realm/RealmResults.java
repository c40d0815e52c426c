/*
 * Stand-in for io.realm.RealmResults (Realm for Android is not served here): the objects a query
 * found, as they were when it ran.
 */
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm) {
        this.realm = realm;
    }

    /**
     * @return whether anything was deleted
     */
    public boolean deleteAllFromRealm() {
        boolean deleted = false;
        for (E object : this) {
            deleted |= realm.delete(object);
        }
        clear();
        return deleted;
    }
}
