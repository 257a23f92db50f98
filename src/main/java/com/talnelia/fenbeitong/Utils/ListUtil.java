/*
 * Null-safe emptiness check, plus an in-place quicksort over the half-open range [low, high) of a
 * List.
 */
package com.talnelia.fenbeitong.Utils;

import java.util.Collection;
import java.util.List;

/**
 * List helpers.
 */
public class ListUtil {

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Sorts list[low, high) ascending in place, by natural order.
     */
    public static <T extends Comparable<? super T>> void quickSort(List<T> list, int low, int high) {
        if (list == null || high - low < 2) {
            return;
        }
        // The pivot is the middle element's value, so an already sorted range splits near evenly.
        T pivot = list.get(low + (high - low) / 2);
        int i = low;
        int j = high - 1;
        while (i <= j) {
            while (list.get(i).compareTo(pivot) < 0) {
                i++;
            }
            while (list.get(j).compareTo(pivot) > 0) {
                j--;
            }
            if (i <= j) {
                T tmp = list.get(i);
                list.set(i, list.get(j));
                list.set(j, tmp);
                i++;
                j--;
            }
        }
        // After the loop j < i, [low, j] holds values <= pivot and [i, high) holds values >=
        // pivot, so j + 1 is the exclusive end of the left part.
        quickSort(list, low, j + 1);
        quickSort(list, i, high);
    }
}
