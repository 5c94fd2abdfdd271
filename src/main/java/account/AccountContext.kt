package account

import events.AppEvent

/** The account an event concerns, with that event. */
class AccountContext(val event: AppEvent)
