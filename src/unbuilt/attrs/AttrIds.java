/*
 * Holds twelve int ids in a single public static array, kept in the order listed.
 */
package attrs;

public abstract class AttrIds {
    public static final int[] attrIds = {
        16842948,
        16842987,
        16842993,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969031,
        2130969181,
        2130969469,
        2130969525,
        2130969532
    };
}
