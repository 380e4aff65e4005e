/*
 * Returns the shared PapersResponseSerializer instance from serializer(), typed as o8.b_2.
 */
package app.dto.serializers;

public final class PapersResponseCompanion {
    public final o8.b_2 serializer() {
        return PapersResponseSerializer.INSTANCE;
    }
}
