// Replacement server: a stand-in for the account pages of the sign-in service (delete profile) and
// the socket service that tells the app about it, written for this build.
package server

class Account(private val server: ReplacementServer) {

    val sockets = Sockets(server)

    fun register() {
        sockets.register()
        server.route("GET", "/delete-profile") { deletePage(it) }
        server.route("POST", "/delete-profile") { delete(it) }
    }

    fun stop() = sockets.stop()

    /** The delete-profile page of the signed-in user named by `qub_id`. */
    private fun deletePage(request: ReplacementServer.Request): ReplacementServer.Response {
        val userId = request.query["qub_id"].orEmpty()
        if (!server.signIn.hasSession(userId)) return page(403, "<h1>Session expired</h1>")
        return page(
            200,
            """<h1>Delete my profile</h1>
            <form method="post" action="/delete-profile"><input type="hidden" name="qub_id" value="$userId">
            <button type="submit" id="delete">Delete</button></form>""",
        )
    }

    /** Deletes the profile's session state here, then tells the user's sockets (user_deleted). */
    private fun delete(request: ReplacementServer.Request): ReplacementServer.Response {
        val userId = request.form()["qub_id"].orEmpty()
        if (!server.signIn.hasSession(userId)) return page(403, "<h1>Session expired</h1>")
        server.signIn.forget(userId)
        sockets.userDeleted(userId)
        return page(200, "<h1>Your profile is deleted</h1>")
    }

    private fun page(status: Int, body: String) =
        ReplacementServer.Response(status, "<!DOCTYPE html><html><body>$body</body></html>", "text/html")
}
