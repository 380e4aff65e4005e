/*
 * Immutable value that holds an image's target size and processing settings, with field-by-field
 * equality, hashing and a readable dump. The only constructor takes a width and a height and sets
 * every other field to a fixed default, so instances built here differ only in their dimensions.
 */
package image;

import kotlin.jvm.internal.Intrinsics;

import resize.ResizeType;

public final class ImageInfo {
    public final int width;
    public final int height;
    public final float quality;
    public final ResizeType resizeType;
    public final float rotationDegrees;
    public final boolean isFlipped;
    public final int sizeInBytes;

    /**
     * The defaults are quality 100, explicit resizing, no rotation, not flipped and a byte size of
     * 0.
     */
    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
        this.quality = 100.0f;
        this.resizeType = ExplicitResizeType.instance;
        this.rotationDegrees = 0.0f;
        this.isFlipped = false;
        this.sizeInBytes = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        if (this.width != imageInfo.width) {
            return false;
        }
        if (this.height != imageInfo.height) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.quality, imageInfo.quality) != 0) {
            return false;
        }
        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.resizeType, imageInfo.resizeType)) {
            return false;
        }
        if (Float.compare(this.rotationDegrees, imageInfo.rotationDegrees) != 0) {
            return false;
        }
        if (this.isFlipped != imageInfo.isFlipped) {
            return false;
        }
        return this.sizeInBytes == imageInfo.sizeInBytes;
    }

    @Override
    public final int hashCode() {
        // Folds all seven fields in declaration order with the multiply-by-31 scheme, so equal
        // objects give equal hashes. Int overflow simply wraps.
        return (((((Integer.hashCode(this.width) * 31 + Integer.hashCode(this.height)) * 31 + Float.hashCode(this.quality)) * 31 + this.resizeType.hashCode()) * 31 + Float.hashCode(this.rotationDegrees)) * 31 + Boolean.hashCode(this.isFlipped)) * 31 + Integer.hashCode(this.sizeInBytes);
    }

    @Override
    public final String toString() {
        // Produces text like ImageInfo(width=640, height=480, quality=100.0, resizeType=Explicit,
        // rotationDegrees=0.0, isFlipped=false, sizeInBytes=0).
        StringBuilder builder = new StringBuilder("ImageInfo(width=").append(this.width).append(", height=");
        builder.append(this.height);
        builder.append(", quality=");
        builder.append(this.quality);
        builder.append(", resizeType=");
        builder.append(this.resizeType);
        builder.append(", rotationDegrees=");
        builder.append(this.rotationDegrees);
        builder.append(", isFlipped=");
        builder.append(this.isFlipped);
        builder.append(", sizeInBytes=");
        return builder.append(this.sizeInBytes).append(')').toString();
    }
}
