/*
 * Deletes every row of the favourites table in a single query and returns nothing.
 */
package com.garritor.wallpapersidtr.cache;

import androidx.room.Dao;
import androidx.room.Query;

/** The user's own data, emptied when the account is deleted. */
@Dao
public interface SessionDao {
    @Query("DELETE FROM favourites")
    void deleteAll();
}
