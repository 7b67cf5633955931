/*
 * Merges two collections and filters null or empty scopes into a CompactList.
 */
package unnamed

fun <T> mergeCollections(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
	return when {
		collection.isEmpty() -> collection1
		collection1 == null -> collection
		// A LinkedHashSet first argument is changed in place; others are copied into a new set,
		// losing duplicates.
		collection1 is LinkedHashSet -> collection1.apply { addAll(collection) }
		else -> (collection1 as Collection<T>).toMutableSet().apply { addAll(collection) }
	}
}

fun filterScopes(scopes: Iterable<Scope?>): CompactList<Scope> {
	val filteredScopes = CompactList<Scope>()
	for (scope in scopes) {
		if (scope != null && scope != Scope.Empty.INSTANCE) {
			filteredScopes.add(scope)
		}
	}
	return filteredScopes
}
