/*
 * Stand-in for io.realm.RealmModel (Realm for Android is not served here): what a Realm stores.
 */
package io.realm;

public interface RealmModel {
}
