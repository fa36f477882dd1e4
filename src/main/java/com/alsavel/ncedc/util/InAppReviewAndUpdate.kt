/*
 * Checks Google Play for an app update and starts the immediate update flow, and requests and
 * shows the Play in-app review, all from one shared singleton. The update and review managers are
 * created from the activity passed in and kept in fields, and review info from a completed request
 * is stored for later showReviewFlow calls.
 */
package com.alsavel.ncedc.util

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task

object InAppReviewAndUpdate : LifecycleObserver {
	private var reviewInfo: ReviewInfo? = null
	private lateinit var appUpdateManager: AppUpdateManager
	private lateinit var manager: ReviewManager

	private fun startUpdateIfAvailable(activity: FragmentActivity, appUpdateInfo: AppUpdateInfo){
		// The flow starts when an update is available, or resumes one already in progress. Other
		// availability values are ignored. 2255 is the request code passed back to the activity.
		if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
			appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
		) appUpdateManager.startUpdateFlowForResult(
			appUpdateInfo,
			IMMEDIATE,
			activity,
			2255
		)
	}
	
	/**
	 * Each call creates a new ReviewManager and replaces the field, which showReviewFlow then uses
	 * to launch the flow.
	 */
	private fun requestReview(context: FragmentActivity){
		manager = ReviewManagerFactory.create(context)
		manager.requestReviewFlow().addOnCompleteListener{
			onReviewInfoReceived(it)
		}
	}
	
	/**
	 * A failed request leaves any earlier reviewInfo in place, so an earlier success can still be
	 * shown.
	 */
	private fun onReviewInfoReceived(request: Task<ReviewInfo?>) {
		if (request.isSuccessful) {
			reviewInfo = request.result
		}
	}
	
	/**
	 * The request started here finishes later through its listener, so the check below sees only
	 * info stored by an earlier call. On the first call it is usually still null and nothing is
	 * shown.
	 */
	fun showReviewFlow(context: FragmentActivity){
		requestReview(context)
		reviewInfo?.let { info ->
			manager.launchReviewFlow(context, info)
				.addOnFailureListener{onReviewFailure(it)}
				.addOnCompleteListener{onReviewFlowComplete(it)}
		}
	}
	
	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun disconnectListener(){
	}
	
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun connectListener(){
	}
	
	/**
	 * Creates the update manager once, on first use. It then fetches update info asynchronously
	 * and acts only when that fetch succeeds.
	 */
	fun checkForUpdate(activity: FragmentActivity){
	if(!::appUpdateManager.isInitialized) initUpdateManager(activity)
		appUpdateManager.appUpdateInfo
			.addOnSuccessListener {  startUpdateIfAvailable(activity, it) }
	}
	
	fun initUpdateManager(activity: FragmentActivity){
		appUpdateManager = AppUpdateManagerFactory.create(activity)
	} // Creates an instance of the manager
	
	private fun onReviewFailure(e: Exception) {
	}
	
	private fun onReviewFlowComplete(task: Task<Void?>) {
	}
}
