/*
 * Room access to the local favourites table: reads are either observed or immediate, and writes
 * either upsert or delete by id.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** The user's favourites, kept locally and synced by the favourite workers. */
@Dao
public interface FavouritesDao {
    // Sorting by timeStamp descending puts the newest favourite first.
    @Query("SELECT * FROM favourites ORDER BY timeStamp DESC")
    LiveData<List<FavouriteEntity>> getAll();

    /**
     * Runs on the calling thread, so it belongs off the main thread.
     */
    @Query("SELECT * FROM favourites ORDER BY timeStamp DESC")
    List<FavouriteEntity> getAllNow();

    /**
     * null when no row has this id.
     */
    @Query("SELECT * FROM favourites WHERE id = :id")
    FavouriteEntity getFavourite(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FavouriteEntity favourite);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FavouriteEntity> favourites);

    /**
     * An absent id deletes nothing.
     */
    @Query("DELETE FROM favourites WHERE id = :id")
    void delete(String id);
}
