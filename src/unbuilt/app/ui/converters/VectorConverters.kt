/*
 * Converts between packed value types (offsets, sizes, dp pairs, bounds) and vectors of 1, 2 or 4
 * floats, in pairs where an even kind reverses the odd kind below it. The companion keeps one
 * shared instance per conversion, and invoke picks the conversion by kind. Converting to a vector
 * widens ints to floats; converting back rounds, and sizes are also clamped at zero.
 */
package app.ui.converters

import geometry.Bounds
import geometry.PackedOffset
import geometry.PackedSize
import offsets.IntOffsetFactory
import outlined.SharedCalls
import points.OffsetFactory
import shared.Helpers
import sizes.SizeFactory
import units.DpPair
import units.DpValue
import units.IntOffsetValue
import units.IntSizeValue

/**
 * One converter class for all value/vector conversions; [kind] selects the conversion
 * that [invoke] performs.
 */
class KindConverter(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Each pair is one value-to-vector converter and its inverse, such as DpToVector (3) and
     * VectorToDp (4).
     */
    companion object {
        @JvmField
        val PackedDpPairToVector = KindConverter(1)

        @JvmField
        val VectorToPackedDpPair = KindConverter(2)

        @JvmField
        val DpToVector = KindConverter(3)

        @JvmField
        val VectorToDp = KindConverter(4)

        @JvmField
        val FloatToVector = KindConverter(5)

        @JvmField
        val VectorToFloat = KindConverter(6)

        @JvmField
        val IntOffsetToVector = KindConverter(7)

        @JvmField
        val VectorToIntOffset = KindConverter(8)

        @JvmField
        val IntSizeToVector = KindConverter(9)

        @JvmField
        val VectorToIntSize = KindConverter(10)

        @JvmField
        val IntToVector = KindConverter(11)

        @JvmField
        val VectorToInt = KindConverter(12)

        @JvmField
        val OffsetToVector = KindConverter(13)

        @JvmField
        val VectorToOffset = KindConverter(14)

        @JvmField
        val BoundsToVector = KindConverter(15)

        @JvmField
        val VectorToBounds = KindConverter(16)

        @JvmField
        val SizeToVector = KindConverter(17)

        @JvmField
        val VectorToSize = KindConverter(18)
    }

    /**
     * The input must be the type the kind expects; anything else throws ClassCastException.
     */
    override fun invoke(it: Any?): Any? {
        // Kind 0 converts nothing: the value goes to failOnValue, and a NullPointerException is
        // thrown if that call returns.
        return if (kind == 0) {
            SharedCalls.failOnValue(it)
            throw NullPointerException()
        } else if (kind == 1) {
            // Two floats packed into the high and low 32 bits
            val packed = (it as DpPair).packedValue
            Vector2D(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        } else if (kind == 2) {
            val offset = it as Vector2D
            val x = offset.v1
            val y = offset.v2
            // y's raw bits are masked to 32 bits before the or, since a negative float such as -1f
            // would otherwise sign-extend and overwrite x in the high half.
            DpPair(
                (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            )
        } else if (kind == 3) {
            val packed = (it as DpValue).value
            Vector1D(packed)
        } else if (kind == 4) {
            val packed = (it as Vector1D).value
            DpValue(packed)
        } else if (kind == 5) {
            Vector1D((it as Number).toFloat())
        } else if (kind == 6) {
            (it as Vector1D).value
        } else if (kind == 7) {
            val packed = (it as IntOffsetValue).packedValue
            // The high 32 bits hold x and the low 32 bits hold y; toInt keeps the sign of each
            // half.
            val width = (packed shr 32).toInt()
            val height = (packed and 0xffffffffL).toInt()
            return Vector2D(width.toFloat(), height.toFloat())
        } else if (kind == 8) {
            val offset = it as Vector2D
            // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
            val x = Math.round(offset.v1)
            val y = Math.round(offset.v2)
            val packedValue = IntOffsetFactory.pack(x, y)
            IntOffsetValue(packedValue)
        } else if (kind == 9) {
            val packed = (it as IntSizeValue).packedValue
            val intOffset =
                Vector2D((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
            intOffset
        } else if (kind == 10) {
            // Sizes cannot be negative
            val offset = it as Vector2D
            // Rounding comes before clamping, so -0.4 gives 0 and -3.6 gives -4, which then
            // becomes 0.
            val x = Math.round(offset.v1).coerceAtLeast(0)
            val y = Math.round(offset.v2).coerceAtLeast(0)
            val packedValue = Helpers.packIntSize(x, y)
            IntSizeValue(packedValue)
        } else if (kind == 11) {
            // Int values become floats here, and converting back truncates toward zero, so a
            // vector value of 2.9 returns 2.
            Vector1D((it as Number).toInt().toFloat())
        } else if (kind == 12) {
            (it as Vector1D).value.toInt()
        } else if (kind == 13) {
            val packedValue = (it as PackedOffset).packedValue
            val x = PackedOffset.x(packedValue)
            val y = PackedOffset.y(packedValue)
            return Vector2D(x, y)
        } else if (kind == 14) {
            val rect = it as Vector2D
            val packedValue = OffsetFactory.pack(rect.v1, rect.v2)
            PackedOffset(packedValue)
        } else if (kind == 15) {
            val vector = it as Bounds
            // Bounds map to v1 through v4 in the order left, top, right, bottom, and kind 16 reads
            // them back in that same order.
            Vector4D(vector.left, vector.top, vector.right, vector.bottom)
        } else if (kind == 16) {
            val vector = it as Vector4D
            Bounds(vector.v1, vector.v2, vector.v3, vector.v4)
        } else if (kind == 17) {
            val packedValue = (it as PackedSize).packedValue
            val x = PackedSize.width(packedValue)
            val y = PackedSize.height(packedValue)
            return Vector2D(x, y)
        } else {
            val rect = it as Vector2D
            // Kind 18, and any kind above it, packs the two floats as a size.
            val packedValue = SizeFactory.pack(rect.v1, rect.v2)
            PackedSize(packedValue)
        }
    }
}
