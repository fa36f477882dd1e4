/*
 * Lists the app's navigation routes as singletons; the parameterised routes build concrete paths
 * from their arguments.
 */
package app.nav

/** The routes of the Compose navigation graph. */
sealed class Screen(val route: String) {
    object Home : Screen("home")
    object Form : Screen("form")
    object Notifications : Screen("notifications")

    /** The answer to a submission; nextRoute is optional. */
    object Confirmation : Screen("confirmation/{slug}/{ID}?nextRoute={nextRoute}") {
        /** nextRoute is a string argument without a default, so the route names it, empty. */
        fun createRoute(slug: String, id: String) = "confirmation/$slug/$id?nextRoute="
    }

    /**
     * Details takes id before slug, the reverse of Confirmation's order; for example,
     * createRoute("7", "fire") gives "details/7/fire".
     */
    object Details : Screen("details/{id}/{slug}") {
        fun createRoute(id: String, slug: String) = "details/$id/$slug"
    }
}
