/*
 * Lists the kinds an activity can have, and ActivityItem parcels them by name. form is the only
 * constant.
 */
package com.alsavel.model

enum class ActivityType {
    form
}
