/*
 * The Room database over five entity tables; Room generates the implementations of the DAO
 * getters. It is version 1 and exports no schema, so any change to the tables needs a version bump
 * plus a migration or a destructive fallback.
 */
package com.garritor.wallpapersidtr.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.data.CategoryDao;
import app.data.CategoryEntity;
import app.data.FavouriteEntity;
import app.data.FavouritesDao;
import app.data.PaperDao;
import app.data.PapersQueryRemoteKey;
import app.data.SearchDao;
import app.data.SearchResultsPaper;
import app.data.WallpaperEntity;

/** The app's one database, "wallpapers.db" (ServiceProvider builds it). */
@Database(entities = {WallpaperEntity.class, CategoryEntity.class, SearchResultsPaper.class, PapersQueryRemoteKey.class, FavouriteEntity.class}, version = 1, exportSchema = false)
public abstract class IdtrDatabase extends RoomDatabase {
    public abstract PaperDao paperDao();

    public abstract FavouritesDao favouriteDao();

    public abstract SearchDao searchDao();

    public abstract CategoryDao categoryDao();

    // CacheDao and SessionDao sit in this package and clear the papers and favourites tables.
    public abstract CacheDao cacheDao();

    public abstract SessionDao sessionDao();
}
