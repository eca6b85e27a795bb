/*
 * Interface for checking, adding, removing and listing saved favorites, each keyed by its int id.
 */
package app.dao;

import java.util.List;

import app.items.FavoriteItem;

public interface FavoriteDao {

    /** 1 when the id is saved, else 0. */
    int isFavorite(int id);

    void addFavorite(FavoriteItem item);

    void removeFavorite(FavoriteItem item);

    List<FavoriteItem> getFavorites();
}
