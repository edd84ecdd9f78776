/*
 * Stand-in back-end (stubs/server) for the app: one JDK HttpServer on 127.0.0.1, port a setting
 * (system property or argument "port", default 8765; 0 = a free port, see getPort()). It keeps users,
 * e-challans, marriage applications, complaints, feedback, geotags and videos in memory while it runs,
 * and reads the reference data it cannot compute from the files in stubs/server/data (directory: system
 * property card.server.data, else ./stubs/server/data, else found above the class files).
 * Settings: data/settings.properties, each overridden by the system property card.server.<name>.
 *
 * Start: java -cp <classes> org.ts.nic.card.server.StandInServer [port]   (or port=<n>)
 * In tests: StandInServer s = StandInServer.start(0); System.setProperty("card.server",
 *           "http://127.0.0.1:" + s.getPort());
 *
 * Endpoints: BASE/<Utility constant name without url_/url>; values follow as path segments. Every path
 * takes GET and POST. [wsDiB] = JSON envelope {statusCode, statuscode, statusMessage, result} with HTTP
 * 200; [201] = the caller accepts only HTTP 201; [raw] = the body the caller parses, HTTP 200.
 *   Version                              [raw] {statusCode,statusMessage,result:[{version_no,maintenance_activity}]}
 *   LoginAuthenticate                    [wsDiB] {mobileno,mpin} -> result {14 user keys}
 *   Registration                         [wsDiB] {name,mobileno,email,gender,imei} -> result {otp}
 *   MPINVerification                     [wsDiB] {mobileno,email,mpin} -> result text
 *   ForgotMPIN/<mobile>/<email>          [wsDiB] -> result [{14 user keys}]
 *   ChangeMPIN                           [wsDiB] {mobileno,email,mpin,old_mpin} -> result text
 *   Feedback                             [wsDiB, also response_code/response_msg] {MOBILENO,EMAIL,FEEDBACK,RATING}
 *   get_Staticts/<mobile>                [raw] array of 8: [0]..[5] counts/sums, [6] {sroStatus}, [7] [{menu_no,menu_name}]
 *   MyBookings/<mobile>                  [raw] [{imeiBaseMDList:"[{refno,sroOfficeNm,distName,marriageDate,marriagePlace,partyInfo}]"}] or []
 *   eChallan_Bookings/<mobile>[/<imei>]  [201] empty body: the user's challans; JSON body: isAgri -> unit rates;
 *                                        document_no|survey_no1|apartment_name -> registered documents
 *   ProhibitedProperties/<mobile>/<imei> [201] {distCode,mandCode,villCode} + survey_no1 | ward_no,block_no ->
 *                                        the prohibited-properties register (an empty value: the whole village)
 *   MandalList/<distCode>, VillageList/<distCode>/<mandal> (empty mandal: the whole district),
 *   LocalityList/<name part> | LocalityList/<ward>/<block>   [raw] [{name}] Hyderabad (16_1) localities; all three from data/jurisdiction.csv
 *                                        (no name part: every locality)
 *   SROJurisdiction                      [wsDiB] {distCode} + mandCode,villCode | localityCode | ward_no,block_no
 *                                        -> [{sname,scode,doorno,street,vname,mname,dname,phone,locality_name,wardno,blockno}]
 *   FAQList/<category>                   [wsDiB] [{question,answer}] from data/faqs.csv
 *   CSD_CompanyList                      [raw] [{name,addres}]
 *   eChallan_SROList/<district key>      [raw] [{key,value}]       eChallan_LocalBodyList/<sro> [raw] [{key:"type@code",value}]
 *   SROList/<district key>               [201] [{key,value}]
 *   DocReg_POST, Non_Reg, FrankingService, Consolidated, StampVendor
 *                                        [201] text status||challanNo||referenceNo (NIC201||message||- when refused)
 *   eChallan_Payment_GET?challanNo=&referanceNo=&challanmode=[&action=pay]
 *                                        HTML page of the stored challan; the billing service answers UNPAID
 *   eChallan_ULB                         HTML list of the local bodies (Know your ULB)
 *   eChallann_Status                     [201] {challanno,referanceno,challanmode} -> "part1<br/>part2" or "No Data Found."
 *   generateOTP                          [wsDiB] {tOTP} checked by RFC 6238 (HMAC-SHA1, 30 s, 6 digits; secret: system
 *                                        property card.totp.secret as Utility.generateTOTP, else setting totp_secret)
 *   DistrictList                         [wsDiB] [{distCode,distName}]   SROListNew/<distCode> [wsDiB] [{sroCode,sroName,doorNo,street,village,mandal,phone}]
 *   AgeDocList, AddressDocList/<0>       [wsDiB] [{key,value}]   AvailableSlots [wsDiB] ["dd/MM/yyyy",...]
 *   MarriageDetailsSubmit                [wsDiB] application -> result application number
 *   SRO_HMR_Details/<refno>              [raw] {sroOfficeNm,distName,marriageDate,marriagePlace,partyInfo,srcode} or {errormsg,errorcode}
 *   SRO_HMR_Images                       [201] {srocode,hmNo,image1..4} -> {statuscode:"201"...} or {moreinfo:"Access fail"}
 *   SRO_SMR_Reference, SRO_SMR_UploadImages  [wsDiB] special marriage records (data/smr.csv) and their photos
 *   GetCategoryMaster, GetSubCategoryMaster/<category name>  [wsDiB] [{code,name}]
 *   AddComplaint, repliedComplaints      [wsDiB] -> result [{token}]
 *   PendingCompliants, CompletedComplaints, SROWisePendingCompliants/<user>/<type>/<ofc>,
 *   SROWiseCompletedComplaints/<user>/<type>/<ofc>, TrackComplaint/<token>   [wsDiB] [complaint rows]
 *   SRO_PropLoc_getChallanDetails, SRO_PropLoc_UploadDetails, SRO_PropLoc_DownloadPropTagDetails (result = Base64 PDF),
 *   SRO_PropLoc_PropTagBookingDetails    [wsDiB]
 *   videDoc, videoUpload                 [wsDiB] registered documents (data/documents.csv, parties.csv); uploads kept
 */
