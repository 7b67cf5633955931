package unnamed

import co.soldario.core.data.local.AppDatabase

/** ChatRepository given the chat server's recent-conversation list (RecentChatViewModel's one). */
class RecentChatRepositoryImpl(
    appDatabase: AppDatabase,
    recentChatRemoteDataSource: RecentChatRemoteDataSource
) : ChatMessagesRepositoryImpl(appDatabase, null, recentChatRemoteDataSource)
