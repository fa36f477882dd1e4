/*
 * Opens a system picker through the FilePickerContent contract and forwards the chosen Uri to the
 * callback. The constructor adds the observer to the lifecycle. onCreate registers the launcher
 * under a uuid-based key, so pickImage and pickAnyFile work only after it.
 */
package com.melnodex.jolt.util.file

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import picker.FilePickerContent

class ImagePickerObserver (activity: FragmentActivity ,
                           private val uuid: String ,
                           private val onImageReceived: (Uri) -> Unit
) : DefaultLifecycleObserver {
    private val registry = activity.activityResultRegistry
    private lateinit var getContentLauncher : ActivityResultLauncher<String>
    init {
        activity.lifecycle.addObserver(this)
    }

    private fun handleResult( uri: Uri?) {
        // A null result, meaning nothing was chosen, skips the callback.
        uri?.let(onImageReceived)
    }

    fun pickImage(){
        // An empty uuid is rejected with IllegalArgumentException before launching.
        require(uuid.isNotEmpty()) { "uuid cannot be empty." }
        getContentLauncher.launch(/*input = */"image/*")
    }
    fun pickAnyFile() {
        require(uuid.isNotEmpty()) { "uuid cannot be empty." }
        getContentLauncher.launch("*/*")
    }
    override fun onCreate(owner: LifecycleOwner) {
        getContentLauncher = registry.register(
            "ImagePickerObserver.$uuid",
            FilePickerContent(),
        ) {
            handleResult(it)
        }
    }
}
