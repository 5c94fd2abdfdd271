package request

import android.content.Intent

/** The result an activity started for result gave back: its result code and data. */
data class RewardedAdapter(val resultCode: Int, val data: Intent?)
