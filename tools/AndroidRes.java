// Android resource step of the Maven build, run as a single-file Java program
// (java tools/AndroidRes.java BASEDIR TARGET FRAMEWORK_RES_APK).
//  1. every AAR that maven-dependency-plugin copied to TARGET/aar/*.aar: classes.jar (and libs/*.jar) are
//     extracted into TARGET/classes, so javac, kotlinc and surefire see them without any class-path setting;
//     res/ is copied to TARGET/aar-res/<name>/ with the fixes aapt 1 needs for AARs built by aapt 2 (inline
//     <macro>, <id> shorthand, <dimen>N%</dimen>, format on android: attrs and duplicate attrs in a
//     declare-styleable, every @+id declared up front) and for the older framework table (API level read from
//     FRAMEWORK_RES_APK): res dirs qualified -vN with N above that level are left out, and android: attributes
//     that the table does not define are dropped (XML attributes, style items, declare-styleable entries);
//     its manifest's package and R.txt are noted;
//  2. aapt package -I FRAMEWORK_RES_APK: src/main/res first (its values/public.xml pins ids), then the AAR res
//     dirs, one resource table, written to TARGET/resources.ap_ and TARGET/R.txt; then an R.java for every AAR
//     package (the fields of the AAR's own R.txt, values from the merged table) in TARGET/generated-sources/r,
//     except for packages that have a hand-written R under src/main/java (aapt's --extra-packages would write
//     every symbol into every package: 20 s here and 59 huge classes to compile). A declare-styleable entry
//     dropped in 1 keeps its R field: its framework attr id (from the AAR's R.txt) is put back into the array;
//  3. counts the int fields of the hand-written R classes whose ids the compiled table holds;
//  4. TARGET/test-classes/com/android/tools/test_config.properties tells Robolectric where the resources are.
// Environment: AAPT (default "aapt").
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Runs as one straight pass in main: unpack and copy each AAR, run aapt once over the app's res
 * and the copied res, read back the R.txt it writes to generate R classes per package and to check
 * the hand-written ones, then write the Robolectric config. Marker files (.unpacked beside each
 * unpacked AAR, .done beside each res copy) let a rerun skip work whose inputs have not changed.
 * sanitizeCopy fills the static framework state through loadFramework, at most once per run, and
 * records what it drops; main prints that record after the AAR loop. writeIds serves both the AAR
 * copies and the app's own res. Every fatal error goes through fail, which ends the JVM with
 * status 1.
 */
public class AndroidRes {
    static Path base, target;

