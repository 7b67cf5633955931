/*
 * Wraps the tracking-session DAO so coroutines can insert, update, delete and look up sessions by
 * trip id, with every DAO call moved onto Dispatchers.IO.
 */
package unnamed

import dagger.hilt.android.EntryPointAccessors
import co.soldario.application.MainApplication
import co.soldario.core.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrackingSessionDaoHelper {
    /**
     * The database and its DAO are resolved once per helper instance through a Hilt entry point on
     * the application context.
     */
    private var database: AppDatabase = EntryPointAccessors.fromApplication(MainApplication.getInstance().applicationContext, RoomAppDatabase::class.java).appDatabase()
    private var sessionDao: TrackingSessionDao = database.trackingSessionDao()


    /**
     * Insert tracking session into room database
     * @param trackingSession session to insert
     */
    suspend fun insert(trackingSession : TrackingSessionEntity) {
        withContext(Dispatchers.IO) {
            sessionDao.insert(trackingSession)
        }
    }

    suspend fun update(trackingSession : TrackingSessionEntity) {
        withContext(Dispatchers.IO) {
           sessionDao.update(trackingSession)
        }
    }

    suspend fun delete(trackingSession : TrackingSessionEntity){
        withContext(Dispatchers.IO){
            sessionDao.delete(trackingSession)
        }
    }
     /**
      * The result is nullable, as getByTripId returns it.
      */
     suspend fun getSession(tripId :String) : TrackingSessionEntity? {
         return withContext(Dispatchers.IO){
             sessionDao.getByTripId(tripId)
         }
     }

}
