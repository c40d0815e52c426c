/*
 * Stand-in for io.realm.RealmObject (Realm for Android is not served here): the base of the app's
 * stored models.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /**
     * The Realm that stores this object, or null while it is not stored.
     */
    Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.delete(this);
        realm = null;
    }
}