    public static void main(String[] args) throws Exception {
        long t0 = System.currentTimeMillis();
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        Path framework = Paths.get(args[2]);
        // fail never returns, so everything below can assume the framework apk is a regular file.
        if (!Files.isRegularFile(framework)) fail(framework + " not found (Debian: apt-get install -y android-framework-res)");
        Path classes = target.resolve("classes"), aarDir = target.resolve("aar"), aarRes = target.resolve("aar-res");
        Files.createDirectories(classes);

        List<Path> libRes = new ArrayList<>();
        // A package can come from several AARs, so it maps to a list of R.txt files; the TreeMap
        // makes R generation run in package order.
        Map<String, List<Path>> libPackages = new TreeMap<>();   // AAR package -> R.txt files (the fields its R had)
        List<Path> aars;
        // Files.list throws if TARGET/aar does not exist, so the dependency copy step must have
        // run first. Sorting fixes the processing order, and with it which jar's class wins when
        // two jars hold the same entry.
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aarFile : aars) {
            // The unpack directory is the AAR's name without its extension: TARGET/aar/foo.aar
            // unpacks to TARGET/aar/foo.
            Path aar = aarDir.resolve(aarFile.getFileName().toString().replaceAll("\\.aar$", ""));
            Path marker = aar.resolve(".unpacked");
            // Unpacks again when the marker is missing or older than the AAR, i.e. the AAR was
            // replaced. The marker is created only after a complete unpack, so an interrupted run
            // starts this AAR over next time.
            if (!Files.exists(marker) || Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aarFile)) < 0) {
                deleteTree(aar);
                unzip(aarFile, aar);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
                if (Files.isDirectory(aar.resolve("libs")))
                    try (Stream<Path> s = Files.list(aar.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                // All jars extract into the same classes dir with REPLACE_EXISTING, so a later jar
                // overwrites an earlier jar's entry of the same name.
                for (Path jar : jars) unzipClasses(jar, classes);
                // The freshly unpacked res may differ from what was copied before, so removing
                // .done forces sanitizeCopy to run again below.
                Files.deleteIfExists(aarRes.resolve(aar.getFileName() + ".done"));
                Files.createFile(marker);
            }
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(manifest));
                // Only an AAR with both a package attribute and an R.txt gets a generated R class.
                if (m.find() && Files.exists(aar.resolve("R.txt")))
                    libPackages.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(aar.resolve("R.txt"));
            }
            Path res = aar.resolve("res");
            if (Files.isDirectory(res)) {
                Path out = aarRes.resolve(aar.getFileName());
                Path done = aarRes.resolve(aar.getFileName() + ".done");   // holds the framework the copy was made for
                // The copy depends on the framework's API level and attributes, so it is redone
                // when the recorded framework path differs. Only the path is compared, not the
                // file's contents.
                if (!Files.exists(done) || !read(done).equals(framework.toString())) {
                    deleteTree(out);
                    sanitizeCopy(res, out, framework);
                    Files.writeString(done, framework.toString());
                }
                libRes.add(out);
            }
        }
        // Both sets are filled only by sanitizeCopy calls made in this run, so a run that reuses
        // every cached copy prints nothing here.
        if (!leftOutDirs.isEmpty() || !droppedAttrs.isEmpty())
            System.out.println("AndroidRes: framework table is API " + fwApi + "; left out of the AAR res: " + leftOutDirs + ", " + droppedAttrs);
        // material overrides appcompat/core values of the same name: dependents first (left wins in aapt)
        libRes.sort(Comparator.comparing((Path p) -> !p.getFileName().toString().startsWith("material")).thenComparing(Path::toString));

        Path appManifest = base.resolve("src/main/AndroidManifest.xml");
        // match ends the run when the app manifest has no package attribute.
        String appPackage = match("package=\"([^\"]+)\"", read(appManifest));
        Path gen = target.resolve("generated-sources/r"), apk = target.resolve("resources.ap_"), aaptR = target.resolve("aapt-r");
        // Cleared on every run, so R classes of AARs that are no longer dependencies do not
        // linger.
        deleteTree(gen);
        deleteTree(aaptR);
        Files.createDirectories(aaptR);
        // --output-text-symbols makes aapt write R.txt into TARGET, which is the file parsed into
        // the merged table below.
        List<String> cmd = new ArrayList<>(List.of(env("AAPT", "aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "-M", appManifest.toString(), "-I", framework.toString(),
                "-F", apk.toString(), "-J", aaptR.toString(), "--output-text-symbols", target.toString()));
        Path appIds = target.resolve("app-ids-res");
        deleteTree(appIds);
        // writeIds writes nothing when every @+id is already declared, hence the existence check
        // before adding this dir as a -S.
        writeIds(base.resolve("src/main/res"), appIds);
        cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        if (Files.exists(appIds)) cmd.addAll(List.of("-S", appIds.toString()));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Process p;
        try {
            // redirectErrorStream merges stderr into stdout, so reading the one stream cannot
            // stall on a full, unread stderr pipe.
            p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            fail("cannot run " + cmd.get(0) + " (Debian: apt-get install -y aapt): " + e.getMessage());
            // Never reached, since fail exits; javac cannot know that and would otherwise report p
            // as possibly unassigned.
            return;
        }
        // All output is read before waitFor, so aapt cannot block on a full output pipe while this
        // waits for it to exit.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        String filtered = out.lines().filter(l -> !l.isBlank()).collect(Collectors.joining("\n"));
        if (!filtered.isEmpty()) System.out.println(filtered);
        // A zero exit is not enough on its own: the resource apk must also exist.
        if (rc != 0 || !Files.exists(apk)) fail("aapt failed (exit " + rc + ")");

        // merged symbol table: "type/name" -> R.txt line, as aapt numbered it
        Map<String, String[]> table = new HashMap<>();
        // Lines read "int attr foo 0x7f030001" or "int[] styleable Bar { 0x1010014, 0x7f030001 }";
        // the limit of 4 keeps the array text whole in f[3]. The first gives the key "attr/foo".
        for (String l : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) table.put(f[1] + "/" + f[2], f);
        }
        // hand-written R classes (and their packages) stay as they are
        Map<String, Integer> handR = new TreeMap<>();
        Set<String> handPackages = new HashSet<>();
        try (Stream<Path> s = Files.walk(base.resolve("src/main/java"))) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                Path rel = base.resolve("src/main/java").relativize(r);
                // The package comes from the directory under src/main/java: com/x/R.java gives
                // com.x.
                handPackages.add(rel.getParent().toString().replace(File.separatorChar, '.'));
                parseR(read(r), handR, rel.toString());
            }
        }
        // an R class for each AAR package, with the fields of the AAR's R.txt and the merged table's values
        int generated = 0;
        List<String> missing = new ArrayList<>();   // symbols an AAR was built with that its resolved deps no longer have
        for (Map.Entry<String, List<Path>> lib : libPackages.entrySet()) {
            // Packages whose R is hand-written, and the app's own package, get no generated R.
            if (handPackages.contains(lib.getKey()) || lib.getKey().equals(appPackage)) continue;
            // the AAR's symbols (in each R.txt a styleable's entries follow its int[] line: that gives f[4])
            Map<String, String[]> syms = new TreeMap<>();   // "type/name" -> {java type, type, name, value, styleable}
            for (Path rTxt : lib.getValue()) {
                String styleable = null;
                for (String l : Files.readAllLines(rTxt)) {
                    // Widened to five slots so f[4] can carry the owning styleable. A line with
                    // fewer than four fields leaves f[3] null and is skipped.
                    String[] f = Arrays.copyOf(l.split(" ", 4), 5);
                    if (f[3] == null) continue;
                    // This relies on the line order: "int[] styleable Bar {..}" sets Bar, and a
                    // following "int styleable Bar_android_text 0" gets f[4] = "Bar". An int[]
                    // line keeps f[4] null.
                    if (f[1].equals("styleable")) { if (f[0].equals("int[]")) styleable = f[2]; else f[4] = styleable; }
                    // When several R.txt files of one package define the same symbol, the first
                    // one read (in sorted AAR order) is kept.
                    syms.putIfAbsent(f[1] + "/" + f[2], f);
                }
            }
            // a declare-styleable entry dropped from the copied res (an android: attr the framework table lacks)
            // goes back into its array with the attr id from the AAR's R.txt, so the AAR's code still finds the field
            Map<String, Map<String, Integer>> extra = new HashMap<>();   // styleable -> entry -> framework attr id
            // Picks styleable entries missing from the merged table whose array is present there
            // and whose name is "<styleable>_android_...", which are the android: entries that
            // sanitizeCopy dropped.
            for (String[] f : syms.values()) {
                if (f[4] == null || table.containsKey("styleable/" + f[2]) || !table.containsKey("styleable/" + f[4])
                        || !f[2].startsWith(f[4] + "_android_")) continue;
                // An entry's value f[3] is its index in the AAR's own array. With "Bar {
                // 0x1010014, 0x7f030001 }" and Bar_android_text = 0, the id put back is 0x1010014.
                int id = ids(syms.get("styleable/" + f[4])[3]).get(Integer.parseInt(f[3]));
                if (id != 0) extra.computeIfAbsent(f[4], k -> new HashMap<>()).put(f[2], id);
            }
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String[] f : syms.values()) {
                String[] v = table.get(f[1] + "/" + f[2]);
                // An int[] line names its styleable itself; an entry line carries it in f[4].
                String styleable = f[0].equals("int[]") ? f[2] : f[4];
                Map<String, Integer> back = styleable == null ? null : extra.get(styleable);
                String value = null;
                if (back == null) {
                    // An array "{ 0x1, 0x2 }" becomes "{0x1, 0x2}" as a Java initializer. A symbol
                    // missing from the table leaves value null.
                    if (v != null) value = v[0].equals("int[]") ? v[3].replace("{ ", "{").replace(" }", "}") : v[3];
                } else {   // that styleable, re-sorted with the entries put back (aapt keeps arrays in attr id order)
                    List<Integer> merged = ids(table.get("styleable/" + styleable)[3]);
                    // Merged ids plus the put-back ids, without duplicates and ascending: merged
                    // {0x7f030001} plus 0x1010014 gives {0x1010014, 0x7f030001}.
                    List<Integer> all = Stream.concat(merged.stream(), back.values().stream()).distinct().sorted().collect(Collectors.toList());
                    // The array is printed as 8-digit hex, e.g. 0x01010014.
                    if (f[0].equals("int[]")) value = all.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ", "{", "}"));
                    else if (v != null) value = String.valueOf(all.indexOf(merged.get(Integer.parseInt(v[3]))));
                    else if (back.containsKey(f[2])) value = String.valueOf(all.indexOf(back.get(f[2])));
                }
                // A symbol with no value is collected, not fatal, and its field is left out of the
                // R class.
                if (value == null) { missing.add(lib.getKey() + ".R." + f[1] + "." + f[2]); continue; }
                // The fields are not final, so they are not compile-time constants and javac does
                // not inline their values into the code that reads them.
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static ").append(f[0]).append(' ').append(f[2])
                        .append(" = ").append(value).append(";\n");
            }
            // An AAR package with no resolved symbol gets no R.java.
            if (types.isEmpty()) continue;
            // One nested class per resource type, in the TreeMap's alphabetical order.
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> src.append("  public static final class ").append(type).append(" {\n").append(fields).append("  }\n"));
            Path rOut = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(rOut.getParent());
            Files.writeString(rOut, src.append("}\n"));
            generated++;
        }
        // the hand-written R classes keep obfuscated field names: a field is found by its id, which
        // res/values/public*.xml pins for every field the code reads; the others stay unresolved
        Set<Integer> ids = new HashSet<>();
        // Only plain int symbols count; Integer.decode accepts their 0x prefix.
        for (String[] f : table.values()) if (f[0].equals("int")) ids.add(Integer.decode(f[3]));
        // A hand-written field counts as resolved when its value is one of the table's ids; the
        // rest are only left out of the count, never an error.
        long resolved = handR.values().stream().filter(ids::contains).count();
        if (!missing.isEmpty())
            System.out.println("AndroidRes: " + missing.size() + " symbols of AAR R.txt files are not in the merged table (the AAR was built"
                    + " against other dependency versions, or they are only in left-out -vN dirs), left out of their R, e.g. " + missing.subList(0, Math.min(3, missing.size())));
        // Written under test-classes so the file is on the test class path; the assets entry is
        // written even when src/main/assets does not exist.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_resource_apk=" + apk + "\n"
                + "android_merged_manifest=" + appManifest + "\n"
                + "android_merged_resources=" + base.resolve("src/main/res") + "\n"
                + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                + "android_custom_package=" + appPackage + "\n");
        System.out.printf("AndroidRes: %d AARs, %d R packages generated, %d of %d hand-written R ids resolved, %s (%d ms)%n",
                aars.size(), generated, resolved, handR.size(), apk.getFileName(), System.currentTimeMillis() - t0);
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                // Entries with ".." in their name are skipped, as are any that, once normalized,
                // would land outside dest; only files are written, and their parent dirs are
                // created as needed.
                if (e.isDirectory() || e.getName().contains("..")) continue;
                Path f = dest.resolve(e.getName()).normalize();
                if (!f.startsWith(dest.normalize())) continue;
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                // Every META-INF entry except the .kotlin_module files is skipped, so per-jar
                // files such as MANIFEST.MF are not carried from one jar into the shared classes
                // dir.
                if (e.isDirectory() || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") || n.contains("..")) continue;
                Path f = dest.resolve(n);
                Files.createDirectories(f.getParent());
                Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Non-greedy with DOTALL, so each macro ends at its own </macro>; the trailing whitespace is
     * part of the match, so removing a definition leaves no blank line.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable[^>]*>.*?</declare-styleable>", Pattern.DOTALL);
    /**
     * The whitespace before the tag is part of the match, so dropping a repeated attr also drops
     * its indentation. A self-closing tag's match ends in "/>".
     */
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\b[^>]*>");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=");
    /**
     * Three alternatives for the three ways an id can be declared; exactly one group is set per
     * match.
     */
    static final Pattern DECLARED_ID = Pattern.compile(
            "<item\\s+type=\"id\"\\s+name=\"([^\"]+)\"|<item\\s+name=\"([^\"]+)\"\\s+type=\"id\"|<id\\s+name=\"([^\"]+)\"");
    /**
     * Matches a percentage like "30%" or "50%p" inside <dimen>, which is rewritten as an item of
     * type dimen.
     */
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");

    // the -I table: its API level and the attrs it defines (two aapt dumps, 0.3 s, only when AAR res is copied)
    static int fwApi = -1;
    /**
     * The two report sets are TreeSets, so the printed lists come out sorted.
     */
    static final Set<String> fwAttrs = new HashSet<>(), leftOutDirs = new TreeSet<>(), droppedAttrs = new TreeSet<>();
    static void loadFramework(Path fw) throws Exception {
        if (fwApi >= 0) return;
        // The API level is the sdkVersion value in the badging dump; match ends the run if it is
        // absent.
        fwApi = Integer.parseInt(match("sdkVersion:'(\\d+)'", run(env("AAPT", "aapt"), "dump", "badging", fw.toString())));
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(run(env("AAPT", "aapt"), "dump", "resources", fw.toString()));
        while (m.find()) fwAttrs.add(m.group(1));
    }
    /**
     * The \1 back-reference makes the closing tag match the opening one (item or attr); the
     * leading whitespace goes with the removed element.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile(   // <item name="android:x">..</item>, <attr name="android:x"/>
            "\\s*<(item|attr)\\b[^>]*\\bname=\"android:(\\w+)\"[^>]*?(?:/>|>.*?</\\1>)", Pattern.DOTALL);
    /**
     * Needs whitespace before "android:", so a name="android:x" value (preceded by a quote) is not
     * matched here.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\"");   // android:x="..."

    // copy one AAR's res dir, rewritten where aapt 1 cannot read what aapt 2 wrote, without what the framework
    // table (API fwApi) lacks: -vN dirs with N > fwApi, and android: attrs it does not define
    static void sanitizeCopy(Path res, Path out, Path framework) throws Exception {
        loadFramework(framework);
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        files.removeIf(f -> {
            String dir = f.getParent().getFileName().toString();
            // The qualifiers are split on "-": with fwApi 30, "values-v31" is left out, while
            // "drawable-night-v28" and "values" are kept.
            boolean newer = Arrays.stream(dir.split("-")).anyMatch(q -> q.matches("v\\d+") && Integer.parseInt(q.substring(1)) > fwApi);
            if (newer) leftOutDirs.add(out.getFileName() + "/" + dir);
            return newer;
        });
        Map<String, String> macros = new HashMap<>();
        // All macros are collected from the values files before any file is rewritten, because
        // @macro/ references can sit in other files such as layouts.
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(read(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            Path o = out.resolve(res.relativize(f));
            Files.createDirectories(o.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = read(f), y = x;
            if (!macros.isEmpty()) {
                y = MACRO.matcher(y).replaceAll("");
                // Up to five rounds, so a macro whose body uses another macro resolves too. An
                // unknown name is written back unchanged, so anything still unresolved after five
                // rounds stays in the text.
                for (int i = 0; i < 5 && y.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(y);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    y = sb.toString();
                }
            }
            // Removes whole android: items and attrs the framework lacks before fixStyleables
            // runs, so that step sees only known android: attrs.
            y = ANDROID_ITEM.matcher(y).replaceAll(m -> Matcher.quoteReplacement(knownAttr(m.group(2)) ? m.group() : ""));
            y = ANDROID_XML_ATTR.matcher(y).replaceAll(m -> Matcher.quoteReplacement(knownAttr(m.group(1)) ? m.group() : ""));
            if (y.contains("<declare-styleable")) y = fixStyleables(y);
            y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=");   // aapt 2 shorthand
            y = FRACTION_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>"); // 30% as a dimen
            // Unchanged files are copied byte for byte; rewritten ones are written by
            // Files.writeString as UTF-8.
            if (y.equals(x)) Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
            else Files.writeString(o, y);
        }
        // Runs on the finished copy, so ids written in the <id> shorthand have already become
        // <item type="id"> and count as declared.
        writeIds(out, out);
    }

    /**
     * Has a side effect: each unknown name is recorded for the report printed by main.
     */
    static boolean knownAttr(String name) {
        if (fwAttrs.contains(name)) return true;
        droppedAttrs.add("android:" + name);
        return false;
    }

    // aapt 1 rejects @id/x used before the @+id/x that creates it (aapt 2 allows it): declare all @+id up front
    static void writeIds(Path res, Path out) throws IOException {
        Set<String> ids = new TreeSet<>(), declared = new HashSet<>();
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(q -> q.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String x = read(f);
                Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)").matcher(x);
                while (m.find()) ids.add(m.group(1));
                m = DECLARED_ID.matcher(x);   // a second declaration in the same res dir is an error for aapt 1
                while (m.find()) declared.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
            }
        }
        // For example, @+id/title in a layout plus <item type="id" name="title"/> in values leaves
        // title out of the generated file.
        ids.removeAll(declared);
        // With nothing left to declare, neither the values dir nor the file is created.
        if (ids.isEmpty()) return;
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/aapt1-ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
                + ids.stream().map(i -> "    <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    }

    // inside a declare-styleable: an android: attr takes no format (aapt 1 would try to define it again) and
    // a repeated self-closing <attr name=".."/> is dropped (aapt 2 does both silently)
    static String fixStyleables(String x) {
        // Each declare-styleable block is rebuilt separately, with its own set of seen names.
        Matcher m = STYLEABLE.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group());
            StringBuilder b = new StringBuilder();
            while (a.find()) {
                String tag = a.group(), name = match("name=\"([^\"]+)\"", tag);
                // Only android: attrs lose their format; the app's own attrs keep theirs.
                if (name.startsWith("android:")) tag = tag.replaceAll("\\s+format=\"[^\"]*\"", "");
                boolean selfClosing = tag.endsWith("/>");
                // A first occurrence is always kept, since seen.add returns true; a repeat is kept
                // only when it has a body.
                a.appendReplacement(b, Matcher.quoteReplacement(seen.add(name) || !selfClosing ? tag : ""));
            }
            a.appendTail(b);
            m.appendReplacement(sb, Matcher.quoteReplacement(b.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // "public static [final] int name = value;" inside "class <type>" of a hand-written R
    static void parseR(String src, Map<String, Integer> into, String file) {
        String type = null;
        // "int[]" does not match the int alternative (no whitespace follows "int"), so array
        // fields are skipped; "final int" still matches.
        Matcher m = Pattern.compile("class\\s+(\\w+)|int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|-?\\d+)\\s*;").matcher(src);
        while (m.find()) {
            // A field belongs to the last class declaration seen before it; the outer R and
            // styleable are not recorded.
            if (m.group(1) != null) type = m.group(1);
            else if (type != null && !type.equals("R") && !type.equals("styleable"))
                into.put(file + ":" + type + "/" + m.group(2), (int) Long.decode(m.group(3)).longValue());
        }
    }

    static List<Integer> ids(String array) {   // "{ 0x1010647, 0x7f030001 }"
        // Parsed as long and cast, so a hex value above Integer.MAX_VALUE keeps its 32-bit
        // pattern.
        return Pattern.compile("0x([0-9a-fA-F]+)").matcher(array).results()
                .map(r -> (int) Long.parseLong(r.group(1), 16)).collect(Collectors.toList());
    }
    static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Stdout and stderr are merged and read fully before waiting; a nonzero exit ends the run
        // with the tool's output.
        if (p.waitFor() != 0) fail(String.join(" ", cmd) + " failed:\n" + out);
        return out;
    }
    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
    /**
     * An empty variable counts as unset.
     */
    static String env(String k, String d) { String v = System.getenv(k); return v == null || v.isEmpty() ? d : v; }
    /**
     * Returns group 1 of the first match; without a match fail exits, so m.group is never reached.
     */
    static String match(String re, String s) { Matcher m = Pattern.compile(re).matcher(s); if (!m.find()) fail("no " + re); return m.group(1); }
    static void fail(String msg) { System.err.println("AndroidRes: " + msg); System.exit(1); }
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order puts children before their parent dirs, so each dir is empty when it is
        // deleted.
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
    }
}
