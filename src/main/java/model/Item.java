package model;

/**
 * An item that an ItemHandler handles.
 */
public interface Item {
}
