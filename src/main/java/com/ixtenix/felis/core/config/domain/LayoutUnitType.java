package com.ixtenix.felis.core.config.domain;

/** The kind of one unit of the game wall's layout: a single grid, a split grid or a video. */
public enum LayoutUnitType {
    SINGLE_GRID,
    SPLIT_GRID,
    VIDEO
}
