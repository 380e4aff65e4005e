/*
 * Room reads the cached categories, sorted by name, as observable LiveData and upserts fetched
 * ones.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CategoryDao {
    @Query("SELECT * FROM categories ORDER BY name")
    LiveData<List<CategoryEntity>> getAll();

    /**
     * REPLACE overwrites a stored category with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CategoryEntity> categories);
}
