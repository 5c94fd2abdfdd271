package app.gameoptions;

/**
 * Data-free state action that opens the testing tools panel; its class alone tells it apart.
 */
public final class TestingToolsItem extends BaseItem {}
