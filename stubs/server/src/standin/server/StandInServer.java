/*
 * Stand-in for the app's backend, which can't be had here. It serves the calls the app makes (each
 * route is a case of route(..)) from its own in-memory store, seeded from stubs/server/seed.json:
 * login checked against its users, incremental pulls by "timestamp", "last_id" paging, uploads
 * stored and returned on the next pull, files stored by md5 and served back, statistics computed
 * from its own rows. Plain JDK (com.sun.net.httpserver), listening on 127.0.0.1 only.
 * Start: see README.md ("The server stand-in").
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** Path of the upload call that the app's FileUploader sends files to. */
    public static final String UPLOAD_PATH = "/platform/v1/papi/app_file/upload/";
    private static final String FILES_PATH = "/files/";
    private static final String KEY_PROCEDURE = "/v3/api/key_procedure/";

    /** Paged key-procedure lists: path under KEY_PROCEDURE -> table, list key. */
    private static final String[][] PAGED_LISTS = {
            {"data_my_task_list/", "tasks", "task_list"},
            {"data_work_task_list/", "work_tasks", "work_task_list"},
            {"data_work_task_log_list/", "work_task_logs", "work_task_log_list"},
            {"data_record_list/", "records", "record_list"},
            {"data_record_log_list/", "record_logs", "record_log_list"},
            {"data_complete_record_list/", "complete_records", "complete_record_list"},
            {"data_complete_record_log_list/", "complete_record_logs", "complete_record_log_list"},
            {"data_check_record_log_list/", "check_record_logs", "check_record_list"},
            {"data_issue_list/", "issues", "issue_list"},
            {"data_issue_list_log/", "issue_logs", "issue_log_list"},
    };

    /** Uploads: path under KEY_PROCEDURE -> log table, parent table, field naming the parent uuid. */
    private static final String[][] UPLOADS = {
            {"report_issue/", "issue_logs", "issues", "issue_uuid"},
            {"report_record/", "record_logs", "records", "record_uuid"},
            {"report_worktask/", "work_task_logs", "work_tasks", "parent_uuid"},
            {"report_complete_record/", "complete_record_logs", "complete_records", "parent_uuid"},
            {"report_check/", "check_record_logs", null, null},
    };

    private final HttpServer http;
    private final int pageSize;
    private final Map<String, Object> enterprise;
    private final Map<String, Object> bootPage;
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> reportUuids = new HashSet<>();
    private long clock;
    private long nextId = 1_000_000;

    /**
     * Loads the seed and binds 127.0.0.1:port (0 picks a free port); call start() to serve. Lists
     * are paged pageSize rows at a time.
     */
    @SuppressWarnings("unchecked")
    public StandInServer(Path seed, int port, int pageSize) throws IOException {
        this.pageSize = pageSize;
        Map<String, Object> data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        enterprise = (Map<String, Object>) data.remove("enterprise");
        Map<String, Object> page = (Map<String, Object>) data.remove("boot_page");
        bootPage = page != null ? page : new LinkedHashMap<>();
        long seeded = stamp();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object row : (List<Object>) entry.getValue()) {
                Map<String, Object> copy = new LinkedHashMap<>((Map<String, Object>) row);
                copy.putIfAbsent("update_at", seeded);
                copy.putIfAbsent("delete_at", 0L);
                rows.add(copy);
            }
            tables.put(entry.getKey(), rows);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StandInServer server = new StandInServer(seed, port, 100);
        server.start();
        System.out.println("Server stand-in listening on " + server.url());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The address the stand-in serves, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * Changes one field of a stored row, as an edit on the web side would, and moves the row's
     * update_at on so that the next incremental pull returns it.
     */
    public synchronized void edit(String table, long id, String field, Object value) {
        for (Map<String, Object> row : rows(table)) {
            if (longOf(row.get("id")) == id) {
                row.put(field, value);
                row.put("update_at", tick());
                return;
            }
        }
        throw new IllegalArgumentException("no row " + id + " in " + table);
    }

    // ---- clock: envelope timestamps and update_at, in seconds ----

    /** The current server second; every row written after this call gets a later update_at. */
    private synchronized long stamp() {
        clock = Math.max(clock, System.currentTimeMillis() / 1000);
        return clock;
    }

    private synchronized long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis() / 1000);
        return clock;
    }

    // ---- HTTP ----

    private static final class Reply extends RuntimeException {
        final int result;

        Reply(int result, String message) {
            super(message);
            this.result = result;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(FILES_PATH)) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring(FILES_PATH.length()));
                }
                send(exchange, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> parts = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            readBody(exchange, params, parts);
            Object data;
            int result = 0;
            String message = "";
            try {
                synchronized (this) {
                    data = route(path, params, parts);
                }
            } catch (Reply reply) {
                data = null;
                result = reply.result;
                message = reply.getMessage();
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("result", result);
            envelope.put("message", message);
            envelope.put("data", data);
            envelope.put("timestamp", stamp());
            send(exchange, 200, "application/json; charset=utf-8", Json.write(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String raw, Map<String, String> params) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readBody(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> parts) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        byte[] body = buffer.toByteArray();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), params, parts);
        }
    }

    /** Fields without a file name go to params, file parts to parts, both by their form name. */
    private static void parseMultipart(byte[] body, byte[] boundary, Map<String, String> params, Map<String, byte[]> parts) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headerStart = start + boundary.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, boundary, headerStart);
            if (headerEnd < 0 || next < 0) {
                return;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    parts.put(name.group(1), content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- the calls ----

    private Object route(String path, Map<String, String> p, Map<String, byte[]> parts) {
        switch (path) {
            case "/v3/api/user/enterprise_user/":
                return enterpriseList();
            case "/uc/app/login/":
                return login(p);
            case "/bs_adapter_client2_sync/sso/app_login/":
                throw new Reply(1, "single sign-on is not available on this server");
            case "/v2/api/log/report":
                return report(p, parts);
            default:
                break;
        }
        Map<String, Object> user = sessions.get(p.get("token"));
        if (user == null) {
            throw new Reply(401, "token is not valid, please log in again");
        }
        switch (path) {
            case "/uc/app/logout/":
                sessions.remove(p.get("token"));
                return null;
            case "/v2/api/change_password":
                return changePassword(user, p);
            case "/setting/v3/papi/mixapp/get_boot_page/":
                return bootPage;
            case "/uc/app_api/user_related_org_info/":
                return orgInfo(user);
            case "/v2/api/team_and_project/setting":
                return map("project_setting_list", changed(inList(rows("project_settings"), "project_id", p.get("project_id")), p),
                        "team_setting_list", changed(inList(rows("team_settings"), "team_id", p.get("team_id")), p));
            case "/setting/v3/papi/mine/project_settings/":
                return map("template_infos", inList(rows("templates"), "project_id", p.get("project_ids")));
            case "/core_srv_check_item/check_item/fixing_preset_app/app_list_fixing_preset/":
                return page(changed(match(rows("fixing_presets"), p, "project_id"), p), p, "items", -1);
            case "/uc/app_api/user_in_project/":
                return map("items", usersInProjects(p.get("project_id")));
            case "/v3/api/info/area_v2/":
                return map("area", changed(match(rows("areas"), p, "project_id"), p));
            case "/v3/api/info/check_item_v3/":
                return map("category_list", changed(match(rows("categories"), p, "team_id", "category_cls:cls"), p),
                        "check_item_list", changed(match(rows("check_items"), p, "team_id"), p));
            case "/v3/api/info/check_item_attachment/":
                return map("attachment_list", changed(match(rows("attachments"), p, "team_id"), p));
            case "/v3/api/info/inspection_lot/":
                return map("inspection_lot", alive(match(rows("inspection_lots"), p, "project_id")));
            case "/platform/v1/papi/app_file/download/":
                return fileUrls(p);
            case UPLOAD_PATH:
                return storeFile(p, parts);
            case "/v3/api/key_procedure/stat_category_area_situation/":
                return map("area_siteuation_list", areaSituations(p));
            case "/gapi/v3/stat_key_procedure/area":
            case "/gapi/v3/stat_key_procedure/stat/quality":
            case "/gapi/v3/stat_key_procedure/stat/process":
                return Statistics.answer(this, p.get("query"));
            default:
                break;
        }
        if (path.startsWith(KEY_PROCEDURE)) {
            String name = path.substring(KEY_PROCEDURE.length());
            for (String[] list : PAGED_LISTS) {
                if (list[0].equals(name)) {
                    return page(changed(match(rows(list[1]), p, "project_id", "big_task_id"), p), p, list[2], 0);
                }
            }
            for (String[] upload : UPLOADS) {
                if (upload[0].equals(name)) {
                    return upload(p, upload[1], upload[2], upload[3]);
                }
            }
            switch (name) {
                case "data_big_task_list/":
                    return map("big_task_list", changed(match(rows("big_tasks"), p, "project_id"), p));
                case "data_task_role_group_list/":
                    return map("task_role_group", changed(match(rows("task_role_groups"), p, "project_id", "big_task_id"), p),
                            "user_in_role_group", changed(match(rows("user_in_role_groups"), p, "project_id", "big_task_id"), p));
                case "category_property/":
                    return map("items", changed(match(rows("category_properties"), p, "team_id", "root_category_key"), p));
                case "check_item_property/":
                    return map("items", changed(match(rows("check_item_properties"), p, "team_id", "root_category_key"), p));
                default:
                    break;
            }
        }
        throw new Reply(404, "no such call: " + path);
    }

    private Object enterpriseList() {
        Map<String, Object> item = new LinkedHashMap<>(enterprise);
        item.put("server_url", url());
        item.put("resources", new LinkedHashMap<>());
        List<Object> items = new ArrayList<>();
        items.add(item);
        return map("items", items);
    }

    private Object login(Map<String, String> p) {
        String groupCode = p.get("group_code");
        if (groupCode != null && !groupCode.equals(enterprise.get("enterprise_id"))) {
            throw new Reply(1, "unknown enterprise");
        }
        for (Map<String, Object> user : rows("users")) {
            if (Objects.equals(user.get("user_name"), p.get("username")) && longOf(user.get("delete_at")) == 0) {
                if (!Objects.equals(user.get("password"), p.get("password"))) {
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, user);
                return map("user", map("id", user.get("id"), "user_name", user.get("user_name"), "real_name", user.get("real_name")),
                        "token", token);
            }
        }
        throw new Reply(1, "wrong user name or password");
    }

    private Object changePassword(Map<String, Object> user, Map<String, String> p) {
        if (!Objects.equals(user.get("password"), p.get("password"))) {
            throw new Reply(1, "the old password is wrong");
        }
        String next = p.get("new_password");
        if (next == null || next.isEmpty() || !next.equals(p.get("new_password_confirm"))) {
            throw new Reply(1, "the new passwords differ");
        }
        user.put("password", next);
        user.put("update_at", tick());
        return null;
    }

    private Object orgInfo(Map<String, Object> user) {
        List<Object> projects = new ArrayList<>();
        Set<Object> teamIds = new HashSet<>();
        for (Map<String, Object> project : alive(rows("projects"))) {
            if (((List<?>) user.get("project_ids")).contains(project.get("id"))) {
                projects.add(map("id", project.get("id"), "team_id", project.get("team_id"), "name", project.get("name"),
                        "update_at", project.get("update_at"), "permission", 1, "participate", 1, "app_ids", new ArrayList<>()));
                teamIds.add(project.get("team_id"));
            }
        }
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> team : alive(rows("teams"))) {
            if (teamIds.contains(team.get("id"))) {
                groups.add(map("team_id", team.get("id"), "team_name", team.get("team_name"), "parent_team_id", team.get("parent_team_id"),
                        "update_at", team.get("update_at"), "permission", 1, "participate", 1, "app_ids", new ArrayList<>()));
            }
        }
        return map("apps", rows("apps"), "groups", groups, "companies", new ArrayList<>(), "projects", projects);
    }

    private List<Object> usersInProjects(String projectIds) {
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> user : rows("users")) {
            for (String id : split(projectIds)) {
                if (((List<?>) user.get("project_ids")).contains(Long.parseLong(id))) {
                    Map<String, Object> copy = new LinkedHashMap<>(user);
                    copy.remove("password");
                    copy.remove("project_ids");
                    users.add(copy);
                    break;
                }
            }
        }
        return users;
    }

    /** C03: the log is kept with the size of its attached file, if any. */
    private Object report(Map<String, String> p, Map<String, byte[]> parts) {
        Map<String, Object> row = new LinkedHashMap<>(p);
        byte[] file = parts.get("userfile");
        row.put("file_size", file == null ? 0 : file.length);
        insert("custom_logs", row);
        return null;
    }

    private Object upload(Map<String, String> p, String logTable, String parentTable, String parentKey) {
        String reportUuid = p.get("report_uuid");
        if (reportUuid == null || p.get("data") == null) {
            throw new Reply(1, "report_uuid and data are required");
        }
        // A report sent again (e.g. after a lost reply) is accepted once only.
        if (!reportUuids.add(reportUuid)) {
            return null;
        }
        for (Object item : (List<?>) Json.parse(p.get("data"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> log = new LinkedHashMap<>((Map<String, Object>) item);
            if (parentTable != null) {
                Object uuid = log.get(parentKey);
                Map<String, Object> parent = null;
                for (Map<String, Object> row : rows(parentTable)) {
                    if (Objects.equals(row.get("uuid"), uuid)) {
                        parent = row;
                    }
                }
                Map<String, Object> fields = new LinkedHashMap<>(log);
                fields.remove("uuid");
                fields.remove(parentKey);
                if (parent == null) {
                    fields.put("uuid", uuid);
                    fillFromTask(fields);
                    insert(parentTable, fields);
                } else {
                    // A log of an edit carries the editor's own text and photos, and marks each
                    // field it leaves unchanged with -1 ("" for the check item code).
                    fields.keySet().removeAll(Arrays.asList("sender_id", "desc", "attachment_md5_list", "client_create_at"));
                    fields.values().removeIf(v -> v == null || "".equals(v) || longOf(v instanceof Number ? v : null) == -1);
                    parent.putAll(fields);
                    parent.put("update_at", tick());
                }
            }
            insert(logTable, log);
            moveTask(logTable, log);
        }
        return null;
    }

    /**
     * A work task or check record log moves its task the way the app's TaskStatusManager moved
     * it on the phone that sent it, so that the next pull of another phone shows the new status.
     */
    private void moveTask(String logTable, Map<String, Object> log) {
        Map<String, Object> task = byId("tasks", longOf(log.get("task_id")));
        if (task == null || !logTable.equals("work_task_logs") && !logTable.equals("check_record_logs")) {
            return;
        }
        long type = longOf(log.get("log_type"));
        boolean passed = longOf(log.get("check_result")) == 1;
        if (logTable.equals("work_task_logs")) {
            // 2 work started, 3 work finished and its check requested
            task.put("work_status", longOf(log.get("status")));
        } else if (type == 3) {
            // the checker started checking
            if (longOf(task.get("check_status")) == 1) {
                task.put("check_status", 2);
            }
        } else if (type == 1 && passed) {
            task.put("check_status", 3);
            task.put("work_status", 4);
        } else if (type == 1) {
            task.put("check_status", 2);
            task.put("work_status", 2);
            task.put("check_reject_count", longOf(task.get("check_reject_count")) + 1);
        } else if (type == 2 && passed) {
            task.put("spot_check_status", 3);
        } else if (type == 2) {
            task.put("spot_check_status", 1);
            task.put("work_status", 2);
            task.put("check_status", 2);
            task.put("spot_check_count", longOf(task.get("spot_check_count")) + 1);
        }
        task.put("update_at", tick());
    }

    /** A new issue or record takes its category and lot from its task, its area path from its area. */
    private void fillFromTask(Map<String, Object> row) {
        Map<String, Object> task = byId("tasks", longOf(row.get("task_id")));
        if (task != null) {
            for (String field : new String[]{"project_id", "category_key", "category_path_and_key", "inspection_lot_id"}) {
                row.putIfAbsent(field, task.get(field));
            }
        }
        Map<String, Object> area = byId("areas", longOf(row.get("area_id")));
        if (area != null) {
            row.put("area_path_and_id", area.get("path") + String.valueOf(area.get("id")) + "/");
        }
    }

    private Object fileUrls(Map<String, String> p) {
        List<String> md5s = split(p.get("file_md5"));
        if (md5s.size() > 50) {
            throw new Reply(1, "at most 50 files per call");
        }
        List<Object> items = new ArrayList<>();
        for (String md5 : md5s) {
            if (files.containsKey(md5)) {
                List<Object> urls = new ArrayList<>();
                urls.add(url() + FILES_PATH + md5);
                items.add(map("md5", md5, "path", urls));
            }
        }
        return map("items", items);
    }

    private Object storeFile(Map<String, String> p, Map<String, byte[]> parts) {
        byte[] bytes = parts.get("file");
        if (bytes == null) {
            throw new Reply(1, "no file part");
        }
        String md5 = md5(bytes);
        if (!md5.equalsIgnoreCase(p.get("file_md5"))) {
            throw new Reply(1, "file_md5 does not match the file");
        }
        files.put(md5, bytes);
        return null;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * K53: for each area of area_type under area_id, the state of its category tasks: 10 none
     * started, 40 all checked, 30 all built (or checked), else 20. Areas without tasks are left
     * out.
     */
    private List<Object> areaSituations(Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> area : descendants(longOf(p.get("project_id")), longOf(p.get("area_id")))) {
            if (longOf(area.get("type")) != longOf(p.get("area_type"))) {
                continue;
            }
            List<Map<String, Object>> tasks = tasksIn(longOf(p.get("project_id")), longOf(area.get("id")), p.get("category_key"));
            if (tasks.isEmpty()) {
                continue;
            }
            long started = tasks.stream().filter(t -> longOf(t.get("work_status")) > 1).count();
            long built = tasks.stream().filter(t -> longOf(t.get("work_status")) >= 3).count();
            long checked = tasks.stream().filter(t -> longOf(t.get("work_status")) >= 4).count();
            int situation = started == 0 ? 10 : checked == tasks.size() ? 40 : built == tasks.size() ? 30 : 20;
            list.add(map("area_id", area.get("id"), "situation", situation));
        }
        return list;
    }

    // ---- store helpers, shared with Statistics ----

    List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private void insert(String table, Map<String, Object> row) {
        long now = tick();
        row.putIfAbsent("id", nextId++);
        row.put("create_at", now);
        row.put("update_at", now);
        row.put("delete_at", 0L);
        rows(table).add(row);
    }

    static List<Map<String, Object>> alive(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (longOf(row.get("delete_at")) == 0) {
                list.add(row);
            }
        }
        return list;
    }

    /**
     * Rows whose fields equal the named parameters; "param:field" names a parameter sent under
     * another name. A parameter that is absent, or a field that the row lacks, does not filter.
     */
    private static List<Map<String, Object>> match(List<Map<String, Object>> rows, Map<String, String> p, String... names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            boolean ok = true;
            for (String name : names) {
                String param = name.contains(":") ? name.substring(0, name.indexOf(':')) : name;
                String field = name.substring(name.indexOf(':') + 1);
                String value = p.get(param);
                if (value != null && row.containsKey(field) && !String.valueOf(row.get(field)).equals(value)) {
                    ok = false;
                }
            }
            if (ok) {
                list.add(row);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> inList(List<Map<String, Object>> rows, String field, String ids) {
        List<String> wanted = split(ids);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (wanted.contains(String.valueOf(row.get(field)))) {
                list.add(row);
            }
        }
        return list;
    }

    /** Rows changed after the request's "timestamp"; the first pull (0) leaves deleted rows out. */
    private static List<Map<String, Object>> changed(List<Map<String, Object>> rows, Map<String, String> p) {
        long since = longOf(p.get("timestamp"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : since == 0 ? alive(rows) : rows) {
            if (longOf(row.get("update_at")) > since) {
                list.add(row);
            }
        }
        return list;
    }

    /**
     * One page of rows with id above "last_id", in id order; the reply's last_id is the page's
     * last id while more rows follow, else endMark.
     */
    private Map<String, Object> page(List<Map<String, Object>> rows, Map<String, String> p, String key, long endMark) {
        long lastId = longOf(p.get("last_id"));
        List<Map<String, Object>> after = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (longOf(row.get("id")) > lastId) {
                after.add(row);
            }
        }
        after.sort(Comparator.comparingLong(row -> longOf(row.get("id"))));
        List<Map<String, Object>> page = new ArrayList<>(after.subList(0, Math.min(pageSize, after.size())));
        long next = after.size() > pageSize ? longOf(page.get(page.size() - 1).get("id")) : endMark;
        return map(key, page, "last_id", next);
    }

    /** The project's areas at or below areaId (all of them for areaId 0). */
    List<Map<String, Object>> descendants(long projectId, long areaId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> area : alive(rows("areas"))) {
            if (longOf(area.get("project_id")) != projectId) {
                continue;
            }
            for (Map<String, Object> a = area; a != null; a = byId("areas", longOf(a.get("father_id")))) {
                if (areaId == 0 || longOf(a.get("id")) == areaId) {
                    list.add(area);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * The project's tasks whose inspection lot covers areaId or an area below it, under
     * categoryKey when one is given (0 covers every area).
     */
    List<Map<String, Object>> tasksIn(long projectId, long areaId, String categoryKey) {
        Set<String> areaIds = new HashSet<>();
        for (Map<String, Object> area : descendants(projectId, areaId)) {
            areaIds.add(String.valueOf(area.get("id")));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> task : alive(rows("tasks"))) {
            Map<String, Object> lot = byId("inspection_lots", longOf(task.get("inspection_lot_id")));
            boolean inArea = areaId == 0 || lot != null && split((String) lot.get("area_ids")).stream().anyMatch(areaIds::contains);
            boolean inCategory = categoryKey == null || String.valueOf(task.get("category_path_and_key")).contains("/" + categoryKey + "/");
            if (longOf(task.get("project_id")) == projectId && inArea && inCategory) {
                list.add(task);
            }
        }
        return list;
    }

    Map<String, Object> byId(String table, long id) {
        for (Map<String, Object> row : rows(table)) {
            if (longOf(row.get("id")) == id) {
                return row;
            }
        }
        return null;
    }

    static long longOf(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null || "null".equals(value) || String.valueOf(value).isEmpty()) {
            return 0;
        }
        return Long.parseLong(String.valueOf(value));
    }

    static List<String> split(String list) {
        List<String> parts = new ArrayList<>();
        if (list != null) {
            for (String part : list.split(",")) {
                if (!part.trim().isEmpty()) {
                    parts.add(part.trim());
                }
            }
        }
        return parts;
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
