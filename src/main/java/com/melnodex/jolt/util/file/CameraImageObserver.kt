/*
 * Takes a photo with the device camera into a new file in the app's external pictures folder, and
 * hands that file's content Uri to the callback once the camera reports it was saved. The
 * constructor adds this observer to the activity's lifecycle. onCreate then restores and persists
 * the target Uri and registers the TakePicture launcher under a key built from uuid. launchCamera
 * relies on that launcher, so it works only after onCreate has run. imageUri is the shared state:
 * launchCamera writes it and handleSaved reads it.
 */
package com.melnodex.jolt.util.file

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class CameraImageObserver ( private val activity: FragmentActivity ,
                            private val uuid : String ,
                            private val onImageReceived: (Uri) -> Unit )
                            : DefaultLifecycleObserver {

    /**
     * Set by launchCamera before launching, or restored in onCreate. Until then it is
     * uninitialized, which is why the saved-state provider checks isInitialized.
     */
    private lateinit var imageUri : Uri
    private val registry = activity.activityResultRegistry
    val context = activity
    private lateinit var takePictureLauncher : ActivityResultLauncher<Uri>
    init {
      activity.lifecycle.addObserver(this)
    }
    private fun createImageFile(): File {
        // The pattern yields a 15-character stamp, and createTempFile adds random characters
        // between the prefix and ".jpg", so two calls within one second still get distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // If external storage is unavailable this is null, and createTempFile then falls back to
        // the default temporary directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )
    }
    // passes the captured image's Uri on once the camera reports it was saved
    private fun handleSaved(saved: Boolean) {
       if(saved) {
           onImageReceived(imageUri)
       }
    }
    @SuppressLint("QueryPermissionsNeeded")
    fun launchCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            // A null result means no app handles image capture; the call then does nothing and no
            // callback ever fires.
            it.resolveActivity(context.packageManager)?.let {
                var photoFile: File? = null
                photoFile = try {
                     createImageFile()
                } catch (e: IOException) {
                    // A failed file creation is swallowed here, so the camera is not launched.
                    null
                }

                photoFile?.let {
                    val photoURI: Uri =
                        FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.provider",
                            it
                        )
                    imageUri = photoURI

                    takePictureLauncher.launch(photoURI)
                }
            }
        }
    }
   override fun onCreate(owner : LifecycleOwner) {
        val key = "CameraImageObserver.$uuid"
        // The target Uri is kept in the saved state under the same key, so a capture that ends
        // after the activity is recreated, or its process restarted, still has it.
        activity.savedStateRegistry.run {
            consumeRestoredStateForKey(key)?.getParcelable<Uri>("imageUri")?.let { imageUri = it }
            // Registering a provider under a key that is already registered throws, so any earlier
            // one is removed first.
            unregisterSavedStateProvider(key)
            registerSavedStateProvider(key) { bundleOf("imageUri" to if (::imageUri.isInitialized) imageUri else null) }
        }
        takePictureLauncher = registry.register(
            key,
            ActivityResultContracts.TakePicture()
        ) { isSaved -> handleSaved(isSaved) }
   }

}
