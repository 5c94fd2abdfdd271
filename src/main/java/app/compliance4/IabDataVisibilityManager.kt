package app.compliance4

/**
 * The IAB data visibility manager that the compliance controller holds.
 */
interface IabDataVisibilityManager
