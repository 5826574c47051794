/*
 * Turns the AARs in target/aars into class files and one aapt resource build. Each AAR is unpacked
 * once into target/aar, and its jars are extracted into the class output. All non-test resource
 * folders then go to a single aapt run together with the app's own res and assets. An unpacked
 * manifest and per-AAR stamp files let reruns skip finished unpacking, but aapt runs every time
 * and overwrites R and resources.ap_.
 */
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step of the app module (run by exec-maven-plugin in generate-sources):
 * unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes into
 * target/classes (test-only ones into target/test-classes), and runs Debian's aapt once to make R
 * and target/resources.ap_, which Robolectric reads.
 *
 * args: target dir, src/main dir, framework-res.apk
 */
public class AndroidPrep {

    /** AARs that Robolectric brings for the tests only. */
    private static final List<String> TEST_ONLY = Arrays.asList("monitor", "espresso-idling-resource");

    /** Library packages whose classes read their own R. */
    private static final String EXTRA_PACKAGES = String.join(":",
            "androidx.appcompat.resources", "androidx.appcompat", "androidx.cardview",
            "androidx.constraintlayout.widget", "androidx.coordinatorlayout", "androidx.core",
            "androidx.fragment", "com.bumptech.glide", "com.google.android.material",
            "androidx.recyclerview", "androidx.transition", "androidx.viewpager2");

    public static void main(String[] args) throws Exception {
        File target = new File(args[0]);
        File main = new File(args[1]);
        String framework = args[2];
        File aarDir = new File(target, "aars");
        File unpacked = new File(target, "aar");
        File classes = new File(target, "classes");
        File testClasses = new File(target, "test-classes");
        List<String> resDirs = new ArrayList<>();
        // listFiles gives null when target/aars is missing; aapt then sees only the app's own res.
        File[] aars = aarDir.listFiles((d, n) -> n.endsWith(".aar"));
        if (aars == null) {
            aars = new File[0];
        }
        // Sorting fixes the order of the library -S folders and of jar extraction. When jars share
        // a file name, the last extracted copy stays.
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replace(".aar", "");
            File out = new File(unpacked, name);
            // An unpacked folder counts as complete only once it has its manifest, so a folder
            // without one is unpacked again. fixValues runs only on a fresh unpack.
            if (!new File(out, "AndroidManifest.xml").exists()) {
                unzip(aar, out);
                fixValues(new File(out, "res"));
            }
            File dest = TEST_ONLY.contains(name) ? testClasses : classes;
            // The stamp records that dest already holds this AAR's classes; emptying the output
            // folder removes the stamps, so the classes are extracted again.
            File stamp = new File(dest, ".aar-" + name);
            if (!stamp.exists()) {
                File jar = new File(out, "classes.jar");
                if (jar.exists()) {
                    unzip(jar, dest);
                }
                File[] libs = new File(out, "libs").listFiles((d, n) -> n.endsWith(".jar"));
                if (libs != null) {
                    for (File lib : libs) {
                        unzip(lib, dest);
                    }
                }
                // Creates dest even for an AAR with no jars, so the stamp file can be created.
                dest.mkdirs();
                stamp.createNewFile();
            }
            File res = new File(out, "res");
            // Resources of test-only AARs stay out of R and resources.ap_.
            if (!TEST_ONLY.contains(name) && res.isDirectory()) {
                resDirs.add(res.getPath());
            }
        }

        File gen = new File(target, "generated-sources/r");
        gen.mkdirs();
        // -f overwrites, and -m with -J writes R into package folders under generated-sources/r.
        // -I supplies the framework's resources and -F writes the packaged resources Robolectric
        // reads.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", new File(main, "AndroidManifest.xml").getPath(),
                "-I", framework, "-J", gen.getPath(),
                "-F", new File(target, "resources.ap_").getPath()));
        // The app's res comes before any library res.
        cmd.add("-S");
        cmd.add(new File(main, "res").getPath());
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        File assets = new File(main, "assets");
        if (assets.isDirectory()) {
            cmd.add("-A");
            cmd.add(assets.getPath());
        }
        // Also generates an R for each listed library package, holding the merged ids.
        cmd.add("--extra-packages");
        cmd.add(EXTRA_PACKAGES);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int code = p.waitFor();
        // A failing aapt ends the build step with aapt's own exit code.
        if (code != 0) {
            System.err.println("aapt failed: " + code);
            System.exit(code);
        }
    }

    private static void unzip(File zip, File dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                File f = new File(dest, e.getName());
                // Entries whose path resolves outside dest are skipped.
                if (!f.getCanonicalPath().startsWith(dest.getCanonicalPath())) {
                    continue;
                }
                if (e.isDirectory()) {
                    f.mkdirs();
                } else {
                    // Parent folders are made because an archive may list a file without its
                    // folder entries.
                    f.getParentFile().mkdirs();
                    // REPLACE_EXISTING lets a later archive overwrite a file of the same name.
                    Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** aapt 10 rejects a format on an android: attribute inside a styleable (constraintlayout). */
    private static void fixValues(File res) throws IOException {
        // Only values folders hold attr declarations, including qualified ones such as values-v21.
        File[] dirs = res.listFiles((d, n) -> n.startsWith("values"));
        if (dirs == null) {
            return;
        }
        for (File dir : dirs) {
            File[] files = dir.listFiles((d, n) -> n.endsWith(".xml"));
            for (File f : files) {
                Path path = f.toPath();
                String xml = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                // Handles both attribute orders. For example, <attr format="enum"
                // name="android:orientation"> and <attr name="android:orientation" format="enum">
                // both become <attr name="android:orientation">.
                String fixed = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]*\")\\s+format=\"[^\"]*\"", "$1");
                // Files with no such attr are left untouched.
                if (!fixed.equals(xml)) {
                    Files.write(path, fixed.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }
}
