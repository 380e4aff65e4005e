/*
 * Returns the shared FavouriteDtoSerializer instance from serializer(), typed as o8.b_2.
 */
package app.dto.serializers;

public final class FavouriteDtoCompanion {
    public final o8.b_2 serializer() {
        return FavouriteDtoSerializer.INSTANCE;
    }
}
