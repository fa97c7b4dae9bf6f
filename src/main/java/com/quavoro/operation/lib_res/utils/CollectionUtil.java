/*
 * True only for a non-null collection holding at least one element.
 */
package com.quavoro.operation.lib_res.utils;

import java.util.Collection;

public class CollectionUtil {
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
