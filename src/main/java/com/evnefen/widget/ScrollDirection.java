package com.evnefen.widget;

/**
 * Which way the list moved between two scroll callbacks: UP when the first visible position grew.
 */
public enum ScrollDirection {
    UP, DOWN, SAME
}
