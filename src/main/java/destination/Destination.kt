package destination

/**
 * A screen of the activity's navigation graph, by the id of its destination there.
 */
class Destination(val id: Int)
