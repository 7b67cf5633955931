/*
 * Declares size, item index lookup, a tag string and sized array creation.
 */
package unnamed;

interface ArrayTagSource<T> {
  int size();

  int indexOf(T item);

  String getTag();

  T newArray(int size);
}
