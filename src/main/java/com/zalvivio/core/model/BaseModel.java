/*
 * Common item type of the recycler lists; getType picks the row view.
 */
package com.zalvivio.core.model;

/**
 * An item of a BaseRecyclerAdapter list: its type is the adapter's view type. Declared in Java so
 * that Kotlin code reads it both as getType() and as the type property.
 */
public interface BaseModel {
    int getType();
}
