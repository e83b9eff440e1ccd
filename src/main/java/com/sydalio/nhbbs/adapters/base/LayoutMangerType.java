package com.sydalio.nhbbs.adapters.base;

/**
 * LayoutManagerHelper maps Linear and Grid directly. Every other value falls through to the
 * staggered layout.
 */
public enum LayoutMangerType {
   /**
     * Linear  线性布局，Listview 效果
     * Grid    网格效果
     * Strag   瀑布流效果
     */
    Linear, Grid, Strag
}
