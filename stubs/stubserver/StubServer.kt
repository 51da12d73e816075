/*
 * Stands in for the app's backend, the API server behind RetrofitClient's base URL (ServerService),
 * which cannot be reached here, and for the payment provider's notice to it that an Adyen session
 * was paid. A small stateful HTTP server on 127.0.0.1: users by email with tokens, invitation codes,
 * servers, plans, orders and the latest app version come from stubserver/data.json and live in
 * memory. Every answer is the BaseResult envelope (code 200 on success, 401 for an unknown token,
 * or a missing one where a user is needed). Orders stay pending until pay() or POST /stub/adyen/notify settles them.
 */
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

private const val DAY = 24L * 60 * 60 * 1000

private class PlanData(val id: String, val package_name: String, val days: Int, val price: String)
private class Tier(val type: Int, val name: String, val desc: String, val hint: String, val plans: List<PlanData>)
private class ServerData(val ip: String, val country_code: String, val country_name: String, val config: List<String>)
private class SeedPlan(val id: String, val payment_method: String, val days_left: Int)
private class Account(val email: String, val first_name: String?, val last_name: String?, val avatar_url: String?, val plan: SeedPlan?)
private class Data(
    val email: String, val package_names: String, val latest_version: String, val min_version: String,
    val tiers: Map<String, Tier>, val accounts: List<Account>, val invitation_codes: Map<String, String>,
    val servers: List<ServerData>
)

private class Sub(val id: Int, var tier: Tier, val packageName: String, var expireAt: Long, var paymentMethod: String)

private class User(val id: Int, val email: String) {
    var firstName = ""
    var lastName = ""
    var avatar = ""
    var deviceCode = ""
    var sub: Sub? = null
    fun live(): Sub? = sub?.takeIf { it.expireAt > System.currentTimeMillis() }
}

private class Order(
    val sn: String, val sessionId: String, val user: User, val tier: Tier, val plan: PlanData,
    val paymentMethod: String, val createdAt: Long, var status: Int
)

/** Thrown by a handler to answer an error envelope. */
private class Fail(val code: Int, message: String) : Exception(message)

