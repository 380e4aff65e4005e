/*
 * Does one of two jobs, chosen by a kind fixed in the public constructors: kind 0 places measured
 * children inside a box, and kind 1 records keys for one interval of a lazy layout. Each
 * constructor stores cells and cache as untyped values, and invoke casts them back according to
 * the kind.
 */
package app.compose.lambda

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import collection.IndexKeyMap
import lazylayout.DefaultKey
import lazylayout.Interval
import lazylayout.IntervalContent
import lazylayout.KeyIndexMap

internal class PageFetchLambda private constructor(
    private val kind: Int,
    private val startIndex: Int,
    private val endIndex: Int,
    private val cells: Any?,
    private val cache: Any?
) : Function1<Any?, Any?> {

    /**
     * For kind 1, startIndex..endIndex is the inclusive range of absolute indices whose keys are
     * wanted.
     */
    constructor(startIndex: Int, endIndex: Int, cells: IndexKeyMap, cache: KeyIndexMap) :
        this(1, startIndex, endIndex, cells, cache)

    /**
     * For kind 0, startIndex and endIndex are used as the width and height of the box the children
     * are aligned in.
     */
    constructor(cells: Array<Placeable?>, cache: ContentMeasurePolicy, startIndex: Int, endIndex: Int) :
        this(0, startIndex, endIndex, cells, cache)

    override fun invoke(holder: Any?): Any? {
        val result = Unit
        when (kind) {
            0 -> {
                // Places every measured child aligned inside the (startIndex x endIndex) box.
                val scope = holder as Placeable.PlacementScope
                val placeables = cells as Array<Placeable?>
                val measurePolicy = cache as ContentMeasurePolicy
                for (placeable in placeables) {
                    // Null slots in the array are skipped and get no placement.
                    if (placeable != null) {
                        val localOffset = measurePolicy.scope.contentAlignment.align(
                            IntSize(placeable.width, placeable.height),
                            IntSize(startIndex, endIndex),
                            LayoutDirection.Ltr
                        )
                        with(scope) { placeable.place(localOffset.x, localOffset.y) }
                    }
                }
            }
            else -> {
                // Records the key of every index of this interval that lies in the requested range.
                val lazyItemScopeImpl = holder as Interval<*>
                val slotProvider = (lazyItemScopeImpl.value as IntervalContent).key
                val firstVisibleItemIndex = lazyItemScopeImpl.startIndex
                val fetchRangeStart = Math.max(startIndex, firstVisibleItemIndex)
                // Clamps the request to the interval: an interval starting at 10 with size 5
                // covers 10..14, so 12..20 becomes 12..14, while 0..9 gives a start of 10 past an
                // end of 9 and writes nothing.
                val fetchRangeEnd = Math.min(endIndex, lazyItemScopeImpl.size + firstVisibleItemIndex - 1)
                if (fetchRangeStart <= fetchRangeEnd) {
                    var position = fetchRangeStart
                    while (true) {
                        val listIndex = position - firstVisibleItemIndex
                        // The key function gets the index within the interval; without one, a
                        // DefaultKey of the absolute position is used.
                        val key = slotProvider?.invoke(listIndex) ?: DefaultKey(position)
                        (cells as IndexKeyMap).put(position, key)
                        val slotEntry = cache as KeyIndexMap
                        // Each key goes into both the map and the array, shifted by
                        // keysStartIndex; a position below that start or past the array's end
                        // makes the write throw.
                        slotEntry.keys[position - slotEntry.keysStartIndex] = key
                        if (position == fetchRangeEnd) break
                        position += 1
                    }
                }
                return result
            }
        }
        // Both branches return Unit.
        return result
    }
}
