// Replacement server: a plain stand-in for the sign-in service (OAuth 2 with PKCE, guest client
// credentials, register page), written for this build. It signs in the stand-in users of
// data/users.json and the accounts created on its register page, and grants no subscription, so
// the app's entitlement checks stay in force.
package server

import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class SignIn(private val server: ReplacementServer) {

    private class Grant(val userId: String, val redirectUri: String, val challenge: String?, val method: String?)

    /**
     * Codes stay here until they are redeemed, with no time limit, whereas OAuth 2 expects an
     * authorization code to expire shortly after it is issued.
     */
    private val codes = ConcurrentHashMap<String, Grant>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val key = SecretKeySpec(UUID.randomUUID().toString().toByteArray(), "HmacSHA256")

    private val connect: JSONObject get() = server.environmentConfig().getJSONObject("connect")
    /** Accounts created on the register page while this server runs, by user id. */
    private val registered = ConcurrentHashMap<String, JSONObject>()

    private val users: JSONObject
        get() = JSONObject(server.dataFile("users.json")).also { users -> registered.forEach { users.put(it.key, it.value) } }

    fun register() {
        server.route("GET", "/connect/oauth/authorize") { loginPage(it) }
        server.route("GET", "/connect/register") { registerPage(it) }
        server.route("POST", "/connect/oauth/register") { createAccount(it) }
        server.route("POST", "/connect/oauth/login") { login(it) }
        server.route("POST", "/connect/oauth/token") { token(it) }
    }

    /** The sign-in page: signing in or cancelling both go back to the app's redirect URI. */
    private fun loginPage(request: ReplacementServer.Request): ReplacementServer.Response {
        val redirectUri = request.query["redirect_uri"] ?: return error(400, "invalid_request")
        if (request.query["client_id"] != connect.optString("clientId")) return error(401, "invalid_client")
        val state = request.query["state"].orEmpty()
        val cancel = "$redirectUri?error=access_denied&state=${enc(state)}"
        val hidden = listOf("redirect_uri", "state", "code_challenge", "code_challenge_method")
            .joinToString("") { """<input type="hidden" name="$it" value="${request.query[it].orEmpty()}">""" }
        val html = """<!DOCTYPE html><html><body><h1>Sign in</h1>
            <form method="post" action="/connect/oauth/login">$hidden
            <input name="email" value="${users.getJSONObject(users.keys().next()).optString("email")}">
            <button type="submit" id="signIn">Sign in</button></form>
            <a id="cancel" href="$cancel">Cancel</a></body></html>"""
        return ReplacementServer.Response(200, html, "text/html")
    }

    /** The register page: a new account's e-mail and name; cancelling goes back like sign-in's. */
    private fun registerPage(request: ReplacementServer.Request, problem: String = ""): ReplacementServer.Response {
        val redirectUri = request.query["redirect_uri"] ?: return error(400, "invalid_request")
        if (request.query["client_id"] != connect.optString("clientId")) return error(401, "invalid_client")
        val hidden = listOf("redirect_uri", "state", "code_challenge", "code_challenge_method", "client_id")
            .joinToString("") { """<input type="hidden" name="$it" value="${request.query[it].orEmpty()}">""" }
        val html = """<!DOCTYPE html><html><body><h1>Create an account</h1><p id="problem">$problem</p>
            <form method="post" action="/connect/oauth/register">$hidden
            <input name="email" value=""><input name="given_name" value=""><input name="family_name" value="">
            <button type="submit" id="register">Create</button></form>
            <a id="cancel" href="$redirectUri?error=access_denied&state=${enc(request.query["state"].orEmpty())}">Cancel</a></body></html>"""
        return ReplacementServer.Response(if (problem.isEmpty()) 200 else 409, html, "text/html")
    }

    /** Creates the account (no subscription) and signs it in; an e-mail already in use is refused. */
    private fun createAccount(request: ReplacementServer.Request): ReplacementServer.Response {
        val form = request.form()
        val redirectUri = form["redirect_uri"] ?: return error(400, "invalid_request")
        val email = form["email"].orEmpty().trim()
        val taken = users.keys().asSequence().any { users.getJSONObject(it).optString("email").equals(email, ignoreCase = true) }
        if (!email.contains('@') || taken) {
            return registerPage(ReplacementServer.Request("GET", request.path, emptyList(), form, request.headers, ""),
                if (taken) "This e-mail already has an account" else "Enter an e-mail address")
        }
        val userId = "u-" + UUID.randomUUID().toString().take(8)
        registered[userId] = JSONObject().put("email", email)
            .put("given_name", form["given_name"].orEmpty()).put("family_name", form["family_name"].orEmpty())
            .put("groups", "").put("subscriptions", "").put("streamLimit", 2)
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(userId, redirectUri, form["code_challenge"], form["code_challenge_method"])
        return ReplacementServer.Response(302, location = "$redirectUri?code=$code&state=${enc(form["state"].orEmpty())}")
    }

    private fun login(request: ReplacementServer.Request): ReplacementServer.Response {
        val form = request.form()
        val redirectUri = form["redirect_uri"] ?: return error(400, "invalid_request")
        val userId = users.keys().asSequence().firstOrNull {
            users.getJSONObject(it).optString("email").equals(form["email"], ignoreCase = true)
        } ?: return ReplacementServer.Response(302, location = "$redirectUri?error=access_denied&state=${enc(form["state"].orEmpty())}")
        val code = UUID.randomUUID().toString()
        codes[code] = Grant(userId, redirectUri, form["code_challenge"], form["code_challenge_method"])
        return ReplacementServer.Response(302, location = "$redirectUri?code=$code&state=${enc(form["state"].orEmpty())}")
    }

    private fun token(request: ReplacementServer.Request): ReplacementServer.Response {
        val form = request.form()
        return when (form["grant_type"]) {
            "client_credentials" ->
                if (form["client_id"] == connect.optString("guestClientId") &&
                    form["client_secret"] == connect.optString("guestClientSecret")
                ) tokens(null) else error(401, "invalid_client")
            "authorization_code" -> {
                val grant = codes.remove(form["code"].orEmpty()) ?: return error(400, "invalid_grant")
                // Only the PKCE verifier is checked against the grant here. The client_id and
                // redirect_uri, which OAuth 2 requires a code exchange to match against the
                // authorize request, are not compared with the grant.
                if (!verifies(grant, form["code_verifier"])) return error(400, "invalid_grant")
                tokens(grant.userId)
            }
            "refresh_token" -> refreshTokens.remove(form["refresh_token"].orEmpty())?.let { if (users.optJSONObject(it)?.optBoolean("accessRevoked") == true) error(401, "forbidden_access") else tokens(it) }
                ?: error(400, "invalid_grant")
            else -> error(400, "unsupported_grant_type")
        }
    }

    private fun verifies(grant: Grant, verifier: String?): Boolean = when {
        grant.challenge.isNullOrEmpty() -> true
        verifier == null -> false
        grant.method.equals("S256", ignoreCase = true) ->
            b64(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) == grant.challenge
        else -> verifier == grant.challenge
    }

    /** Access and id tokens for [userId] (null: the guest), and a refresh token for a user. */
    private fun tokens(userId: String?): ReplacementServer.Response {
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject().put("iat", now).put("exp", now + 3600).put("iss", server.baseUrl)
        val body = JSONObject().put("token_type", "Bearer").put("expires_in", 3600)
        if (userId == null) {
            body.put("access_token", jwt(JSONObject(claims.toString()).put("sub", "guest").put("scope", "guest")))
        } else {
            val user = users.getJSONObject(userId)
            val idClaims = JSONObject(claims.toString()).put("sub", userId).put("custom:idQUB", userId)
            user.keys().forEach { idClaims.put(it, user.get(it)) }
            val refresh = UUID.randomUUID().toString()
            refreshTokens[refresh] = userId
            body.put("access_token", jwt(JSONObject(claims.toString()).put("sub", userId)))
                .put("id_token", jwt(idClaims))
                .put("refresh_token", refresh)
        }
        return ReplacementServer.Response(200, body.toString())
    }

    /** Signed with a key of this server run (HS256); the app reads the claims, it doesn't verify. */
    fun jwt(claims: JSONObject): String {
        val head = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        return head + "." + b64(mac.doFinal(head.toByteArray()))
    }

    /** The user id a bearer token was issued to; null for a guest or a token this server didn't sign. */
    fun userOf(authorization: String?): String? {
        val token = authorization?.removePrefix("Bearer ")?.trim() ?: return null
        val parts = token.split('.')
        if (parts.size != 3) return null
        val mac = Mac.getInstance("HmacSHA256").apply { init(key) }
        // Only the signature is checked. The `exp` claim that tokens() sets an hour after issue is
        // never read, so a token keeps working after it expires, whereas a JWT past its exp is
        // meant to be refused.
        if (b64(mac.doFinal("${parts[0]}.${parts[1]}".toByteArray())) != parts[2]) return null
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(parts[1])))
        return claims.optString("sub").takeIf { it.isNotEmpty() && it != "guest" }
    }

    /** The data of [userId] (data/users.json's, or the register page's account); null if none. */
    fun user(userId: String): JSONObject? = users.optJSONObject(userId)

    /** A test's own call: sets [key] of [userId]'s data (e.g. its groups, its stream limit) for its next sign-in. */
    fun setUserData(userId: String, key: String, value: Any) {
        registered[userId] = users.getJSONObject(userId).put(key, value)
    }

    /** Ends every session of [userId]: its refresh tokens no longer refresh. */
    fun forget(userId: String) {
        refreshTokens.values.removeAll { it == userId }
    }

    /** Whether [userId] holds a session here (a refresh token this server issued). */
    fun hasSession(userId: String): Boolean = refreshTokens.containsValue(userId)

    private fun error(status: Int, code: String) = ReplacementServer.Response(status, """{"error":"$code"}""")

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun enc(s: String) = URLEncoder.encode(s, Charsets.UTF_8)
}