class StubServer private constructor(private val http: HttpServer, private val pool: ExecutorService) {

    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    private val gson = Gson()
    private val data: Data = StubServer::class.java.getResourceAsStream("/stubserver/data.json")!!
        .reader().use { gson.fromJson(it, Data::class.java) }
    private val plans = data.tiers.values.flatMap { t -> t.plans.map { it.id to (t to it) } }.toMap()
    private val users = mutableMapOf<String, User>()
    private val tokens = mutableMapOf<String, User>()
    private val devices = mutableMapOf<String, Int>()
    private val orders = mutableListOf<Order>()
    private var latestVersion = data.latest_version
    private var minVersion = data.min_version
    private var nextId = 1
    private val apk = ByteArray(64 * 1024) { (it * 7 % 251).toByte() }
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())

    init {
        for (a in data.accounts) userFor(a.email).apply {
            firstName = a.first_name.orEmpty(); lastName = a.last_name.orEmpty(); avatar = a.avatar_url.orEmpty()
            a.plan?.let { p ->
                val (tier, plan) = plans.getValue(p.id)
                sub = Sub(nextId++, tier, plan.package_name, System.currentTimeMillis() + p.days_left * DAY, p.payment_method)
            }
        }
        http.createContext("/") { handle(it) }
        http.executor = pool
    }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    /**
     * The payment provider's notice for an Adyen session: success marks its order paid and gives
     * the user the plan, otherwise failed. Answers false when no pending order has that session.
     */
    @Synchronized
    fun pay(sessionId: String, success: Boolean): Boolean {
        val order = orders.firstOrNull { it.sessionId == sessionId && it.status == 1 } ?: return false
        order.status = if (success) 2 else 3
        if (success) with(order) {
            val live = user.live()
            val from = if (live != null && live.tier == tier) live.expireAt else System.currentTimeMillis()
            user.sub = Sub(live?.id ?: nextId++, tier, plan.package_name, from + plan.days * DAY, paymentMethod)
        }
        return true
    }

    /** The version /common/checkupdates offers; an app below [min] must update. */
    @Synchronized
    fun setLatestVersion(latest: String, min: String = minVersion) {
        latestVersion = latest
        minVersion = min
    }

    /** Forgets every issued token, so the next request that needs a user answers 401. */
    @Synchronized
    fun expireTokens() = tokens.clear()

    /** Whether /node/list lists the servers; false answers an empty list, as when none is up. */
    @Volatile
    var serversUp = true

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            if (ex.requestMethod == "GET" && path.startsWith("/files/")) serveFile(ex, path) else answer(ex, path)
        } finally {
            ex.close()
        }
    }

    private fun serveFile(ex: HttpExchange, path: String) {
        if (path != "/files/${apkName()}") return ex.sendResponseHeaders(404, -1)
        ex.responseHeaders.set("Content-Type", "application/vnd.android.package-archive")
        ex.sendResponseHeaders(200, apk.size.toLong())
        ex.responseBody.write(apk)
    }

    private fun answer(ex: HttpExchange, path: String) {
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JsonObject() else gson.fromJson(text, JsonObject::class.java)
        val token = ex.requestHeaders.getFirst("token")
        var status = 200
        val envelope = try {
            val data = synchronized(this) { route("${ex.requestMethod} $path", query, body, token) }
            mapOf("code" to 200, "message" to "success", "data" to data)
        } catch (e: Fail) {
            if (e.code == 404) status = 404
            mapOf("code" to e.code, "message" to e.message)
        }
        val bytes = gson.toJson(envelope).toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun route(call: String, query: Map<String, String>, body: JsonObject, token: String?): Any = when (call) {
        "POST /user/login" -> {
            val email = body.str("email").trim()
            if (email.isEmpty()) throw Fail(400, "Email is required")
            val user = userFor(email).apply {
                firstName = body.str("first_name"); lastName = body.str("last_name")
                avatar = body.str("avatar_url"); deviceCode = body.str("device_code")
            }
            val newToken = UUID.randomUUID().toString().replace("-", "")
            tokens[newToken] = user
            mapOf("token" to newToken)
        }
        "POST /user/yzm" -> {
            val email = data.invitation_codes[body.str("yzm").trim()] ?: throw Fail(400, "Invalid invitation code")
            val user = userFor(email)
            mapOf(
                "avatar_url" to user.avatar, "first_name" to user.firstName, "last_name" to user.lastName,
                "email" to user.email, "device_code" to user.deviceCode
            )
        }
        "GET /user/info" -> {
            // The home screen asks signed out too: no token is no user, not an expired one.
            val user = optionalUser(token)
            val sub = user?.live()
            // Without a plan in effect the answer is empty: no user_id, so the app sees no plan.
            if (sub == null) mapOf("id" to 0, "type" to 0) else mapOf(
                "id" to sub.id, "type_name" to sub.tier.name, "type" to sub.tier.type, "package_name" to sub.packageName,
                "expire_time" to timeFormat.format(Instant.ofEpochMilli(sub.expireAt)),
                "payment_method" to sub.paymentMethod, "user_id" to user!!.id.toString()
            )
        }
        "POST /user/check" -> mapOf("is_use" to if (user(token).live() != null) 1 else 0)
        "GET /user/record" -> {
            val device = query["device_code"].orEmpty()
            token?.let { tokens[it] }?.let { if (device.isNotEmpty()) it.deviceCode = device }
            devices[device] = (devices[device] ?: 0) + 1
            mapOf("device_code" to device, "package_names" to query["package_names"], "records" to devices[device])
        }
        "GET /node/list" -> mapOf(
            "is_buy" to if (optionalUser(token)?.live() != null) "1" else "0",
            "list" to (if (serversUp) data.servers else emptyList()).mapIndexed { i, s ->
                mapOf(
                    "id" to i + 1, "ip" to s.ip, "country_code" to s.country_code, "country_name" to s.country_name,
                    "configData64" to Base64.getEncoder().encodeToString(s.config.joinToString("\n", postfix = "\n").toByteArray())
                )
            }
        )
        "POST /subscription/list" -> {
            val sub = optionalUser(token)?.live()
            data.tiers.mapValues { (_, t) -> tierJson(t) } + ("user" to sub?.let {
                mapOf(
                    "id" to it.id.toString(), "type_name" to it.tier.name, "type" to it.tier.type.toString(),
                    "package_name" to it.packageName, "expire_time" to timeFormat.format(Instant.ofEpochMilli(it.expireAt)),
                    "payment_method" to it.paymentMethod
                )
            })
        }
        "POST /subscription/change", "POST /subscription/surechange" -> {
            val sub = user(token).live() ?: throw Fail(400, "No plan in effect")
            val target = data.tiers.values.firstOrNull { it.type.toString() == body.str("type") }
                ?: throw Fail(400, "Unknown plan type")
            if (target == sub.tier) throw Fail(400, "This plan is already in effect")
            val oldDay = ((sub.expireAt - System.currentTimeMillis() + DAY - 1) / DAY).toInt()
            val newDay = (oldDay * rate(sub.tier) / rate(target)).toInt().coerceAtLeast(1)
            val preview = mapOf(
                "old_type_name" to sub.tier.name, "new_type_name" to target.name,
                "old_day" to oldDay.toString(), "new_day" to newDay.toString()
            )
            if (call.endsWith("surechange")) {
                sub.tier = target
                sub.expireAt = System.currentTimeMillis() + newDay * DAY
            }
            preview
        }
        "POST /subscription/cancel" -> {
            val sub = user(token).live() ?: throw Fail(400, "No plan in effect")
            sub.paymentMethod = "1"
            mapOf("payment_method" to sub.paymentMethod)
        }
        "POST /adyen/create" -> {
            val user = user(token)
            val (tier, plan) = plans[body.str("id")] ?: throw Fail(400, "Unknown plan")
            val now = System.currentTimeMillis()
            val order = Order(
                "GAM${now}${orders.size + 1}", "CS" + UUID.randomUUID().toString().replace("-", "").uppercase(), user,
                tier, plan, if (body.str("payment_method") == "2") "2" else "1", now, 1
            )
            orders += order
            // Adyen's sessions call returns sessionData as an opaque value; here it is plain
            // Base64 of the order number, price, USD and a random UUID.
            val session = Base64.getEncoder().encodeToString("${order.sn}:${plan.price}:USD:${UUID.randomUUID()}".toByteArray())
            mapOf("is_create" to "1", "data" to mapOf("id" to order.sessionId, "session_data" to session), "order_sn" to order.sn)
        }
        "GET /order/orderstatus" -> {
            val user = user(token)
            val order = orders.firstOrNull { it.sessionId == query["session_id"] && it.user == user }
            mapOf("order_status" to (order?.status ?: 0).toString())
        }
        "POST /order/history" -> {
            val user = user(token)
            val list = orders.filter { it.user == user }.reversed().map {
                mapOf(
                    "id" to it.sn, "name" to "${it.tier.name} ${it.plan.package_name}",
                    "create_time" to timeFormat.format(Instant.ofEpochMilli(it.createdAt)), "price" to it.plan.price,
                    "order_status" to it.status.toString(),
                    "order_status_name" to listOf("Unknown", "Pending", "Paid", "Failed")[it.status], "is_change" to "0"
                )
            }
            mapOf("total" to list.size.toString(), "list" to list)
        }
        "GET /common/checkupdates" -> {
            if (query["package_names"] != data.package_names) throw Fail(400, "Unknown package")
            val version = query["version"].orEmpty()
            val update = when {
                compareVersions(version, minVersion) < 0 -> "2"
                compareVersions(version, latestVersion) < 0 -> "1"
                else -> "0"
            }
            mapOf("is_update" to update, "url" to baseUrl + "files/" + apkName())
        }
        "GET /config/info" -> mapOf("email" to data.email)
        // The payment provider's notice, as the Adyen drop-in stand-in sends it.
        "POST /stub/adyen/notify" -> {
            // Adyen's own webhooks carry notificationItems with an HMAC signature and expect
            // [accepted] back; this notice is a bare unsigned session_id and success, answered in
            // the envelope.
            val sessionId = body.str("session_id")
            if (!pay(sessionId, body.get("success")?.asBoolean == true)) throw Fail(400, "No pending order for this session")
            mapOf("order_status" to orders.first { it.sessionId == sessionId }.status.toString())
        }
        else -> throw Fail(404, "Not found: $call")
    }

    private fun userFor(email: String) = users.getOrPut(email) { User(nextId++, email) }

    private fun optionalUser(token: String?): User? =
        if (token.isNullOrBlank()) null else tokens[token] ?: throw Fail(401, "Please login again,token expired")

    private fun user(token: String?) = optionalUser(token) ?: throw Fail(401, "Please login first")

    private fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun apkName() = "gam-$latestVersion.apk"

    /** Price per day of a tier's first plan, the rate at which a plan change converts the days left. */
    private fun rate(tier: Tier) = tier.plans.first().let { it.price.toDouble() / it.days }

    private fun tierJson(t: Tier): Map<String, Any> = mapOf(
        "type" to t.type, "name" to t.name, "desc" to t.desc, "hint" to t.hint,
        "value" to t.plans.map {
            val perDay = it.price.toDouble() / it.days
            val saving = ((1 - perDay / rate(t)) * 100).roundToInt()
            mapOf(
                "id" to it.id, "package_name" to it.package_name, "price" to it.price,
                "avg_price" to String.format(Locale.US, "%.2f", perDay), "discount" to if (saving > 0) "$saving%" else ""
            )
        }
    )

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d
        }
        return 0
    }

    companion object {
        /** Starts on 127.0.0.1 at [port]; 0 takes a free port (see [baseUrl]). */
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StubServer(http, Executors.newCachedThreadPool { Thread(it, "stub-server").apply { isDaemon = true } })
            http.start()
            return server
        }
    }
}

/** Runs the server on the port given (default 8089) until the process is stopped. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 8089)
    println("Stub backend at ${server.baseUrl} (start the app with -Dgam.base_url=${server.baseUrl})")
    Thread.currentThread().join()
}
