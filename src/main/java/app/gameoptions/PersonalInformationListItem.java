package app.gameoptions;

/**
 * Data-free state action that opens the personal information list page; its class alone tells it apart.
 */
public final class PersonalInformationListItem extends BaseItem {}