package org.ts.nic.card.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StandInServer {

    private static final DateTimeFormatter ISO_DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter DMY_DT = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    private static final String MOBILE = "[6-9][0-9]{9}";

    private final HttpServer http;
    private final Path data;
    private final Properties settings = new Properties();
    private final SecureRandom random = new SecureRandom();

    // what it keeps while it runs
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final List<Map<String, Object>> challans = new ArrayList<>();
    private final List<Map<String, Object>> applications = new ArrayList<>();
    private final List<Map<String, String>> complaints = new ArrayList<>();   // one map per entry (token + seq_no)
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final Map<String, Map<String, Object>> geotags = new LinkedHashMap<>();  // by challan number
    private final List<Map<String, Object>> videos = new ArrayList<>();
    private final Map<String, Map<String, Object>> smrPhotos = new LinkedHashMap<>(); // by smno/regyear/srocode
    private String maintenance;
    private boolean versionFail;
    private boolean statisticsEmpty;
    private int seq;

    private StandInServer(int port, Path data) throws IOException {
        this.data = data;
        try (Reader r = Files.newBufferedReader(data.resolve("settings.properties"), StandardCharsets.UTF_8)) {
            settings.load(r);
        }
        for (Map<String, String> u : csv("users.csv")) {
            Map<String, String> user = new LinkedHashMap<>(u);
            user.put("status", "A");
            users.put(u.get("mobile"), user);
        }
        String m = setting("maintenance_activity");
        maintenance = m.isEmpty() ? null : m;
        versionFail = Boolean.parseBoolean(setting("version_fail"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port) and returns it running. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port, dataDir());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: " + e, e);
        }
    }

    public static void main(String[] args) {
        String p = System.getProperty("port", "8765");
        for (String a : args) p = a.startsWith("port=") ? a.substring(5) : a.matches("\\d+") ? a : p;
        StandInServer s = start(Integer.parseInt(p));
        System.out.println("stand-in server on http://127.0.0.1:" + s.getPort() + " (data " + s.data + ")");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    // ---------------------------------------------------------------- switches and views for tests

    /** Turns maintenance on with this message (url_Version then answers it), or off with null/"". */
    public synchronized void setMaintenance(String message) {
        maintenance = message == null || message.isEmpty() ? null : message;
    }

    /** Makes the version check answer a failure status (the app then opens ExceptionActivity). */
    public synchronized void setVersionCheckFails(boolean fail) {
        versionFail = fail;
    }

    /** Makes url_get_Staticts answer an empty array (the statistics screens then say there are no records). */
    public synchronized void setStatisticsEmpty(boolean empty) {
        statisticsEmpty = empty;
    }

    /** The OTP last issued to this mobile by url_Registration, or null. */
    public synchronized String otpOf(String mobile) {
        Map<String, String> u = users.get(mobile);
        return u == null ? null : u.get("otp");
    }

    /** Copies of the stored records, for tests to check what the app sent. */
    public synchronized List<Map<String, Object>> challans() {
        return copies(challans);
    }

    public synchronized List<Map<String, Object>> applications() {
        return copies(applications);
    }

    public synchronized List<Map<String, String>> complaintEntries() {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> c : complaints) l.add(new LinkedHashMap<>(c));
        return l;
    }

    public synchronized List<Map<String, String>> feedback() {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> f : feedback) l.add(new LinkedHashMap<>(f));
        return l;
    }

    public synchronized List<Map<String, Object>> geotags() {
        return copies(new ArrayList<>(geotags.values()));
    }

    public synchronized List<Map<String, Object>> videos() {
        return copies(videos);
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> src) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : src) l.add(new LinkedHashMap<>(m));
        return l;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Req {
        String name = "";
        List<String> segs = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        String body = "";
        Map<String, Object> json = new LinkedHashMap<>();
        String autho;
    }

    private static final class Resp {
        final int code;
        final String type;
        final byte[] body;

        Resp(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req q = new Req();
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            int slash = path.indexOf('/');
            q.name = slash < 0 ? path : path.substring(0, slash);
            if (slash >= 0) q.segs = new ArrayList<>(Arrays.asList(path.substring(slash + 1).split("/", -1)));
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    int e = kv.indexOf('=');
                    // A query pair with no '=' or with an empty name is dropped here, where
                    // standard form decoding keeps a bare name with an empty value.
                    if (e > 0) q.query.put(URLDecoder.decode(kv.substring(0, e), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                q.body = text(in.readAllBytes()).trim();
            }
            q.json = Json.object(q.body);
            q.autho = ex.getRequestHeaders().getFirst("autho");
            synchronized (this) {
                r = route(q);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = new Resp(500, "text/plain", "stand-in server error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", r.type + "; charset=utf-8");
        ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body);
        }
    }

    /** Request bodies come as UTF-8 or, from DataOutputStream.writeBytes, as one byte a char. */
    private static String text(byte[] b) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(b)).toString();
        } catch (CharacterCodingException e) {
            return new String(b, StandardCharsets.ISO_8859_1);
        }
    }

    private Resp route(Req q) {
        switch (q.name) {
            case "Version": return version();
            case "LoginAuthenticate": return login(q);
            case "Registration": return register(q);
            case "MPINVerification": return setMpin(q);
            case "ForgotMPIN": return forgot(q);
            case "ChangeMPIN": return changeMpin(q);
            case "Feedback": return feedback(q);
            case "get_Staticts": return raw(statisticsEmpty ? "[]" : Json.write(statistics(seg(q, 0))));
            case "MyBookings": return myMarriages(seg(q, 0));
            case "eChallan_Bookings": return eChallanBookings(q);
            case "CSD_CompanyList": return raw(Json.write(rows(csv("companies.csv"), "name", "addres")));
            case "ProhibitedProperties": return authOk(q) ? created(Json.write(prohibited(q.json))) : new Resp(401, "application/json", "{\"moreinfo\":\"Access fail\"}");
            case "MandalList": return raw(Json.write(places(seg(q, 0), null, null)));
            case "VillageList": return raw(Json.write(places(seg(q, 0), seg(q, 1), null)));
            case "LocalityList": return raw(Json.write(places("16_1", null, q.segs)));
            case "SROJurisdiction": {
                List<Object> l = jurisdiction(q.json);
                return l.isEmpty() ? fail("101", "No Sub Registrar Office found for the given details") : ok(l);
            }
            case "FAQList": return faqs(seg(q, 0));
            case "eChallan_SROList": return raw(Json.write(sroKeyValues(seg(q, 0))));
            case "eChallan_LocalBodyList": return raw(Json.write(localBodies(seg(q, 0))));
            case "SROList": return created(Json.write(sroKeyValues(seg(q, 0))));
            case "DocReg_POST": return createChallan("DOC", q);
            case "Non_Reg": return createChallan("NR", q);
            case "FrankingService": return createChallan("FR", q);
            case "Consolidated": return createChallan("CSD", q);
            case "StampVendor": return createChallan("SV", q);
            case "eChallan_Payment_GET": return paymentPage(q);
            case "eChallan_ULB": return ulbPage();
            case "eChallann_Status": return challanStatus(q);
            case "generateOTP": return checkTotp(q);
            case "DistrictList": return districts();
            case "SROListNew": return sroList(seg(q, 0));
            case "AgeDocList": return ok(rows(csv("age_proofs.csv"), "key", "value"));
            case "AddressDocList": return ok(rows(csv("address_proofs.csv"), "key", "value"));
            case "AvailableSlots": return ok(availableSlots());
            case "MarriageDetailsSubmit": return submitMarriage(q);
            case "SRO_HMR_Details": return hmrDetails(seg(q, 0));
            case "SRO_HMR_Images": return hmrImages(q);
            case "SRO_SMR_Reference": return smrReference(q);
            case "SRO_SMR_UploadImages": return smrUpload(q);
            case "GetCategoryMaster": return ok(rows(csv("categories.csv"), "code", "name"));
            case "GetSubCategoryMaster": return subCategories(String.join("/", q.segs));
            case "AddComplaint": return addComplaint(q, null);
            case "repliedComplaints": return addComplaint(q, str(q.json, "token"));
            case "PendingCompliants": return complaintList(true, null, null, null);
            case "CompletedComplaints": return complaintList(false, null, null, null);
            case "SROWisePendingCompliants": return complaintList(true, seg(q, 0), seg(q, 1), seg(q, 2));
            case "SROWiseCompletedComplaints": return complaintList(false, seg(q, 0), seg(q, 1), seg(q, 2));
            case "TrackComplaint": return trackComplaint(seg(q, 0));
            case "SRO_PropLoc_getChallanDetails": return geoChallan(q);
            case "SRO_PropLoc_UploadDetails": return geoUpload(q);
            case "SRO_PropLoc_DownloadPropTagDetails": return geoPdf(q);
            case "SRO_PropLoc_PropTagBookingDetails": return geoHistory(q);
            case "videDoc": return videoDocument(q);
            case "videoUpload": return videoUpload(q);
            default: return new Resp(404, "text/plain", "no such stand-in path: /" + q.name);
        }
    }

    private static String seg(Req q, int i) {
        return i < q.segs.size() ? q.segs.get(i).trim() : "";
    }

    private static Resp raw(String json) {
        return new Resp(200, "application/json", json);
    }

    private static Resp created(String body) {
        return new Resp(201, body.startsWith("[") || body.startsWith("{") ? "application/json" : "text/plain", body);
    }

    /** The envelope with every spelling of the status key the callers read. */
    private static Map<String, Object> envelope(String code, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", code);
        m.put("statuscode", code);
        m.put("statusMessage", message);
        m.put("result", result);
        return m;
    }

    private static Resp ok(Object result) {
        return raw(Json.write(envelope("200", "SUCCESS", result)));
    }

    private static Resp fail(String code, String message) {
        return raw(Json.write(envelope(code, "FAILURE", message)));
    }

    /** An "autho: Basic <base64 of user:password>" header of any credential pair. */
    private static boolean authOk(Req q) {
        if (q.autho == null || !q.autho.startsWith("Basic ")) return false;
        try {
            return new String(Base64.getMimeDecoder().decode(q.autho.substring(6).trim()), StandardCharsets.UTF_8).contains(":");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- data files and settings

    private static Path dataDir() {
        String p = System.getProperty("card.server.data");
        if (p != null) return Paths.get(p);
        Path here = Paths.get("stubs", "server", "data");
        if (Files.isDirectory(here)) return here.toAbsolutePath();
        try {
            Path d = Paths.get(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (; d != null; d = d.getParent()) {
                Path t = d.resolve("stubs").resolve("server").resolve("data");
                if (Files.isDirectory(t)) return t;
            }
        } catch (Exception e) {
            // no code source (e.g. a sandbox class loader): fall through
        }
        throw new IllegalStateException("stand-in server: data directory not found; set -Dcard.server.data");
    }

    private String setting(String name) {
        String v = System.getProperty("card.server." + name);
        return v != null ? v : settings.getProperty(name, "").trim();
    }

    /** Rows of a CSV file beside the server (header line, commas, "quoted, fields"). */
    private List<Map<String, String>> csv(String file) {
        try {
            List<String> lines = Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8);
            List<Map<String, String>> rows = new ArrayList<>();
            if (lines.isEmpty()) return rows;
            List<String> head = csvLine(lines.get(0));
            for (String l : lines.subList(1, lines.size())) {
                if (l.trim().isEmpty()) continue;
                List<String> cells = csvLine(l);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < head.size(); i++) row.put(head.get(i), i < cells.size() ? cells.get(i) : "");
                rows.add(row);
            }
            return rows;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server: cannot read " + file, e);
        }
    }

    private static List<String> csvLine(String l) {
        List<String> cells = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < l.length(); i++) {
            char c = l.charAt(i);
            // Each quote only toggles the quoted state and is itself dropped, so a doubled quote
            // inside a quoted field yields no quote character, unlike standard CSV where it stands
            // for one; cells are also trimmed, and since csv reads line by line a line break
            // inside quotes splits the row.
            if (c == '"') quoted = !quoted;
            else if (c == ',' && !quoted) { cells.add(b.toString().trim()); b.setLength(0); }
            else b.append(c);
        }
        cells.add(b.toString().trim());
        return cells;
    }

    private static List<Object> rows(List<Map<String, String>> src, String... keys) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> r : src) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : keys) m.put(k, r.get(k));
            l.add(m);
        }
        return l;
    }

    private Map<String, String> find(String file, String key, String value) {
        for (Map<String, String> r : csv(file)) if (r.get(key).equalsIgnoreCase(value)) return r;
        return null;
    }

    private String districtName(String distCode) {
        Map<String, String> d = find("districts.csv", "dist_code", distCode);
        return d == null ? "" : d.get("dist_name");
    }

    /** The district code of a client code "<x>|<key>" (e-challan forms) or a plain district code. */
    private String districtOfEchallanKey(String key) {
        Map<String, String> d = find("districts.csv", "echallan_key", key);
        return d == null ? "" : d.get("dist_code");
    }

    private String officeName(String ofc) {
        if (ofc == null || ofc.isEmpty()) return "";
        Map<String, String> s = find("sros.csv", "sro_code", ofc);
        if (s != null) return "SRO " + s.get("sro_name");
        Map<String, String> o = find("offices.csv", "ofc_code", ofc);
        return o == null ? "" : o.get("ofc_name");
    }

    // ---------------------------------------------------------------- small value helpers

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v == null) return "";
        if (v instanceof BigDecimal) return ((BigDecimal) v).stripTrailingZeros().toPlainString();
        return v.toString().trim();
    }

    private static BigDecimal num(Map<String, Object> m, String k) {
        try {
            String s = str(m, k);
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal num(String s) {
        try {
            return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal b) {
        return b.compareTo(BigDecimal.ZERO) == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    private static boolean same(BigDecimal a, BigDecimal b) {
        return a.subtract(b).abs().compareTo(new BigDecimal("0.01")) < 0;
    }

    private String digits(int n) {
        return String.format("%0" + n + "d", random.nextInt((int) Math.pow(10, n)));
    }

    /** Amount in words (Indian grouping) + " rupees only", for records that came without it. */
    private static String words(long n) {
        if (n == 0) return "Zero rupees only";
        return (inWords(n).trim() + " rupees only").replaceAll(" +", " ");
    }

    private static String inWords(long n) {
        String[] ones = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve",
                "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
        String[] tens = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};
        if (n >= 10000000) return inWords(n / 10000000) + " Crore " + inWords(n % 10000000);
        if (n >= 100000) return inWords(n / 100000) + " Lakh " + inWords(n % 100000);
        if (n >= 1000) return inWords(n / 1000) + " Thousand " + inWords(n % 1000);
        if (n >= 100) return inWords(n / 100) + " Hundred " + inWords(n % 100);
        if (n >= 20) return tens[(int) (n / 10)] + " " + ones[(int) (n % 10)];
        return ones[(int) n];
    }

    // ---------------------------------------------------------------- account (core.md §4 calls 1-7)

    private Resp version() {
        if (versionFail) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("statusCode", "500");
            m.put("statusMessage", "FAILURE");
            m.put("result", "Version service unavailable");
            return raw(Json.write(m));
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("version_no", setting("version_no"));
        v.put("maintenance_activity", maintenance);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", "200");
        m.put("statusMessage", "SUCCESS");
        m.put("result", Collections.singletonList(v));
        return raw(Json.write(m));
    }

    private Map<String, Object> userResult(Map<String, String> u) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", u.get("name"));
        r.put("gender", u.get("gender"));
        r.put("mobileno", u.get("mobile"));
        r.put("email", u.get("email"));
        r.put("imei", nullIfEmpty(u.get("imei")));
        r.put("mpin", u.get("mpin"));
        r.put("old_mpin", nullIfEmpty(u.get("old_mpin")));
        r.put("user_type", u.get("user_type"));
        r.put("ofc_code", nullIfEmpty(u.get("ofc_code")));
        r.put("status", u.get("status"));
        r.put("otp", nullIfEmpty(u.get("otp")));
        r.put("ofc_name", nullIfEmpty(officeName(u.get("ofc_code"))));
        r.put("agencyName", nullIfEmpty(u.get("agency_name")));
        r.put("deptType", nullIfEmpty(u.get("dept_type")));
        return r;
    }

    private static String nullIfEmpty(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    private Resp login(Req q) {
        String mobile = str(q.json, "mobileno"), mpin = str(q.json, "mpin");
        Map<String, String> u = users.get(mobile);
        if (u == null) return fail("101", "Mobile No. is not registered. Please sign up.");
        if (!"A".equals(u.get("status")) || u.get("mpin").isEmpty())
            return fail("101", "mPIN is not set for this Mobile No. Please complete the sign up.");
        if (!u.get("mpin").equals(mpin)) return fail("101", "Invalid mPIN");
        return ok(userResult(u));
    }

    private Resp register(Req q) {
        String name = str(q.json, "name"), mobile = str(q.json, "mobileno"), email = str(q.json, "email");
        String gender = str(q.json, "gender");
        if (name.isEmpty() || email.isEmpty() || gender.isEmpty()) return fail("101", "Please enter all the details");
        if (!mobile.matches(MOBILE)) return fail("101", "Please enter valid Mobile No.");
        Map<String, String> u = users.get(mobile);
        if (u != null && "A".equals(u.get("status"))) return fail("101", "Mobile No. is already registered. Please login.");
        u = new LinkedHashMap<>();
        u.put("mobile", mobile);
        u.put("mpin", "");
        u.put("name", name);
        u.put("email", email);
        u.put("gender", gender);
        u.put("user_type", "citizen");
        u.put("dept_type", "");
        u.put("ofc_code", "");
        u.put("agency_name", "");
        u.put("sro_status", "0");
        u.put("menus", setting("citizen_menus"));
        u.put("imei", str(q.json, "imei"));
        u.put("otp", digits(6));
        u.put("status", "P");
        users.put(mobile, u);
        return ok(Collections.singletonMap("otp", u.get("otp")));
    }

    private Resp setMpin(Req q) {
        String mobile = str(q.json, "mobileno"), email = str(q.json, "email"), mpin = str(q.json, "mpin");
        Map<String, String> u = users.get(mobile);
        if (u == null || !"P".equals(u.get("status"))) return fail("101", "No pending registration for this Mobile No.");
        if (!u.get("email").equalsIgnoreCase(email)) return fail("101", "Email-Id does not match the registration");
        if (!mpin.matches("[0-9]{6}")) return fail("101", "mPIN should be 6 digits");
        u.put("mpin", mpin);
        u.put("status", "A");
        return ok("mPIN created successfully. Please login with your Mobile No. and mPIN.");
    }

    private Resp forgot(Req q) {
        String mobile = seg(q, 0), email = seg(q, 1);
        Map<String, String> u = users.get(mobile);
        if (u == null || !"A".equals(u.get("status")) || !u.get("email").equalsIgnoreCase(email))
            return fail("101", "Mobile No. and Email-Id do not match any registered user");
        return ok(Collections.singletonList(userResult(u)));
    }

    private Resp changeMpin(Req q) {
        String mobile = str(q.json, "mobileno"), email = str(q.json, "email");
        String mpin = str(q.json, "mpin"), old = str(q.json, "old_mpin");
        Map<String, String> u = users.get(mobile);
        if (u == null || !"A".equals(u.get("status")) || !u.get("email").equalsIgnoreCase(email))
            return fail("101", "User not found");
        if (!u.get("mpin").equals(old)) return fail("101", "Old mPIN is not correct");
        if (!mpin.matches("[0-9]{6}")) return fail("101", "mPIN should be 6 digits");
        u.put("old_mpin", old);
        u.put("mpin", mpin);
        return ok("mPIN changed successfully");
    }

    private Resp feedback(Req q) {
        String text = str(q.json, "FEEDBACK");
        Map<String, Object> m;
        if (text.isEmpty()) {
            m = envelope("101", "FAILURE", "Please enter Your Feedback");
        } else {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("mobile", str(q.json, "MOBILENO"));
            f.put("email", str(q.json, "EMAIL"));
            f.put("feedback", text);
            f.put("rating", str(q.json, "RATING"));
            f.put("time", LocalDateTime.now().format(ISO_DT));
            feedback.add(f);
            m = envelope("200", "SUCCESS", "Feedback submitted successfully");
        }
        m.put("response_code", m.get("statusCode"));
        m.put("response_msg", m.get("statusMessage"));
        return raw(Json.write(m));
    }

    // ---------------------------------------------------------------- statistics (core.md call 8, misc.md §3.1)

    /** 0 = today, 1 = this month, 2 = this year, by the server's clock. */
    private static boolean inPeriod(LocalDate d, int p) {
        LocalDate now = LocalDate.now();
        if (d == null || d.getYear() != now.getYear()) return false;
        return p == 2 || (d.getMonthValue() == now.getMonthValue() && (p == 1 || d.getDayOfMonth() == now.getDayOfMonth()));
    }

    private static LocalDate date(String iso) {
        try {
            return LocalDate.parse(iso.length() > 10 ? iso.substring(0, 10) : iso);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private List<Object> statistics(String mobile) {
        String[] per = {"today", "month", "year"};
        Map<String, String> natures = new LinkedHashMap<>();
        for (Map<String, String> n : csv("natures.csv")) natures.put(n.get("code"), n.get("name"));
        Map<String, Map<String, String>> ref = new LinkedHashMap<>();
        for (Map<String, String> r : csv("stats_reference.csv")) ref.put(r.get("figure"), r);

        // [1] registered documents and their revenue (stamp duty + fee, in crores) from data/documents.csv
        // [5] the same documents by nature
        Map<String, Object> docs = new LinkedHashMap<>(), pde = new LinkedHashMap<>();
        long[] docCount = new long[3];
        BigDecimal[] docRev = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        String[] kinds = {"Sale", "Mortgage", "Gift", "Lease"};
        long[][] kindCount = new long[3][kinds.length];
        for (Map<String, String> d : csv("documents.csv")) {
            LocalDate day = date(d.get("reg_date"));
            for (int p = 0; p < 3; p++) {
                if (!inPeriod(day, p)) continue;
                docCount[p]++;
                docRev[p] = docRev[p].add(num(d.get("stamp_duty"))).add(num(d.get("reg_fee")));
                int k = Arrays.asList(kinds).indexOf(natures.getOrDefault(d.get("nature_code"), ""));
                if (k >= 0) kindCount[p][k]++;
            }
        }
        for (int p = 0; p < 3; p++) {
            docs.put(per[p] + "Doc", String.valueOf(docCount[p]));
        }
        for (int p = 0; p < 3; p++) {
            docs.put(per[p] + "DocRev", docRev[p].divide(new BigDecimal("10000000"), 4, RoundingMode.HALF_UP).toPlainString());
        }
        long pdeYear = 0;
        for (int p = 0; p < 3; p++) {
            for (int k = 0; k < kinds.length; k++) {
                pde.put(per[p] + kinds[k], String.valueOf(kindCount[p][k]));
                if (p == 2) pdeYear += kindCount[p][k];
            }
        }

        // [2] e-challans: online = the challans stored here; offline = reference figures
        Map<String, Object> ch = new LinkedHashMap<>();
        for (int p = 0; p < 3; p++) {
            long on = 0;
            BigDecimal onAmt = BigDecimal.ZERO;
            for (Map<String, Object> c : challans) {
                if (inPeriod(((LocalDateTime) c.get("created")).toLocalDate(), p)) {
                    on++;
                    onAmt = onAmt.add((BigDecimal) c.get("total"));
                }
            }
            long off = num(ref.get("offline_challans").get(per[p])).longValue();
            BigDecimal offAmt = num(ref.get("offline_challan_amount").get(per[p]));
            ch.put(per[p] + "TotalChallan", String.valueOf(on + off));
            ch.put(per[p] + "TotalAmount", money(onAmt.add(offAmt)));
            ch.put(per[p] + "TotalOfflineChallan", String.valueOf(off));
            ch.put(per[p] + "TotalOfflineAmount", money(offAmt));
            ch.put(per[p] + "TotalOnlineChallan", String.valueOf(on));
            ch.put(per[p] + "TotalOnlineAmount", money(onAmt));
        }

        // [3] deemed (mutation) applications and [4] encumbrance statements: reference figures
        Map<String, Object> deem = new LinkedHashMap<>(), ec = new LinkedHashMap<>();
        for (int p = 0; p < 3; p++) deem.put(per[p] + "Deem", ref.get("deemed_applications").get(per[p]));
        for (int p = 0; p < 3; p++) deem.put(per[p] + "DeemFee", ref.get("deemed_fees").get(per[p]));
        ec.put("todayEc", ref.get("ec_statements").get("today"));
        ec.put("monthEc", ref.get("ec_statements").get("month"));

        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("docReg", String.valueOf(docCount[2]));
        summary.put("revenueDocReg", docs.get("yearDocRev"));
        summary.put("deempApplication", ref.get("deemed_applications").get("year"));
        summary.put("ec", ref.get("ec_statements").get("year"));
        summary.put("pde", String.valueOf(pdeYear));

        // [6], [7] from the user's own record; an unknown number gets sroStatus "0" and no menus
        Map<String, String> u = users.get(mobile);
        Map<String, String> menuNames = new LinkedHashMap<>();
        for (Map<String, String> m : csv("menus.csv")) menuNames.put(m.get("menu_no"), m.get("menu_name"));
        List<Object> menus = new ArrayList<>();
        if (u != null && "A".equals(u.get("status"))) {
            for (String code : u.get("menus").trim().split("\\s+")) {
                if (code.isEmpty()) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("menu_no", code);
                m.put("menu_name", menuNames.getOrDefault(code, code));
                menus.add(m);
            }
        }
        Map<String, Object> sro = Collections.singletonMap("sroStatus", u == null ? "0" : u.get("sro_status"));
        return new ArrayList<>(Arrays.<Object>asList(summary, docs, ch, deem, ec, pde, sro, menus));
    }

    // ---------------------------------------------------------------- e-challans (echallan.md §3)

    private List<Object> sroKeyValues(String echallanKey) {
        String dist = districtOfEchallanKey(echallanKey);
        List<Object> l = new ArrayList<>();
        for (Map<String, String> s : csv("sros.csv")) {
            if (!s.get("dist_code").equals(dist)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", s.get("sro_code"));
            m.put("value", s.get("sro_name"));
            l.add(m);
        }
        return l;
    }

    private List<Object> localBodies(String sro) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> b : csv("local_bodies.csv")) {
            if (!b.get("sro_code").equals(sro)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", b.get("type") + "@" + b.get("code"));
            m.put("value", b.get("name"));
            l.add(m);
        }
        return l;
    }

    private static Resp refuse(String message) {
        return created("NIC201||" + message.replace("||", " ") + "||-");
    }

    /** Checks the request the way the forms do (and what they leave out), stores it, answers 201. */
    private Resp createChallan(String type, Req q) {
        if (!authOk(q)) return refuse("Invalid authentication");
        Map<String, Object> j = q.json;
        if (j.isEmpty()) return created("FAIL||Empty request||-");
        String mobile = str(j, "remittermobileno"), pan = str(j, "remitterpanno"), aadhar = str(j, "remitteraadharno");
        BigDecimal total = num(j, "total");
        if (str(j, "remittername").isEmpty()) return refuse("Please enter Remitter Name");
        if (str(j, "remitteraddress").isEmpty()) return refuse("Please enter Remitter Address");
        if (!mobile.matches(MOBILE)) return refuse("Please enter valid Mobile No.");
        if (!mobile.equals(str(j, "confirmmobileno"))) return refuse("Mobile No. and Confirm Mobile No. are not matched");
        if (!pan.isEmpty() && !pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) return refuse("Please enter valid Pan No.");
        if (!aadhar.isEmpty() && !aadhar.matches("[0-9]{12}")) return refuse("Please enter valid Aadhar No.");
        if (total.signum() <= 0) return refuse("Total amount should be greater than zero");
        if (total.compareTo(new BigDecimal("50000")) > 0 && pan.isEmpty())
            return refuse("Total amount exceeds 50,000. So Please submit Remitter Pan No.");

        Map<String, Object> c = new LinkedHashMap<>();
        switch (type) {
            case "DOC": {
                String key = str(j, "district");
                key = key.contains("|") ? key.substring(key.indexOf('|') + 1) : key;
                String dist = districtOfEchallanKey(key), sro = str(j, "srocode"), lb = str(j, "localbodycode");
                Map<String, String> s = find("sros.csv", "sro_code", sro);
                if (s == null || !s.get("dist_code").equals(dist)) return refuse("Please select SRO Name of the selected district");
                Map<String, String> body = null;
                for (Map<String, String> b : csv("local_bodies.csv"))
                    if (b.get("sro_code").equals(sro) && b.get("code").equals(lb)) body = b;
                if (body == null) return refuse("Please select Local Body Name of the selected SRO");
                if (find("natures.csv", "code", str(j, "minoreCode")) == null) return refuse("Please select Document Nature");
                if (str(j, "executantname").isEmpty() || str(j, "claimantname").isEmpty())
                    return refuse("Please enter Executant and Claimant details");
                BigDecimal sheets = num(j, "noofsheetsindoc");
                if (sheets.signum() <= 0) return refuse("Please enter No of Sheets greater than zero");
                BigDecimal user = sheets.compareTo(new BigDecimal(15)) <= 0 ? new BigDecimal(500) : new BigDecimal(1000);
                if (!same(num(j, "usercharges"), user)) return refuse("User charges should be " + plain(user));
                if (!same(num(j, "harithanidhi"), new BigDecimal(50))) return refuse("Haritha Nidhi should be 50");
                BigDecimal min = num(body.get("mutation_min"));
                if (num(j, "mutationcharges").compareTo(min) < 0) return refuse("Mutation Charges minimum should be " + plain(min));
                BigDecimal sum = num(j, "stampduty").add(num(j, "transferduty")).add(num(j, "registrationfees"))
                        .add(num(j, "usercharges")).add(num(j, "mutationcharges")).add(num(j, "harithanidhi"));
                if (!same(sum, total)) return refuse("Total amount does not match the amounts entered (" + plain(sum) + ")");
                c.put("srocode", sro);
                c.put("dist_code", dist);
                break;
            }
            case "NR": {
                if (num(j, "dsd").signum() <= 0) return refuse("Please enter Deficit Stamp Duty");
                BigDecimal sum = num(j, "dsd").add(num(j, "transferduty")).add(num(j, "penalty")).add(num(j, "registrationfee"))
                        .add(num(j, "usercharges")).add(num(j, "purchase_stamps")).add(num(j, "ec_cc")).add(num(j, "others"));
                if (!same(sum, total)) return refuse("Total amount does not match the amounts entered (" + plain(sum) + ")");
                if (str(j, "whomname").isEmpty()) return refuse("Please enter For whom Name");
                break;
            }
            case "FR": {
                // the stamp amount is total less the user charge
                BigDecimal user = total.subtract(num(j, "usercharges")).compareTo(new BigDecimal(10000)) >= 0 ? new BigDecimal(100) : BigDecimal.ZERO;
                if (!same(num(j, "usercharges"), user)) return refuse("User charges should be " + plain(user));
                if (str(j, "whomname").isEmpty()) return refuse("Please enter Name");
                break;
            }
            case "CSD": {
                if (!same(num(j, "stampduty"), total)) return refuse("Total amount should be the stamp duty");
                if (find("companies.csv", "name", str(j, "companyname")) == null) return refuse("Please select Company Name");
                break;
            }
            default: { // SV
                String key = str(j, "district");
                key = key.contains("|") ? key.substring(key.indexOf('|') + 1) : key;
                Map<String, String> s = find("sros.csv", "sro_code", str(j, "srocode"));
                if (s == null || !s.get("dist_code").equals(districtOfEchallanKey(key)))
                    return refuse("Please select SRO Name of the selected district");
                if (!same(num(j, "amount"), total)) return refuse("Total amount should be the amount entered");
                String nature = str(j, "stampnature");
                if (!nature.equals("COURT FEE LABLES") && !nature.equals("NON JUDICIAL STAMPS")) return refuse("Please select Category Of Stamp");
                if (str(j, "stampvendorname").isEmpty() || str(j, "licenceno").isEmpty()) return refuse("Please enter Stamp Vendor details");
                c.put("srocode", s.get("sro_code"));
                c.put("dist_code", s.get("dist_code"));
            }
        }
        LocalDateTime now = LocalDateTime.now();
        c.put("challan_no", String.format("CH%s%06d", now.format(DateTimeFormatter.ofPattern("yyMMdd")), ++seq));
        c.put("reference_no", digits(8));
        c.put("type", type);
        c.put("status", "PENDING");
        c.put("created", now);
        c.put("total", total);
        String w = str(j, "wordrupees");
        c.put("word_rupees", w.isEmpty() ? words(total.longValue()) : w);
        c.put("remitter_name", str(j, "remittername"));
        c.put("remitter_mobile", mobile);
        c.put("user_mobile", str(j, "user_mobile"));
        c.put("request", j);
        challans.add(c);
        return created("SUCCESS||" + c.get("challan_no") + "||" + c.get("reference_no"));
    }

    /** FM (franking machine) challans are made by the franking service, so FR and FM name one kind. */
    private static boolean sameMode(String stored, String asked) {
        if (stored.equalsIgnoreCase(asked)) return true;
        return (stored.equals("FR") && asked.equalsIgnoreCase("FM"));
    }

    private Map<String, Object> challan(String no, String ref, String mode) {
        for (Map<String, Object> c : challans)
            if (c.get("challan_no").equals(no.trim().toUpperCase(Locale.ROOT)) && c.get("reference_no").equals(ref.trim())
                    && (mode == null || sameMode((String) c.get("type"), mode.trim())))
                return c;
        return null;
    }

    private Resp paymentPage(Req q) {
        Map<String, Object> c = challan(q.query.getOrDefault("challanNo", ""), q.query.getOrDefault("referanceNo", ""),
                q.query.getOrDefault("challanmode", ""));
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>e-Challan payment</title></head><body>");
        if (c == null) {
            h.append("<h3>e-Challan payment</h3><p id=\"status\">Challan not found for the given challan number, reference number and type.</p>");
        } else {
            h.append("<h3>e-Challan payment</h3><table>")
                    .append(row("Challan No", c.get("challan_no"))).append(row("Reference No", c.get("reference_no")))
                    .append(row("Challan type", c.get("type"))).append(row("Remitter", esc(String.valueOf(c.get("remitter_name")))))
                    .append(row("Mobile", c.get("remitter_mobile"))).append(row("Amount (Rs.)", plain((BigDecimal) c.get("total"))))
                    .append(row("In words", esc(String.valueOf(c.get("word_rupees")))))
                    .append(row("Date", ((LocalDateTime) c.get("created")).format(ISO_DT)))
                    .append(row("Challan status", c.get("status"))).append("</table>");
            if ("pay".equalsIgnoreCase(q.query.get("action"))) {
                // the gateway is a billing service that is not reachable from here: nothing is paid
                h.append("<p id=\"status\">Payment status: UNPAID. The payment gateway did not confirm a payment for this challan; it stays ")
                        .append(c.get("status")).append(".</p>");
            } else {
                h.append("<p id=\"status\">Payment status: UNPAID</p><form method=\"get\" action=\"eChallan_Payment_GET\">")
                        .append(hidden("challanNo", c.get("challan_no"))).append(hidden("referanceNo", c.get("reference_no")))
                        .append(hidden("challanmode", q.query.getOrDefault("challanmode", ""))).append(hidden("action", "pay"))
                        .append("<button type=\"submit\">Pay Rs. ").append(plain((BigDecimal) c.get("total"))).append("</button></form>");
            }
        }
        return new Resp(200, "text/html", h.append("</body></html>").toString());
    }

    /** Know your ULB: the local bodies of each SRO, from data/local_bodies.csv. */
    private Resp ulbPage() {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Know your ULB</title></head><body>")
                .append("<h3>Urban local bodies</h3><table><tr><th>SRO</th><th>Local body</th><th>Minimum mutation charges (Rs.)</th></tr>");
        for (Map<String, String> b : csv("local_bodies.csv"))
            h.append("<tr><td>").append(esc(officeName(b.get("sro_code")))).append("</td><td>").append(esc(b.get("name")))
                    .append("</td><td>").append(b.get("mutation_min")).append("</td></tr>");
        return new Resp(200, "text/html", h.append("</table></body></html>").toString());
    }

    private static String row(String k, Object v) {
        return "<tr><td>" + k + "</td><td>" + v + "</td></tr>";
    }

    private static String hidden(String k, Object v) {
        return "<input type=\"hidden\" name=\"" + k + "\" value=\"" + esc(String.valueOf(v)) + "\">";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private Resp challanStatus(Req q) {
        if (!authOk(q)) return created("Server busy. Please try again");
        Map<String, Object> c = challan(str(q.json, "challanno"), str(q.json, "referanceno"), str(q.json, "challanmode"));
        if (c == null) return created("No Data Found.");
        return created("Challan No. " + c.get("challan_no") + " (" + c.get("type") + ") of Rs. " + plain((BigDecimal) c.get("total"))
                + " by " + c.get("remitter_name") + " on " + ((LocalDateTime) c.get("created")).format(DMY_DT)
                + ". <br/>Payment status: UNPAID, challan status: " + c.get("status"));
    }

    /** The path's mobile: challans it made (user_mobile) or paid for (remitter), newest first. */
    private List<Object> bookings(String mobile) {
        List<Object> l = new ArrayList<>();
        if (mobile.isEmpty()) return l;
        for (int i = challans.size() - 1; i >= 0; i--) {
            Map<String, Object> c = challans.get(i);
            if (!mobile.equals(c.get("user_mobile")) && !mobile.equals(c.get("remitter_mobile"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("reference_no", c.get("reference_no"));
            m.put("total", plain((BigDecimal) c.get("total")));
            m.put("remitter_name", c.get("remitter_name"));
            m.put("remiter_mobileno", c.get("remitter_mobile"));
            m.put("challan_no", c.get("challan_no"));
            m.put("online_status", c.get("status"));
            m.put("challan_date", ((LocalDateTime) c.get("created")).format(ISO_DT));
            m.put("word_rupees", c.get("word_rupees"));
            m.put("challan_type", c.get("type"));
            l.add(m);
        }
        return l;
    }

    private Resp eChallanBookings(Req q) {
        if (!authOk(q)) return new Resp(401, "application/json", "{\"moreinfo\":\"Access fail\"}");
        Map<String, Object> j = q.json;
        if (q.body.isEmpty()) return created(Json.write(bookings(seg(q, 0))));
        if (j.containsKey("isAgri")) return created(Json.write(unitRates(j)));
        if (j.containsKey("document_no") || j.containsKey("survey_no1") || j.containsKey("apartment_name"))
            return created(Json.write(propertySearch(j)));
        return created("[]");
    }

    // ---------------------------------------------------------------- online services (services.md §3.2)

    /** Unit rates in the eChallan-shaped rows the MVS screens read (services.md §3.2 column meanings). */
    private List<Object> unitRates(Map<String, Object> j) {
        boolean hyd = str(j, "isHYD").equalsIgnoreCase("Yes");
        List<Object> l = new ArrayList<>();
        for (Map<String, String> r : csv("unit_rates.csv")) {
            if (!r.get("is_agri").equalsIgnoreCase(str(j, "isAgri")) || !r.get("dcode").equals(str(j, "dcode"))) continue;
            if (hyd ? !r.get("locality").equalsIgnoreCase(str(j, "locality_code"))
                    : !r.get("mandal").equalsIgnoreCase(str(j, "mcode")) || !r.get("village").equalsIgnoreCase(str(j, "vcode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("reference_no", r.get("ward_block"));
            m.put("total", r.get("land_rate"));
            m.put("remitter_name", r.get("is_agri").equalsIgnoreCase("Agri") ? r.get("classification") : r.get("ground_rate"));
            m.put("remiter_mobileno", r.get("first_rate").isEmpty() ? "-" : r.get("first_rate"));
            m.put("challan_no", r.get("other_rate").isEmpty() ? "-" : r.get("other_rate"));
            m.put("online_status", r.get("classification"));
            m.put("challan_date", r.get("effective_date"));
            m.put("word_rupees", r.get("door_no"));
            l.add(m);
        }
        return l;
    }

    private static boolean eqIfGiven(String asked, String have) {
        return asked.isEmpty() || asked.equalsIgnoreCase(have);
    }

    /** Registered documents matching the search criteria. */
    private List<Object> propertySearch(Map<String, Object> j) {
        Map<String, String> natures = new LinkedHashMap<>();
        for (Map<String, String> n : csv("natures.csv")) natures.put(n.get("code"), n.get("name"));
        List<Map<String, String>> parties = csv("parties.csv");
        boolean byDoc = j.containsKey("document_no"), bySurvey = j.containsKey("survey_no1");
        String survey = str(j, "survey_no1") + (str(j, "survey_no2").isEmpty() ? "" : "/" + str(j, "survey_no2"));
        List<Object> l = new ArrayList<>();
        for (Map<String, String> d : csv("documents.csv")) {
            if (!eqIfGiven(str(j, "distCode"), d.get("dist_code"))) continue;
            boolean hit;
            if (byDoc) {
                hit = eqIfGiven(str(j, "sroCode"), d.get("sr_code")) && str(j, "document_no").equals(d.get("doc_no"))
                        && str(j, "reg_year").equals(d.get("year"));
            } else if (bySurvey) {
                hit = eqIfGiven(str(j, "mandCode"), d.get("mandal")) && eqIfGiven(str(j, "villCode"), d.get("village"))
                        && (!survey.isEmpty() || !str(j, "plot_no").isEmpty())
                        && eqIfGiven(survey, d.get("survey_no")) && eqIfGiven(str(j, "plot_no"), d.get("plot_no"));
            } else {
                hit = eqIfGiven(str(j, "localityCode"), d.get("locality")) && eqIfGiven(str(j, "mandCode"), d.get("mandal"))
                        && eqIfGiven(str(j, "villCode"), d.get("village")) && !d.get("apartment").isEmpty()
                        && d.get("apartment").toLowerCase(Locale.ROOT).contains(str(j, "apartment_name").toLowerCase(Locale.ROOT))
                        && eqIfGiven(str(j, "flat_no"), d.get("flat_no")) && eqIfGiven(str(j, "ward_no"), d.get("ward_no"))
                        && eqIfGiven(str(j, "block_no"), d.get("block_no")) && eqIfGiven(str(j, "door_no"), d.get("door_no"));
            }
            if (!hit) continue;
            StringBuilder names = new StringBuilder();
            for (Map<String, String> p : parties)
                if (p.get("sr_code").equals(d.get("sr_code")) && p.get("book_no").equals(d.get("book_no"))
                        && p.get("doc_no").equals(d.get("doc_no")) && p.get("year").equals(d.get("year")))
                    names.append(names.length() > 0 ? "; " : "").append(p.get("side")).append(": ").append(p.get("name"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("reference_no", d.get("description") + " (registered " + d.get("reg_date") + ", SRO " + d.get("sr_code") + ")");
            m.put("total", d.get("consideration"));
            m.put("remitter_name", natures.getOrDefault(d.get("nature_code"), d.get("nature_code")));
            m.put("remiter_mobileno", names.toString());
            m.put("challan_no", "Book " + d.get("book_no") + " Doc " + d.get("doc_no") + "/" + d.get("year"));
            m.put("online_status", "REGISTERED");
            m.put("challan_date", d.get("reg_date"));
            m.put("word_rupees", words(num(d.get("consideration")).longValue()));
            l.add(m);
        }
        return l;
    }

    /** The prohibited-properties register of a village (Hyderabad: of the district) by survey number or ward and block. */
    private List<Object> prohibited(Map<String, Object> j) {
        boolean bySurvey = !j.containsKey("ward_no");
        List<Object> l = new ArrayList<>();
        for (Map<String, String> p : csv("prohibited.csv")) {
            if (!p.get("dist_code").equals(str(j, "distCode")) || !eqIfGiven(str(j, "mandCode"), p.get("mandal"))
                    || !eqIfGiven(str(j, "villCode"), p.get("village"))) continue;
            boolean hit = bySurvey
                    ? !p.get("survey_no").isEmpty() && eqIfGiven(str(j, "survey_no1"), p.get("survey_no"))
                    : !p.get("ward_no").isEmpty() && eqIfGiven(str(j, "ward_no"), p.get("ward_no")) && eqIfGiven(str(j, "block_no"), p.get("block_no"));
            if (!hit) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("reference_no", p.get("description"));
            m.put("total", "0");
            m.put("remitter_name", "PROHIBITED " + p.get("section"));
            m.put("remiter_mobileno", p.get("order_no") + " dt " + p.get("order_date"));
            m.put("challan_no", p.get("survey_no").isEmpty() ? "Ward " + p.get("ward_no") + " Block " + p.get("block_no")
                    : "Sy No " + p.get("survey_no"));
            m.put("online_status", "PROHIBITED");
            m.put("challan_date", p.get("order_date"));
            m.put("word_rupees", "");
            l.add(m);
        }
        return l;
    }

    /**
     * The look-up lists of the search screens, each name once, as [{name}]: the mandals of a district
     * (mandal null), its villages (of one mandal when given), or its localities by a part of the name
     * or by ward and block (locality: the path segments after LocalityList).
     */
    private List<Object> places(String distCode, String mandal, List<String> locality) {
        List<Object> l = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, String> r : csv("jurisdiction.csv")) {
            if (!r.get("dist_code").equalsIgnoreCase(distCode)) continue;
            String name;
            if (locality != null) {
                String part = locality.isEmpty() ? "" : locality.get(0).trim();
                boolean hit = locality.size() >= 2 ? r.get("ward_no").equals(part) && r.get("block_no").equals(locality.get(1).trim())
                        : !r.get("locality").isEmpty() && r.get("locality").toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
                name = hit ? r.get("locality") : "";
            } else if (mandal == null) {
                name = r.get("mandal");
            } else {
                name = eqIfGiven(mandal, r.get("mandal")) ? r.get("village") : "";
            }
            if (name.isEmpty() || seen.contains(name)) continue;
            seen.add(name);
            l.add(Collections.singletonMap("name", name));
        }
        return l;
    }

    private Resp faqs(String category) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> f : csv("faqs.csv")) if (f.get("category").equals(category)) l.add(f);
        return ok(rows(l, "question", "answer"));
    }

    /** The SRO for a village, a Hyderabad locality or a ward and block, with the SRO-Details keys. */
    private List<Object> jurisdiction(Map<String, Object> j) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> r : csv("jurisdiction.csv")) {
            if (!r.get("dist_code").equalsIgnoreCase(str(j, "distCode"))) continue;
            boolean hit;
            if (!str(j, "localityCode").isEmpty()) hit = r.get("locality").equalsIgnoreCase(str(j, "localityCode"));
            else if (!str(j, "ward_no").isEmpty()) hit = r.get("ward_no").equals(str(j, "ward_no")) && eqIfGiven(str(j, "block_no"), r.get("block_no"));
            else hit = !r.get("village").isEmpty() && r.get("mandal").equalsIgnoreCase(str(j, "mandCode")) && r.get("village").equalsIgnoreCase(str(j, "villCode"));
            Map<String, String> s = hit ? find("sros.csv", "sro_code", r.get("sro_code")) : null;
            if (s == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sname", s.get("sro_name"));
            m.put("scode", s.get("sro_code"));
            m.put("doorno", s.get("door_no"));
            m.put("street", s.get("street"));
            m.put("vname", r.get("village").isEmpty() ? s.get("village") : r.get("village"));
            m.put("mname", r.get("mandal").isEmpty() ? s.get("mandal") : r.get("mandal"));
            m.put("dname", districtName(r.get("dist_code")));
            m.put("phone", s.get("phone"));
            m.put("locality_name", r.get("locality"));
            m.put("wardno", r.get("ward_no"));
            m.put("blockno", r.get("block_no"));
            l.add(m);
        }
        return l;
    }

    // ---------------------------------------------------------------- TOTP (echallan.md §3 row 13)

    /** RFC 6238: HMAC-SHA1 over the 30-second step counter, dynamic truncation, 6 digits. */
    private static String totp(String secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0x0F;
            int bin = ((h[o] & 0x7F) << 24) | ((h[o + 1] & 0xFF) << 16) | ((h[o + 2] & 0xFF) << 8) | (h[o + 3] & 0xFF);
            return String.format("%06d", bin % 1000000);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The secret Utility.generateTOTP uses: system property card.totp.secret, else the setting totp_secret. */
    private String totpSecret() {
        return System.getProperty("card.totp.secret", setting("totp_secret"));
    }

    private Resp checkTotp(Req q) {
        String code = str(q.json, "tOTP");
        long step = System.currentTimeMillis() / 30000L;
        // one step either side allows for the clock difference and the time the request takes
        for (long s = step - 1; s <= step + 1; s++)
            if (totp(totpSecret(), s).equals(code)) return ok("TOTP verified successfully");
        return fail("101", "Invalid or expired TOTP");
    }

    // ---------------------------------------------------------------- marriages (hmr.md §3)

    private Resp districts() {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> d : csv("districts.csv")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("distCode", d.get("dist_code"));
            m.put("distName", d.get("dist_name"));
            l.add(m);
        }
        return ok(l);
    }

    private Resp sroList(String distCode) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> s : csv("sros.csv")) {
            if (!s.get("dist_code").equals(distCode)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sroCode", s.get("sro_code"));
            m.put("sroName", s.get("sro_name"));
            m.put("doorNo", s.get("door_no"));
            m.put("street", s.get("street"));
            m.put("village", s.get("village"));
            m.put("mandal", s.get("mandal"));
            m.put("phone", s.get("phone"));
            l.add(m);
        }
        if (l.isEmpty()) return fail("101", "No SROs found for the selected district");
        return ok(l);
    }

    private int bookedOn(String dmy) {
        int n = 0;
        for (Map<String, Object> a : applications) if (dmy.equals(str(a, "slotbookdate"))) n++;
        return n;
    }

    /** From tomorrow on, slot_days days; Sundays and days holding slot_capacity applications are left out. */
    private List<Object> availableSlots() {
        List<Object> l = new ArrayList<>();
        int days = Integer.parseInt(setting("slot_days")), cap = Integer.parseInt(setting("slot_capacity"));
        for (int i = 1; i <= days; i++) {
            LocalDate d = LocalDate.now().plusDays(i);
            if (d.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            String dmy = d.format(DMY);
            if (bookedOn(dmy) < cap) l.add(dmy);
        }
        return l;
    }

    private static String partyName(String s) {
        return s.replace('-', ' ').replace(':', ' ').replace(';', ' ').trim();
    }

    private Resp submitMarriage(Req q) {
        Map<String, Object> j = q.json;
        String bride = str(j, "baftername").isEmpty() ? str(j, "bbeforename") : str(j, "baftername");
        if (str(j, "gname").isEmpty() || bride.isEmpty()) return fail("101", "Please enter Groom and Bride names");
        if (str(j, "gage").isEmpty() || str(j, "bage").isEmpty()) return fail("101", "Please enter Groom and Bride ages");
        for (int w = 1; w <= 3; w++) if (str(j, "name" + w).isEmpty()) return fail("101", "Please enter Witness " + w + " details");
        if (str(j, "marriageaddress").isEmpty() || str(j, "marriagedate").isEmpty()) return fail("101", "Please enter Marriage details");
        if (str(j, "hm_req").isEmpty()) return fail("101", "Applicant mobile number missing");
        Map<String, String> sro = find("sros.csv", "sro_code", str(j, "srocode"));
        if (sro == null) return fail("101", "Please select Sub-Registrar Office");
        LocalDate married, slot;
        try {
            married = LocalDate.parse(str(j, "marriagedate"), DMY);
            slot = LocalDate.parse(str(j, "slotbookdate"), DMY);
        } catch (RuntimeException e) {
            return fail("101", "Dates should be dd/MM/yyyy");
        }
        if (slot.isBefore(married)) return fail("101", "Registration date should not be before the date of marriage");
        if (slot.isAfter(LocalDate.now()) && bookedOn(str(j, "slotbookdate")) >= Integer.parseInt(setting("slot_capacity")))
            return fail("101", "No slots left on " + str(j, "slotbookdate") + ". Please choose another date");
        Map<String, Object> a = new LinkedHashMap<>(j);
        int year = LocalDate.now().getYear();
        int n = 1;
        for (Map<String, Object> o : applications) if (str(o, "srocode").equals(sro.get("sro_code"))) n++;
        a.put("refno", String.format("HM%s%d%05d", sro.get("sro_code"), year, n));
        a.put("dist_name", districtName(sro.get("dist_code")));
        a.put("marriage_iso", married.toString());
        a.put("party_info", "Groom:" + partyName(str(j, "gname")) + "-Age:" + str(j, "gage") + ";Bride:" + partyName(bride) + "-Age:" + str(j, "bage"));
        a.put("created", LocalDateTime.now());
        applications.add(a);
        return ok(a.get("refno"));
    }

    private Map<String, Object> marriageRow(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refno", a.get("refno"));
        m.put("sroOfficeNm", str(a, "srname"));
        m.put("distName", a.get("dist_name"));
        m.put("marriageDate", a.get("marriage_iso") + " 00:00:00");
        m.put("marriagePlace", str(a, "marriageaddress"));
        m.put("partyInfo", a.get("party_info"));
        return m;
    }

    private Resp myMarriages(String mobile) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : applications) if (!mobile.isEmpty() && mobile.equals(str(a, "hm_req"))) l.add(marriageRow(a));
        if (l.isEmpty()) return raw("[]");
        return raw(Json.write(Collections.singletonList(Collections.singletonMap("imeiBaseMDList", Json.write(l)))));
    }

    private Map<String, Object> application(String refno) {
        for (Map<String, Object> a : applications) if (refno.equalsIgnoreCase(str(a, "refno"))) return a;
        return null;
    }

    private Resp hmrDetails(String refno) {
        Map<String, Object> a = application(refno);
        Map<String, Object> m = new LinkedHashMap<>();
        if (a == null) {
            m.put("errormsg", "Invalid marriage registration No.");
            m.put("errorcode", "101");
        } else if (a.containsKey("photos")) {
            m.put("errormsg", "Photos has already available.");
            m.put("errorcode", "102");
        } else {
            m = marriageRow(a);
            m.remove("refno");
            m.put("srcode", str(a, "srocode"));
        }
        return raw(Json.write(m));
    }

    private Resp hmrImages(Req q) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (!authOk(q)) {
            m.put("moreinfo", "Access fail");
            return created(Json.write(m));
        }
        Map<String, Object> a = application(str(q.json, "hmNo"));
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= 4; i++) if (!str(q.json, "image" + i).isEmpty()) photos.add(str(q.json, "image" + i));
        if (a == null || !str(a, "srocode").equalsIgnoreCase(str(q.json, "srocode")) || a.containsKey("photos") || photos.isEmpty()) {
            m.put("statuscode", "101");
            m.put("result", a == null ? "Invalid marriage registration No." : a.containsKey("photos") ? "Photos already captured."
                    : photos.isEmpty() ? "No photos" : "Application belongs to another SRO");
        } else {
            a.put("photos", photos);
            m.put("statuscode", "201");
            m.put("result", "Photos uploaded for " + a.get("refno"));
        }
        return created(Json.write(m));
    }

    private Map<String, String> smr(Map<String, Object> j) {
        for (Map<String, String> r : csv("smr.csv"))
            if (r.get("smno").equals(str(j, "smno")) && r.get("regyear").equals(str(j, "regyear")) && r.get("srocode").equals(str(j, "srocode")))
                return r;
        return null;
    }

    private Resp smrReference(Req q) {
        Map<String, String> r = smr(q.json);
        if (r == null) return fail("101", "No Special Marriage record with this number and year in your office");
        String key = r.get("smno") + "/" + r.get("regyear") + "/" + r.get("srocode");
        if (smrPhotos.containsKey(key)) return fail("102", "Photos already captured for this Special Marriage");
        Map<String, String> s = find("sros.csv", "sro_code", r.get("srocode"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refno", r.get("refno"));
        m.put("smno", r.get("smno"));
        m.put("regyear", r.get("regyear"));
        m.put("distName", s == null ? "" : districtName(s.get("dist_code")));
        m.put("marriagePlace", r.get("marriage_place"));
        m.put("partyInfo", "Groom:" + r.get("groom_name") + "-Age:" + r.get("groom_age") + ";Bride:" + r.get("bride_name") + "-Age:" + r.get("bride_age"));
        m.put("marriageDate", r.get("marriage_date"));
        m.put("marriage_type", r.get("marriage_type"));
        m.put("notice_no", r.get("notice_no"));
        m.put("notice_year", r.get("notice_year"));
        return ok(m);
    }

    private Resp smrUpload(Req q) {
        Map<String, String> r = smr(q.json);
        if (r == null || !r.get("refno").equals(str(q.json, "refno"))) return fail("101", "Special Marriage record not found");
        List<String> photos = new ArrayList<>();
        for (int i = 1; i <= 4; i++) if (!str(q.json, "image" + i).isEmpty()) photos.add(str(q.json, "image" + i));
        if (photos.isEmpty()) return fail("101", "Please capture the photos");
        String key = r.get("smno") + "/" + r.get("regyear") + "/" + r.get("srocode");
        if (smrPhotos.containsKey(key)) return fail("102", "Photos already captured for this Special Marriage");
        Map<String, Object> p = new LinkedHashMap<>(q.json);
        p.put("time", LocalDateTime.now());
        smrPhotos.put(key, p);
        return ok("Photos uploaded successfully for Special Marriage No. " + r.get("smno") + "/" + r.get("regyear"));
    }

    // ---------------------------------------------------------------- help desk (services.md §3.1, §3.3)

    private Resp subCategories(String category) {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> s : csv("subcategories.csv")) {
            if (!s.get("category").equalsIgnoreCase(category.trim())) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", s.get("code"));
            m.put("name", s.get("name"));
            l.add(m);
        }
        return ok(l);
    }

    private static final String[] COMPLAINT_KEYS = {"token", "seq_no", "category_name", "category_others", "ofc_code", "ofc_name",
            "officer_name", "mobile", "email", "entry_date", "subject", "sub_category", "discription", "ofc_type", "entry_user",
            "filedata1", "filedata2", "filedata3", "filedata4", "filedata5"};

    private List<Map<String, String>> thread(String token) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> c : complaints) if (c.get("token").equalsIgnoreCase(token)) l.add(c);
        l.sort((a, b) -> Integer.parseInt(a.get("seq_no")) - Integer.parseInt(b.get("seq_no")));
        return l;
    }

    /** A complaint (token null) or a reply to one; every entry is kept with the next seq_no. */
    private Resp addComplaint(Req q, String token) {
        Map<String, Object> j = q.json;
        String cat = str(j, "category_name"), others = str(j, "category_others");
        if (cat.isEmpty() && others.isEmpty()) return fail("101", "Please select Category");
        if (str(j, "discription").isEmpty()) return fail("101", "Please enter Description");
        if (token == null && str(j, "subject").isEmpty()) return fail("101", "Please enter Subject");
        if (!str(j, "mobile").matches(MOBILE)) return fail("101", "Please enter valid Mobile No.");
        int seqNo = 1;
        if (token != null) {
            List<Map<String, String>> t = thread(token);
            if (t.isEmpty()) return fail("101", "No Records  Found");
            seqNo = Integer.parseInt(t.get(t.size() - 1).get("seq_no")) + 1;
            token = t.get(0).get("token");
        } else {
            token = "TS" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", ++seq % 1000);
        }
        Map<String, String> e = new LinkedHashMap<>();
        for (String k : COMPLAINT_KEYS) e.put(k, str(j, k));
        e.put("token", token);
        e.put("seq_no", String.valueOf(seqNo));
        e.put("ofc_name", officeName(str(j, "ofc_code")));
        e.put("entry_date", LocalDateTime.now().format(DMY_DT));
        complaints.add(e);
        return ok(Collections.singletonList(Collections.singletonMap("token", token)));
    }

    private static boolean helpdesk(String ofcType) {
        return ofcType.equalsIgnoreCase("NIC") || ofcType.equalsIgnoreCase("HQ");
    }

    /*
     * Pending or completed follows from the thread alone, since the app never sends "close":
     * a complaint is COMPLETED when it has more than one entry and its last entry (highest seq_no) was
     * made by the help desk (ofc_type NIC or HQ); otherwise it is PENDING (waiting for the help desk).
     * A later reply from the raising side makes it pending again.
     */
    private static boolean completed(List<Map<String, String>> t) {
        return t.size() > 1 && helpdesk(t.get(t.size() - 1).get("ofc_type"));
    }

    /** All complaints (user null: NIC/HQ), or those raised by the user (ARC, ofc "null") or by the office. */
    private Resp complaintList(boolean pending, String user, String type, String ofc) {
        List<Object> l = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = complaints.size() - 1; i >= 0; i--) {
            String token = complaints.get(i).get("token");
            if (seen.contains(token)) continue;
            seen.add(token);
            List<Map<String, String>> t = thread(token);
            Map<String, String> first = t.get(0);
            if (user != null) {
                boolean mine = type.equalsIgnoreCase("ARC") || ofc.isEmpty() || ofc.equals("null")
                        ? first.get("entry_user").equals(user) : first.get("ofc_code").equalsIgnoreCase(ofc);
                if (!mine) continue;
            }
            if (completed(t) == pending) continue;
            l.add(new LinkedHashMap<String, Object>(first));
        }
        return l.isEmpty() ? ok("No Records  Found") : ok(l);
    }

    private Resp trackComplaint(String token) {
        List<Map<String, String>> t = thread(token);
        if (t.isEmpty()) return ok("No Records  Found");
        return ok(new ArrayList<Object>(t));
    }

    // ---------------------------------------------------------------- property geotagging (misc.md §3.2-3.5)

    private Map<String, Object> docChallan(Map<String, Object> j) {
        Map<String, Object> c = challan(str(j, "challan_no"), str(j, "passcode"), null);
        return c != null && "DOC".equals(c.get("type")) ? c : null;
    }

    private Map<String, Object> geoDetails(Map<String, Object> c) {
        Map<?, ?> r = (Map<?, ?>) c.get("request");
        Map<String, String> s = find("sros.csv", "sro_code", (String) c.get("srocode"));
        String major = String.valueOf(r.get("majorCode"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cl_name", String.valueOf(r.get("claimantname")));
        m.put("ex_name", String.valueOf(r.get("executantname")));
        m.put("cl_addres", String.valueOf(r.get("claimantaddress")));
        m.put("ex_addres", String.valueOf(r.get("executantaddress")));
        m.put("challan_date", ((LocalDateTime) c.get("created")).format(DMY_DT));
        m.put("tran_desc", major.contains("|") ? major.substring(major.indexOf('|') + 1) : major);
        m.put("amount", plain((BigDecimal) c.get("total")));
        m.put("dist_name", districtName((String) c.get("dist_code")));
        m.put("sr_name", s == null ? "" : s.get("sro_name"));
        m.put("sr_code", c.get("srocode"));
        return m;
    }

    private Resp geoChallan(Req q) {
        Map<String, Object> c = docChallan(q.json);
        if (c == null) return fail("101", "Invalid Challan No. or Passcode");
        if (geotags.containsKey(c.get("challan_no"))) return fail("102", "Property already geo-tagged for this challan");
        return ok(geoDetails(c));
    }

    private Resp geoUpload(Req q) {
        Map<String, Object> j = q.json;
        Map<String, Object> c = docChallan(j);
        if (c == null) return fail("101", "Invalid Challan No. or Passcode");
        if (geotags.containsKey(c.get("challan_no"))) return fail("102", "Property already geo-tagged for this challan");
        if (str(j, "lat_code").isEmpty() || str(j, "lang_code").isEmpty()) return fail("101", "Location not captured");
        if (str(j, "propert_img").isEmpty()) return fail("101", "Please capture the property image");
        byte[] photo;
        try {
            photo = Base64.getMimeDecoder().decode(str(j, "propert_img"));
        } catch (IllegalArgumentException e) {
            return fail("101", "Property image is not valid");
        }
        Map<String, Object> g = new LinkedHashMap<>(j);
        g.put("challan_no", c.get("challan_no"));
        g.put("photo", photo);
        g.put("time_stamp", LocalDateTime.now().format(DMY_DT));
        geotags.put((String) c.get("challan_no"), g);
        return ok("Property details uploaded successfully");
    }

    private Resp geoPdf(Req q) {
        Map<String, Object> c = docChallan(q.json);
        Map<String, Object> g = c == null ? null : geotags.get(c.get("challan_no"));
        if (g == null) return fail("101", "No geo-tagged property for this Challan No. and Passcode");
        Map<String, Object> d = geoDetails(c);
        List<String> lines = new ArrayList<>(Arrays.asList(
                "Challan No: " + c.get("challan_no") + "    Challan date: " + d.get("challan_date"),
                "Transaction: " + d.get("tran_desc") + "    Amount: Rs. " + d.get("amount"),
                "District: " + d.get("dist_name") + "    SRO: " + d.get("sr_name") + " (" + d.get("sr_code") + ")",
                "Executant: " + d.get("ex_name") + ", " + d.get("ex_addres"),
                "Claimant: " + d.get("cl_name") + ", " + d.get("cl_addres"),
                "Property No: " + str(g, "property_no"),
                "Location: " + str(g, "prop_location"),
                "Latitude: " + str(g, "lat_code") + "    Longitude: " + str(g, "lang_code"),
                "Tagged by: " + str(g, "user_id") + " on " + g.get("time_stamp")));
        byte[] pdf = GeoPdf.build("Property Geo Tagging Details", lines, (byte[]) g.get("photo"));
        return ok(Base64.getEncoder().encodeToString(pdf));
    }

    private Resp geoHistory(Req q) {
        String mobile = str(q.json, "mobile_no");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> g : geotags.values()) {
            if (mobile.isEmpty() || !mobile.equals(str(g, "user_id"))) continue;
            Map<String, Object> c = challan((String) g.get("challan_no"), str(g, "passcode"), null);
            Map<?, ?> r = (Map<?, ?>) c.get("request");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("challan_no", c.get("challan_no"));
            m.put("passcode", c.get("reference_no"));
            m.put("ex_name", String.valueOf(r.get("executantname")));
            m.put("cl_name", String.valueOf(r.get("claimantname")));
            m.put("ex_addres", String.valueOf(r.get("executantaddress")));
            m.put("cl_addres", String.valueOf(r.get("claimantaddress")));
            m.put("time_stamp", g.get("time_stamp"));
            l.add(m);
        }
        return l.isEmpty() ? fail("101", "No geo-tagged properties") : ok(l);
    }

    // ---------------------------------------------------------------- document videos (misc.md §3.7-3.8)

    private Map<String, String> document(Map<String, Object> j) {
        for (Map<String, String> d : csv("documents.csv"))
            if (d.get("sr_code").equals(str(j, "sr_code")) && d.get("book_no").equals(str(j, "book_no"))
                    && d.get("doc_no").equals(str(j, "cs_no")) && d.get("year").equals(str(j, "cs_year")))
                return d;
        return null;
    }

    private Resp videoDocument(Req q) {
        Map<String, String> d = document(q.json);
        if (d == null) return fail("101", "No registered document with these details in your office");
        List<Object> cl = new ArrayList<>(), exs = new ArrayList<>();
        for (Map<String, String> p : csv("parties.csv")) {
            if (!p.get("sr_code").equals(d.get("sr_code")) || !p.get("book_no").equals(d.get("book_no"))
                    || !p.get("doc_no").equals(d.get("doc_no")) || !p.get("year").equals(d.get("year"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ec_no", p.get("ec_no"));
            m.put("name", p.get("name"));
            m.put("r_code", p.get("r_code"));
            m.put("r_name", p.get("r_name"));
            m.put("code", p.get("code"));
            (p.get("side").equals("EX") ? exs : cl).add(m);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("cl_details", cl);
        r.put("ex_details", exs);
        r.put("sr_code", d.get("sr_code"));
        r.put("book_no", d.get("book_no"));
        r.put("cs_no", d.get("doc_no"));
        r.put("cs_year", d.get("year"));
        return ok(r);
    }

    private Resp videoUpload(Req q) {
        Map<String, String> d = document(q.json);
        if (d == null) return fail("101", "No registered document with these details");
        byte[] video;
        try {
            video = Base64.getMimeDecoder().decode(str(q.json, "video"));
        } catch (IllegalArgumentException e) {
            return fail("101", "Video is not valid");
        }
        if (video.length == 0) return fail("101", "Please record the video");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("sr_code", d.get("sr_code"));
        v.put("book_no", d.get("book_no"));
        v.put("cs_no", d.get("doc_no"));
        v.put("cs_year", d.get("year"));
        v.put("user_id", str(q.json, "user_id"));
        v.put("video", video);
        v.put("time", LocalDateTime.now());
        videos.add(v);
        return ok("Video uploaded successfully");
    }
}
