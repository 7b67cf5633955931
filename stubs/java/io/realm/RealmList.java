// In-memory stand-in for Realm (io.realm): the native Realm library does not load on the JVM.
package io.realm;

import java.util.ArrayList;

/** A list field of a model; here a plain list that the model holds. */
public class RealmList<E> extends ArrayList<E> {
}
