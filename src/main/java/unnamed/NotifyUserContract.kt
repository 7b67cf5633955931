/*
 * Declares a contract type that adds no members to RepositoryBase.
 */
package unnamed

interface NotifyUserContract : RepositoryBase
