// Stand-in for the remote store API: a working replacement (okhttp MockWebServer + in-memory store from store.json) for tests and the launcher.
package store

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.util.Locale
import java.util.UUID

class StoreServer private constructor() {
    private val server = MockWebServer()
    private lateinit var db: JsonObject
    private val tokens = HashMap<String, Int>()

    companion object {
        fun start(): StoreServer = StoreServer().apply {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = synchronized(this@apply) { Call(request).answer() }
            }
            server.start()
            val base = url("")
            val text = File(System.getProperty("user.dir"), "stubs/store/store.json").readText()
            db = JsonParser.parseString(text.replace("{base}", base)).asJsonObject
            val info = JsonObject()
            fun put(key: String, path: String) = info.add(key, JsonObject().apply { addProperty("apiUrl", base + path) })
            put("api_ams_wc_get_search_products", "products")
            put("api_ams_wc_get_product_attributes_and_terms", "products/filters")
            put("api_ams_wc_get_all_categories", "categories")
            db.getAsJsonObject("default_data").add("api_version_info", info)
            System.setProperty("store.url", base)
        }
    }

    fun url(path: String): String = server.url("/").toString() + path.removePrefix("/")

    fun shutdown() = server.shutdown()

    private fun JsonObject.s(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
    private fun JsonObject.i(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
    private fun objs(k: String) = db.getAsJsonArray(k).map { it.asJsonObject }
    private fun arr(l: Iterable<JsonElement>) = JsonArray().apply { l.forEach(::add) }
    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply {
        kv.forEach { (k, v) -> if (v is JsonElement) add(k, v) else if (v is Number) addProperty(k, v) else addProperty(k, v?.toString()) }
    }
    private fun money(v: Double) = "%.2f".format(Locale.ROOT, v)

    private fun subtree(c: Int): Set<Int> = setOf(c) + objs("categories").filter { it.i("parent") == c }.flatMap { subtree(it.i("term_id")) }
    private fun tree(parent: Int): JsonArray = arr(objs("categories").filter { it.i("parent") == parent }
        .map { c -> c.deepCopy().apply { add("children", tree(c.i("term_id"))) } })

    private fun products(q: (String) -> String?): List<JsonObject> {
        var l = objs("products")
        q("category")?.toIntOrNull()?.let { c -> val ids = subtree(c); l = l.filter { p -> p.getAsJsonArray("categories").any { it.asInt in ids } } }
        q("search")?.takeIf { it.isNotEmpty() }?.let { t -> l = l.filter { it.s("name")!!.contains(t, true) } }
        q("stock_status")?.takeIf { it.isNotEmpty() }?.let { st -> l = l.filter { it.s("stock_status") == st } }
        val c = if (q("order_by") == "price") compareBy<JsonObject> { it.s("price")!!.toDouble() } else compareBy { it.s("date_created") }
        return l.sortedWith(if (q("order").equals("asc", true)) c else c.reversed())
    }

    private fun page(l: List<JsonElement>, q: (String) -> String?, per: Int = 10): JsonArray {
        val n = (q("per_page") ?: q("limit"))?.toIntOrNull() ?: per
        return arr(l.drop(((q("page")?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * n).take(n))
    }

    private fun profile(u: JsonObject) = u.deepCopy().apply { remove("password"); remove("otp") }
    private fun login(u: JsonObject): JsonObject {
        val t = UUID.randomUUID().toString().also { tokens[it] = u.i("id") }
        return obj("user_id" to u.i("id"), "email" to u.s("email"), "name" to "${u.s("first_name")} ${u.s("last_name")}".trim(), "token" to t)
    }

    private inner class Call(private val r: RecordedRequest) {
        private val u = r.requestUrl!!
        private val text = r.body.clone().readUtf8()
        private val b: JsonObject = if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
        private val users = db.getAsJsonArray("users")
        private val user = r.getHeader("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            ?.let { id -> users.map { it.asJsonObject }.firstOrNull { it.i("id") == id } }

        private fun p(k: String): String? = u.queryParameter(k) ?: b.s(k) ?: r.getHeader(k)
        private fun ok(v: JsonElement, code: Int = 200) = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(v.toString())
        private fun err(code: Int, msg: String) = ok(obj("status" to "error", "message" to msg), code)
        private fun auth(f: (JsonObject) -> JsonElement) = if (user == null) err(401, "Invalid or missing token") else ok(f(user))
        private fun merge(to: JsonObject, from: JsonObject?) = from?.entrySet()?.forEach { (k, v) -> if (v.isJsonPrimitive) to.add(k, v) }

        fun answer(): MockResponse {
            val s = u.pathSegments.filter { it.isNotEmpty() }
            val id = s.getOrNull(1)?.toIntOrNull()
            return when ("${r.method} ${s.joinToString("/")}") {
                "GET app-settings" -> ok(db["settings"])
                "GET default-data" -> ok(db["default_data"])
                "GET init-data" -> ok(db["init_data"])
                "GET dashboard" -> ok(arr(objs("dashboard").map { d ->
                    val q = d.s("query")!!.split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
                    d.deepCopy().apply { remove("query"); add("value", page(products(q::get), q::get)) }
                }))
                "GET products", "POST products/new" -> ok(page(products(::p), ::p))
                "POST products/reviews", "GET reviews" -> {
                    val pid = (p("product_id") ?: p("product"))?.toIntOrNull()
                    ok(page(objs("reviews").filter { (pid == null || it.i("product_id") == pid) && it.s("review")!!.contains(p("search") ?: "", true) }.sortedByDescending { it.s("date_created") }, ::p))
                }
                "GET products/filters" -> ok(arr(products { if (it == "category") p(it) else null }
                    .flatMap { it.getAsJsonObject("attributes")?.entrySet() ?: emptySet() }.groupBy { it.key }
                    .map { (k, v) -> obj("id" to "pa_" + k.lowercase(), "name" to k, "terms" to arr(v.flatMap { it.value.asJsonArray }.distinct())) }))
                "GET categories" -> ok(tree(0))
                "GET blog-categories" -> ok(db["blog_categories"])
                "GET custom-pages" -> ok(db["pages"])
                "GET pages" -> ok(page(objs("pages"), ::p))
                "GET countries" -> ok(db["countries"])
                "GET rewards" -> ok(db["rewards"])
                "GET coupons" -> ok(arr(objs("coupons").filter { it.s("code").equals(p("code"), true) }))
                "GET orders" -> auth { me -> page(objs("orders").filter { it.i("customer_id") == me.i("id") }.sortedByDescending { it.i("id") }, ::p) }
                "POST orders" -> user?.let(::placeOrder) ?: err(401, "Invalid or missing token")
                "POST login" -> {
                    val me = users.map { it.asJsonObject }.firstOrNull { it.s("email").equals(p("email"), true) }
                    if (me == null || me.s("password") != p("password")) err(401, "Incorrect email or password") else ok(login(me))
                }
                "POST register" -> {
                    val e = p("email")
                    if (e.isNullOrEmpty() || p("password").isNullOrEmpty()) err(400, "Email and password are required")
                    else if (users.any { it.asJsonObject.s("email").equals(e, true) }) err(400, "An account with this email already exists")
                    else {
                        val name = p("name").orEmpty()
                        val me = obj("id" to (users.maxOfOrNull { it.asJsonObject.i("id") } ?: 0) + 1, "email" to e, "username" to e,
                            "password" to p("password"), "first_name" to name.substringBefore(' '), "last_name" to name.substringAfter(' ', ""),
                            "billing" to JsonObject(), "shipping" to JsonObject())
                        users.add(me); ok(login(me))
                    }
                }
                "POST verify" -> {
                    val me = users.map { it.asJsonObject }.firstOrNull { it.s("email").equals(p("email"), true) }
                    if (me?.s("otp") == null || me.s("otp") != p("otp")) err(400, "Invalid verification code")
                    else { me.remove("otp"); ok(obj("status" to "success", "message" to "Account verified")) }
                }
                "POST forgot-password" -> if (users.none { it.asJsonObject.s("email").equals(p("email"), true) }) err(400, "No account with this email")
                    else ok(obj("status" to "success", "message" to "A reset link was sent to ${p("email")}"))
                "GET auth-cookies" -> auth { me -> obj("cookie" to "${me.s("username")}|${r.getHeader("Authorization")!!.substringAfter(' ')}", "cookie_name" to "store_logged_in") }
                "GET profile" -> auth(::profile)
                "POST profile" -> auth { me ->
                    listOf("first_name", "last_name").forEach { k -> p(k)?.let { me.addProperty(k, it) } }
                    profile(me)
                }
                "POST profile/shipping", "POST profile/billing" -> auth { me -> merge(me.getAsJsonObject(s[1]), b); profile(me) }
                "POST change-password" -> {
                    val new = p("new_password")
                    if (user == null) err(401, "Invalid or missing token")
                    else if (new.isNullOrEmpty() || p("old_password") != user.s("password")) err(400, "Wrong current password")
                    else { user.addProperty("password", new); ok(obj("status" to "success", "message" to "Password changed")) }
                }
                "POST delete-user" -> {
                    val me = users.map { it.asJsonObject }.firstOrNull { it.s("id") == p("user_id") && it.s("password") == p("password") }
                    if (me == null) err(401, "Wrong user or password")
                    else { users.remove(me); tokens.values.removeAll { it == me.i("id") }; ok(profile(me)) }
                }
                "GET shipping-methods" -> ok(arr(objs("shipping_methods").filter { m ->
                    m.getAsJsonArray("countries").let { c -> c.isEmpty || c.any { it.asString == p("country") } }
                }))
                "GET checkout-fields" -> auth { db["checkout_fields"] }
                "GET menus" -> {
                    val m = p("menu_id")?.takeIf { it.isNotEmpty() } ?: "primary"
                    val ids = db.getAsJsonObject("menus").getAsJsonArray(m)?.map { it.asInt }
                    if (ids == null) err(404, "No menu $m") else ok(obj("menu_id" to m, "items" to arr(ids.map { i -> objs("pages").first { it.i("id") == i } })))
                }
                "GET custom-api" -> ok(db["custom_api"])
                "GET apps" -> if (user == null) ok(obj("code" to 401, "data" to JsonArray()))
                    else ok(obj("code" to 200, "data" to page(objs("apps").filter { it.s("app_name")!!.contains(p("search_field") ?: "", true) }, ::p, 20)))
                "POST logout" -> auth { tokens.remove(r.getHeader("Authorization")!!.substringAfter(' ')); JsonObject() }
                else -> when {
                    id == null || s.size > 3 || r.method != "GET" -> err(404, "No route ${u.encodedPath}")
                    s[0] == "products" && s.size == 2 -> objs("products").firstOrNull { it.i("id") == id }?.let(::ok) ?: err(404, "No product $id")
                    s[0] == "products" && s.getOrNull(2) == "variations" ->
                        objs("products").firstOrNull { it.i("id") == id }?.let { ok(it.getAsJsonArray("variations") ?: JsonArray()) } ?: err(404, "No product $id")
                    (s[0] == "pages" || s[0] == "posts") && s.size == 2 -> ok(arr(objs(s[0]).filter { it.i("id") == id }))
                    else -> err(404, "No route ${u.encodedPath}")
                }
            }
        }

        private fun placeOrder(me: JsonObject): MockResponse {
            val orders = db.getAsJsonArray("orders")
            val oid = p("order_id")
            val old = oid?.toIntOrNull()?.let { o -> orders.map { it.asJsonObject }.firstOrNull { it.i("id") == o && it.i("customer_id") == me.i("id") } }
            if (old != null) return ok(old)
            if (oid != null) return err(404, "No order $oid")
            val items = b.getAsJsonArray("line_items") ?: JsonArray()
            val sub = items.sumOf { li -> li.asJsonObject.let { l -> (objs("products").firstOrNull { it.i("id") == l.i("product_id") } ?: return err(400, "No product ${l.i("product_id")}")).s("price")!!.toDouble() * l.i("quantity").coerceAtLeast(1) } }
            val off = objs("coupons").filter { it.s("code").equals(p("coupon_code"), true) }
                .sumOf { c -> c.s("amount")!!.toDouble().let { if (c.s("discount_type") == "percent") sub * it / 100 else it } }
            val id = (orders.maxOfOrNull { it.asJsonObject.i("id") } ?: 1000) + 1
            val pay = p("payment_method") ?: "cod"
            val o = obj("id" to id, "customer_id" to me.i("id"), "status" to "pending", "total" to money((sub - off).coerceAtLeast(0.0)),
                "payment_url" to if (pay == "cod") null else url("pay/$id"))
            orders.add(o); return ok(o)
        }
    }
}
