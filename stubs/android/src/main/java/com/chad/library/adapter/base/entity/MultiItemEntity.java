/**
 * Stand-in for the BRVAH 2.x multi-type item: the row's view type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
