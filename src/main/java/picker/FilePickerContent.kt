package picker

import androidx.activity.result.contract.ActivityResultContracts

/** Picks one file of a MIME type (the launch input) from the device; its result is the file's Uri. */
class FilePickerContent : ActivityResultContracts.GetContent()
