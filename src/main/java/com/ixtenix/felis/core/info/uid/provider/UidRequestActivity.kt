/*
 * Launches, on behalf of RequestActivitiesHandler, the Intent passed in its extras under the given
 * request code, then passes the outcome to the pending awaitable stored under that code. The
 * awaitable is removed from pendingAwaitables before it is completed, both on a delivered result
 * and on a failed launch. Back press, destruction and a 2.5-second timer each call onBusyClose
 * with a cancelled result, so the request is also handed off when no result arrives.
 */
package com.ixtenix.felis.core.info.uid.provider

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import di.AppConfigHolder
import components.RequestActivitiesHandler
import request.RewardedAdapter
import request.parcelableExtra

open class UidRequestActivity : Activity() {

    companion object {
        private const val ARG_INTENT = "argIntent"
        private const val ARG_REQ_CODE = "argReqCode"
    }

    lateinit var requestActivitiesHandler: RequestActivitiesHandler

    /**
     * -1 stands for a missing code, and onCreate throws if the extra still reads -1.
     */
    private var requestCode: Int = -1
    /**
     * The handler is bound to the main looper, and onDestroy clears it so the delayed call cannot
     * run once the activity is gone.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestActivitiesHandler = AppConfigHolder.component.requestActivitiesHandler()

        intent.let { intent ->
            val sourceIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.parcelableExtra<Intent>(ARG_INTENT)
            } else {
                intent.getParcelableExtra<Parcelable>(ARG_INTENT) as Intent?
            } ?: throw IllegalStateException("ARG_INTENT is missing")

            requestCode = intent.getIntExtra(ARG_REQ_CODE, -1)
            if (requestCode == -1) {
                throw IllegalStateException("ARG_REQ_CODE is missing")
            }

            // onBusyClose is called with a cancelled result 2500 ms after onCreate, whether or not
            // the launched activity has returned.
            handler.postDelayed(
                {
                    requestActivitiesHandler.onBusyClose(requestCode) { RewardedAdapter(RESULT_CANCELED, null) }
                },
                2500
            )

            sourceIntent.apply {
                toString()
                // A failed launch, for example when no activity matches the intent, completes the
                // awaitable exceptionally and finishes this activity.
                try {
                    startActivityForResult(this, requestCode)
                } catch (throwable: Throwable) {
                    requestActivitiesHandler.pendingAwaitables.get(requestCode)?.let { awaitable ->
                        requestActivitiesHandler.pendingAwaitables.remove(requestCode)
                        awaitable.completeExceptionally(throwable)
                    }

                    finish()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The awaitable is looked up by the code delivered with the result, not by the field; a
        // code with no pending awaitable is ignored, but the activity still finishes.
        requestActivitiesHandler.pendingAwaitables.get(requestCode)?.let { awaitable ->
            requestActivitiesHandler.pendingAwaitables.remove(requestCode)
            awaitable.complete(RewardedAdapter(resultCode, data))
        }

        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        requestActivitiesHandler.onBusyClose(requestCode) { RewardedAdapter(RESULT_CANCELED, null) }
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // This runs on every destroy, including after a delivered result or a failed launch.
        requestActivitiesHandler.onBusyClose(requestCode) { RewardedAdapter(RESULT_CANCELED, null) }
    }

}
