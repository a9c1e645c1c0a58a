/*
 * Holds one public static array of .ttf file names; the array is mutable and shared, and each
 * name's index is its position in the listed order.
 */
package com.ixvetec.Flowersphotoframe.Utils1;

public class Other {

    /**
     * Entries are bare file names with no folder, so turning one into a typeface is left to the
     * code that reads it.
     */
    public static String   fonts[]={"stylishfo1.ttf","stylishfo2.ttf","stylishfo3.ttf","stylishfo4.ttf","stylishfo5.ttf","stylishfo6.ttf","stylishfo7.ttf",
            "stylishfo8.ttf","stylishfo9.ttf","stylishfo10.ttf","stylishfo11.ttf","stylishfo12.ttf","stylishfo13.ttf","stylishfo14.ttf","stylishfo15.ttf",
            "stylishfo16.ttf","stylishfo17.ttf","stylishfo20.ttf","stylishfo21.ttf","stylishfo22.ttf","stylishfo23.ttf",
            "stylishfo24.ttf","stylishfo25.ttf","stylishfo26.ttf","stylishfo27.ttf","stylishfo28.ttf","stylishfo29.ttf",
            "stylishfo31.ttf","stylishfo32.ttf","stylishfo33.ttf","stylishfo34.ttf","stylishfo35.ttf","stylishfo36.ttf","stylishfo37.ttf",
            "stylishfo38.ttf","stylishfo39.ttf","stylishfo40.ttf","stylishfo41.ttf","stylishfo42.ttf","stylishfo43.ttf","stylishfo44.ttf","stylishfo45.ttf",
            "stylishfo46.ttf","stylishfo47.ttf","stylishfo48.ttf","stylishfo49.ttf","stylishfo50.ttf"};
}
