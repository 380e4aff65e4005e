/*
 * Room access to cached papers: blocking and observed lookups by id, upserts, in-place updates,
 * and a paging source over one search.
 */
package app.data;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/** The cached papers; the grid reads one search's papers in the order the API gave them. */
@Dao
public interface PaperDao {
    @Query("SELECT * FROM papers WHERE id = :id")
    WallpaperEntity getPaper(String id);

    /** The paper, again on each change of the table; null while it is not cached. */
    @Query("SELECT * FROM papers WHERE id = :id")
    Flow<WallpaperEntity> paperById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WallpaperEntity paper);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<WallpaperEntity> papers);

    @Update
    void update(WallpaperEntity paper);

    /**
     * Room invalidates this source when either table changes, so newly stored pages reach the
     * grid.
     */
    @Query("SELECT papers.* FROM papers_search_results INNER JOIN papers ON paperId = id WHERE searchQuery = :query ORDER BY queryPosition")
    PagingSource<Integer, WallpaperEntity> searchResults(String query);
}
