/*
 * Deletes every row of the papers table in a single query.
 */
package com.garritor.wallpapersidtr.cache;

import androidx.room.Dao;
import androidx.room.Query;

/** The API cache, emptied when the account is deleted. */
@Dao
public interface CacheDao {
    @Query("DELETE FROM papers")
    void deleteAll();
}
