package common

/** A server error as the app shows it: its message and code (418 while under maintenance). */
data class ErrorBody(val message: String = "", val code: Int = 0)
