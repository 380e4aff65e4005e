/*
 * Room access to per-search bookkeeping: the remote key row, and the rows that tie papers to
 * positions in a search's results.
 */
package app.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** Which papers each search returned, and the next page to ask for. */
@Dao
public interface SearchDao {
    /**
     * null until a key is stored for this query.
     */
    @Query("SELECT * FROM papers_query_remote_keys WHERE searchQuery = :query")
    PapersQueryRemoteKey getRemoteKey(String query);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRemoteKey(PapersQueryRemoteKey key);

    @Query("DELETE FROM papers_query_remote_keys WHERE searchQuery = :query")
    void clearRemoteKey(String query);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertResults(List<SearchResultsPaper> results);

    /**
     * Deletes only this query's rows; other searches keep theirs.
     */
    @Query("DELETE FROM papers_search_results WHERE searchQuery = :query")
    void clearResults(String query);

    /**
     * 0 when the query has no stored results.
     */
    @Query("SELECT COUNT(*) FROM papers_search_results WHERE searchQuery = :query")
    int countResults(String query);
}
