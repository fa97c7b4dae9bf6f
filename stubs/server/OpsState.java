// Stand-in for the operations backend, used by the tests and the app's start; not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All data of the stand-in and the rules that change it. The seed is loaded once per server;
 * its times are relative to the day the server starts. Not thread-safe by itself: the
 * {@link OpsServer} calls it only while holding its own lock.
 */
final class OpsState {

    /** A refused call: answered with HTTP 200, this code and message, and null data. */
    static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] data;

        StoredFile(String name, String contentType, byte[] data) {
            this.name = name;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> str(b, "createTime").compareTo(str(a, "createTime"));

    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final List<JsonObject> areas = new ArrayList<>();
    private final List<JsonObject> stations = new ArrayList<>();
    private final JsonObject dicts;
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<StoredFile> files = new ArrayList<>();
    private int nextOrderId = 1;
    private int orderCounter;

    private OpsState(JsonObject seed) {
        LocalDateTime now = now();
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            members.put(str(m, "id"), m);
        }
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            areas.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            stations.add(e.getAsJsonObject());
        }
        dicts = seed.getAsJsonObject("dicts");
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            m.addProperty("createTime", SECONDS.format(at(m, now, true)));
            messages.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            seedOrder(e.getAsJsonObject(), now);
        }
    }

    static OpsState fromSeed(InputStream in) {
        if (in == null) {
            throw new IllegalStateException("server/seed.json is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new OpsState(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    // ---- seed ----

    private void seedOrder(JsonObject s, LocalDateTime now) {
        String id = str(s, "id");
        LocalDateTime created = at(s.getAsJsonObject("created"), now, true);
        LocalDateTime completed = s.has("completed") ? at(s.getAsJsonObject("completed"), now, true) : null;
        JsonObject o;
        try {
            o = buildOrder(s, str(s, "createBy"), created);
        } catch (Refusal r) {
            throw new IllegalStateException("seed order " + id + ": " + r.getMessage());
        }
        o.addProperty("id", id);
        o.addProperty("no", nextNo(created));
        o.addProperty("status", s.get("status").getAsInt());
        o.addProperty("plannedTime", MINUTES.format(at(s.getAsJsonObject("planned"), now, false)));
        o.addProperty("completeTime", completed == null ? null : SECONDS.format(completed));
        for (String key : new String[] {"completedPic", "completedDesc", "auditDesc", "rejectReason", "rejectDesc"}) {
            o.add(key, s.has(key) ? s.get(key) : JsonNull.INSTANCE);
        }
        for (JsonElement e : s.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            LocalDateTime base = "completed".equals(str(h, "at")) ? completed : created;
            LocalDateTime t = base.plusMinutes(h.has("plusMinutes") ? h.get("plusMinutes").getAsInt() : 0);
            addHistory(o, str(h, "by"), str(h, "note"), t.isAfter(now) ? now : t);
        }
        orders.put(id, o);
        try {
            nextOrderId = Math.max(nextOrderId, Integer.parseInt(id) + 1);
        } catch (NumberFormatException ignored) {
            // non-numeric seed ids do not move the counter
        }
    }

    /**
     * A time relative to now: {"daysAgo":n,"hour":h,"minute":m} (negative n is in the future;
     * "sameMonth":true keeps the day inside the current month), or {"monthsAgo":n,"day":d,...}.
     * Past times never lie after now.
     */
    private static LocalDateTime at(JsonObject spec, LocalDateTime now, boolean past) {
        LocalDate today = now.toLocalDate();
        LocalDate date;
        if (spec.has("monthsAgo")) {
            YearMonth month = YearMonth.from(today).minusMonths(spec.get("monthsAgo").getAsInt());
            date = month.atDay(Math.min(intOr(spec, "day", 1), month.lengthOfMonth()));
        } else {
            int days = intOr(spec, "daysAgo", 0);
            if (spec.has("sameMonth") && spec.get("sameMonth").getAsBoolean()) {
                days = Math.min(days, today.getDayOfMonth() - 1);
            }
            date = today.minusDays(days);
        }
        LocalDateTime t = date.atTime(intOr(spec, "hour", 9), intOr(spec, "minute", 0));
        return past && t.isAfter(now) ? now : t;
    }

    // ---- accessors for tests ----

    JsonObject order(String id) {
        JsonObject o = orders.get(id);
        return o == null ? null : o.deepCopy();
    }

    List<JsonObject> orders() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            copies.add(o.deepCopy());
        }
        return copies;
    }

    // ---- login and members ----

    JsonElement login(JsonObject p) throws Refusal {
        String account = str(p, "account");
        String password = str(p, "password");
        for (JsonObject m : members.values()) {
            if (account != null && account.equals(str(m, "account")) && password != null
                    && password.equals(str(m, "password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, str(m, "id"));
                return new JsonPrimitive(token);
            }
        }
        throw new Refusal(400, "账号或密码错误");
    }

    String memberForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonElement memberInfo(String memberId) {
        return memberView(memberId, true);
    }

    JsonElement memberPage(JsonObject p) throws Refusal {
        String type = str(p, "memberType");
        String stationId = str(p, "stationId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : members.values()) {
            if ((isEmpty(type) || type.equals(str(m, "memberType")))
                    && (isEmpty(stationId) || stationId.equals(str(m, "stationId")))) {
                found.add(memberView(str(m, "id"), false));
            }
        }
        return page(found, p, "list", 10);
    }

    /** {id,name,memberType}, plus workerId when full; null for an unknown id. */
    private JsonObject memberView(String id, boolean full) {
        JsonObject m = members.get(id);
        if (m == null) {
            return null;
        }
        JsonObject v = new JsonObject();
        copy(m, v, "id", "name");
        if (full) {
            copy(m, v, "workerId");
        }
        copy(m, v, "memberType");
        return v;
    }

    private String memberName(String id) {
        JsonObject m = members.get(id);
        return m == null ? null : str(m, "name");
    }

    // ---- messages ----

    JsonElement messages(JsonObject p) throws Refusal {
        String messageType = str(p, "messageType");
        String sourceType = str(p, "sourceType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : messages) {
            if ((isEmpty(messageType) || messageType.equals(str(m, "messageType")))
                    && (isEmpty(sourceType) || sourceType.equals(str(m, "sourceType")))) {
                JsonObject v = new JsonObject();
                copy(m, v, "id", "title", "content", "createTime");
                found.add(v);
            }
        }
        Collections.sort(found, NEWEST_FIRST);
        return page(found, p, "list", 20);
    }

    // ---- work orders: reading ----

    JsonElement orderList(String memberId, JsonObject p) throws Refusal {
        int status = intParam(p, "status", 0);
        String type = str(p, "type");
        int searchType = intParam(p, "searchType", 0);
        String start = str(p, "startTime");
        String end = str(p, "endTime");
        String today = LocalDate.now().toString();
        String month = today.substring(0, 7);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : newestFirst()) {
            String created = str(o, "createTime");
            if (!takesPart(o, memberId) || !statusMatches(status, o.get("status").getAsInt())
                    || (!isEmpty(type) && !type.equals(str(o, "type")))
                    || (searchType == 1 && !created.startsWith(today))
                    || (searchType == 3 && !created.startsWith(month))
                    || (searchType == 0 && !isEmpty(start) && !isEmpty(end)
                            && (created.compareTo(start) < 0 || created.compareTo(end) > 0))) {
                continue;
            }
            JsonObject v = new JsonObject();
            copy(o, v, "id", "no", "typeName");
            v.addProperty("userName", memberName(str(o, "userId")));
            copy(o, v, "stationName", "plannedTime", "workOrderLevel", "status");
            found.add(v);
        }
        return page(found, p, "list", 10);
    }

    private static boolean statusMatches(int filter, int status) {
        switch (filter) {
            case 1:
                return status == 3;
            case 2:
                return status == 4 || status == 5;
            case 3:
                return status == 6 || status == 7 || status == 8 || status == 10;
            default:
                return true;
        }
    }

    private static boolean takesPart(JsonObject o, String memberId) {
        return memberId.equals(str(o, "userId")) || memberId.equals(str(o, "createBy"))
                || contains(o.getAsJsonArray("users"), memberId)
                || contains(o.getAsJsonArray("auditUsers"), memberId);
    }

    /** All orders, newest createTime first; on equal times the later-stored one first. */
    private List<JsonObject> newestFirst() {
        List<JsonObject> list = new ArrayList<>(orders.values());
        Collections.reverse(list);
        Collections.sort(list, NEWEST_FIRST);
        return list;
    }

    JsonElement orderDetail(String memberId, JsonObject p) throws Refusal {
        JsonObject o = existing(str(p, "id"));
        int status = o.get("status").getAsInt();
        boolean assignee = memberId.equals(str(o, "userId"));
        JsonObject d = new JsonObject();
        copy(o, d, "id", "no", "type", "typeName", "status", "plannedTime", "stationId", "stationName",
                "stationLiaisonMan", "stationLiaisonPhone", "provinceCode", "cityCode", "districtCode", "address",
                "workOrderLevel", "serviceType", "serviceTypeName", "workSourceType", "describes");
        d.add("memberInfo", orNull(memberView(str(o, "userId"), true)));
        d.add("workOrderHistoryDoList", historyNewestFirst(o));
        d.add("fileDoList", o.get("fileDoList").deepCopy());
        copy(o, d, "completedDesc");
        d.add("completedPicList", pictures(str(o, "completedPic")));
        copy(o, d, "auditDesc");
        d.add("cooperateList", memberList(o.getAsJsonArray("users")));
        d.add("auditList", memberList(o.getAsJsonArray("auditUsers")));
        d.addProperty("acceptButtonFlag", status == 3 && assignee);
        d.addProperty("startButtonFlag", status == 4 && assignee);
        d.addProperty("completeButtonFlag", status == 5 && assignee);
        d.addProperty("auditButtonFlag", status == 6 && contains(o.getAsJsonArray("auditUsers"), memberId));
        return d;
    }

    private JsonArray memberList(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject m = memberView(id.getAsString(), false);
            if (m != null) {
                list.add(m);
            }
        }
        return list;
    }

    /** [{name,url}] for each URL of a comma-joined list; null while there is none. */
    private static JsonElement pictures(String joined) {
        if (joined == null) {
            return JsonNull.INSTANCE;
        }
        JsonArray list = new JsonArray();
        for (String url : joined.split(",")) {
            url = url.trim();
            if (url.isEmpty()) {
                continue;
            }
            JsonObject pic = new JsonObject();
            String name = url.substring(url.lastIndexOf('/') + 1);
            try {
                name = URLDecoder.decode(name, "UTF-8");
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException ignored) {
                // keep the raw name
            }
            pic.addProperty("name", name);
            pic.addProperty("url", url);
            list.add(pic);
        }
        return list;
    }

    JsonElement history(JsonObject p) throws Refusal {
        JsonArray list = historyNewestFirst(existing(str(p, "workOrderId")));
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        return data;
    }

    private static JsonArray historyNewestFirst(JsonObject o) {
        JsonArray stored = o.getAsJsonArray("history");
        JsonArray list = new JsonArray();
        for (int i = stored.size() - 1; i >= 0; i--) {
            list.add(stored.get(i).deepCopy());
        }
        return list;
    }

    JsonElement statistics(String memberId) {
        YearMonth month = YearMonth.now();
        String today = LocalDate.now().toString();
        int day = 0;
        int thisMonth = 0;
        int lastMonth = 0;
        for (JsonObject o : orders.values()) {
            int status = o.get("status").getAsInt();
            String completed = str(o, "completeTime");
            if (!memberId.equals(str(o, "userId")) || (status != 6 && status != 8) || completed == null) {
                continue;
            }
            if (completed.startsWith(today)) {
                day++;
            }
            if (completed.startsWith(month.toString())) {
                thisMonth++;
            }
            if (completed.startsWith(month.minusMonths(1).toString())) {
                lastMonth++;
            }
        }
        JsonObject data = new JsonObject();
        copy(members.get(memberId), data, "memberType");
        data.addProperty("dayOfCount", day);
        data.addProperty("monthOfCount", thisMonth);
        data.addProperty("lastMonthOfCount", lastMonth);
        return data;
    }

    // ---- work orders: changing ----

    JsonElement createOrder(String memberId, JsonObject p) throws Refusal {
        LocalDateTime now = now();
        JsonObject o = buildOrder(p, memberId, now);
        String id = String.valueOf(nextOrderId++);
        o.addProperty("id", id);
        o.addProperty("no", nextNo(now));
        o.addProperty("status", 3);
        o.addProperty("plannedTime", str(p, "plannedTime"));
        for (String key : new String[] {"completeTime", "completedPic", "completedDesc", "auditDesc",
                "rejectReason", "rejectDesc"}) {
            o.add(key, JsonNull.INSTANCE);
        }
        addHistory(o, memberId, "创建工单", now);
        orders.put(id, o);
        return null;
    }

    /** "GD", the creation date and a running counter, e.g. GD202406010019. */
    private String nextNo(LocalDateTime created) {
        return "GD" + DAY.format(created) + String.format("%04d", ++orderCounter);
    }

    /**
     * The fields that a new order takes from the request, the dictionaries and its station;
     * id, no, status and the outcome fields are set by the caller.
     */
    private JsonObject buildOrder(JsonObject in, String createBy, LocalDateTime created) throws Refusal {
        String type = str(in, "type");
        String stationId = str(in, "stationId");
        String userId = str(in, "userId");
        if (isEmpty(type) || isEmpty(stationId) || isEmpty(userId)) {
            throw new Refusal(400, "工单类型、站点和处理人不能为空");
        }
        JsonObject station = station(stationId);
        if (station == null) {
            throw new Refusal(400, "站点不存在");
        }
        if (!members.containsKey(userId)) {
            throw new Refusal(400, "处理人不存在");
        }
        String typeName = dictValue("WORK_ORDER_TYPE", type);
        if (typeName == null) {
            throw new Refusal(400, "工单类型不存在");
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("typeName", typeName);
        o.addProperty("userId", userId);
        o.add("users", memberIds(in, "users"));
        o.add("auditUsers", memberIds(in, "auditUsers"));
        o.addProperty("createBy", createBy);
        o.addProperty("stationId", stationId);
        copy(station, o, "stationName");
        o.addProperty("stationLiaisonMan", strOr(in, "stationLiaisonMan", str(station, "manager")));
        o.addProperty("stationLiaisonPhone", strOr(in, "stationLiaisonPhone", str(station, "telNumber")));
        o.addProperty("provinceCode", strOr(in, "provinceCode", str(station, "areaProvince")));
        o.addProperty("cityCode", strOr(in, "cityCode", str(station, "areaCity")));
        o.addProperty("districtCode", strOr(in, "districtCode", str(station, "areaDistrict")));
        o.addProperty("address", strOr(in, "address", str(station, "areaLocation")));
        o.addProperty("workOrderLevel", str(in, "workOrderLevel"));
        o.addProperty("serviceType", str(in, "serviceType"));
        o.addProperty("serviceTypeName", dictValue("WORK_ORDER_SERVICE_TYPE", str(in, "serviceType")));
        o.addProperty("workSourceType", str(in, "workSourceType"));
        o.addProperty("describes", str(in, "describes"));
        o.add("fileDoList", fileDoList(in.get("fileDoList")));
        o.addProperty("createTime", SECONDS.format(created));
        o.add("history", new JsonArray());
        return o;
    }

    private JsonArray memberIds(JsonObject in, String key) throws Refusal {
        JsonElement e = in.get(key);
        JsonArray ids = new JsonArray();
        if (e == null || e.isJsonNull()) {
            return ids;
        }
        if (!e.isJsonArray()) {
            throw new Refusal(400, key + "应为成员id数组");
        }
        for (JsonElement id : e.getAsJsonArray()) {
            String memberId = id.isJsonPrimitive() ? id.getAsString() : id.toString();
            if (!members.containsKey(memberId)) {
                throw new Refusal(400, "成员不存在：" + memberId);
            }
            ids.add(id.getAsString());
        }
        return ids;
    }

    /** fileDoList as sent: a JSON string holding an array of {name,type,url}, or the array itself. */
    private static JsonArray fileDoList(JsonElement e) throws Refusal {
        JsonArray files = new JsonArray();
        if (e == null || e.isJsonNull()) {
            return files;
        }
        try {
            if (e.isJsonPrimitive()) {
                String text = e.getAsString().trim();
                e = text.isEmpty() ? new JsonArray() : JsonParser.parseString(text);
            }
            for (JsonElement item : e.getAsJsonArray()) {
                JsonObject f = new JsonObject();
                copy(item.getAsJsonObject(), f, "name", "type", "url");
                files.add(f);
            }
        } catch (JsonParseException | IllegalStateException ex) {
            throw new Refusal(400, "fileDoList格式错误");
        }
        return files;
    }

    JsonElement confirmReceipt(String memberId, JsonObject p) throws Refusal {
        JsonObject o = stepFrom(memberId, p, 3, false);
        o.addProperty("status", 4);
        addHistory(o, memberId, "已接单", now());
        return null;
    }

    JsonElement beginWork(String memberId, JsonObject p) throws Refusal {
        JsonObject o = stepFrom(memberId, p, 4, false);
        o.addProperty("status", 5);
        addHistory(o, memberId, "开始工作", now());
        return null;
    }

    JsonElement complete(String memberId, JsonObject p) throws Refusal {
        JsonObject o = stepFrom(memberId, p, 5, false);
        LocalDateTime now = now();
        o.addProperty("status", 6);
        o.addProperty("completedPic", strOr(p, "completedPic", ""));
        o.addProperty("completedDesc", str(p, "completedDesc"));
        o.addProperty("completeTime", SECONDS.format(now));
        addHistory(o, memberId, "已完成", now);
        return null;
    }

    JsonElement check(String memberId, JsonObject p) throws Refusal {
        JsonObject o = stepFrom(memberId, p, 6, true);
        o.addProperty("status", 8);
        o.addProperty("auditDesc", str(p, "auditDesc"));
        addHistory(o, memberId, "审核通过", now());
        return null;
    }

    JsonElement rejectAssign(String memberId, JsonObject p) throws Refusal {
        JsonObject o = stepFrom(memberId, p, 3, false);
        String reason = str(p, "rejectReason");
        o.addProperty("status", 10);
        o.addProperty("rejectReason", reason);
        o.addProperty("rejectDesc", str(p, "rejectDesc"));
        String reasonName = dictValue("REFUSE_REASON", reason);
        addHistory(o, memberId, "拒绝接单：" + (reasonName != null ? reasonName : reason == null ? "" : reason), now());
        return null;
    }

    JsonElement updatePlanTime(String memberId, JsonObject p) throws Refusal {
        JsonObject o = stepFrom(memberId, p, 4, false);
        String planned = str(p, "plannedTime");
        if (isEmpty(planned)) {
            throw new Refusal(400, "计划时间不能为空");
        }
        o.addProperty("plannedTime", planned);
        addHistory(o, memberId, "修改计划时间为" + planned, now());
        return null;
    }

    /** The order named by "id", if the caller may act on it (assignee or auditor) in this state. */
    private JsonObject stepFrom(String memberId, JsonObject p, int status, boolean byAuditor) throws Refusal {
        JsonObject o = existing(str(p, "id"));
        boolean allowed = byAuditor ? contains(o.getAsJsonArray("auditUsers"), memberId)
                : memberId.equals(str(o, "userId"));
        if (!allowed) {
            throw new Refusal(400, byAuditor ? "只有该工单的审核人可以操作" : "只有该工单的处理人可以操作");
        }
        if (o.get("status").getAsInt() != status) {
            throw new Refusal(400, "工单当前状态不允许此操作");
        }
        return o;
    }

    private JsonObject existing(String id) throws Refusal {
        JsonObject o = id == null ? null : orders.get(id);
        if (o == null) {
            throw new Refusal(400, "工单不存在");
        }
        return o;
    }

    private void addHistory(JsonObject o, String memberId, String note, LocalDateTime time) {
        JsonObject h = new JsonObject();
        h.addProperty("createByName", memberName(memberId));
        h.addProperty("note", note);
        h.addProperty("createTime", SECONDS.format(time));
        o.getAsJsonArray("history").add(h);
    }

    // ---- files ----

    int storeFile(String name, String contentType, byte[] data) {
        files.add(new StoredFile(name, contentType, data));
        return files.size();
    }

    StoredFile file(int n) {
        return n >= 1 && n <= files.size() ? files.get(n - 1) : null;
    }

    // ---- areas, stations, dictionaries ----

    JsonElement areaList(JsonObject p) throws Refusal {
        int level = intParam(p, "type", 0);
        String parent = str(p, "id");
        JsonArray list = new JsonArray();
        for (JsonObject a : areas) {
            if (a.get("level").getAsInt() == level && (level == 2 || str(a, "parentId").equals(parent))) {
                JsonObject v = new JsonObject();
                copy(a, v, "id", "areaName", "areaCode");
                list.add(v);
            }
        }
        return list;
    }

    JsonElement areaNames(JsonObject p) {
        JsonObject data = new JsonObject();
        data.addProperty("provinceName", areaName(str(p, "provinceCode")));
        data.addProperty("cityName", areaName(str(p, "cityCode")));
        data.addProperty("areaName", areaName(str(p, "areaCode")));
        return data;
    }

    private String areaName(String code) {
        for (JsonObject a : areas) {
            if (str(a, "areaCode").equals(code)) {
                return str(a, "areaName");
            }
        }
        return null;
    }

    JsonElement stations(JsonObject p) throws Refusal {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : stations) {
            all.add(s.deepCopy());
        }
        return page(all, p, "rows", 10);
    }

    private JsonObject station(String id) {
        for (JsonObject s : stations) {
            if (str(s, "stationId").equals(id)) {
                return s;
            }
        }
        return null;
    }

    JsonElement dictList(JsonObject p) throws Refusal {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : dictEntries(str(p, "typeCode"))) {
            JsonObject v = new JsonObject();
            v.add("code", e.getAsJsonObject().get("key"));
            v.add("value", e.getAsJsonObject().get("value"));
            list.add(v);
        }
        return page(list, p, "list", Integer.MAX_VALUE);
    }

    JsonElement dictByTypeCode(JsonObject p) {
        return dictEntries(str(p, "typeCode")).deepCopy();
    }

    private JsonArray dictEntries(String typeCode) {
        JsonArray entries = typeCode == null ? null : dicts.getAsJsonArray(typeCode);
        return entries == null ? new JsonArray() : entries;
    }

    private String dictValue(String typeCode, String key) {
        for (JsonElement e : dictEntries(typeCode)) {
            if (str(e.getAsJsonObject(), "key").equals(key)) {
                return str(e.getAsJsonObject(), "value");
            }
        }
        return null;
    }

    // ---- helpers ----

    /** {listKey:[one page], total}; pageNum starts at 1. */
    private static JsonObject page(List<JsonObject> all, JsonObject p, String listKey, int defaultSize)
            throws Refusal {
        long pageNum = Math.max(1, intParam(p, "pageNum", 1));
        long pageSize = Math.max(1, intParam(p, "pageSize", defaultSize));
        long from = Math.min(all.size(), (pageNum - 1) * pageSize);
        long to = Math.min(all.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList((int) from, (int) to)) {
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add(listKey, list);
        data.addProperty("total", all.size());
        return data;
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().withNano(0);
    }

    /** A primitive's text (numbers included); null when absent, null or not a primitive. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private static String strOr(JsonObject o, String key, String fallback) {
        String s = str(o, key);
        return isEmpty(s) ? fallback : s;
    }

    /** A number sent as a JSON number or a string ("0"); the default when absent or empty. */
    private static int intParam(JsonObject p, String key, int fallback) throws Refusal {
        String s = str(p, key);
        if (isEmpty(s)) {
            return fallback;
        }
        try {
            return new BigDecimal(s.trim()).intValueExact();
        } catch (NumberFormatException | ArithmeticException e) {
            throw new Refusal(400, "参数错误：" + key);
        }
    }

    private static int intOr(JsonObject o, String key, int fallback) {
        return o.has(key) ? o.get(key).getAsInt() : fallback;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean contains(JsonArray ids, String id) {
        return ids != null && ids.contains(new JsonPrimitive(id));
    }

    private static JsonElement orNull(JsonElement e) {
        return e == null ? JsonNull.INSTANCE : e;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            JsonElement e = from.get(key);
            to.add(key, e == null ? JsonNull.INSTANCE : e.deepCopy());
        }
    }
}
