#!/usr/bin/env python3
"""Puts the Android libraries (AARs and their jars) on Maven's class path.

Maven resolves AAR dependencies but never puts them on a class path, and AndroidX POMs name their
siblings with exact ranges that the registry's metadata can't always serve. So this script reads
the POMs itself, as Gradle would (highest version wins, an exact range is that version, PINS
override), fetches POMs and files with a few batched mvn runs, and writes build/repo: a file-based
Maven repository holding each AAR's classes.jar (and libs/*.jar) as a jar, plus two aggregator POMs
(build.deps:compile and build.deps:test, versioned by their content, which build/deps-version
holds) that list the closure, which pom.xml depends on.
Each AAR's res/, manifest package and R.txt go to build/aars/ for aapt.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD = os.path.join(ROOT, "build")
M2 = os.environ.get("MAVEN_REPO_LOCAL") or os.path.expanduser("~/.m2/repository")

COMPOSE = "1.7.6"
LIFECYCLE = "2.8.7"
COMPILE_ROOTS = [
    "org.jetbrains.kotlin:kotlin-stdlib:2.2.21",
    "org.jetbrains.kotlinx:kotlinx-coroutines-android:1.10.2",
    "org.jetbrains.kotlinx:kotlinx-serialization-json-jvm:1.9.0",
    "com.squareup.retrofit2:retrofit:2.11.0",
    "com.squareup.retrofit2:converter-kotlinx-serialization:2.11.0",
    "com.squareup.okhttp3:okhttp-jvm:5.1.0",
    "androidx.compose.runtime:runtime-android:" + COMPOSE,
    "androidx.compose.ui:ui-android:" + COMPOSE,
    "androidx.compose.foundation:foundation-android:" + COMPOSE,
    "androidx.compose.animation:animation-android:" + COMPOSE,
    "androidx.compose.material:material-icons-core-android:" + COMPOSE,
    "androidx.compose.material:material-icons-extended-android:" + COMPOSE,
    "androidx.compose.material3:material3-android:1.3.1",
    "androidx.activity:activity-compose:1.9.3",
    "androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7",
    "androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7",
    "androidx.navigation:navigation-compose:2.8.5",
    "androidx.media3:media3-exoplayer:1.5.1",
    "androidx.media3:media3-ui:1.5.1",
    "androidx.recyclerview:recyclerview:1.3.0",
    "io.coil-kt.coil3:coil-compose-android:3.0.4",
    "io.coil-kt.coil3:coil-network-okhttp-jvm:3.0.4",
    "io.coil-kt.coil3:coil-network-core-android:3.0.4",
    "com.google.firebase:firebase-messaging:24.1.0",
    "androidx.credentials:credentials:1.3.0",
    "com.google.android.libraries.identity.googleid:googleid:1.1.1",
    "androidx.security:security-crypto:1.1.0-alpha06",
    "io.socket:socket.io-client:2.1.1",
]
TEST_ROOTS = [
    "androidx.compose.ui:ui-test-junit4-android:" + COMPOSE,
    "androidx.compose.ui:ui-test-manifest:" + COMPOSE,
    "androidx.test:monitor:1.8.0",
]
PINS = {
    "org.jetbrains.kotlin:kotlin-stdlib": "2.2.21",
    "org.jetbrains.kotlinx:kotlinx-coroutines-core-jvm": "1.10.2",
    "org.jetbrains.kotlinx:kotlinx-coroutines-core": "1.10.2",
    "org.jetbrains.kotlinx:kotlinx-coroutines-android": "1.10.2",
    "org.jetbrains.kotlinx:kotlinx-serialization-core-jvm": "1.9.0",
    "org.jetbrains.kotlinx:kotlinx-serialization-json-jvm": "1.9.0",
    "com.squareup.okhttp3:okhttp": "5.1.0",
    "com.squareup.okhttp3:okhttp-jvm": "5.1.0",
    "androidx.test:monitor": "1.8.0",
}
# Left out: provided by the host (android-all, JUnit) or empty placeholders, and the -jvm twins of
# Coil's Android artifacts that coil-network-okhttp-jvm names.
SKIP = re.compile(r"^(junit:junit|org\.robolectric:.*|com\.google\.android:android|org\.hamcrest:.*"
                  r"|org\.json:json|org\.jetbrains\.kotlin:kotlin-stdlib-(common|jdk7|jdk8)"
                  r"|io\.coil-kt\.coil3:coil-(core|network-core)-jvm)$")
NS = "{http://maven.apache.org/POM/4.0.0}"


def vkey(v):
    """Numbers first; a release sorts above its alpha, beta and rc versions."""
    m = re.match(r"([\d.]*)[-.]?(.*)", v)
    return [int(p) for p in m.group(1).split(".") if p], m.group(2) == "", m.group(2)


def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def mvn_fetch(coords, kind):
    """Fetches the given g:a:v (type kind) without transitives, in one mvn run."""
    coords = [c for c in coords if kind != "pom" or not os.path.exists(pom_path(*c.split(":")))]
    if not coords:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>"
        for g, a, v, t in (c.split(":") + [kind] if kind == "pom" else c.split(":") for c in coords))
    os.makedirs(BUILD, exist_ok=True)
    f = os.path.join(BUILD, "fetch-pom.xml")
    with open(f, "w") as out:
        out.write(f"<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
                  f"<groupId>build</groupId><artifactId>fetch</artifactId><version>1</version>"
                  f"<packaging>pom</packaging><dependencies>{deps}</dependencies></project>")
    args = ["mvn", "-B", "-q", "-f", f, "dependency:resolve"]
    if os.environ.get("MAVEN_REPO_LOCAL"):
        args.append("-Dmaven.repo.local=" + M2)
    r = subprocess.run(args, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout[-4000:])
        sys.exit("deps: fetching failed")


class Pom:
    def __init__(self, g, a, v):
        root = ET.parse(pom_path(g, a, v)).getroot()
        self.packaging = self.text(root, "packaging") or "jar"
        self.props = {"project.version": v, "project.groupId": g, "version": v}
        for p in root.findall(f"{NS}properties/*"):
            self.props[p.tag.replace(NS, "")] = (p.text or "").strip()
        self.managed = {}
        parent = root.find(f"{NS}parent")
        if parent is not None:
            pg, pa, pv = (self.text(parent, x) for x in ("groupId", "artifactId", "version"))
            if os.path.exists(pom_path(pg, pa, pv)):
                pp = Pom(pg, pa, pv)
                self.props = {**pp.props, **self.props}
                self.managed.update(pp.managed)
        for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
            self.managed[self.sub(self.text(d, "groupId")) + ":" + self.sub(self.text(d, "artifactId"))] = \
                self.sub(self.text(d, "version"))
        self.deps = []
        for d in root.findall(f"{NS}dependencies/{NS}dependency"):
            if self.text(d, "scope") in ("test", "provided", "system") or self.text(d, "optional") == "true":
                continue
            ga = self.sub(self.text(d, "groupId")) + ":" + self.sub(self.text(d, "artifactId"))
            ver = self.sub(self.text(d, "version")) or self.managed.get(ga)
            if ver:
                self.deps.append((ga, ver.strip("[]").split(",")[0]))

    @staticmethod
    def text(el, tag):
        e = el.find(NS + tag)
        return e.text.strip() if e is not None and e.text else None

    def sub(self, s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s) if s else s


def closure(roots, sel):
    """Highest version wins; repeats until the chosen versions stop changing."""
    for r in roots:
        g, a, v = r.split(":")
        sel[f"{g}:{a}"] = max(sel.get(f"{g}:{a}", v), v, key=vkey)
    sel.update(PINS)
    while True:
        before = dict(sel)
        seen, todo, poms = set(), [r.rsplit(":", 1)[0] for r in roots], {}
        while todo:
            missing = [f"{ga}:{sel[ga]}" for ga in todo if not os.path.exists(pom_path(*ga.split(":"), sel[ga]))]
            mvn_fetch(missing, "pom")
            nxt = []
            for ga in todo:
                if ga in seen:
                    continue
                if not os.path.exists(pom_path(*ga.split(":"), sel[ga])):
                    nxt.append(ga)  # its version rose in this round: fetch that POM next
                    continue
                seen.add(ga)
                poms[ga] = pom = Pom(*ga.split(":"), sel[ga])
                for dga, dv in pom.deps:
                    if SKIP.match(dga):
                        continue
                    if dga.startswith("androidx.lifecycle:"):
                        sel[dga] = LIFECYCLE  # one lifecycle version, or the closure mixes three
                    elif dga not in PINS:
                        sel[dga] = max(sel.get(dga, dv), dv, key=vkey)
                    nxt.append(dga)
            todo = [ga for ga in dict.fromkeys(nxt) if ga not in seen]
        if sel == before:
            return {ga: (sel[ga], poms[ga].packaging) for ga in seen}


def main():
    sel = {}
    main_set = closure(COMPILE_ROOTS, sel)
    test_set = {k: v for k, v in closure(COMPILE_ROOTS + TEST_ROOTS, sel).items() if k not in main_set}
    everything = {**main_set, **test_set}
    files = {}
    for ga, (v, pack) in everything.items():
        if pack == "pom":
            continue
        t = "aar" if pack == "aar" else "jar"
        files[ga] = (v, t, os.path.join(M2, ga.split(":")[0].replace(".", "/"), ga.split(":")[1], v,
                                        f"{ga.split(':')[1]}-{v}.{t}"))
    mvn_fetch([f"{ga}:{v}:{t}" for ga, (v, t, p) in files.items() if not os.path.exists(p)], "file")

    repo, aars = os.path.join(BUILD, "repo"), os.path.join(BUILD, "aars")
    shutil.rmtree(aars, ignore_errors=True)
    os.makedirs(aars)
    entries = {}  # ga -> list of (g, a, v) in build/repo or the local repository
    for ga, (v, t, path) in sorted(files.items()):
        g, a = ga.split(":")
        if t == "jar":
            entries[ga] = [(g, a, v)]
            continue
        entries[ga] = []
        with zipfile.ZipFile(path) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or re.match(r"libs/[^/]+\.jar$", n)]
            for i, n in enumerate(jars):
                aa = a if i == 0 else f"{a}-{i}"
                dest = os.path.join(repo, "build/aar", g.replace(".", "/"), aa, v)
                os.makedirs(dest, exist_ok=True)
                jar = os.path.join(dest, f"{aa}-{v}.jar")
                if not os.path.exists(jar):
                    with open(jar, "wb") as out:
                        out.write(z.read(n))
                with open(os.path.join(dest, f"{aa}-{v}.pom"), "w") as out:
                    out.write(pom_xml("build.aar." + g, aa, v, ""))
                entries[ga].append(("build.aar." + g, aa, v))
            res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
            manifest = z.read("AndroidManifest.xml").decode() if "AndroidManifest.xml" in z.namelist() else ""
            pkg = re.search(r'package="([^"]+)"', manifest)
            if res or "R.txt" in z.namelist():
                d = os.path.join(aars, f"{g}.{a}")
                os.makedirs(d, exist_ok=True)
                for n in res:
                    z.extract(n, d)
                    if "/values" in n and n.endswith(".xml"):
                        aapt1_compatible(os.path.join(d, n))
                with open(os.path.join(d, "package"), "w") as out:
                    out.write(pkg.group(1) if pkg else "")
    # Maven copies what it takes from build/repo into the shared local repository and never looks
    # again, so the aggregators' version is their content's digest: a changed closure gets new
    # coordinates, and checkouts with other closures don't read each other's.
    poms = {}
    for name, subset in (("compile", main_set), ("test", test_set)):
        poms[name] = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
            f"</dependency>" for ga in sorted(subset) for g, a, v in entries.get(ga, []))
    version = hashlib.sha1("".join(poms.values()).encode()).hexdigest()[:12]
    for name, deps in poms.items():
        dest = os.path.join(repo, "build/deps", name, version)
        os.makedirs(dest, exist_ok=True)
        with open(os.path.join(dest, f"{name}-{version}.pom"), "w") as out:
            out.write(pom_xml("build.deps", name, version, deps, "pom"))
    with open(os.path.join(BUILD, "deps-version"), "w") as out:
        out.write(version)
    print(f"deps: {len(main_set)} compile, {len(test_set)} test-only artifacts")


def aapt1_compatible(path):
    """Debian's aapt 1 rejects <id name=.../> entries and the API 31 attribute android:lStar."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    fixed = re.sub(r"<id name=", '<item type="id" name=', text)
    fixed = re.sub(r'<item name="android:lStar">[^<]*</item>|<attr name="android:lStar"[^>]*/>'
                   r'|\s*android:lStar="[^"]*"', "", fixed)
    if fixed != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(fixed)


def pom_xml(g, a, v, deps, packaging="jar"):
    return (f"<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
            f"<groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<packaging>{packaging}</packaging><dependencies>{deps}</dependencies></project>")


if __name__ == "__main__":
    main()
